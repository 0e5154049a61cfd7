/*
 * The chosen theme (0 follow the system, 1 light, 2 dark), kept in preferences and applied as the night mode.
 */
package com.example.confide.utils

import android.content.Context
import android.content.res.Configuration
import androidx.appcompat.app.AppCompatDelegate

object ThemeManager {
    const val THEME_SYSTEM = 0
    const val THEME_LIGHT = 1
    const val THEME_DARK = 2
    private const val SP_NAME = "theme"
    private const val KEY_THEME = "current_theme"

    fun getCurrentTheme(context: Context): Int =
        context.getSharedPreferences(SP_NAME, Context.MODE_PRIVATE).getInt(KEY_THEME, THEME_SYSTEM)

    fun setCurrentTheme(context: Context, theme: Int) {
        context.getSharedPreferences(SP_NAME, Context.MODE_PRIVATE).edit().putInt(KEY_THEME, theme).apply()
        applyTheme(theme)
    }

    fun applyTheme(theme: Int) {
        AppCompatDelegate.setDefaultNightMode(
            when (theme) {
                THEME_LIGHT -> AppCompatDelegate.MODE_NIGHT_NO
                THEME_DARK -> AppCompatDelegate.MODE_NIGHT_YES
                else -> AppCompatDelegate.MODE_NIGHT_FOLLOW_SYSTEM
            }
        )
    }

    /** whether the context shows the dark theme now */
    fun isDarkMode(context: Context): Boolean =
        context.resources.configuration.uiMode and Configuration.UI_MODE_NIGHT_MASK == Configuration.UI_MODE_NIGHT_YES
}
