/*
 * Runs the launch screen: it requests init data, stores it through CommonUtils when present, then
 * continues on the main thread even if the request failed. Continuing checks a saved agreement
 * flag and shows the agreement dialog when it is unset, closing the screen on refusal. After
 * agreement it registers the install listener and routes by token: an empty token starts login,
 * otherwise the IM login runs and MainActivity opens.
 */
package com.example.confide.ui.activity

import android.content.Intent
import com.blankj.utilcode.util.SPUtils
import com.drake.net.utils.scopeNetLife
import com.example.confide.MApplication
import com.example.confide.alilogin.ALiLogin
import com.example.confide.databinding.ActivitySplashBinding
import com.example.confide.ext.showAgreeDialog
import com.example.confide.im.listener.IUIKitCallback2
import com.example.confide.im.utils.IMSDKManger
import com.example.confide.utils.CommonUtils
import com.fm.openinstall.OpenInstall
import com.fm.openinstall.listener.AppInstallListener
import com.google.gson.reflect.TypeToken
import com.pelsafen.api.UserManager
import com.pelsafen.api.indexData
import com.pelsafen.extension.GSON
import com.pelsafen.extension.pk
import com.pelsafen.extension.start
import com.pelsafen.utils.SPUtil
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class SplashActivity : BaseActivity<ActivitySplashBinding>() {
    /**
     * Reads the install payload as a JSON map and saves share_uid under the same key, only when
     * the payload is non-empty and the key is present.
     */
    private val installAdapter: AppInstallListener? = AppInstallListener { data, error ->
        // 获取携带的渠道参数
        data?.getChannel()
        val bindData = data?.getData()
        if (null != bindData && bindData.isNotEmpty()) {
            val map: Map<String, Any> = GSON.fromJson(bindData,object : TypeToken<Map<String, Any>>(){}.type)
            if (map["share_uid"] != null){
                SPUtils.getInstance().put("share_uid", map["share_uid"].toString())
            }
        }

    }

    override fun getViewBinding(): ActivitySplashBinding =
        ActivitySplashBinding.inflate(layoutInflater)

    override fun initView() {
        // 已有任务被带到前台时，直接关闭自身避免重复显示
        if (intent.flags and Intent.FLAG_ACTIVITY_BROUGHT_TO_FRONT != 0) {
            finish()
            return
        }

        scopeNetLife {
            val bean = indexData()
            if (bean.data != null) {
                CommonUtils.setInitData(bean.data)
            }
            // The dialog and navigation that follow must run on the main thread.
            withContext(Dispatchers.Main) {
                proceedAfterInitData()
            }
        }.catch {
            // A failed request still continues the flow, so startup does not stall on init data.
            it.printStackTrace()
            proceedAfterInitData()
        }
    }

    /**
     * 初始化数据获取完毕后，继续执行协议确认或权限检查
     */
    private fun proceedAfterInitData() {
        // Agreement saved on an earlier launch skips the dialog.
        if (SPUtil.getBoolean("IS_AGREE", false)) {
            installAdapter?.let { OpenInstall.getInstall(it) }
            checkPermissions()
            return
        }
        // On acceptance the flag is saved before initConfig and the rest of startup, so the next
        // launch takes the branch above.
        showAgreeDialog {
            if (!it) {
                finish()
            } else {
                SPUtil.set("IS_AGREE", true)
                MApplication.get().initConfig()
                installAdapter?.let { OpenInstall.getInstall(it) }
                checkPermissions()
            }
        }
    }

    private fun checkPermissions() {
        // An empty token, after pk(), sends the user to login and stops here.
        if (UserManager.get()?.token.pk().isEmpty()) {
            ALiLogin.instances.startLogin(mContext)
            return
        }

        // Both callbacks open MainActivity and finish, so an IM login error does not block entry.
        IMSDKManger.login(object : IUIKitCallback2<Boolean?>() {
            override fun onSuccess(data: Boolean?) {
                start<MainActivity>()
                finish()
            }

            override fun onError(errCode: Int, errMsg: String?) {
                start<MainActivity>()
                finish()
            }

        })
    }
}
