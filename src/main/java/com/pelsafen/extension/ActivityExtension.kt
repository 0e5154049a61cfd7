/*
 * Screen helpers: toasts, starting screens, intent extras, delayed tasks, permissions, date picking.
 */
package com.pelsafen.extension

import android.app.Activity
import android.app.DatePickerDialog
import android.content.Context
import android.content.Intent
import android.widget.Toast
import androidx.fragment.app.Fragment
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import com.hjq.permissions.OnPermissionCallback
import com.hjq.permissions.XXPermissions
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.cancel
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import java.util.Calendar
import java.util.Date

/**
 * Null or empty text shows nothing, so callers can pass optional messages without checking them
 * first. The toast is built from applicationContext rather than from the calling context itself.
 */
fun Context.toast(msg: CharSequence?) {
    if (msg.isNullOrEmpty()) return
    Toast.makeText(applicationContext, msg, Toast.LENGTH_SHORT).show()
}

/**
 * requireContext throws when the fragment is not attached, so call this only while it is attached.
 */
fun Fragment.toast(msg: CharSequence?) = requireContext().toast(msg)

@JvmName("toastIn")
fun toast(context: Context, msg: CharSequence?) = context.toast(msg)

/**
 * The block runs on the new Intent before it is started, so callers can add extras, e.g.
 * start(X::class.java) { putExtra("id", 5) }.
 */
fun Context.start(clazz: Class<*>, block: Intent.(Intent) -> Unit = {}) {
    val intent = Intent(this, clazz).apply { block(this) }
    // A context that is not an Activity, such as the application or a service, must add
    // FLAG_ACTIVITY_NEW_TASK to start an activity. Activity callers stay in their current task.
    if (this !is Activity) intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
    startActivity(intent)
}

/**
 * The reified form turns start<T>() into T::class.java and hands off to the Class-based version.
 */
inline fun <reified T> Context.start(noinline block: Intent.(Intent) -> Unit = {}) = start(T::class.java, block)

fun Fragment.start(clazz: Class<*>, block: Intent.(Intent) -> Unit = {}) = requireContext().start(clazz, block)

inline fun <reified T> Fragment.start(noinline block: Intent.(Intent) -> Unit = {}) = start(T::class.java, block)

@JvmName("startFrom")
fun start(context: Context, clazz: Class<*>, block: Intent.(Intent) -> Unit = {}) = context.start(clazz, block)

/**
 * The result comes back through the activity's onActivityResult with requestCode. No NEW_TASK flag
 * is added, because the receiver is always an Activity.
 */
fun Activity.startCode(clazz: Class<*>, requestCode: Int, block: Intent.(Intent) -> Unit = {}) {
    startActivityForResult(Intent(this, clazz).apply { block(this) }, requestCode)
}

/**
 * A missing extra gives "" instead of null.
 */
fun Activity.getIntentString(key: String): String = intent.getStringExtra(key) ?: ""

/**
 * An absent key gives -1 unless the caller passes another default.
 */
fun Activity.getIntentInt(key: String, default: Int = -1): Int = intent.getIntExtra(key, default)

fun Activity.getIntentLong(key: String, default: Long = 0L): Long = intent.getLongExtra(key, default)

/** runs block on the main thread after delayTime ms, unless the screen is gone by then */
fun LifecycleOwner.uiTask(delayTime: Long = 0, block: suspend CoroutineScope.() -> Unit) {
    // Each call gets its own MainScope, so the block runs on the main thread and can be cancelled
    // on its own.
    val scope = MainScope()
    // ON_DESTROY cancels the scope, which stops a pending delay or a block that is still
    // suspended.
    val observer = LifecycleEventObserver { _, event -> if (event == Lifecycle.Event.ON_DESTROY) scope.cancel() }
    lifecycle.addObserver(observer)
    scope.launch {
        delay(delayTime)
        block()
        // The observer is removed only after the block returns normally.
        lifecycle.removeObserver(observer)
    }
}

/**
 * This task is not tied to any lifecycle, so it still runs after the screen that started it is
 * destroyed.
 */
fun globalUITask(delayTime: Long = 0, block: suspend () -> Unit) {
    GlobalScope.launch(Dispatchers.Main) {
        delay(delayTime)
        block()
    }
}

/**
 * The task runs on the IO dispatcher and has no lifecycle binding.
 */
fun globalIOTask(block: suspend CoroutineScope.() -> Unit) {
    GlobalScope.launch(Dispatchers.IO, block = block)
}

/** asks for the permissions the first block adds; callback(granted, all) */
fun Activity.requestPerm(permissions: MutableList<String>.() -> Unit, callback: (List<String>, Boolean) -> Unit) {
    // The builder block fills an empty list, which is then spread as the vararg permission array.
    XXPermissions.with(this).permission(*ArrayList<String>().apply(permissions).toTypedArray())
        .request(object : OnPermissionCallback {
            // Once onGranted has run, a later onDenied does not call back again. If nothing was
            // granted, the callback gets an empty list and false.
            private var grantedSome = false
            override fun onGranted(permissions: List<String>, all: Boolean) {
                grantedSome = true
                callback(permissions, all)
            }
            override fun onDenied(permissions: List<String>, never: Boolean) {
                if (!grantedSome) callback(emptyList(), false)
            }
        })
}

/** picks a date (showDay = false: a month, given as its first day) */
fun Activity.timePickView(showDay: Boolean = true, block: (Date) -> Unit) {
    // now serves both as the dialog's starting date and as its upper limit.
    val now = Calendar.getInstance()
    val dialog = DatePickerDialog(this, { _, year, month, day ->
        val picked = Calendar.getInstance().apply {
            // clear() zeroes the hour, minutes, seconds and millis, so the result is midnight of
            // the picked day. With showDay false, picking day 17 of a month gives day 1 of that
            // month.
            clear()
            set(year, month, if (showDay) day else 1)
        }
        block(picked.time)
    }, now.get(Calendar.YEAR), now.get(Calendar.MONTH), now.get(Calendar.DAY_OF_MONTH))
    // Days after today cannot be chosen.
    dialog.datePicker.maxDate = now.timeInMillis
    dialog.show()
}
