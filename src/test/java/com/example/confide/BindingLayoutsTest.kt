/*
 * Finds every generated binding class in two packages by listing the class files beside
 * ActivityMainBinding's compiled class, then calls each class's static inflate through reflection
 * with an activity's themed inflater. A data binding must come back as its BindingImpl subclass,
 * and a view binding must have a root. An exception thrown inside inflate is caught and kept as a
 * line of text, so one broken layout does not hide the others, and the last assertion lists every
 * failure at once.
 */
package com.example.confide

import android.app.Application
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatActivity
import androidx.databinding.ViewDataBinding
import androidx.viewbinding.ViewBinding
import com.example.confide.databinding.ActivityMainBinding
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import java.io.File
import java.lang.reflect.InvocationTargetException

/** Every compiled binding class inflates its layout and finds every view it looks up (layout/binding drift). */
@Config(application = Application::class)
@RunWith(RobolectricTestRunner::class)
class BindingLayoutsTest {

    private fun bindingClasses(): List<Class<*>> {
        // Climbs four folders up from the databinding class folder to the root of the compiled
        // classes. This needs the classes to be loaded from a folder, because File cannot take the
        // jar URI of a class inside a jar.
        val classes = File(ActivityMainBinding::class.java.getResource("ActivityMainBinding.class")!!.toURI()).parentFile
            .resolve("../../../..").normalize()
        // A package with no folder gives null from listFiles, and orEmpty turns that into no
        // classes rather than an error.
        return listOf("com.example.confide.databinding", "com.pelsafen.base.databinding").flatMap { pkg ->
            File(classes, pkg.replace('.', '/')).listFiles().orEmpty()
                .map { it.name }
                .filter { it.endsWith("Binding.class") }
                .map { Class.forName(pkg + "." + it.removeSuffix(".class")) }
        }
    }

    @Test
    fun everyBindingInflatesAndBinds() {
        // an activity: the chat's InputLayout takes its context as the AppCompatActivity it is in
        val controller = Robolectric.buildActivity(AppCompatActivity::class.java)
        // The theme is set before create, so the inflated views can resolve the app's theme
        // attributes.
        controller.get().setTheme(R.style.AppTheme)
        val inflater = controller.create().get().layoutInflater
        val classes = bindingClasses()
        // Guards against a scan that silently finds nothing, which would otherwise let the
        // empty-failures check pass.
        assertTrue(classes.size > 100)
        val failures = classes.mapNotNull { cls ->
            val inflate = cls.getMethod("inflate", LayoutInflater::class.java, ViewGroup::class.java, Boolean::class.javaPrimitiveType)
            try {
                // A null parent with attachToRoot false inflates the layout detached.
                // Method.invoke wraps anything inflate throws in InvocationTargetException.
                val binding = inflate.invoke(null, inflater, null, false)
                when (binding) {
                    is ViewDataBinding -> assertTrue(binding.javaClass.name, binding.javaClass.name.endsWith("BindingImpl"))
                    else -> assertTrue(cls.name, (binding as ViewBinding).root != null)
                }
                // null marks success, so mapNotNull keeps only failure lines. An AssertionError
                // from the checks above is not caught and fails the test at once.
                null
            } catch (e: InvocationTargetException) {
                "${cls.simpleName}: ${e.targetException}"
            }
        }
        // Comparing against an empty string makes the failure message show every broken binding,
        // one per line.
        assertEquals("", failures.joinToString("\n"))
    }
}
