/*
 * Screen for message notification settings. The clear button asks for confirmation, then marks all
 * IM messages as read and calls clearMsg. Three switches for sound, vibration and do-not-disturb
 * keep their state as string flags through CommonUtils. A settings row opens the system
 * notification page. Each switch's saved state is applied before its listener is attached, so
 * showing the stored value does not write it back or call the server.
 */
package com.example.confide.ui.activity.message

import android.os.Bundle
import androidx.appcompat.app.AppCompatDelegate
import com.drake.net.utils.scopeNetLife
import com.example.confide.databinding.ActivityMessageSettingBinding
import com.example.confide.im.utils.IMSDKManger
import com.example.confide.utils.CommonUtils
import com.pelsafen.api.clearMsg
import com.pelsafen.api.setSwitch
import com.pelsafen.base.BaseTitleActivity
import com.pelsafen.base.R
import com.pelsafen.ext.showTipDialog
import com.pelsafen.extension.onClick
import com.pelsafen.extension.toast

class MessageSettingActivity : BaseTitleActivity<ActivityMessageSettingBinding>() {
    override fun title() = "消息通知"

    override fun getViewBinding(): ActivityMessageSettingBinding {
        return ActivityMessageSettingBinding.inflate(layoutInflater)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        /**
         * 强制宿主为日间模式
         */
        delegate.localNightMode = AppCompatDelegate.MODE_NIGHT_NO
    }

    override fun initView() {
        binding.tvMessageCleanButton.onClick {
            showTipDialog(message = "你确认要设为已读吗？",
                title = "一键清除",
                sureText = "确认"
            ) {
                // Only the confirm button runs the clear; any other button in the dialog does
                // nothing.
                if (it.id == R.id.sure_btn) {
                    // The local mark-as-read runs first, then clearMsg, and the toast is shown
                    // only after both calls return.
                    scopeNetLife {
                        IMSDKManger.markAllMessageAsRead()
                        clearMsg()
                        toast("清除成功")
                    }
                }
            }
        }
        // Sound and vibration are on by default: a missing key becomes "1", and an empty stored
        // value also counts as on. Any other value, such as "0", shows the switch off.
        var statusSound = CommonUtils.getString("statusSound") ?: "1"
        binding.swSound.isChecked = (statusSound == "1") || statusSound.isEmpty()
        var statusVibration = CommonUtils.getString("statusVibration") ?: "1"
        binding.swVibration.isChecked = (statusVibration == "1") || statusVibration.isEmpty()
        // Do-not-disturb uses "2" for on and "1" for off, so a missing key leaves it off.
        var statusNotDisturb = CommonUtils.getString("statusNotDisturb") ?: "1"
        binding.swNotDisturb.isChecked = statusNotDisturb == "2"

        binding.swSound.setOnCheckedChangeListener { _, isChecked ->
            CommonUtils.setString("statusSound", if (isChecked) "1" else "0")
        }
        binding.swVibration.setOnCheckedChangeListener { _, isChecked ->
            CommonUtils.setString("statusVibration", if (isChecked) "1" else "0")
        }
        binding.swNotDisturb.setOnCheckedChangeListener { _, isChecked ->
            val setStatus = if (isChecked) "2" else "1"
            // The flag is saved locally first. The same value is then sent to the server under the
            // "NotDisturb" switch.
            CommonUtils.setString("statusNotDisturb", setStatus)
            scopeNetLife {
                setSwitch("NotDisturb", setStatus)
            }
        }
        
        // 设置系统设置入口点击事件
        binding.systemSettingsContainer.onClick {
            openSystemNotificationSettings()
        }
    }
    
    /**
     * 打开系统通知设置
     */
    private fun openSystemNotificationSettings() {
        // Each startActivity call that throws falls through to a broader page. The order is the
        // app's notification page with the package extra, then the app details page through a
        // package URI, then the main settings screen.
        try {
            // 尝试直接跳转到系统高级通知设置
            val intent = android.content.Intent("android.settings.APP_NOTIFICATION_SETTINGS")
            intent.putExtra("android.provider.extra.APP_PACKAGE", packageName)
            startActivity(intent)
        } catch (e: Exception) {
            try {
                // 如果高级通知设置不可用，跳转到应用常规通知设置
                val intent = android.content.Intent("android.settings.APPLICATION_DETAILS_SETTINGS")
                intent.data = android.net.Uri.parse("package:$packageName")
                startActivity(intent)
            } catch (e2: Exception) {
                // 最后回退到系统设置主页
                startActivity(android.content.Intent("android.settings.SETTINGS"))
            }
        }
    }
}
