/*
 * A call-engine callback whose error and success handlers both ignore the result.
 */
package com.example.confide.ui.fragment

import com.tencent.cloud.tuikit.engine.common.TUICommonDefine

class AnonymousConfidingFragmentMatchCallCallback internal constructor() : TUICommonDefine.Callback {
    override fun onError(errCode: Int, errMsg: String?) {
    }

    override fun onSuccess() {
    }
}
