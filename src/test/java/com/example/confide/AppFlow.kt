package com.example.confide

import android.app.Activity
import android.app.Dialog
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView
import com.example.confide.alilogin.ALiLogin
import com.pelsafen.api.UserManager
import java.io.File
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

/** Runs the app under Robolectric as a device would: each activity the app starts is created in turn. */
object AppFlow {
    /** Runs the main looper (and so the answers of the app's server calls) until [done] or [ms] have passed. */
    fun settle(ms: Long = 3000, done: () -> Boolean = { false }): Boolean {
        val end = System.currentTimeMillis() + ms
        while (true) {
            shadowOf(Looper.getMainLooper()).idle()
            if (done()) return true
            if (System.currentTimeMillis() > end) return false
            Thread.sleep(20)
        }
    }

    /** Creates the activity the app started last, as the system would; null when it started none. */
    @Suppress("UNCHECKED_CAST")
    fun next(): Activity? {
        var intent = shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity ?: return null
        while (true) intent = shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity ?: break
        val cls = Class.forName(intent.component!!.className) as Class<Activity>
        return Robolectric.buildActivity(cls, intent).setup().get()
    }

    /** Follows the activities the app starts until one of [cls] is shown. */
    fun <T : Activity> reach(cls: Class<T>, ms: Long = 8000): T {
        var shown: Activity? = null
        settle(ms) {
            next()?.let { shown = it }
            cls.isInstance(shown)
        }
        check(cls.isInstance(shown)) { "the app did not reach ${cls.simpleName} (last shown: $shown)" }
        return cls.cast(shown)!!
    }

    /** Taps MainActivity's tab [tab] (0 Home ... 4 Mine) as a person would. */
    fun tapTab(main: Activity, tab: Int) {
        (main.findViewById<ViewGroup>(R.id.common_tab_layout).getChildAt(0) as ViewGroup).getChildAt(tab).performClick()
    }

    /** The dialog on screen, if any. */
    fun dialog(): Dialog? = ShadowDialog.getLatestDialog()?.takeIf { it.isShowing }

    /** The visible texts under [view], in order. */
    fun texts(view: View): List<String> = when {
        !view.isShown -> emptyList()
        view is EditText -> listOf("[${view.text.ifEmpty { view.hint ?: "" }}]")
        view is TextView -> listOfNotNull(view.text?.toString()?.takeIf { it.isNotBlank() })
        view is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> emptyList()
    }

    /** [view] and every view under it, in order. */
    fun views(view: View): List<View> = listOf(view) + ((view as? ViewGroup)?.let { g -> (0 until g.childCount).flatMap { views(g.getChildAt(it)) } } ?: emptyList())

    /** Clears what a previous test left in the process's singletons: the saved user and an open one-tap login. */
    fun freshProcess() {
        UserManager.logout(RuntimeEnvironment.getApplication())
        ALiLogin.quit()
    }

    /** Draws [activity]'s window, and a dialog over it, into a PNG at [file] (needs NATIVE graphics). */
    fun screenshot(activity: Activity, file: File) {
        val root = activity.window.decorView
        val bitmap = Bitmap.createBitmap(root.width.coerceAtLeast(1), root.height.coerceAtLeast(1), Bitmap.Config.ARGB_8888)
        val canvas = Canvas(bitmap)
        root.draw(canvas)
        dialog()?.window?.decorView?.let { d ->
            canvas.drawColor(Color.argb(100, 0, 0, 0))
            canvas.save()
            canvas.translate((bitmap.width - d.width) / 2f, (bitmap.height - d.height) / 2f)
            d.draw(canvas)
            canvas.restore()
        }
        file.parentFile!!.mkdirs()
        file.outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
    }
}
