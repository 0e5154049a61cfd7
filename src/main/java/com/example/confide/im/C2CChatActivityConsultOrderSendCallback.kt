/*
 * Callback for sending consult order messages. Both handlers are empty, so neither a success nor
 * an error causes any action.
 */
package com.example.confide.im

import com.example.confide.im.listener.IUIKitCallback2

class C2CChatActivityConsultOrderSendCallback : IUIKitCallback2<Void?>() {
    override fun onSuccess(data: Void?) {
    }

    override fun onError(errCode: Int, errMsg: String?) {
    }
}
