/*
 * Finds the generated ViewBinding classes by listing their package folder on the test class path,
 * calls each one's static inflate by reflection under the app theme, and gathers the failures into
 * one list, so a single run reports every broken layout.
 */
package com.calranex.mqjz

import android.app.Application
import android.view.ContextThemeWrapper
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.FrameLayout
import java.io.File
import java.lang.reflect.InvocationTargetException
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

/**
 * Inflates every compiled ViewBinding class under the app's theme, so a layout that lacks a bound
 * view, gives it another type or names a missing resource fails here. The bindings are found on
 * the class path, so the test covers whatever part of the tree the build compiles.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class BindingInflateTest {
    @Test
    fun everyBindingInflatesUnderTheAppTheme() {
        // The wrapper applies the app theme, so theme attributes used by the layouts resolve.
        val context = ContextThemeWrapper(RuntimeEnvironment.getApplication(), R.style.Theme_MiaoQian_Default)
        val inflater = LayoutInflater.from(context)
        // When the folder is not on the class path, the test returns early with nothing checked.
        val folder = javaClass.classLoader!!.getResource("com/calranex/mqjz/databinding") ?: return
        // Names with '$' are nested classes, not bindings; sorting keeps the failure list in a
        // stable order.
        val names = File(folder.toURI()).list()!!.filter { it.endsWith(".class") && '$' !in it }.sorted()
        val failures = names.mapNotNull { file ->
            val binding = Class.forName("com.calranex.mqjz.databinding." + file.removeSuffix(".class"))
            try {
                // A binding of a <merge> layout has only the form that takes its parent.
                if (binding.methods.any { it.name == "inflate" && it.parameterCount == 1 }) {
                    binding.getMethod("inflate", LayoutInflater::class.java).invoke(null, inflater)
                } else {
                    // A bare FrameLayout serves as the parent the merge layout attaches to.
                    binding.getMethod("inflate", LayoutInflater::class.java, ViewGroup::class.java)
                        .invoke(null, inflater, FrameLayout(context))
                }
                // Null marks success, so mapNotNull keeps only failure messages; only
                // InvocationTargetException, which wraps what inflate itself threw, is caught, so
                // a reflection error ends the test directly.
                null
            } catch (e: InvocationTargetException) {
                "${binding.simpleName}: ${e.targetException}"
            }
        }
        assertEquals(emptyList<String>(), failures)
    }
}
