/*
 * Lets the user edit and publish a profile introduction made of text, at most one picture and a
 * location. initView seeds the picture list with a single add tile, prefills the text and picture
 * from getUserInfo, and starts the location flow. The picture list is changed in place through the
 * adapter's models and redrawn with notifyDataSetChanged. The location comes either from
 * LocationUtils once permission is granted or from SelectCityActivity through request code 1000,
 * and both paths write the shared address field. Release publishes only when the text has at least
 * 30 characters and the address is non-empty.
 */
package com.example.confide.ui.activity.mood

import android.Manifest
import android.content.Intent
import android.net.Uri
import android.provider.Settings
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.databinding.ObservableField
import com.drake.brv.utils.bindingAdapter
import com.drake.net.utils.scopeNetLife
import com.example.confide.R
import com.example.confide.databinding.LookReleaseActivityBinding
import com.example.confide.ext.picAddAdapter
import com.example.confide.ext.showSelectPictureDialog
import com.example.confide.ui.activity.BaseActivity
import com.example.confide.ui.activity.SelectCityActivity
import com.example.confide.utils.LocationUtils
import com.pelsafen.api.CityEntity
import com.pelsafen.api.LoginUser
import com.pelsafen.api.PicAddData
import com.pelsafen.api.getUserInfo
import com.pelsafen.api.uploadApi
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

class LookReleaseActivity : BaseActivity<LookReleaseActivityBinding>() {
    //图片
    private val addPic = PicAddData("", true)
    /**
     * Two-way bound to the text box through binding.content; the release checks read its value and
     * length.
     */
    val etContent = ObservableField("")
    var loadingTag: LoadTag? = null
    /**
     * Shown only while a picture upload runs; loadingTag is the one dismissed after the publish
     * request.
     */
    private var uploadPicTag: LoadTag? = null

    //个人信息
    private var myUserInfo: LoginUser? = null

    //定位信息
    var address = ""
    /**
     * Latitude and longitude are set only by a device location fix and cleared when it fails;
     * picking a city by hand changes address alone.
     */
    var latitude = ""
    var longitude = ""

    //权限管理和定位信息
    private lateinit var initAreaAuthNotify: ActivityResultLauncher<Array<String>>

    // 图片上传
    private var uploading = false
    /**
     * Caps the number of real pictures; with a cap of 1, the add tile is left out once a picture
     * is present, except on the replace path.
     */
    private val maxPicCount = 1
    /**
     * Kept only in memory, so each new instance starts false and the permission dialog is offered
     * again even when the stored refusal flag is already set.
     */
    private var hasRequestedPermission = false // 标记是否已s申请过权限


    override fun getViewBinding(): LookReleaseActivityBinding {
        return LookReleaseActivityBinding.inflate(layoutInflater)
    }

    override fun initView() {
        // The permission launcher is registered first, before startLocation can call launch on it.
        initAreaAuth()
        uploadPicTag = LoadTag(this,getString(com.pelsafen.base.R.string.image_upload_loading))
        loadingTag = LoadTag(this,getString(com.pelsafen.base.R.string.release_upload_loading))

        binding.run {
            content = etContent
            etContent.set("")
            tvCancel.onClick {
                finish()
            }

            // 初始化RecyclerView
            recyclerViewImage.picAddAdapter().apply {
                // Start with only the add tile, so an empty list still offers a way to add a
                // picture.
                models = arrayListOf(addPic)
                // 处理点击事件
                onFastClick(R.id.iv_pic, R.id.iv_add, R.id.iv_remove) { id ->
                    when (id) {
                        R.id.iv_add -> addPic()
                        R.id.iv_remove -> {
                            // 从列表中移除图片
                            removeAt(modelPosition)
                            // 确保添加按钮存在
                            ensureAddButtonExists()
                        }
                        R.id.iv_pic -> {
                            // 拿到所有数据集合
                            val list = recyclerViewImage.bindingAdapter.models as MutableList<PicAddData>
                            preview(
                                modelPosition,
                                list.filter { !it.isAdd }.map { it.halfPath.getImageUrlPath() }
                            )
                        }
                    }
                }
            }

            // Prefill runs asynchronously, so the fields are filled only after getUserInfo
            // returns, and an existing introduction overwrites the empty text set above.
            scopeNetLife {
                myUserInfo = getUserInfo().data
                myUserInfo?.introduce?.let {
                    etContent.set(it)
                }
                // Example: when introduce_pic is present, the list becomes that one entry; a size
                // of 1 is not below maxPicCount 1, so no add tile follows it.
                myUserInfo?.introduce_pic?.takeIf { it.isNotEmpty() }?.let {
                    // Built with an empty string where uploaded pictures carry their local path.
                    val addPicData = PicAddData("", false, true,it)
                    val list = binding.recyclerViewImage.bindingAdapter.models as? MutableList<Any> ?: mutableListOf()
                    list.clear() // 先清空已有的图片
                    list.add(addPicData)
                    // 如果图片数量已达上限，移除添加按钮
                    if (list.size < maxPicCount) {
                        list.add(addPic)
                    }
                    // 更新 RecyclerView 视图
                    recyclerViewImage.bindingAdapter.notifyDataSetChanged()
                }

            }
        }
        // Runs after the binding setup because every branch can write tvLocation.
        startLocation()
    }

