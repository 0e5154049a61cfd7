/*
 * Uploads the single camera image through uploadApi and replaces the trailing add-button entry
 * with the uploaded picture. The add button goes back unless the grid is full. The uploading flag
 * and the upload indicator are set first and cleared in finally, whatever the outcome.
 */
package com.example.confide.ui.activity.mood

import com.drake.brv.utils.bindingAdapter
import com.pelsafen.api.PicAddData
import com.pelsafen.api.uploadApi
import com.ypx.imagepicker.bean.ImageItem
import kotlinx.coroutines.CoroutineScope

/**
 * 单张图片上传逻辑
 */
internal class StateReleaseActivityUploadCameraPhotoRequest(
    private val activity: StateReleaseActivity,
    private val imageItems: ArrayList<ImageItem>,
    private val models: MutableList<PicAddData>
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        activity.uploading = true
        activity.uploadPicTag?.show()

        try {
            val path = imageItems[0].imageFilterPath!!

            val bean = scope.uploadApi(path, 3)
            val halfPath = with(activity) { bean.data?.url.pk() }
            val data = PicAddData(path, false, true, halfPath)

            // 移除末尾的添加按钮，加入已上传的图片，未满时再放回添加按钮
            models.remove(models.last())
            models.add(data)

            // The size is checked after adding the picture and before re-adding the button. With a
            // maxPicCount of 9, the ninth picture leaves no add button, while eight pictures get
            // it back.
            if (models.size != activity.maxPicCount) {
                models.add(activity.addPic)
            }

            // 通知列表更新
            activity.binding.recyclerViewImage.bindingAdapter.let { adapter ->
                adapter.notifyDataSetChanged()
            }
        } finally {
            activity.uploading = false
            activity.uploadPicTag?.dismiss()
        }
    }
}
