/*
 * Feedback screen where the user types text and builds a grid of up to nine uploaded pictures,
 * ending with an add placeholder while slots remain. Tapping the placeholder opens a
 * camera-or-album dialog. Each chosen image is uploaded through uploadApi, and the grid models are
 * rebuilt with the placeholder back at the end. The uploading flag and loadingTag are shared by
 * both upload paths and the submit button. Submit hands the work to
 * FeedbackActivitySubmitFeedbackRequest, and clearInputData resets the text and the grid to the
 * placeholder alone.
 */
package com.example.confide.ui.activity.mine

import androidx.databinding.ObservableField
import com.drake.brv.utils.bindingAdapter
import com.drake.net.utils.scopeNetLife
import com.example.confide.R
import com.example.confide.databinding.ActivityFeedbackBinding
import com.example.confide.ext.picAddAdapter
import com.example.confide.ext.showSelectPictureDialog
import com.pelsafen.api.PicAddData
import com.pelsafen.api.uploadApi
import com.pelsafen.base.BaseTitleActivity
import com.pelsafen.extension.getImageUrlPath
import com.pelsafen.extension.hideKeyboard
import com.pelsafen.extension.imagePick
import com.pelsafen.extension.onClick
import com.pelsafen.extension.preview
import com.pelsafen.extension.removeAt
import com.pelsafen.extension.start
import com.pelsafen.extension.takePhoto
import com.pelsafen.extension.toast
import com.pelsafen.widget.loading.LoadTag

class FeedbackActivity : BaseTitleActivity<ActivityFeedbackBinding>() {
    /**
     * Created in initView and null until then, which is why every use goes through ?. calls.
     */
    internal var loadingTag: LoadTag? = null

    /**
     * True while an upload coroutine runs; addPic refuses to open the picker meanwhile, and each
     * upload's finally resets it even when the upload throws.
     */
    internal var uploading: Boolean = false

    internal val etContentField: ObservableField<String> = ObservableField()

    /**
     * The single placeholder instance, kept as the last model; uploads remove it before appending
     * pictures and re-add it only while slots remain.
     */
    internal val addPic = PicAddData("", true)

    override fun title() = "意见反馈"

    override fun getViewBinding() = ActivityFeedbackBinding.inflate(layoutInflater)

    @Suppress("UNCHECKED_CAST")
    override fun initView() {
        loadingTag = LoadTag(this, getString(com.pelsafen.base.R.string.submit_loading))
        // Hands the field to the layout binding; clearInputData resets both this field and the
        // EditText.
        binding.content = etContentField

        binding.recyclerViewImage.picAddAdapter().run {
            models = arrayListOf<PicAddData>().apply { add(addPic) }
            onFastClick(R.id.iv_pic, R.id.iv_add, R.id.iv_remove) {
                when (it) {
                    R.id.iv_add -> {
                        addPic()
                    }
                    R.id.iv_remove -> {
                        removeAt(modelPosition)
                    }
                    R.id.iv_pic -> {
                        val data = binding.recyclerViewImage.bindingAdapter.models as MutableList<PicAddData>
                        // Because the placeholder is always last, dropping it leaves the picture
                        // indices unchanged, so the tapped modelPosition also indexes picList.
                        val picList =
                            data.filter { picAddData -> !picAddData.isAdd }.map { picAddData ->
                                getImageUrlPath(picAddData.halfPath)
                            }
                        preview(modelPosition, picList)
                    }
                }

            }

            binding.tvSubmit.onClick(1000L) {
                // Whatever the request block does, the finally re-enables the submit button and
                // hides the loading tag on success or on failure.
                scopeNetLife(block = FeedbackActivitySubmitFeedbackRequest(binding, this@FeedbackActivity))
                    .finally {
                        binding.tvSubmit.isEnabled = true
                        loadingTag?.dismiss()
                    }
            }

            binding.tvFeedbackList.onClick {
                start(FeedbackRecordActivity::class.java){}
            }

            binding.tvReportList.onClick {
                start(ReportRecordActivity::class.java){}
            }
        }
    }

    @Suppress("UNCHECKED_CAST")
    fun clearInputData() {
        etContentField.set("")
        binding.editContent.setText("")
        // Clears the grid in place and puts back only the placeholder, so the next addPic sees one
        // model and a remaining count of 9.
        binding.recyclerViewImage.bindingAdapter.models.apply {
            (this as? MutableList<Any>)?.run {
                clear()
                add(addPic)
            }
        }
        binding.recyclerViewImage.bindingAdapter.notifyDataSetChanged()
        hideKeyboard(binding.editContent)
    }


    @Suppress("UNCHECKED_CAST")
    private fun addPic() {
        hideKeyboard(binding.editContent)
        if (uploading) {
            toast("图片上传中")
            return
        }
        val rvPic = binding.recyclerViewImage
        // The same list object is captured by the upload callbacks below and changed in place
        // after each upload.
        val models = rvPic.bindingAdapter.models as MutableList<PicAddData>

        // The list still holds the add placeholder, so this is the number of free picture slots
        val remaining = 10 - models.size
        showSelectPictureDialog {
            if (it.id == R.id.tv_camera) {
                takePhoto {
                    scopeNetLife {
                        uploading = true
                        loadingTag?.show()
                        val path = it[0].imageFilterPath
                        // The upload suspends inside scopeNetLife; if it throws, the list is left
                        // as it was and only the finally runs.
                        val response = uploadApi(path, 4)
                        val halfPath = response.data?.url.pk()
                        models.let { mList ->
                            // Replace the add placeholder with the uploaded picture
                            mList.remove(mList.last())
                            mList.add(PicAddData(path, false, true, halfPath))
                            // Example: eight pictures plus the placeholder make nine models;
                            // removing the placeholder and adding the photo gives nine pictures,
                            // so no placeholder returns.
                            if (mList.size != 9) {
                                mList.add(addPic)
                            }
                            binding.recyclerViewImage.bindingAdapter.notifyDataSetChanged()
                            uploading = false
                            loadingTag?.dismiss()
                        }
                    }.finally { uploading = false; loadingTag?.dismiss() }
                }
            } else if (it.id == R.id.tv_album) {
                // maxCount limits the album picker to the free slots computed above.
                imagePick(maxCount = remaining) { imagePickList ->
                    scopeNetLife {
                        uploading = true
                        loadingTag?.show()
                        val paths = ArrayList<PicAddData>()
                        // Images upload one after another; if any upload throws, none of the batch
                        // is added to the grid.
                        imagePickList.forEach { image ->
                            val path = image.imageFilterPath
                            val response = uploadApi(path, 4)
                            val halfPath = response.data?.url.pk()
                            paths.add(PicAddData(path, false, true, halfPath))
                        }
                        models.let { mList ->
                            // Replace the add placeholder with the uploaded pictures
                            mList.remove(mList.last())
                            mList.addAll(paths)
                            // Example: from the placeholder alone, remaining is 9; picking 9 fills
                            // every slot and no placeholder returns, while picking 3 leaves three
                            // pictures plus the placeholder, so the next remaining is 6.
                            if (paths.size != remaining) {
                                mList.add(addPic)
                            }
                            binding.recyclerViewImage.bindingAdapter.notifyDataSetChanged()
                            uploading = false
                            loadingTag?.dismiss()
                        }
                    }.finally { uploading = false; loadingTag?.dismiss() }

                }
            }

        }

    }

}
