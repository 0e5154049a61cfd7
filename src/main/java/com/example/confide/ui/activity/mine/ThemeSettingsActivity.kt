/*
 * Theme picker with three rows that pass mode codes 0, 1 and 2 to ThemeManager.setCurrentTheme.
 * After each pick, the row checkmarks are redrawn from the value ThemeManager.getCurrentTheme
 * returns, not from the clicked code, and a short toast confirms the change. The same redraw runs
 * once when the screen opens, so the check marks the stored mode.
 */
package com.example.confide.ui.activity.mine

import com.example.confide.R
import com.example.confide.databinding.ActivityThemeSettingsBinding
import com.example.confide.utils.ThemeManager
import com.pelsafen.base.BaseTitleActivity
import com.pelsafen.extension.onClick

/**
 * @Description: 主题设置页面
 */
class ThemeSettingsActivity : BaseTitleActivity<ActivityThemeSettingsBinding>() {

    override fun title(): String {
        return "主题设置"
    }

    override fun getViewBinding(): ActivityThemeSettingsBinding {
        return ActivityThemeSettingsBinding.inflate(layoutInflater)
    }

    override fun initView() {
        // 初始化当前主题显示
        updateCurrentThemeDisplay()

        // 设置主题选项点击事件
        binding.tvThemeSystem.onClick {
            // The codes here must match the when branches in updateCurrentThemeDisplay. 0 is the
            // system row, 1 light and 2 dark.
            onThemeSelected(0)
        }

        binding.tvThemeLight.onClick {
            onThemeSelected(1)
        }

        binding.tvThemeDark.onClick {
            onThemeSelected(2)
        }
    }

    /**
     * 选择主题
     */
    private fun onThemeSelected(themeMode: Int) {
        ThemeManager.setCurrentTheme(this, themeMode)
        // The mode is read back from ThemeManager, so the check shows what was actually stored.
        updateCurrentThemeDisplay()

        // 显示成功提示
        showToast("主题已切换")
    }

    /**
     * 更新当前主题显示
     */
    private fun updateCurrentThemeDisplay() {
        val currentTheme = ThemeManager.getCurrentTheme(this)

        // 重置所有选项的显示状态
        binding.tvThemeSystem.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0)
        // All rows are cleared before one is checked, so at most one check shows. Any stored value
        // other than 0, 1 or 2 leaves every row unchecked.
        binding.tvThemeLight.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0)
        binding.tvThemeDark.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0)

        // 设置当前选中主题的勾选状态
        when (currentTheme) {
            0 -> {
                // The arguments are left, top, right, bottom, so the check icon sits at the right
                // edge of the row.
                binding.tvThemeSystem.setCompoundDrawablesWithIntrinsicBounds(
                    0, 0, R.drawable.ic_check_selected, 0
                )
            }
            1 -> {
                binding.tvThemeLight.setCompoundDrawablesWithIntrinsicBounds(
                    0, 0, R.drawable.ic_check_selected, 0
                )
            }
            2 -> {
                binding.tvThemeDark.setCompoundDrawablesWithIntrinsicBounds(
                    0, 0, R.drawable.ic_check_selected, 0
                )
            }
        }
    }

    /**
     * 显示Toast提示
     */
    private fun showToast(message: String) {
        android.widget.Toast.makeText(this, message, android.widget.Toast.LENGTH_SHORT).show()
    }
}