    //-----------------------------------------------------------------权限------------------------------------------

    /**
     * 初始化监听
     */
    private fun initAreaAuth() {
        this.initAreaAuthNotify =
            registerForActivityResult(ActivityResultContracts.RequestMultiplePermissions()) { result ->
                getAreaResult(result)
            }
    }

    /**
     * 定位申请结果回调
     */
    private fun getAreaResult(result: Map<String, Boolean>) {
        // The result counts as denied only when no entry in the map was granted; for example, fine
        // denied with coarse granted counts as granted and goes on to fetch the location.
        var isDenied = true
        for (entry in result.entries) {
            val granted = entry.value
            if (granted) {
                isDenied = false
                break
            }
        }

        if (isDenied) {
            // The stored refusal flag, together with hasRequestedPermission, makes the location
            // text open the city picker directly instead of asking again.
            SPUtil.set("LOCATION_PERMISSION_REFUSE", true)
            hasRequestedPermission = true //  标记已请求过权限

            // 用户拒绝了权限
            if (!shouldShowRequestPermissionRationale(Manifest.permission.ACCESS_FINE_LOCATION) &&
                !shouldShowRequestPermissionRationale(Manifest.permission.ACCESS_COARSE_LOCATION)
            ) {
                // 用户选择了“不再询问”,显示“去设置”对话框
                showGoToSettingsDialog()
            } else {
                // 权限被拒绝但可以再次请求
                showPermissionDeniedTip()
                alertApplyAuthStart()
            }
        } else {
            // 权限通过，获取定位
            getLastKnownLocation()

        }
    }

    /**
     * 申请定位权限
     */
    private fun alertApplyAuth() {

        // The explanation dialog comes before the system prompt; either button sets
        // hasRequestedPermission, and only "allow" goes on to launch the request.
        showTipDialog(
            getString(R.string.app_name) + "App需要获取您的位置权限，以便为您推荐附近咨询师，不会用于其他用途。",
            "申请权限",
            cancelText = "拒绝",
            sureText = "允许",
            onClick = {
                when (it.id) {
                    com.pelsafen.base.R.id.sure_btn -> {
                        //用户点击‘允许’,标记已请求权限
                        hasRequestedPermission = true
                        //点击允许，监听权限是否都拒绝，没拒绝就获取定位
                        getAreaApply()
                    }

                    com.pelsafen.base.R.id.cancel_btn -> {
                        //用户点击‘拒绝’,标记已经拒绝过权限
                        SPUtil.set("LOCATION_PERMISSION_REFUSE", true)
                        hasRequestedPermission = true
                        //点击拒绝，默认定位获取不到，会一直提示用户手动选
                        alertApplyAuthStart()
                    }
                }
            }
        )

    }

    /**
     * 申请定位权限
     */
    private fun getAreaApply() {
        val permissions = arrayOf(
            Manifest.permission.ACCESS_FINE_LOCATION,
            Manifest.permission.ACCESS_COARSE_LOCATION
        )
        // The answer arrives in getAreaResult through the launcher registered in initAreaAuth.
        initAreaAuthNotify.launch(permissions)
    }

