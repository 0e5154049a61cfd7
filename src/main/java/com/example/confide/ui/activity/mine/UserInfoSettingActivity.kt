/*
 * Lets the signed-in user edit their nickname, gender, birthday and avatar, starting from the
 * cached profile in UserManager. initView fills the form from that cache and wires the listeners.
 * The gender field follows the radio group, and the birthday text changes only through the date
 * picker after an age check. Saving validates the form, sends updateUserInfo inside scopeNetLife,
 * and on code 1 writes the same values back to the cache and closes the screen. Avatar changes
 * take a separate path through selectAvatar: they upload the picked file, then update the profile
 * and cache at once, without waiting for save.
 */
package com.example.confide.ui.activity.mine

import com.drake.net.utils.scopeNetLife
import com.example.confide.R
import com.example.confide.databinding.ActivityUserSettingBinding
import com.example.confide.ext.showSelectPictureDialog
import com.pelsafen.api.UserManager
import com.pelsafen.api.updateUserInfo
import com.pelsafen.api.uploadApi
import com.pelsafen.base.BaseTitleActivity
import com.pelsafen.ext.showTipDialog
import com.pelsafen.extension.format
import com.pelsafen.extension.imagePick
import com.pelsafen.extension.load
import com.pelsafen.extension.onClick
import com.pelsafen.extension.takePhoto
import com.pelsafen.extension.text
import com.pelsafen.extension.timePickView
import com.pelsafen.extension.toast
import java.util.Calendar

class UserInfoSettingActivity : BaseTitleActivity<ActivityUserSettingBinding>() {
    /**
     * Holds "1" or "2" once the radio group changes; before that it carries the cached gender as
     * text.
     */
    var gender: String? = null
    override fun title(): String = "个人信息"

    override fun getViewBinding(): ActivityUserSettingBinding =
        ActivityUserSettingBinding.inflate(layoutInflater)

    override fun initView() {
        binding.apply {
            gender = UserManager.get()?.gender.toString()
            //头像相关
            editNickName.setText(UserManager.get()?.nickname.pk())
            ivAvatar.load(UserManager.get()?.avatar)
            // Only "1" or "2" check a button; any other value leaves both unchecked, which the
            // save check then rejects.
            when (gender) {
                "1" -> {
                    rbMan.isChecked = true
                }
                "2" -> {
                    rbFeman.isChecked = true
                }
            }
            tvBrithDay.text = UserManager.get()?.birthday
            //选择头像
            tvChangeAvatar.onClick {
                selectAvatar()
            }
            ivAvatar.onClick {
                selectAvatar()
            }
            // Any checked id other than rb_man maps to "2".
            rgGroup.setOnCheckedChangeListener { group, i ->
                gender = if (i == R.id.rb_man) {
                    "1"
                } else {
                    "2"
                }
            }

            tvBrithDay.onClick {
                timePickView { date ->
                    val nowCalendar = Calendar.getInstance()
                    val selectCalendar = Calendar.getInstance()
                    selectCalendar.time = date
                    // Shifting the picked date forward 12 years and comparing it with now rejects
                    // anyone under 12: a date 11 years back becomes one year ahead, so the dialog
                    // shows and the birthday text stays unchanged.
                    selectCalendar.add(Calendar.YEAR, 12)
                    if (selectCalendar.after(nowCalendar)) {
                        showTipDialog(
                            "请正确完善信息！年龄需大于12周岁。",
                            sureText = "知道了", cancelText = null
                        ) {}
                    } else {
                        binding.tvBrithDay.text = date.format("yyyy-MM-dd")
                    }
                }
            }
            tvSave.onClick {
                scopeNetLife {
                    when {
                        // The checks run in this order, and the first failure toasts and leaves
                        // the coroutine before any request is sent.
                        binding.editNickName.text().isNullOrEmpty() -> {
                            toast("请输入你的昵称")
                            return@scopeNetLife
                        }
                        !binding.rbMan.isChecked && !binding.rbFeman.isChecked -> {
                            toast("请选择性别")
                            return@scopeNetLife
                        }
                        // The placeholder text "请选择" counts as no birthday chosen.
                        binding.tvBrithDay.text.isNullOrEmpty() || binding.tvBrithDay.text == "请选择" -> {
                            toast("请选择出生年份")
                            return@scopeNetLife
                        }
                    }
                    val updateUserInfo = updateUserInfo(
                        nickname = binding.editNickName.text(),
                        gender = gender.pk(),
                        birthday = binding.tvBrithDay.text?.toString().pk()
                    )
                    // Only code 1 updates the cache and closes the screen; any other code leaves
                    // the form open with no message.
                    if (updateUserInfo.code == 1) {
                        val userInfo = UserManager.get()
                        // If no user is cached, nothing is saved, but the screen still finishes.
                        userInfo?.let {
                            it.nickname = binding.editNickName.text()
                            it.birthday = binding.tvBrithDay.text?.toString()
                            it.gender = (gender ?: "0").toInt()
                            UserManager.save(userInfo)
                        }
                        finish()
                    }
                }
            }
        }
    }

    private fun selectAvatar() {
        binding.apply {
            // Both branches upload only the first picked image with type 2 and show the returned
            // url before the profile update, so the view changes even if that update fails.
            showSelectPictureDialog {
                if (it.id == R.id.tv_camera) {
                    this@UserInfoSettingActivity.takePhoto {
                        val path = it[0].imageFilterPath
                        scopeNetLife {
                            //上传文件
                            val url = uploadApi(imagePath = path!!, type = 2).data?.url
                            binding.ivAvatar.load(url)

                            val updateUserInfo = updateUserInfo(avatar = url.pk())
                            // The cache keeps the old avatar unless the server returns code 1.
                            if (updateUserInfo.code == 1) {
                                val userInfo = UserManager.get()
                                userInfo?.let {
                                    it.avatar = url.pk()
                                    UserManager.save(userInfo)
                                }
                            }
                        }
                    }
                } else if (it.id == R.id.tv_album) {
                    this@UserInfoSettingActivity.imagePick(maxCount = 1) {
                        val path = it[0].imageFilterPath
                        scopeNetLife {
                            //上传文件
                            val url = uploadApi(imagePath = path!!, type = 2).data?.url
                            binding.ivAvatar.load(url)
                            val updateUserInfo = updateUserInfo(avatar = url.pk())
                            if (updateUserInfo.code == 1) {
                                val userInfo = UserManager.get()
                                userInfo?.let {
                                    it.avatar = url.pk()
                                    UserManager.save(userInfo)
                                }
                            }
                        }
                    }
                }

            }
        }
    }
}
