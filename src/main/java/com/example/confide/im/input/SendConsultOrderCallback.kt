/*
 * Extends IUIKitCallback2 for a Void result with empty handlers, so success and errors are both
 * ignored.
 */
package com.example.confide.im.input

import com.example.confide.im.listener.IUIKitCallback2

class SendConsultOrderCallback : IUIKitCallback2<Void?>() {
    override fun onError(errCode: Int, errMsg: String) {
    }

    override fun onSuccess(data: Void?) {
    }

}
