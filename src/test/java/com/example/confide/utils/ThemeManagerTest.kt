/*
 * Checks ThemeManager against a plain Application, so none of the app's own startup runs. The
 * tests cover the default choice, setCurrentTheme applying each night mode at once, and applyTheme
 * restoring the kept choice after the mode is reset. isDarkMode is checked under night and default
 * qualifiers, and one test covers MarketUtils.parseQueryParams.
 */
package com.example.confide.utils

import android.app.Application
import androidx.appcompat.app.AppCompatDelegate
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

/** The theme setting screen's choice, applied at once and again at the next start. */
@Config(application = Application::class)
@RunWith(RobolectricTestRunner::class)
class ThemeManagerTest {
    private val app: Application get() = RuntimeEnvironment.getApplication()

    @Test
    fun chosenNightModeIsAppliedAndKept() {
        // With nothing stored yet, the current theme is THEME_SYSTEM.
        assertEquals(ThemeManager.THEME_SYSTEM, ThemeManager.getCurrentTheme(app))

        ThemeManager.setCurrentTheme(app, ThemeManager.THEME_DARK)
        assertEquals(AppCompatDelegate.MODE_NIGHT_YES, AppCompatDelegate.getDefaultNightMode())

        // next start: the application reads the kept choice and applies it
        AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_UNSPECIFIED)
        ThemeManager.applyTheme(ThemeManager.getCurrentTheme(app))
        assertEquals(AppCompatDelegate.MODE_NIGHT_YES, AppCompatDelegate.getDefaultNightMode())

        // Each choice maps to its own mode: LIGHT to MODE_NIGHT_NO, and SYSTEM to
        // MODE_NIGHT_FOLLOW_SYSTEM.
        ThemeManager.setCurrentTheme(app, ThemeManager.THEME_LIGHT)
        assertEquals(AppCompatDelegate.MODE_NIGHT_NO, AppCompatDelegate.getDefaultNightMode())
        ThemeManager.setCurrentTheme(app, ThemeManager.THEME_SYSTEM)
        assertEquals(AppCompatDelegate.MODE_NIGHT_FOLLOW_SYSTEM, AppCompatDelegate.getDefaultNightMode())
    }

    @Test
    @Config(qualifiers = "night")
    fun darkModeFollowsTheConfiguration() {
        assertTrue(ThemeManager.isDarkMode(app))
    }

    @Test
    fun lightConfigurationIsNotDark() {
        assertFalse(ThemeManager.isDarkMode(app))
    }

    @Test
    fun bannerJumpParametersAreDecoded() {
        // Percent escapes are decoded and "+" becomes a space. The encoded url value gets back its
        // own "?" and "=" without being split into more pairs.
        assertEquals(
            mapOf("id" to "12", "title" to "春 天", "url" to "https://x.example/a?b=1"),
            MarketUtils.parseQueryParams("id=12&title=%E6%98%A5+%E5%A4%A9&url=https%3A%2F%2Fx.example%2Fa%3Fb%3D1")
        )
        // An empty query gives an empty map, not one entry with a blank key.
        assertEquals(emptyMap<String, String>(), MarketUtils.parseQueryParams(""))
    }
}
