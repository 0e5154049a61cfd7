/*
 * Logs in through a third-party platform account. It sends the platform key, openid, name, avatar
 * and sex, then either sends the user to bind a phone or completes the IM login.
 */
package com.example.confide.ui.activity.login

import android.text.TextUtils
import com.drake.net.utils.TipUtils
import com.example.confide.im.utils.IMSDKManger
import com.hjq.umeng.Platform
import com.hjq.umeng.UmengLogin
import com.pelsafen.api.InitNet
import com.pelsafen.api.UserManager
import com.pelsafen.api.getUserSign
import com.pelsafen.api.thirdLogin
import com.pelsafen.extension.start
import kotlinx.coroutines.CoroutineScope

class LoginActivityThirdLoginRequest(
    private val platform: Platform?,
    private val data: UmengLogin.LoginData,
    private val activity: LoginActivity
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // Any platform other than QQ, including null, is sent as "wx".
        val ID = if (platform == Platform.QQ) "qq" else "wx"
        // isMan maps to "1", anything else to "2".
        val man = if (data.isMan) "1" else "2"
        val result = scope.thirdLogin(ID, data.openid, data.name, data.avatar, man)
        if (result.code != 1) {
            // An empty server message falls back to a fixed failure text.
            TipUtils.toast(result.msg.ifEmpty { "登录失败" })
            return
        }
        val info = result.data
        if (info != null) {
            InitNet.initNetHttp(activity, info.userinfo.token)
            // With no phone number the user opens BindPhoneActivity with the platform key. Nothing
            // is saved and IM login does not happen on this path.
            if (TextUtils.isEmpty(info.userinfo.mobile)) {
                activity.start(BindPhoneActivity::class.java) {
                    putExtra("ID", ID)
                }
            } else {
                info.userinfo.im_sig = activity.pk(scope.getUserSign().data)
                UserManager.save(info.userinfo)
                IMSDKManger.login(OnSucceedLoginCallback(activity))
            }
        }
    }
}
