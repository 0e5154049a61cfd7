/*
 * Runs the login screen, which offers phone plus SMS code, WeChat or QQ sign-in through
 * UmengClient, and confirmation of a one-key login result passed in through intent extras. Each
 * path first checks the selected state of ivAgree, and declining the agreement dialog closes the
 * screen. Requests run as blocks launched with scopeNetLife, which ties them to this activity's
 * lifecycle. Login completes only when a "REFRESH_TOKEN" event arrives: the token is saved, the
 * HTTP layer is reinitialised with it, the login flag is set and MainActivity replaces this
 * screen.
 */
package com.example.confide.ui.activity.login

import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.Color
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.View
import com.blankj.utilcode.util.RegexUtils
import com.drake.channel.receiveEvent
import com.drake.net.utils.scopeNetLife
import com.example.confide.databinding.ActivityLoginBinding
import com.example.confide.ext.showAgreeDialog
import com.example.confide.ui.activity.BaseActivity
import com.example.confide.ui.activity.MainActivity
import com.example.confide.utils.CommonUtils
import com.hjq.umeng.Platform
import com.hjq.umeng.UmengClient
import com.hjq.umeng.UmengLogin
import com.pelsafen.activity.WebActivity
import com.pelsafen.api.InitNet
import com.pelsafen.ext.showTipDialog
import com.pelsafen.extension.appendSpan
import com.pelsafen.extension.hideKeyboard
import com.pelsafen.extension.isPhoneNum
import com.pelsafen.extension.onClick
import com.pelsafen.extension.start
import com.pelsafen.extension.toast
import com.pelsafen.utils.SPUtil

class LoginActivity : BaseActivity<ActivityLoginBinding>(),UmengLogin.OnLoginListener{

