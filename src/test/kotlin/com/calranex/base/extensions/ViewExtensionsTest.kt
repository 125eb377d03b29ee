/*
 * Checks the throttled click listener on a plain View, advancing the main looper's clock between
 * clicks to find the edge of its window.
 */
package com.calranex.base.extensions

import android.app.Application
import android.view.View
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowLooper
import java.util.concurrent.TimeUnit

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class ViewExtensionsTest {
    @Test
    fun throttledClickDropsASecondClickInsideItsWindow() {
        val view = View(RuntimeEnvironment.getApplication())
        var clicks = 0
        view.setOnThrottleClickListener { clicks++ }
        view.performClick()
        // At 499 ms the window is still open, so this second click is dropped.
        ShadowLooper.idleMainLooper(499, TimeUnit.MILLISECONDS)
        view.performClick()
        assertEquals(1, clicks)
        // One more millisecond reaches 500 ms, after which the next click counts again.
        ShadowLooper.idleMainLooper(1, TimeUnit.MILLISECONDS)
        view.performClick()
        assertEquals(2, clicks)
    }
}
