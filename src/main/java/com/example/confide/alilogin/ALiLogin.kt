/*
 * Runs one-tap phone-number login. startLogin sets a busy flag, sdkInit builds a
 * PhoneNumberAuthHelper with a token listener, BaseUIConfig lays out the auth page, and a login
 * token is requested. A token that succeeds goes to getResultWithToken, which trades it with the
 * server for LoginInfo, saves the user, logs into IM and opens MainActivity; the other server
 * codes and token failures lead to LoginActivity. quitLoginPage releases the helper and clears the
 * shared singleton, so the next instances call builds a fresh ALiLogin whose mUIConfig is null.
 */
package com.example.confide.alilogin

import android.content.Context
import android.content.Intent
import android.util.Log
import com.drake.net.utils.scopeNet
import com.example.confide.MApplication
import com.example.confide.im.listener.IUIKitCallback2
import com.example.confide.im.utils.IMSDKManger
import com.example.confide.ui.activity.MainActivity
import com.example.confide.ui.activity.login.LoginActivity
import com.pelsafen.api.InitNet
import com.pelsafen.api.LoginInfo
import com.pelsafen.api.UserManager
import com.pelsafen.api.getUserSign
import com.pelsafen.api.loginByAli
import com.pelsafen.ext.ActivityManager
import com.pelsafen.extension.pk
import com.mobile.auth.gatewayauth.PhoneNumberAuthHelper
import com.mobile.auth.gatewayauth.TokenResultListener
import com.mobile.auth.gatewayauth.model.TokenRet
import java.util.concurrent.atomic.AtomicBoolean
import java.util.concurrent.atomic.AtomicReference

/**
 * The constructor is private, so objects come only from the instances getter.
 */
class ALiLogin private constructor() {
    private var mAuthHelper: PhoneNumberAuthHelper? = null
    private var mUIConfig: BaseUIConfig? = null
    /**
     * Holds the application context stored by startLogin; it stays null until then, and later
     * callbacks read it with !! or ?.
     */
    var mContext: Context? = null

    /**
     * 标记是否在唤起loading状态
     */
    private val loginLoading = AtomicBoolean(false)

    /**
     * 开始登录
     */
    fun startLogin(context: Context) {
        // getAndSet returns the previous value, so a second call while a login is already under
        // way returns here without touching the helper.
        if (loginLoading.getAndSet(true)) {
            return
        }
        mContext = context.getApplicationContext()
        // sdkInit runs on every start and assigns a newly configured helper to mAuthHelper.
        sdkInit()
        // mUIConfig is built once per ALiLogin and keeps the helper it was given at that point.
        if (null == mUIConfig) {
            mUIConfig = BaseUIConfig.init(mContext!!, mAuthHelper!!)
        }
        mUIConfig!!.configAuthPage()
        // TIME_OUT is passed as the timeout, and the result arrives later through the listener set
        // in sdkInit.
        mAuthHelper!!.getLoginToken(mContext, TIME_OUT)
    }

    /**
     * 退出登录页面
     */
    fun quitLoginPage() {
        // The flag is cleared first, so a later startLogin can proceed even when the helper is
        // already null.
        loginLoading.set(false)
        if (null != mAuthHelper) {
            mAuthHelper!!.removeAuthRegisterXmlConfig()
            mAuthHelper!!.removeAuthRegisterViewConfig()
            mAuthHelper!!.setAuthListener(null)
            mAuthHelper!!.quitLoginPage()
            mAuthHelper = null
        }
        // Clearing the singleton makes the next instances call create a new ALiLogin.
        if (null != ATOMIC_REFERENCE.get()) {
            ATOMIC_REFERENCE.set(null)
        }
    }

