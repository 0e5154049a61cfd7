package com.tencent.cloud.tuikit.engine.store

import android.app.Application
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

/** The vendored EncodedStore: what report writes encoded, load reads back; a disabled store neither writes nor reads. */
@Config(application = Application::class)
@RunWith(RobolectricTestRunner::class)
class EncodedStoreTest {
    private class MemoryStore(val enabled: Boolean) : EncodedStore(RuntimeEnvironment.getApplication()) {
        var raw: String? = null
        override fun isEnabled() = enabled
        override fun persist(formatted: String) { raw = formatted }
        override fun readRaw() = raw
    }

    private val value = StoredValue().apply { values["call"] = "audio"; values["peer"] = "42" }

    @Test
    fun reportedValueIsStoredEncodedAndLoadsBack() {
        val store = MemoryStore(true)
        store.report(value)
        assertNotEquals(value.toString(), store.raw)
        assertEquals(value.values, store.load()!!.values)
    }

    @Test
    fun disabledStoreWritesAndReadsNothing() {
        val store = MemoryStore(false)
        store.report(value)
        assertNull(store.raw)
        store.raw = MemoryStore(true).apply { report(value) }.raw
        assertNull(store.load())
    }
}