    /**
     * 直接去设置权限
     */
    private fun showGoToSettingsDialog() {
        showTipDialog(
            "您已拒绝定位权限且选择了\"不再询问\"，请在设置中手动开启权限",
            "去设置",
            cancelText = "取消",
            sureText = "去设置",
            onClick = {
                when (it.id) {
                    com.pelsafen.base.R.id.cancel_btn -> {
                        alertApplyAuthStart()
                    }

                    com.pelsafen.base.R.id.sure_btn -> {
                        // Opens this app's details page in system settings, where the user can
                        // grant location by hand.
                        val intent = Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS)
                        intent.data = Uri.parse("package:$packageName")
                        startActivity(intent)
                    }
                }
            }
        )
    }

    /**
     * 权限被拒提示
     */
    private fun showPermissionDeniedTip() {
        showTipDialog(
            "定位权限被拒绝，请手动选择地址",
            cancelable = false,
            onClick = {
                binding.tvLocation.setText("请手动选择地址")
            }
        )
    }

    /**
     * 默认用户拒绝定位，直接进入后页面提示选择地址
     */
    private fun alertApplyAuthStart() {
        // Posted to the UI thread, so callers need not already be on it.
        runOnUiThread {
            binding.tvLocation.setText("请手动选择地址")
        }
    }

    //-----------------------------------------------------------------权限------------------------------------------

    /**
     * 点击事件
     * */
    override fun onClick() {
        binding.run {
            tvLocation.onClick {
                // With permission granted, a tap opens the city picker. Without it, the picker
                // opens only after a refusal in this session; otherwise the permission dialog is
                // shown again.
                if (LocationUtils.checkLocationPermission(mContext)) {
                    startCode(
                        SelectCityActivity::class.java,
                        1000
                    ) {}
                } else {
                    if (SPUtil.getBoolean("LOCATION_PERMISSION_REFUSE", false) && hasRequestedPermission) {
                        // 如果之前已经拒绝过权限，直接进入手动选择地址的页面
                        startCode(
                            SelectCityActivity::class.java,
                            1000
                        ) {}
                    } else {
                        // 首次进入或用户未拒绝过权限，弹窗申请权限
                        alertApplyAuth()
                    }
                }
            }
            // interval 1000 throttles repeated taps on release.
            tvRelease.onClick(interval = 1000) {
                hideKeyboard(binding.editextContent)
                //判断字数以及地址
                if (etContent.get().isNullOrEmpty()) {
                    toast("请填写个人简介")
                } else if ((etContent.get()?.length ?: 0) < 30){
                    showTipDialog(
                        "为了能够更好的发展下去，请详细填写内容、并且不少于30个字，辛苦你继续补充一下！",
                        cancelable = false
                    )
                } else if (address.isEmpty()) {
                    showTipDialog(
                        "请选择定位信息，如果无法定位，请手动选择。",
                        cancelable = false,
                        onClick = {
                            startCode(
                                SelectCityActivity::class.java,
                                1000
                            )
                        }
                    )
                } else {
                    // The publish work is the LookReleaseActivityPublishLookRequest block, given
                    // the binding and this activity; whatever its outcome, finally re-enables
                    // release and hides the publish loading.
                    scopeNetLife(
                        block = LookReleaseActivityPublishLookRequest(this@run, this@LookReleaseActivity)
                    ).finally {
                        tvRelease.isEnabled = true
                        loadingTag?.dismiss()
                    }
                }
            }
        }
    }

    /**
     * 回调
     */
    @Deprecated("Deprecated in Java")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // 1000 is the request code that every startCode call to SelectCityActivity in this class
        // uses.
        if (requestCode == 1000 && resultCode == RESULT_OK) {
            data?.run {
                // Only address is replaced here; latitude and longitude keep whatever values they
                // held before.
                address = getParcelableExtra<CityEntity>("CityEntity")?.name.pk()
                binding.tvLocation.setText(address)
            }
        }
    }
    //-----------------------------------------------------------------定位权限请求------------------------------------------

    /**
     * 开始定位
     */
    private fun startLocation() {
        if (LocationUtils.checkLocationPermission(mContext)) {
            getLastKnownLocation()
        } else {
            if (SPUtil.getBoolean("LOCATION_PERMISSION_REFUSE", false) && hasRequestedPermission) {
                // 如果之前已经拒绝过权限，提示手动选择地址
                alertApplyAuthStart()
            } else {
                // 首次进入或用户未拒绝过权限，弹窗申请权限
                alertApplyAuth()
            }
        }
    }

    /**
     * 更新定位信息
     */
    private fun getLastKnownLocation() {
        // The first callback receives a possibly null address; the second one handles location
        // being unavailable. Both set the three location fields and tvLocation.
        LocationUtils.getLastKnownLocation(
            mContext,
            { address ->
                runOnUiThread {
                    if (address != null) {
                        // 直接处理地址信息，不需要通过 Location 对象
                        val province = address.locality ?: ""
                        val city = address.subLocality ?: ""
                        // Example: locality "A" with subLocality "B" gives "A·B"; with only
                        // locality "A" the result is "A"; with neither it is empty, which later
                        // blocks release.
                        this.address = if (city.isNotEmpty() && province.isNotEmpty()) {
                            "$province·$city"
                        } else {
                            "$province$city"
                        }

                        this.latitude = address.latitude.toString().pk()
                        this.longitude = address.longitude.toString().pk()

                        // 更新UI显示
                        binding.tvLocation.setText(this.address)
                    } else {
                        // 定位失败的情况
                        this.address = ""
                        this.latitude = ""
                        this.longitude = ""
                        binding.tvLocation.setText("未获取到定位，点击选择地址")
                    }
                }
            },
            {
                // Clearing all three fields here also makes release stop at the address check
                // until a city is picked.
                this.address = ""
                this.latitude = ""
                this.longitude = ""
                binding.tvLocation.setText("定位服务未开启，点击选择地址")
            }
        )
    }

    //-----------------------------------------------------------------定位权限处理------------------------------------------

    //-----------------------------------------------------图片选择和预览------------------------------------------
    /**
     * 添加图片
     */
    private fun addPic(isReplace: Boolean = false) {
        hideKeyboard(binding.editextContent)

        // Blocks a second pick while an upload is running, so two uploads cannot edit the list at
        // once.
        if (uploading) {
            toast("图片上传中")
            return
        }

        val list = binding.recyclerViewImage.bindingAdapter.models as MutableList<PicAddData>

        // 检查是否已经有图片存在，如果有则提示替换
        if (!isReplace) {
            // With a real picture already present, a new pick goes through the replace path
            // started from the dialog instead.
            val hasExistingImage = list.any { !it.isAdd }
            if (hasExistingImage) {
                showTipDialog(
                    "只能上传一张图片",
                    cancelable = false,
                    onClick = {
                        replaceExistingImage()
                    }
                )
                return
            }
        }

        showSelectPictureDialog {
            when (it.id) {
                R.id.tv_camera -> {
                    // 拍照
                    takePhoto { imageItems ->
                        val imagePath = imageItems[0].imageFilterPath
                        uploadAndDisplayImage(imagePath,isReplace)
                    }
                }

                R.id.tv_album -> {
                    // 相册
                    imagePick(
                        maxCount = 1
                    ) { imageItems ->
                        if (imageItems.isNotEmpty()) {
                            val imagePath = imageItems[0].imageFilterPath
                            uploadAndDisplayImage(imagePath,isReplace)
                        }
                    }
                }
            }
        }
    }

    /**
     * 上传图片并添加到 RecyclerView
     */
    private fun uploadAndDisplayImage(imagePath: String, isReplace: Boolean = false) {
        scopeNetLife {
            uploading = true
            uploadPicTag?.show()
            // The upload is awaited here; if it throws, the list stays as it was and only the
            // finally block runs.
            val imageUrl = uploadApi(imagePath, 1).data?.url
            val picAddData = PicAddData(imagePath, false, true, imageUrl.pk())
            // 获取并修改 list
            val list = binding.recyclerViewImage.bindingAdapter.models as MutableList<PicAddData>
            // Example: [old picture] becomes [new picture, add tile], so the add tile comes back
            // after a replace.
            if (isReplace) {
                // 清空所有图片，只保留新添加的图片
                list.clear()
                list.add(picAddData)
                list.add(addPic) // 添加按钮
            } else {
                // 移除所有添加按钮类型的元素
                list.removeAll { it.isAdd }
                list.add(picAddData)
            }
            // 更新 RecyclerView 视图
            binding.recyclerViewImage.bindingAdapter.notifyDataSetChanged()
            uploading = false
            uploadPicTag?.dismiss()
        }.finally {
            // Repeats the reset so a failed upload also frees the uploading guard and hides its
            // loading.
            uploading = false
            uploadPicTag?.dismiss()
        }
    }

    /**
     * 替换现有图片
     */
    private fun replaceExistingImage() {
        addPic(isReplace = true)
    }

    /**
     * 确保添加按钮存在
     */
    private fun ensureAddButtonExists() {
        val list = binding.recyclerViewImage.bindingAdapter.models as MutableList<PicAddData>
        val hasAddButton = list.any { it.isAdd }
        // Example: after the only picture is removed, the count is 0, which is below 1, so the add
        // tile is appended and the list is redrawn.
        val currentImageCount = list.filter { !it.isAdd }.size
        if (!hasAddButton && currentImageCount < maxPicCount) {
            list.add(addPic)
            binding.recyclerViewImage.bindingAdapter.notifyDataSetChanged()
        }
    }
    //-----------------------------------------------------------------图片选择和预览------------------------------------------
}
