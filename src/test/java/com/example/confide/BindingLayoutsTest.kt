package com.example.confide

import android.app.Application
import android.view.LayoutInflater
import android.view.ViewGroup
import android.view.ContextThemeWrapper
import androidx.databinding.ViewDataBinding
import androidx.viewbinding.ViewBinding
import com.example.confide.databinding.ActivityMainBinding
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import java.io.File
import java.lang.reflect.InvocationTargetException

/** Every compiled binding class inflates its layout and finds every view it looks up (layout/binding drift). */
@Config(application = Application::class)
@RunWith(RobolectricTestRunner::class)
class BindingLayoutsTest {

    private fun bindingClasses(): List<Class<*>> {
        val classes = File(ActivityMainBinding::class.java.getResource("ActivityMainBinding.class")!!.toURI()).parentFile
            .resolve("../../../..").normalize()
        return listOf("com.example.confide.databinding", "com.pelsafen.base.databinding").flatMap { pkg ->
            File(classes, pkg.replace('.', '/')).listFiles().orEmpty()
                .map { it.name }
                .filter { it.endsWith("Binding.class") }
                .map { Class.forName(pkg + "." + it.removeSuffix(".class")) }
        }
    }

    @Test
    fun everyBindingInflatesAndBinds() {
        val inflater = LayoutInflater.from(ContextThemeWrapper(RuntimeEnvironment.getApplication(), R.style.AppTheme))
        val classes = bindingClasses()
        assertTrue(classes.size > 100)
        val failures = classes.mapNotNull { cls ->
            val inflate = cls.getMethod("inflate", LayoutInflater::class.java, ViewGroup::class.java, Boolean::class.javaPrimitiveType)
            try {
                val binding = inflate.invoke(null, inflater, null, false)
                when (binding) {
                    is ViewDataBinding -> assertTrue(binding.javaClass.name, binding.javaClass.name.endsWith("BindingImpl"))
                    else -> assertTrue(cls.name, (binding as ViewBinding).root != null)
                }
                null
            } catch (e: InvocationTargetException) {
                "${cls.simpleName}: ${e.targetException}"
            }
        }
        assertEquals("", failures.joinToString("\n"))
    }
}
