package com.example.confide.ui.activity.login

import com.example.confide.im.utils.IMSDKManger
import com.pelsafen.api.InitNet
import com.pelsafen.api.UserManager
import com.pelsafen.api.getUserSign
import com.pelsafen.api.loginDelete
import kotlinx.coroutines.CoroutineScope

/**
 * Logs in with the given mobile number, stores the user with its IM signature and then signs into IM.
 */
internal class LoginActivityAliConfirmLoginRequest(
    private val mobile: String?,
    private val activity: LoginActivity
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        mobile ?: return
        scope.loginDelete(mobile).data?.let { userData ->
            InitNet.initNetHttp(activity, userData.userinfo.token)
            userData.userinfo.im_sig = with(activity) { scope.getUserSign().data.pk() }
            UserManager.save(userData.userinfo)
            IMSDKManger.login(LoginActivityAliConfirmLoginImCallback(activity))
        }
    }
}
