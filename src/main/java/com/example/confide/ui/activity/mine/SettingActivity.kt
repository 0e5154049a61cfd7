/*
 * Settings screen: most rows open another screen, one clears the app cache and one logs the user
 * out. The cache row shows the cache folder's size, summed recursively by getFolderSize. After the
 * user confirms, deleteFolderFile empties the folder and the size is measured again. Logout ends
 * the IM session and the user session, closes every activity in ActivityManager, stores IS_AGREE
 * as true, and then opens the login screen.
 */
package com.example.confide.ui.activity.mine

import android.content.Context
import android.content.Intent
import android.graphics.Typeface
import android.text.TextUtils
import com.example.confide.databinding.ActivitySettingBinding
import com.example.confide.im.utils.IMSDKManger
import com.example.confide.ui.activity.login.LoginActivity
import com.example.confide.ui.activity.message.MessageSettingActivity
import com.pelsafen.api.UserManager
import com.pelsafen.base.BaseTitleActivity
import com.pelsafen.ext.ActivityManager
import com.pelsafen.ext.showTipDialog
import com.pelsafen.extension.formatByte
import com.pelsafen.extension.onClick
import com.pelsafen.extension.start
import com.pelsafen.utils.SPUtil
import java.io.File

class SettingActivity : BaseTitleActivity<ActivitySettingBinding>() {
    override fun title(): String {
        return "设置"
    }

    override fun getViewBinding() = ActivitySettingBinding.inflate(layoutInflater)
    override fun initView() {
        binding.tvClean.leftView.setTypeface(Typeface.DEFAULT_BOLD)
        // The label shows the summed byte count of every file under cacheDir, run through
        // formatByte.
        binding.tvClean.setRightText(formatByte(getCacheSize(this)))
        binding.tvMsgSet.onClick {
            start(MessageSettingActivity::class.java) { }
        }
        binding.tvYoungMode.onClick {
            start(YoungModeActivity::class.java) { }
        }
        binding.tvDarkMode.onClick {
            start(ThemeSettingsActivity::class.java) { }
        }
        binding.tvClean.onClick {
            showTipDialog("确定清理缓存？") {
                // The dialog callback gets the clicked view. Any button other than the sure button
                // returns here, so nothing is deleted.
                if (it.id != com.pelsafen.base.R.id.sure_btn) return@showTipDialog
                // false keeps cacheDir itself and deletes only what is inside it. The size is then
                // measured again, so the label reflects whatever could not be deleted.
                deleteFolderFile(this@SettingActivity.cacheDir.absolutePath, false)
                binding.tvClean.setRightText(formatByte(getCacheSize(this@SettingActivity)))
            }
        }
        binding.tvAccountCancel.onClick {
            start(AccountCancelActivity::class.java) { }
        }
        binding.tvBlacklist.onClick {
            start(BlackListActivity::class.java) { }
        }
        binding.tvLoginOut.onClick {
            IMSDKManger.logout()
            UserManager.logout(this@SettingActivity)
            // All open activities are finished first. The login screen is then started with
            // FLAG_ACTIVITY_NEW_TASK, so it becomes the only screen left.
            ActivityManager.getInstance().finishAllActivities()
            SPUtil.set("IS_AGREE", true)
            val intent = Intent(mContext, LoginActivity::class.java)
            intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
            startActivity(intent)
        }
    }

    private fun getCacheSize(context: Context): Long {
        // If cacheDir is null, the size is reported as 0 instead of walking a folder.
        return context.cacheDir?.let { getFolderSize(it) } ?: 0
    }

    /**
     * Adds up file lengths and recurses into subfolders; folders add only their contents. Example:
     * a 100-byte file plus a subfolder holding a 50-byte file gives 150.
     */
    private fun getFolderSize(file: File): Long {
        var size: Long = 0
        file.listFiles().forEach {
            size += if (it.isDirectory) getFolderSize(it) else  it.length()
        }
        return size
    }


    /**
     * Deletes recursively and depth first. deleteThisPath only decides whether filePath itself is
     * removed; an empty or null path does nothing.
     */
    private fun deleteFolderFile(filePath: String?, deleteThisPath: Boolean) {
        if (!TextUtils.isEmpty(filePath)) {
            try {
                val file = File(filePath)
                if (file.isDirectory) {// 处理目录
                    val files: Array<File> = file.listFiles()
                    for (i in files.indices) {
                        val fileDelete = files[i]
                        // Children always get true, so files and emptied subfolders are removed
                        // before their parent is checked.
                        deleteFolderFile(fileDelete.absolutePath, true)
                    }
                }
                if (deleteThisPath) {
                    if (!file.isDirectory) { // 如果是文件，删除
                        file.delete()
                    } else { // 目录
                        // A folder is deleted only once it is really empty. If any child could not
                        // be deleted, the folder stays.
                        if (file.listFiles().isEmpty()) { // 目录下没有文件或者目录，删除
                            file.delete()
                        }
                    }
                }
            } catch (e: Exception) {
                // An exception stops the walk at that point and is only printed; entries not yet
                // visited remain.
                e.printStackTrace()
            }
        }
    }
}
