/*
 * Logs in with a phone number and code, and the response code chooses the path. Code 1 sets up the
 * network token, fetches and stores the IM signature, saves the user and signs into IM. Code 101
 * needs the user's confirmation before the same steps run through loginDelete. Any other code
 * shows the server message.
 */
package com.example.confide.ui.activity.login

import android.util.Log
import com.drake.net.utils.scopeNetLife
import com.example.confide.im.utils.IMSDKManger
import com.pelsafen.api.BaseBean
import com.pelsafen.api.InitNet
import com.pelsafen.api.LoginInfo
import com.pelsafen.api.UserManager
import com.pelsafen.api.getUserSign
import com.pelsafen.api.loginByPhoneCode
import com.pelsafen.api.loginDelete
import com.pelsafen.base.R
import com.pelsafen.ext.showTipDialog
import kotlinx.coroutines.CoroutineScope

class LoginActivityCodeLoginRequest(
    private val phone: String,
    private val pass: String,
    private val activity: LoginActivity
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val bean: BaseBean<LoginInfo> = scope.loginByPhoneCode(phone, pass)
        Log.e("loginMsg", "code: " + bean.code)
        // Code 1 with null data ends here without a message or an IM login.
        if (bean.code == 1) {
            val info = bean.data
            info?.let {
                InitNet.initNetHttp(activity, it.userinfo.token)
                // The network is set up with the new token before the signature request. A null
                // signature is stored as an empty string.
                it.userinfo.im_sig = activity.pk(scope.getUserSign().data)
                UserManager.save(it.userinfo)
                IMSDKManger.login(LoginActivityCodeLoginImCallback(activity))
            }
            return
        }
        // Code 101: ask for confirmation, then log in again through loginDelete
        if (bean.code == 101) {
            Log.e("loginMsg", "msg: " + bean.msg)
            activity.showTipDialog(
                bean.msg,
                cancelable = false,
                onClick = { view ->
                    if (view.id == R.id.sure_btn) {
                        // This runs after invoke has returned, so it uses a new scope tied to the
                        // activity's lifecycle.
                        activity.scopeNetLife {
                            val result = loginDelete(bean.data?.userinfo?.mobile.toString())
                            result.data?.let {
                                InitNet.initNetHttp(activity, it.userinfo.token)
                                it.userinfo.im_sig = activity.pk(getUserSign().data)
                                UserManager.save(it.userinfo)
                                IMSDKManger.login(LoginActivityConfirmedCodeLoginImCallback(activity))
                            }
                        }
                    }
                })
            return
        }
        // Any other code shows the server message with a single acknowledge button.
        activity.showTipDialog(
            bean.msg,
            cancelText = null,
            sureText = "我知道了"
        )
    }
}
