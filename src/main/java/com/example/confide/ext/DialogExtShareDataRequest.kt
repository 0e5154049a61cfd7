/*
 * Fills in any missing share link, title or description from getShareData, then wires the cancel
 * button and the four share buttons of a dialog layer. Each share button passes the resolved
 * values and image URL to UmengShare and then dismisses the layer. The buttons get their handlers
 * only after the request has returned.
 */
package com.example.confide.ext

import android.widget.TextView
import com.hjq.umeng.UmengShare
import com.pelsafen.api.getShareData
import com.pelsafen.extension.onClick
import kotlinx.coroutines.CoroutineScope
import per.goweii.layer.dialog.DialogLayer

internal class DialogExtShareDataRequest(
    private val link: String?,
    private val title: String?,
    private val desc: String?,
    private val tvCancel: TextView,
    private val tvWechat: TextView,
    private val tvQq: TextView,
    private val tvCircle: TextView,
    private val tvWeibo: TextView,
    private val layer: DialogLayer,
    private val imageUrl: String?
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        var link = this.link
        var title = this.title
        var desc = this.desc
        // Share data is only requested when one of the values was not given
        if (link == null || title == null || desc == null) {
            // One call serves all three values, and values that were passed in are kept. For
            // example, a given title with a null link and null desc takes only url_h5 and content
            // from the server.
            val shareData = scope.getShareData()
            if (link == null) link = shareData.data?.url_h5
            if (title == null) title = shareData.data?.title
            if (desc == null) desc = shareData.data?.content
        }
        val finalTitle = title
        val finalDesc = desc
        val finalLink = link

        tvCancel.onClick { layer.dismiss() }
        tvWechat.onClick {
            // A null imageUrl is passed to every share call as an empty string.
            UmengShare.shareWechat(layer.activity, finalLink, finalTitle, finalDesc, imageUrl ?: "")
            layer.dismiss()
        }
        tvQq.onClick {
            UmengShare.shareQQ(layer.activity, finalLink, finalTitle, finalDesc, imageUrl ?: "")
            layer.dismiss()
        }
        tvCircle.onClick {
            // The circle share puts the title and description together in the title slot,
            // separated by a space and a newline.
            UmengShare.shareCircle(layer.activity, finalLink, "$finalTitle \n$finalDesc", finalDesc, imageUrl ?: "")
            layer.dismiss()
        }
        tvWeibo.onClick {
            UmengShare.shareWeibo(layer.activity, finalLink, finalTitle, finalDesc, imageUrl ?: "")
            layer.dismiss()
        }
    }
}
