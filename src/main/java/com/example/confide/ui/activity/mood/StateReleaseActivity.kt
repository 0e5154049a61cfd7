/*
 * Lets the user compose a post from a single label fetched from the server, text of at least 30
 * characters, up to seven pictures, and a location taken from the device or picked on
 * SelectCityActivity. initView loads the labels in a network scope, seeds the picture grid with
 * one add placeholder, and starts the location lookup. onClick wires the location and publish
 * buttons. UI callbacks write the shared fields (selectLabel, etContent, address, latitude,
 * longitude, uploading), and the publish and upload request blocks read them through the activity
 * instance passed to them.
 */
package com.example.confide.ui.activity.mood

import android.app.Activity
import android.content.Intent
import android.provider.Settings
import androidx.databinding.ObservableField
import com.drake.brv.utils.bindingAdapter
import com.drake.net.utils.scopeNetLife
import com.example.confide.R
import com.example.confide.databinding.ActivityStateReleaseBinding
import com.example.confide.ext.picAddAdapter
import com.example.confide.ext.showSelectPictureDialog
import com.example.confide.ui.activity.BaseActivity
import com.example.confide.ui.activity.SelectCityActivity
import com.example.confide.ui.widgets.flow.LabelAdapter
import com.example.confide.utils.LocationUtils
import com.pelsafen.api.CityEntity
import com.pelsafen.api.DynLabel
import com.pelsafen.api.PicAddData
import com.pelsafen.api.getDynLabelList
import com.pelsafen.ext.showTipDialog
import com.pelsafen.extension.getImageUrlPath
import com.pelsafen.extension.hideKeyboard
import com.pelsafen.extension.imagePick
import com.pelsafen.extension.onClick
import com.pelsafen.extension.preview
import com.pelsafen.extension.removeAt
import com.pelsafen.extension.startCode
import com.pelsafen.extension.takePhoto
import com.pelsafen.extension.toast
import com.pelsafen.utils.SPUtil
import com.pelsafen.widget.loading.LoadTag

class StateReleaseActivity : BaseActivity<ActivityStateReleaseBinding>() {
    /** ui_change **/
    internal var uploadPicTag: LoadTag? = null
    internal var loadingTag: LoadTag? = null

    /**
     * Assigned only after the label request returns inside scopeNetLife, so reading it before then
     * throws.
     */
    private lateinit var mLabelAdapter: LabelAdapter<DynLabel>
    /**
     * Stays null until a label is tapped, and while it is null publishing stops with a toast.
     */
    internal var selectLabel: DynLabel? = null

    /**
     * Placeholder cell with an empty path and isAdd set to true; every count or preview filters it
     * out with !it.isAdd.
     */
    internal val addPic = PicAddData("", true)
    internal val etContent = ObservableField("")
    /** data **/
    internal var address = ""

    /**
     * Filled only from the device location; a city picked in onActivityResult changes address
     * alone and leaves these as they were.
     */
    internal var latitude = ""
    internal var longitude = ""
    /**
     * While true, addPic shows a toast instead of opening the picture dialog.
     */
    internal var uploading = false
    private val labels = arrayListOf<DynLabel>()
    /**
     * Picture limit: with 3 real pictures the album picker allows 7 - 3 = 4 more.
     */
    internal val maxPicCount = 7

    override fun getViewBinding(): ActivityStateReleaseBinding {
        return ActivityStateReleaseBinding.inflate(layoutInflater)
    }

    override fun initView() {
        uploadPicTag = LoadTag(this, getString(com.pelsafen.base.R.string.image_upload_loading))
        loadingTag = LoadTag(this, getString(com.pelsafen.base.R.string.release_upload_loading))

        binding.content = etContent
        binding.tvCancel.onClick { finish() }

        scopeNetLife {
            // A null data list becomes empty, so the flow layout shows no labels rather than
            // crashing.
            labels.addAll(getDynLabelList().data.orEmpty())
            mLabelAdapter = StateReleaseActivityLabelAdapter(this@StateReleaseActivity, labels)
            /** 标签 **/
            binding.labelFlowLayout.maxSelectNum = 1
            binding.labelFlowLayout.setAdapter(mLabelAdapter)
            binding.labelFlowLayout.setLabelSelectedListener { pos ->
                if (pos.isNotEmpty()) {
                    // pos holds selected positions, and with maxSelectNum 1 only the first
                    // matters; an empty selection keeps the previous label.
                    selectLabel = labels[pos[0]]
                }
            }
        }
        /** pic **/
        binding.recyclerViewImage.picAddAdapter().apply {
            models = arrayListOf(addPic)
            onFastClick(R.id.iv_pic, R.id.iv_add, R.id.iv_remove) { id ->
                when (id) {
                    R.id.iv_add -> addPic()
                    R.id.iv_remove -> removeAt(modelPosition)
                    R.id.iv_pic -> {
                        // Builds the preview list from real pictures only, converting each
                        // halfPath to a URL, and opens it at modelPosition.
                        val images = mutableListOf<String>()
                        (binding.recyclerViewImage.bindingAdapter.models as MutableList<PicAddData>)
                            .filter { !it.isAdd }.forEach { images.add(it.halfPath.getImageUrlPath()) }
                        preview(modelPosition, images)
                    }
                }
            }
        }
        startLocation()
    }

