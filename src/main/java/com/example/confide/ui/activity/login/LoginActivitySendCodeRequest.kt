/*
 * Requests a login code for the given phone. It then calls tvGetCode.start() and toasts the
 * server's message.
 */
package com.example.confide.ui.activity.login

import com.example.confide.databinding.ActivityLoginBinding
import com.pelsafen.api.sendCode
import com.pelsafen.extension.toast
import kotlinx.coroutines.CoroutineScope

class LoginActivitySendCodeRequest(
    private val activity: LoginActivity,
    private val phone: String,
    private val binding: ActivityLoginBinding
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val result = scope.sendCode(activity.pk(phone), "mobilelogin")
        // Runs after the request returns, whatever the result, so it starts even when the server
        // refused.
        binding.tvGetCode.start()
        activity.toast(result.msg)
    }

}
