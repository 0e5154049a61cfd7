/*
 * Implements TUICommonDefine.Callback with empty handlers, so both success and any error code are
 * ignored.
 */
package com.example.confide.im.input

import com.tencent.cloud.tuikit.engine.common.TUICommonDefine

class SenCallThirdCallback : TUICommonDefine.Callback {
    override fun onError(errCode: Int, errMsg: String) {

    }

    override fun onSuccess() {

    }

}
