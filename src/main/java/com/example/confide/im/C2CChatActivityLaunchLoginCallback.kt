/*
 * Opens C2CChatActivity after a login step reports success. It passes the partner id, unread count
 * and draft as the extras UserID, UnReadMsgNum and DraftInfo. The Boolean result itself is not
 * checked, and an error does nothing.
 */
package com.example.confide.im

import android.content.Context
import android.content.Intent
import com.example.confide.im.bean.DraftInfo
import com.example.confide.im.listener.IUIKitCallback2

class C2CChatActivityLaunchLoginCallback(
    private val context: Context,
    private val c2cId: String,
    private val unReadMsgNum: Int,
    private val draftInfo: DraftInfo?,
) : IUIKitCallback2<Boolean>() {

    override fun onSuccess(data: Boolean?) {
        val intent =
            Intent(context, C2CChatActivity::class.java)
        intent.putExtra("UserID", c2cId)
        intent.putExtra("UnReadMsgNum", unReadMsgNum)
        intent.putExtra("DraftInfo", draftInfo)
        context.startActivity(intent)
    }

    override fun onError(errCode: Int, errMsg: String?) {
    }
}
