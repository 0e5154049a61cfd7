// Stand-in for Drake Channel (com.drake.channel), not served here: only the members the app calls.
// An in-process event bus over a SharedFlow; receivers live as long as their LifecycleOwner.
package com.drake.channel

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.launch

class ChannelEvent<T>(val event: T, val tag: String?)

@PublishedApi
internal val bus = MutableSharedFlow<ChannelEvent<Any?>>(extraBufferCapacity = 64)

/** Sends [event] to every receiveEvent of its type (and [tag], if given). */
@JvmOverloads
fun sendEvent(event: Any?, tag: String? = null) { bus.tryEmit(ChannelEvent(event, tag)) }

/** Sends a tag to every receiveTag of it. */
fun sendTag(tag: String?) { bus.tryEmit(ChannelEvent(TagEvent, tag)) }

@PublishedApi
internal object TagEvent

/** A scope on the main thread, cancelled when [owner] is destroyed. */
@PublishedApi
internal fun lifeScope(owner: LifecycleOwner): CoroutineScope {
    val scope = CoroutineScope(SupervisorJob() + Dispatchers.Main.immediate)
    owner.lifecycle.addObserver(object : LifecycleEventObserver {
        override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
            if (event == Lifecycle.Event.ON_DESTROY) { source.lifecycle.removeObserver(this); scope.cancel() }
        }
    })
    return scope
}

fun LifecycleOwner.receiveTag(vararg tags: String?, block: suspend CoroutineScope.(tag: String) -> Unit): Job {
    val scope = lifeScope(this)
    return scope.launch {
        bus.collect { if (it.event === TagEvent && it.tag != null && (tags.isEmpty() || it.tag in tags)) block(it.tag) }
    }
}

inline fun <reified T> LifecycleOwner.receiveEvent(
    vararg tags: String?,
    noinline block: suspend CoroutineScope.(event: T) -> Unit,
): Job {
    val scope = lifeScope(this)
    return scope.launch {
        bus.collect {
            val e = it.event
            if (e is T && (tags.isEmpty() || it.tag in tags)) block(e)
        }
    }
}
