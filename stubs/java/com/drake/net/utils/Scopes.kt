// Stand-in for Drake Net (com.drake.net), not served here: only the members the app calls.
package com.drake.net.utils

import android.app.Dialog
import android.app.ProgressDialog
import android.os.Handler
import android.os.Looper
import android.view.View
import android.widget.Toast
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import com.drake.net.NetConfig
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.launch

/**
 * A scope on the main thread that runs one block. An error goes to [catch], or else to
 * NetConfig.errorHandler; [finally] runs last with the error or null. Both return the scope.
 */
open class NetCoroutineScope(dispatcher: CoroutineDispatcher = Dispatchers.Main) :
    CoroutineScope by CoroutineScope(dispatcher + SupervisorJob()) {
    private var onCatch: (NetCoroutineScope.(Throwable) -> Unit)? = null
    private var onFinally: (NetCoroutineScope.(Throwable?) -> Unit)? = null

    protected open fun onStart() {}

    protected open fun onFinish() {}

    fun launchBlock(block: suspend CoroutineScope.() -> Unit): NetCoroutineScope {
        launch {
            var error: Throwable? = null
            try {
                onStart()
                coroutineScope(block)
            } catch (e: Throwable) {
                error = e
                if (e !is CancellationException) onCatch?.invoke(this@NetCoroutineScope, e) ?: NetConfig.errorHandler.onError(e)
            } finally {
                onFinish()
                onFinally?.invoke(this@NetCoroutineScope, error)
            }
        }
        return this
    }

    fun catch(block: NetCoroutineScope.(e: Throwable) -> Unit) = apply { onCatch = block }

    fun finally(block: NetCoroutineScope.(e: Throwable?) -> Unit) = apply { onFinally = block }

    /** Cancels this scope when [owner] reaches [event]; a lifecycle takes observers on the main thread only, so it may be bound from any thread. */
    fun bind(owner: LifecycleOwner, event: Lifecycle.Event = Lifecycle.Event.ON_DESTROY) = apply {
        runMain { owner.lifecycle.addObserver(LifecycleEventObserver { _, e -> if (e == event) cancel() }) }
    }
}

/** Shows a dialog (NetConfig.dialogFactory's, or a progress dialog) while the block runs. */
class DialogCoroutineScope(
    private val activity: FragmentActivity,
    private var dialog: Dialog?,
    private val cancelable: Boolean,
    dispatcher: CoroutineDispatcher
) : NetCoroutineScope(dispatcher) {
    override fun onStart() {
        val d = dialog ?: NetConfig.dialogFactory?.onCreate(activity) ?: ProgressDialog(activity)
        dialog = d
        d.setCancelable(cancelable)
        d.setOnCancelListener { cancel() }
        if (!activity.isFinishing) d.show()
    }

    override fun onFinish() {
        dialog?.takeIf { it.isShowing }?.dismiss()
    }
}

fun LifecycleOwner.scopeNetLife(
    lifeEvent: Lifecycle.Event = Lifecycle.Event.ON_DESTROY,
    dispatcher: CoroutineDispatcher = Dispatchers.Main,
    block: suspend CoroutineScope.() -> Unit
): NetCoroutineScope = NetCoroutineScope(dispatcher).bind(this, lifeEvent).launchBlock(block)

/** Bound to the view: cancelled when it is detached from its window. */
fun View.scopeNetLife(
    dispatcher: CoroutineDispatcher = Dispatchers.Main,
    block: suspend CoroutineScope.() -> Unit
): NetCoroutineScope {
    val scope = NetCoroutineScope(dispatcher)
    addOnAttachStateChangeListener(object : View.OnAttachStateChangeListener {
        override fun onViewAttachedToWindow(v: View) {}
        override fun onViewDetachedFromWindow(v: View) = scope.cancel()
    })
    return scope.launchBlock(block)
}

fun FragmentActivity.scopeDialog(
    dialog: Dialog? = null,
    cancelable: Boolean = true,
    dispatcher: CoroutineDispatcher = Dispatchers.Main,
    block: suspend CoroutineScope.() -> Unit
): NetCoroutineScope = DialogCoroutineScope(this, dialog, cancelable, dispatcher).bind(this).launchBlock(block)

fun Fragment.scopeDialog(
    dialog: Dialog? = null,
    cancelable: Boolean = true,
    dispatcher: CoroutineDispatcher = Dispatchers.Main,
    block: suspend CoroutineScope.() -> Unit
): NetCoroutineScope = requireActivity().scopeDialog(dialog, cancelable, dispatcher, block)

/** Not bound to any lifecycle. */
fun scopeNet(dispatcher: CoroutineDispatcher = Dispatchers.Main, block: suspend CoroutineScope.() -> Unit) =
    NetCoroutineScope(dispatcher).launchBlock(block)

/** Runs [block] on the main thread (now, when already there). */
fun runMain(block: () -> Unit) {
    if (Looper.myLooper() == Looper.getMainLooper()) block() else Handler(Looper.getMainLooper()).post(block)
}

object TipUtils {
    fun toast(msg: String?) {
        if (msg.isNullOrEmpty()) return
        runMain { Toast.makeText(NetConfig.app, msg, Toast.LENGTH_SHORT).show() }
    }
}