    override fun onClick() {
        binding.tvLocation.onClick {
            if (LocationUtils.checkLocationPermission(mContext)) {
                // Request code 1000 is the one onActivityResult matches to read the chosen city.
                startCode(SelectCityActivity::class.java, 1000) {}
            } else {
                showTipDialog("${getString(R.string.app_name)}App需要获取您的位置权限，以便为您推荐附近咨询师，不会用于其他用途。", "申请权限", sureText = "允许") {
                    if (it.id == com.pelsafen.base.R.id.sure_btn) {
                        getLastKnownLocation()
                    }
                }
            }
        }
        /** 发布 **/
        binding.tvRelease.onClick(1000) {
            hideKeyboard(binding.editextContent)
            if (selectLabel == null) {
                toast("请选择1个问题标签")
                return@onClick
            }
            if (etContent.get().isNullOrEmpty()) {
                toast("请输入分享内容")
                return@onClick
            }
            // length counts UTF-16 units, so 29 Chinese characters are rejected and 30 pass.
            if (etContent.get().orEmpty().length < 30) {
                showTipDialog("为了能够更好的发展下去，请详细填写内容、并且不少于30个字，辛苦你继续补充一下！", cancelText = null)
                return@onClick
            }
            if (address.isNullOrEmpty()) {
                // Confirming opens the city picker so the user can fill address by hand.
                showTipDialog("请选择定位信息，如果无法定位，请手动选择。", cancelText = null, onClick = {
                    startCode(SelectCityActivity::class.java, 1000)
                })
                return@onClick
            }
            // finally runs on success and failure alike, so the button is usable again and the
            // loading view never stays up.
            scopeNetLife(block = StateReleaseActivityPublishRequest(binding, this@StateReleaseActivity)).finally {
                binding.tvRelease.isEnabled = true
                loadingTag?.dismiss()
            }
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Cancelled picks or results without data leave address untouched.
        if (requestCode == 1000 && resultCode == Activity.RESULT_OK && data != null) {
            val city = data.getParcelableExtra<CityEntity>("CityEntity")
            address = city?.name.pk()
            binding.tvLocation.text = address
        }
    }

    private fun startLocation() {
        if (LocationUtils.checkLocationPermission(mContext)) {
            getLastKnownLocation()
        } else {
            // Once the user taps cancel, the flag stops this dialog on every later start; the
            // location button still offers its own dialog.
            val isLocationRefuse = SPUtil.getBoolean("LOCATION_PERMISSION_REFUSE", false)
            if (!isLocationRefuse) {
                showTipDialog("${getString(R.string.app_name)}App需要获取您的位置权限，以便为您推荐附近咨询师，不会用于其他用途。", "申请权限", cancelText = "拒绝", sureText = "允许") {
                    when (it.id) {
                        com.pelsafen.base.R.id.cancel_btn -> SPUtil.set("LOCATION_PERMISSION_REFUSE", true)
                        com.pelsafen.base.R.id.sure_btn -> getLastKnownLocation()
                    }
                }
            }
        }
    }

    private fun getLastKnownLocation() {
        // The first callback receives a location or null; the second runs when location services
        // are off.
        LocationUtils.getLastKnownLocation(mContext, {
            // Switches to the UI thread because the result updates fields and tvLocation.
            runOnUiThread {
                if (it != null) {
                    address = run {
                        val locality = it.locality.pk()
                        val subLocality = it.subLocality.pk()
                        when {
                            // Example: locality "A" and subLocality "B" give "A·B"; if one is
                            // empty the other stands alone; if both are empty the result is "".
                            locality.isNotEmpty() && subLocality.isNotEmpty() -> "${locality}·${subLocality}"
                            else -> "$locality$subLocality"
                        }
                    }
                    latitude = it.latitude.toString().pk()
                    longitude = it.longitude.toString().pk()
                    binding.tvLocation.text = address
                } else {
                    address = ""
                    latitude = ""
                    longitude = ""
                    binding.tvLocation.text = "未获取到定位，点击选择地址"
                }
            }
        }, {
            // Clears the coordinates so the publish check sees no address, then opens the system
            // location settings screen.
            address = ""
            latitude = ""
            longitude = ""
            binding.tvLocation.text = "定位服务未开启，点击选择地址"
            startActivity(Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS))
        })
    }

    /** 添加图片 */
    private fun addPic() {
        hideKeyboard(binding.editextContent)
        if (uploading) {
            toast("图片上传中")
            return
        }
        val list = binding.recyclerViewImage.bindingAdapter.models as MutableList<PicAddData>
        // Counts only real pictures, so the placeholder never uses up a slot.
        val maxCount = maxPicCount - list.count { !it.isAdd }
        showSelectPictureDialog {
            when (it.id) {
                R.id.tv_camera -> {
                    // The camera path passes list without maxCount, unlike the album path below.
                    takePhoto { photos ->
                        scopeNetLife(block = StateReleaseActivityUploadCameraPhotoRequest(this@StateReleaseActivity, photos, list))
                    }
                }

                R.id.tv_album -> {
                    imagePick(maxCount = maxCount) { photos ->
                        scopeNetLife(block = StateReleaseActivityUploadAlbumPhotosRequest(this@StateReleaseActivity, photos, list, maxCount))
                    }
                }
            }
        }
    }
}
