/*
 * Uploads every picked album image in order through uploadApi. It then swaps the trailing
 * add-button entry in the grid models for the uploaded pictures and refreshes the adapter. The
 * uploading flag and the upload indicator are set first; the finally block clears both even when
 * an upload throws.
 */
package com.example.confide.ui.activity.mood

import com.drake.brv.utils.bindingAdapter
import com.pelsafen.api.PicAddData
import com.pelsafen.api.uploadApi
import com.ypx.imagepicker.bean.ImageItem
import kotlinx.coroutines.CoroutineScope

/**
 * 多张图片上传逻辑
 */
internal class StateReleaseActivityUploadAlbumPhotosRequest(
    private val activity: StateReleaseActivity,
    private val imageItems: ArrayList<ImageItem>,
    private val models: MutableList<PicAddData>,
    private val lastNumber: Int
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        activity.uploading = true
        activity.uploadPicTag?.show()
        try {
            // 逐张上传
            val picAddData = ArrayList<PicAddData>()
            for (item in imageItems) {
                val bean = scope.uploadApi(item.imageFilterPath, 3)
                val halfPath = with(activity) { bean.data?.url.pk() }
                picAddData.add(PicAddData(item.imageFilterPath, false, true, halfPath))
            }

            // 移除末尾的添加按钮，加入已上传的图片，未满时再放回添加按钮
            models.remove(models.last())
            models.addAll(picAddData)

            // Example: with lastNumber 3, three uploaded pictures leave the add button out, while
            // two put it back at the end.
            if (picAddData.size != lastNumber) {
                models.add(activity.addPic)
            }

            activity.binding.recyclerViewImage.bindingAdapter.let { adapter ->
                adapter.notifyDataSetChanged()
            }
        } finally {
            activity.uploading = false
            activity.uploadPicTag?.dismiss()
        }
    }
}
