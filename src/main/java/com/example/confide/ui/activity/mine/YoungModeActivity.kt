/*
 * Shows whether youth mode is on, read from the YOUNG_OPEN preference, and hands the switch to
 * YoungModePswdActivity. A stored 0 means off, and any other value counts as on. Tapping the
 * button opens the password screen with YOUNG_TYPE 1 when off or 2 when on, then closes this page.
 */
package com.example.confide.ui.activity.mine

import com.example.confide.databinding.ActivityYoungModeBinding
import com.pelsafen.base.BaseTitleActivity
import com.pelsafen.extension.onClick
import com.pelsafen.extension.start
import com.pelsafen.utils.SPUtil

class YoungModeActivity : BaseTitleActivity<ActivityYoungModeBinding>() {
    override fun title(): String {
        return "青少年模式"
    }
    /**
     * Cached copy of the preference, read in initView; the click handler branches on it without
     * reading storage again.
     */
    private var youthType = 0

    override fun getViewBinding(): ActivityYoungModeBinding {
        return ActivityYoungModeBinding.inflate(layoutInflater)
    }

    override fun initView() {
        youthType = SPUtil.get("YOUNG_OPEN", 0)
        binding.tvState.text = if (youthType == 0) "青少年模式未开启" else "已开启青少年模式"

        binding.tvOpen.text = if (youthType == 0)"开启青少年模式" else "关闭青少年模式"

    }

    override fun onClick() {
        binding.tvOpen.onClick {
            if (youthType == 0) {
                start<YoungModePswdActivity>{
                    putExtra("YOUNG_TYPE", 1)
                }
                finish()
            } else {
                start<YoungModePswdActivity>{
                    putExtra("YOUNG_TYPE", 2)
                }
                finish()
            }
        }
    }
}