    companion object {
        /**
         * NEW_TASK lets a non-activity context such as the application start this screen, and
         * CLEAR_TOP removes any activities above an existing LoginActivity in the task.
         */
        fun open(context: Context,haveAliLoginPage:Boolean) {
            val intent = Intent(context, LoginActivity::class.java)
            intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TOP
            intent.putExtra("haveAliLoginPage",haveAliLoginPage)
            context.startActivity(intent)
        }
    }


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        
        // 检查是否有一键登录结果需要处理
        if (intent.getBooleanExtra("isFromAliLogin", false)) {
            // These extras are read only when isFromAliLogin is true, and each may be null.
            val message = intent.getStringExtra("aliLoginMessage")
            val error = intent.getStringExtra("aliLoginError")
            val mobile = intent.getStringExtra("aliLoginMobile")
            
             // 延迟显示结果
             Handler(Looper.getMainLooper()).postDelayed({
                 // The message takes priority over the error, so a non-empty message shows the
                 // confirm dialog and the error is ignored; if both are null or empty, nothing is
                 // shown.
                 if (!message.isNullOrEmpty()) {
                     showAliLoginDialog(message, mobile)
                 } else if (!error.isNullOrEmpty()) {
                     // 显示一键登录失败的错误信息
                     showTipDialog(
                         message = error,
                         cancelText = null,
                         sureText = "我知道了"
                     )
                 }
             }, 200)
        }
    }
    
         /**
          * The dialog cannot be dismissed by back or an outside tap, and only the sure button
          * starts the confirm request, which receives the mobile number even when it is null.
          */
         private fun showAliLoginDialog(message: String, mobile: String?) {
         showTipDialog(
             message = message,
             cancelable = false
         ) {
             when(it.id){
                 com.pelsafen.base.R.id.sure_btn -> {
                     scopeNetLife(block = LoginActivityAliConfirmLoginRequest(mobile, this@LoginActivity))
                 }
             }
         }
     }

    override fun getViewBinding(): ActivityLoginBinding {
        return ActivityLoginBinding.inflate(layoutInflater)
    }

    /**
     * The agreement text is plain text followed by two tappable spans, each opening WebActivity
     * with its own title and page address.
     */
    override fun initView() {
        binding.apply {
            // 设置同意协议的文本
            tvAgreement.apply {
                text = "我已阅读并同意"
                appendSpan(
                    "《用户服务协议》",
                    color = Color.parseColor("#63ADF6")
                ) {
                    start(this@LoginActivity,WebActivity::class.java){
                        putExtra("title","《用户服务协议》")
                        putExtra("url","https://app.example/index/index/agreement");
                    }
                }
                appendSpan(
                    "《隐私政策》",
                    color = Color.parseColor("#63ADF6")
                ) {
                    start(this@LoginActivity,WebActivity::class.java){
                        putExtra("title","《隐私政策》")
                        putExtra("url","https://app.example/index/index/privacy");
                    }
                }
            }
            // 添加点击事件到文本和图标
            arrayOf<View>(tvAgreement, ivAgree).onClick {
                // Tapping either the text or the icon flips the same selected state, which later
                // checks read as agreement.
                ivAgree.isSelected = !ivAgree.isSelected
            }
            
            // 根据第三方登录开关显示/隐藏登录方式
            val initData = CommonUtils.getInitData()
            // Only a value of exactly 1 shows third-party login; a null init result or any other
            // value hides the WeChat and QQ entries along with their label and dividers.
            val isThirdLoginShow = initData?.third_login_show == 1
            
            if (isThirdLoginShow) {
                // 显示第三方登录方式
                ivWechat.visibility = View.VISIBLE
                ivQq.visibility = View.VISIBLE
                tvOtherLoginType.visibility = View.VISIBLE
                viewLeftDivider.visibility = View.VISIBLE
                viewRightDivider.visibility = View.VISIBLE
            } else {
                // 隐藏第三方登录方式
                ivWechat.visibility = View.GONE
                ivQq.visibility = View.GONE
                tvOtherLoginType.visibility = View.GONE
                viewLeftDivider.visibility = View.GONE
                viewRightDivider.visibility = View.GONE
            }
            
            // 收到新的令牌后保存并进入主页
            receiveEvent<String>("REFRESH_TOKEN") { data ->
                SPUtil.set( "AUTHORIZATION",data);
                // The token is persisted before the HTTP layer is reinitialised with it, so
                // requests made after this point carry the new token.
                InitNet.initNetHttp(this@LoginActivity, data);
                //保存登录状态
                SPUtil.set("IS_LOGIN", true)
                // finish() runs after the start call, so the login screen leaves the back stack
                // and back from the main screen does not return here.
                startActivity(Intent(this@LoginActivity, MainActivity::class.java).apply {
                    this.flags = Intent.FLAG_ACTIVITY_NEW_TASK
                })
                finish()
            }
        }
    }

    override fun onClick() {
        binding.apply {
            back.onClick {
                finish()
            }
            ivAgree.onClick {
                it.isSelected = !it.isSelected
            }
            // The code request checks agreement first and then the number format with
            // RegexUtils.isMobileSimple, which is a different check from the isPhoneNum used in
            // loginByCode.
            tvGetCode.onClick {
                // 判断是否同意协议
                if (!ivAgree.isSelected) {
                    showAgreeDialog()
                    return@onClick
                }
                val phone = binding.etPhoneNum.text.toString()
                if (!RegexUtils.isMobileSimple(phone)) {
                    toast("请输入正确手机号")
                } else {
                    // 发送网络请求
                    scopeNetLife(block = LoginActivitySendCodeRequest(this@LoginActivity, phone, binding))
                }
            }
            tvLoginBtn.onClick {
                // The keyboard is hidden before validation so any tip dialog shown by loginByCode
                // is not covered by it.
                hideKeyboard(binding.etCode)
                loginByCode()
            }
            // Checks run in order: agreement, then whether the app is installed, and only then
            // UmengClient.login, with this activity as listener so the result reaches onSucceed.
            ivWechat.onClick {
                // 检查是否同意协议
                if (!ivAgree.isSelected) {
                    showAgreeDialog()
                    return@onClick
                }
                
                // 检查微信是否安装
                if (!isWeChatInstalled(this@LoginActivity)) {
                    showTipDialog(
                        message = "请安装微信",
                        cancelText = null,
                        sureText = "知道了"
                    ) {
                        // 确认按钮点击事件，这里可以为空
                    }
                    return@onClick
                }
                
                // 微信登录
                UmengClient.login(this@LoginActivity, Platform.WECHAT, this@LoginActivity)
            }
            ivQq.onClick {
                // 检查是否同意协议
                if (!ivAgree.isSelected) {
                    showAgreeDialog()
                    return@onClick
                }
                
                // 检查QQ是否安装
                if (!isQQInstalled(this@LoginActivity)) {
                    showTipDialog(
                        message = "请安装QQ",
                        cancelText = null,
                        sureText = "知道了"
                    ) {
                        // 确认按钮点击事件，这里可以为空
                    }
                    return@onClick
                }
                
                // QQ登录
                UmengClient.login(this@LoginActivity, Platform.QQ, this@LoginActivity)
            }
        }
    }

    /**
     * Validation stops at the first failure and shows one dialog. For example, with an empty phone
     * and an empty code, only "请输入手机号" appears and the code is never checked.
     */
    private fun loginByCode() {
        binding.apply {
            val phone = etPhoneNum.text.toString()
            val code = etCode.text.toString()
            
            // 判断是否同意协议
            if (!ivAgree.isSelected) {
                showAgreeDialog()
                return
            }
            
            if (phone.isEmpty()) {
                showTipDialog(
                    message = "请输入手机号",
                    cancelText = null,
                    sureText = "我知道了"
                )
                return
            }
            if (!phone.isPhoneNum()) {
                showTipDialog(
                    message = "请输入正确手机号",
                    cancelText = null,
                    sureText = "我知道了"
                )
                return
            }
            if (code.isEmpty()) {
                showTipDialog(
                    message = "请输入验证码",
                    cancelText = null,
                    sureText = "我知道了"
                )
                return
            }
             // 发送网络请求
             scopeNetLife(block = LoginActivityCodeLoginRequest(phone, code, this@LoginActivity))
        }
    }

    /**
     * Declining closes the screen. Accepting only selects ivAgree, so the action that was
     * interrupted does not resume and the user has to tap it again.
     */
    private fun showAgreeDialog() {
        showAgreeDialog { agreed ->
            if (!agreed) {
                finish()
            } else {
                binding.ivAgree.isSelected = true
            }
        }
    }

    /**
     * A null login result is ignored without feedback. The platform is forwarded as received, even
     * when null, so the request block knows which provider was used.
     */
    override fun onSucceed(platform: Platform?, data: UmengLogin.LoginData?) {
        // 登录成功后，调用后端的第三方登录接口
        data?.let { loginData ->
            scopeNetLife(block = LoginActivityThirdLoginRequest(platform, loginData, this@LoginActivity))
        }
    }



    /**
     * 检查微信是否安装
     */
    private fun isWeChatInstalled(context: Context): Boolean {
        // getPackageInfo throws NameNotFoundException when the package is not present, and that
        // exception is the only signal used for "not installed".
        return try {
            context.packageManager.getPackageInfo("com.tencent.mm", PackageManager.GET_ACTIVITIES)
            true
        } catch (e: PackageManager.NameNotFoundException) {
            false
        }
    }

    /**
     * 检查QQ是否安装
     */
    private fun isQQInstalled(context: Context): Boolean {
        // This uses the same lookup as isWeChatInstalled, with the QQ package name.
        return try {
            context.packageManager.getPackageInfo("com.tencent.mobileqq", PackageManager.GET_ACTIVITIES)
            true
        } catch (e: PackageManager.NameNotFoundException) {
            false
        }
    }

}
