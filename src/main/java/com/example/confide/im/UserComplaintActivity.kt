/*
 * Builds a report screen where the user picks one reason from a fixed list, types text and
 * attaches uploaded pictures, then hands submission to UserComplaintActivitySubmitReportRequest
 * inside a network scope. The picture grid's adapter models hold uploaded PicAddData entries
 * followed by the shared addPic tile. addPic() removes that trailing tile, appends new uploads and
 * puts the tile back while room remains. The uploading flag and loadingTag are shared by both
 * upload paths and by submit, so a new pick is refused while an upload runs.
 */
package com.example.confide.im

import androidx.databinding.ObservableField
import com.drake.brv.utils.bindingAdapter
import com.drake.net.utils.scopeNetLife
import com.example.confide.R
import com.example.confide.databinding.ActivityUserComplaintBinding
import com.example.confide.ext.picAddAdapter
import com.example.confide.ext.reasonSelectAdapter
import com.example.confide.ext.showSelectPictureDialog
import com.pelsafen.api.PicAddData
import com.pelsafen.api.ReportReason
import com.pelsafen.api.uploadApi
import com.pelsafen.base.BaseTitleActivity
import com.pelsafen.extension.getIntentString
import com.pelsafen.extension.getImageUrlPath
import com.pelsafen.extension.hideKeyboard
import com.pelsafen.extension.imagePick
import com.pelsafen.extension.onClick
import com.pelsafen.extension.preview
import com.pelsafen.extension.removeAt
import com.pelsafen.extension.takePhoto
import com.pelsafen.extension.toast
import com.pelsafen.widget.loading.LoadTag

class UserComplaintActivity: BaseTitleActivity<ActivityUserComplaintBinding>() {
    /**
     * Prefers the "ID" extra, then "report_id", and yields an empty string when both are empty.
     */
    internal val id by lazy {
        val id = getIntentString("ID")
        val reportID = getIntentString("report_id")
        if (id.isNotEmpty()) id else if (reportID.isNotEmpty()) reportID else ""
    }
    /**
     * Same fallback for the type, giving "1" when both extras are empty.
     */
    internal val reportType by lazy {
        val reportType = getIntentString("REPORT_TYPE")
        val typeStr = getIntentString("typeStr")
        if (reportType.isNotEmpty()) reportType else if (typeStr.isNotEmpty()) typeStr else "1"
    }
    internal var loadingTag: LoadTag? = null
    internal var selectReason: ReportReason? = null
    internal var uploading = false
    internal val etContentField = ObservableField<String>()
    /**
     * One shared instance serves as the trailing add tile; the code finds it at models.last() and
     * filters it out by isAdd.
     */
    internal val addPic = PicAddData("", true)

    override fun title(): String {
        return "举报"
    }

    override fun getViewBinding(): ActivityUserComplaintBinding {
        return ActivityUserComplaintBinding.inflate(layoutInflater)
    }

    override fun initView() {
        loadingTag = LoadTag(this, getString(com.pelsafen.base.R.string.submit_loading))
        binding.content = etContentField
        // The callback keeps the latest chosen reason; selectReason stays null until the user taps
        // one.
        binding.reasonList.reasonSelectAdapter({
            selectReason = it
        }).models = arrayListOf(
            ReportReason(1,"垃圾广告/骗子"),
            ReportReason(2,"虚假信息/盗用照片"),
            ReportReason(3,"色情低俗"),
            ReportReason(4,"骚扰谩骂"),
            ReportReason(5,"骗子"),
            )
        val adapter = binding.recyclerViewImage.picAddAdapter()
        adapter.models = arrayListOf(addPic)
        adapter.onFastClick(R.id.iv_pic, R.id.iv_add, R.id.iv_remove) {
            if (it == R.id.iv_add) {
                addPic()
            } else if (it == R.id.iv_remove) {
                adapter.removeAt(modelPosition)
            } else if (it == R.id.iv_pic) {
                // The add tile is left out of the preview list; when present it is last, so a
                // tapped picture's modelPosition matches its index in this filtered list.
                val list = (binding.recyclerViewImage.bindingAdapter.models as MutableList<PicAddData>).filter {
                    !it.isAdd
                }.map { it.halfPath.getImageUrlPath() }
                this@UserComplaintActivity.preview(modelPosition, list)
            }
        }
        binding.tvSubmit.onClick(1000) {
            // The finally block sets the button enabled and hides the loader whether the request
            // succeeds, fails or is cancelled.
            scopeNetLife(block = UserComplaintActivitySubmitReportRequest(this@UserComplaintActivity, binding)).finally {
                binding.tvSubmit.isEnabled = true
                loadingTag?.dismiss()
            }
        }
    }

    private fun addPic() {
        hideKeyboard(binding.editContent)
        if (uploading) {
            toast("图片上传中")
            return
        }
        val models = binding.recyclerViewImage.bindingAdapter.models as MutableList<PicAddData>
        // up to 9 pictures; the add tile takes the tenth slot
        val max = 10 - models.size
        showSelectPictureDialog {
            if (it.id == R.id.tv_camera) {
                takePhoto {
                    // Uploading runs in a coroutine tied to the activity's lifecycle, and the grid
                    // is changed only after the upload returns.
                    scopeNetLife {
                        uploading = true
                        loadingTag?.show()
                        val path = it[0].imageFilterPath
                        val dataBean = uploadApi(path, 5).data
                        val localPath = dataBean?.url.pk()
                        val picAddData = PicAddData(path, false, true, localPath)
                        // Drops the trailing add tile first so the new picture lands ahead of it.
                        models.remove(models.last())
                        models.add(picAddData)
                        // Puts the tile back unless the grid now holds 9 pictures.
                        if (models.size != 9) {
                            models.add(addPic)
                        }
                        binding.recyclerViewImage.bindingAdapter.notifyDataSetChanged()
                        uploading = false
                        loadingTag?.dismiss()
                    }.finally {
                        uploading = false
                        loadingTag?.dismiss()
                    }
                }
            } else if (it.id == R.id.tv_album) {
                imagePick(maxCount = max) {
                    scopeNetLife {
                        uploading = true
                        loadingTag?.show()
                        // Pictures upload one after another inside map, so a failure on any one
                        // skips adding the whole batch.
                        val list = it.map {
                            val path = it.imageFilterPath
                            val dataBean = uploadApi(path, 5).data
                            val localPath = dataBean?.url.pk()
                            PicAddData(path, false, true, localPath)
                        }
                        models.remove(models.last())
                        models.addAll(list)
                        // Picking exactly max pictures fills all nine slots, so the tile is left
                        // off; for example, 3 existing plus 6 picked gives 9 and no tile.
                        if (list.size != max) {
                            models.add(addPic)
                        }
                        binding.recyclerViewImage.bindingAdapter.notifyDataSetChanged()
                        uploading = false
                        loadingTag?.dismiss()
                    }.finally {
                        uploading = false
                        loadingTag?.dismiss()
                    }
                }
            }
        }
    }

}