    /**
     * SDK初始化
     */
    private fun sdkInit() {
        val mTokenListener: TokenResultListener = object : TokenResultListener {
            override fun onTokenSuccess(ret: String) {
                try {
                    val tokenRet: TokenRet = TokenRet.fromJson(ret)
                    // Code 600001 only clears the busy flag, and 600000 passes the token on; any
                    // other code is ignored and leaves the flag set.
                    if ("600001" == tokenRet.code) {
                        loginLoading.set(false)
                    } else if ("600000" == tokenRet.code) {
                        val token = tokenRet.token
                        getResultWithToken(token)
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }

            override fun onTokenFailed(ret: String) {
                loginLoading.set(false)
                try {
                    val tokenRet: TokenRet = TokenRet.fromJson(ret)
                    // On any failure code except 700000 the page is torn down and LoginActivity
                    // opens with false; on 700000 only the flag has been cleared.
                    if ("700000" != tokenRet.code) {
                        quitLoginPage()
                        LoginActivity.open(mContext!!, false)
                    }
                } catch (e: java.lang.Exception) {
                    e.printStackTrace()
                }
                // quitLoginPage() may already have released the helper
                mAuthHelper?.setAuthListener(null)
            }
        }

        // Returns the helper bound to mContext, which holds the application context at this point.
        mAuthHelper = PhoneNumberAuthHelper.getInstance(mContext, mTokenListener)
        mAuthHelper!!.getReporter().setLoggerEnable(false)
        mAuthHelper!!.setAuthListener(mTokenListener)
        mAuthHelper!!.setAuthSDKInfo("YOUR_ALIYUN_AUTH_SDK_INFO")
        mAuthHelper!!.checkEnvAvailable(2)
        mAuthHelper!!.userControlAuthPageCancel()
    }

    /**
     * 用一键登录token换取登录信息，成功后登录IM并进入首页，失败跳转到登录页
     * @param token
     */
    private fun getResultWithToken(token: String) {
        // scopeNet runs this block as a coroutine, so loginByAli and getUserSign are suspending
        // calls made in sequence.
        scopeNet {
            val baseBean = loginByAli(token)
            // Code 1 means success; if data is null, nothing further runs here.
            if (baseBean.code == 1) {
                val loginInfo = baseBean.data as LoginInfo?

                if(loginInfo != null){
                    // The HTTP client is reinitialised with the new user token before getUserSign
                    // is called, and im_sig is stored on userinfo before it is saved and before
                    // the IM login.
                    InitNet.initNetHttp(MApplication.get(),loginInfo.userinfo.token)
                    loginInfo.userinfo.im_sig = getUserSign().data.pk()
                    UserManager.save(loginInfo.userinfo)

                    // onSuccess and onError do the same work, so an IM login failure still opens
                    // MainActivity.
                    IMSDKManger.login(object : IUIKitCallback2<Boolean>() {
                        override fun onSuccess(data: Boolean) {
                            ActivityManager.getInstance().finishAllActivities()
                            val intent = Intent(mContext, MainActivity::class.java)
                            // NEW_TASK is needed because mContext is an application context, not
                            // an Activity.
                            intent.flags =  Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TOP
                            mContext?.startActivity(intent)
                            // quit comes after the navigation, tearing down the auth page and the
                            // singleton.
                            quit()
                        }

                        override fun onError(errCode: Int, errMsg: String) {

                            ActivityManager.getInstance().finishAllActivities()
                            val intent = Intent(mContext, MainActivity::class.java)
                            intent.flags =  Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TOP
                            mContext?.startActivity(intent)
                            quit()
                        }

                    })

                }
            }
            else if(baseBean.code == 101){
                Log.e("loginMsg","msg: "+baseBean.msg)
                quit()
                val loginInfo = baseBean.data as LoginInfo?
                val mobile = loginInfo?.userinfo?.mobile ?: ""
                val msg = baseBean.msg
                
                val intent = Intent(mContext, LoginActivity::class.java).apply {
                    putExtra("isFromAliLogin", true)
                    putExtra("aliLoginMessage", msg)
                    putExtra("aliLoginMobile", mobile)
                    // 确保从Application context启动时有Intent flags
                    flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
                }
                mContext?.startActivity(intent)
            }
            else {
                Log.e("loginMsg","msg: "+ baseBean.msg)
                quit()
                
                // 处理其他错误情况
                val intent = Intent(mContext, LoginActivity::class.java).apply {
                    putExtra("isFromAliLogin", true)
                    putExtra("aliLoginError", baseBean.msg)
                    flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
                }
                mContext?.startActivity(intent)
            }
        }
    }

    companion object {
        private const val TIME_OUT = 5000
        private val ATOMIC_REFERENCE: AtomicReference<ALiLogin?> = AtomicReference<ALiLogin?>()
        val instances: ALiLogin
            get() {
                // This is a lock-free lazy singleton: if compareAndSet loses a race, the object
                // just built is dropped and the loop returns the winner.
                while (true) {
                    val current = ATOMIC_REFERENCE.get()
                    if (null != current) {
                        return current
                    }
                    val created = ALiLogin()
                    if (ATOMIC_REFERENCE.compareAndSet(null, created)) {
                        return created
                    }
                }
            }

        /**
         * 退出登录页面
         */
        fun quit() {
            if (null != ATOMIC_REFERENCE.get()) {
                ATOMIC_REFERENCE.get()!!.quitLoginPage()
            }
        }
    }
}
