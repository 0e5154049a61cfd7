/*
 * Binds a phone number to an account and then logs the user in. The get-code button checks the
 * number and requests a code for the "bindmobile" purpose. The login button checks the number and
 * the code, then calls bindMobile with the type read from the launching intent. On success, the
 * returned token sets up networking, and an IM signature is fetched and stored with the user info.
 * That info is saved before the IM login starts, and either IM outcome clears the activity stack
 * and opens MainActivity.
 */
package com.example.confide.ui.activity.login

import com.blankj.utilcode.util.RegexUtils
import com.drake.net.utils.scopeNetLife
import com.example.confide.databinding.ActivityBindPhoneBinding
import com.example.confide.im.listener.IUIKitCallback2
import com.example.confide.im.utils.IMSDKManger
import com.example.confide.ui.activity.BaseActivity
import com.example.confide.ui.activity.MainActivity
import com.pelsafen.api.InitNet
import com.pelsafen.api.UserManager
import com.pelsafen.api.bindMobile
import com.pelsafen.api.getUserSign
import com.pelsafen.api.sendCode
import com.pelsafen.ext.ActivityManager
import com.pelsafen.extension.getIntentString
import com.pelsafen.extension.hideKeyboard
import com.pelsafen.extension.isPhoneNum
import com.pelsafen.extension.onClick
import com.pelsafen.extension.start
import com.pelsafen.extension.toast

class BindPhoneActivity : BaseActivity<ActivityBindPhoneBinding>() {
    /**
     * Read lazily from the intent's "ID" extra on first use, which happens inside loginByCode.
     */
    internal val type by lazy { getIntentString("ID") }

    override fun getViewBinding(): ActivityBindPhoneBinding =
        ActivityBindPhoneBinding.inflate(layoutInflater)

    override fun initView() {

    }

    override fun onClick() {
        binding.apply {
            back.onClick {
                finish()
            }


            tvGetCode.onClick {
                val mobile = binding.etPhoneNum.text.toString()
                // An invalid number stops here with a toast, so no code request is sent.
                if (!RegexUtils.isMobileSimple(mobile)) {
                    this@BindPhoneActivity.toast("请输入正确手机号")
                    return@onClick
                }
                scopeNetLife {
                    val bean = sendCode(mobile.pk(), "bindmobile")
                    // This runs only after sendCode returns, so if the request throws, both this
                    // call and the toast are skipped.
                    tvGetCode.start()
                    this@BindPhoneActivity.toast(bean.msg)
                }
            }

            tvLoginBtn.onClick {
                hideKeyboard(etCode)
                loginByCode()
            }

        }

    }

    /**
     * 验证码登录
     */
    private fun loginByCode() {
        val phone = binding.etPhoneNum.text.toString()
        val code = binding.etCode.text.toString()
        if (phone.isEmpty()) {
            toast("请输入手机号")
            return
        }
        // This uses isPhoneNum, not the RegexUtils check that the get-code button uses.
        if (!isPhoneNum(phone)) {
            toast("请输入正确手机号")
            return
        }
        if (code.isEmpty()) {
            toast("请输入验证码")
            return
        }
        scopeNetLife {
            val appInfo = bindMobile(phone, code, type)
            // Any code other than 1, or null data, ends the flow without a message.
            if (appInfo.code == 1) {
                val loginInfo = appInfo.data ?: return@scopeNetLife
                InitNet.initNetHttp(this@BindPhoneActivity, loginInfo.userinfo.token)
                // Set before save, so the stored user info includes the IM signature.
                loginInfo.userinfo.im_sig = getUserSign().data.pk()
                loginInfo.userinfo.let { UserManager.save(it) }
                IMSDKManger.login(object : IUIKitCallback2<Boolean>() {
                    override fun onSuccess(data: Boolean?) {
                        ActivityManager.getInstance().finishAllActivities();
                        start(MainActivity::class.java)
                    }

                    // An IM login error takes the same path as success.
                    override fun onError(errCode: Int, errMsg: String?) {
                        ActivityManager.getInstance().finishAllActivities();
                        start(MainActivity::class.java)
                    }

                })


            }
        }

    }


}
