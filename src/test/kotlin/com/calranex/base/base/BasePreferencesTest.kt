/*
 * Checks that properties declared with BasePreferences' fieldDelegate read their declared default
 * before any write, and that values written through one Prefs instance are read back by a new
 * instance with the same name, so the values live in the shared store, not in the object.
 */
package com.calranex.base.base

import android.app.Application
import android.content.Context
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class BasePreferencesTest {
    class Prefs(context: Context) : BasePreferences(context, "test") {
        var bookId by fieldDelegate("")
        var startDay by fieldDelegate(1)
    }

    @Test
    fun fieldDelegateKeepsAValueAcrossInstances() {
        val app = RuntimeEnvironment.getApplication()
        assertEquals(1, Prefs(app).startDay)
        Prefs(app).apply { bookId = "book-1"; startDay = 25 }
        val again = Prefs(app)
        assertEquals("book-1", again.bookId)
        assertEquals(25, again.startDay)
    }
}
