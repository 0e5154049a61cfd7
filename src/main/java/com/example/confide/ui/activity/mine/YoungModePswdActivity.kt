/*
 * Lets the user set or check a four-character code that turns the young mode on or off, keeping
 * the on flag and the code in SPUtil under YOUNG_OPEN and YOUNG_PWD. initView reads the type from
 * the YOUNG_TYPE extra and the stored code, sets the labels, then waits on the code input's end
 * listener. Type 1 saves the entry and sets the flag to 1, while type 2 clears both only when the
 * entry matches. Either success closes the activity.
 */
package com.example.confide.ui.activity.mine

import com.example.confide.databinding.ActivityYoungModePswdBinding
import com.pelsafen.base.BaseTitleActivity
import com.pelsafen.extension.hideKeyboard
import com.pelsafen.extension.toast
import com.pelsafen.extension.visible
import com.pelsafen.utils.SPUtil
import com.pelsafen.widget.InputVerifyCodeView

class YoungModePswdActivity : BaseTitleActivity<ActivityYoungModePswdBinding>() {

    /**
     * Type 2 compares entries against this stored code, and type 1 replaces it with the new entry
     * before saving.
     */
    private var pass: String = ""

    override fun title(): String {
        return "青少年模式设置"
    }

    override fun getViewBinding(): ActivityYoungModePswdBinding {
        return ActivityYoungModePswdBinding.inflate(layoutInflater)
    }

    override fun initView() {
        // 1: set a password to turn the mode on, 2: enter the password to turn it off
        val type = intent.getIntExtra("YOUNG_TYPE",0)
        pass = SPUtil.get("YOUNG_PWD")

        binding.apply {
            when (type) {
                1 -> {
                    t1.text = "设置密码"
                    t2.text = "开启青少年模式的密码"
                }
                2 -> {
                    t1.text = "输入密码"
                    t2.text = "输入密码以关闭青少年模式"
                    forget.visible()
                }
            }

            codeInput.setOnEndListener(object : InputVerifyCodeView.OnEndListener {
                override fun onEnd(text: String) {
                    when (type) {
                        1 -> {
                            // Entries whose length is not 4 are ignored, so the listener can fire
                            // without doing anything.
                            if (text.length == 4) {
                                pass = text
                                hideKeyboard(binding.codeInput)
                                SPUtil.set("YOUNG_OPEN",1)
                                SPUtil.set("YOUNG_PWD",pass)
                                toast("青少年模式已开启")
                                this@YoungModePswdActivity.finish()
                            }
                        }
                        2 -> {
                            if (text.length == 4) {
                                if (pass == text) {
                                    SPUtil.set("YOUNG_OPEN",0)
                                    SPUtil.set("YOUNG_PWD","")
                                    toast("青少年模式已关闭")
                                    this@YoungModePswdActivity.finish()
                                } else {
                                    toast("密码错误")
                                }
                            }
                        }
                    }
                }
            })


        }

    }
}
