/*
 * Drives the app in Robolectric the way a user would. A shadow of Application sets AppManager's
 * context and points every CloudManager address at a local BackendServer, started on first use,
 * before the app's own start-up runs. AppStart launches the launcher activity, follows each
 * activity it starts in turn, and finds what to tap by its visible text or content description,
 * searching the top window first and scrolling or waiting for content not yet shown. Each step
 * ends with settle, which mixes short real sleeps with main-looper advances so that both
 * background threads and posted messages progress.
 */
package com.calranex.mqjz

import android.app.Activity
import android.app.Application
import android.content.ContextWrapper
import android.content.Intent
import android.graphics.Rect
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentActivity
import com.calranex.mqjz.manager.AppManager
import com.calranex.mqjz.manager.CloudManager
import com.calranex.mqjz.manager.SpManager
import com.calranex.mqjz.ui.main.MainActivity
import com.umeng.commonsdk.UMConfigure
import java.time.Duration
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements
import org.robolectric.annotation.RealObject
import org.robolectric.shadows.ShadowApplication
import org.robolectric.shadows.ShadowDialog
import server.BackendServer

/**
 * Points CloudManager's addresses at the stand-in backend (stubs/server) on 127.0.0.1 in
 * Application.onCreate, which MyApplication calls before AppManager.init.
 */
@Implements(Application::class)
class ServerPointingApplication : ShadowApplication() {
    @RealObject
    private lateinit var app: Application

    @Implementation
    protected fun onCreate() {
        AppManager.context = app
        // Reading server here starts it through the lazy property if it is not running yet.
        CloudManager.cloudAddress = server.address
        CloudManager.businessAddress = server.address
        CloudManager.fileAddress = server.address
        CloudManager.fileHostAddress = server.address
        CloudManager.reportAddress = server.address
        umengChannel.set(null, null) // set again by AppManager.init's database pass, when it is done (Screens.ready)
    }

    companion object {
        /**
         * Lazy, so one server is started on first access and shared by every test in the same JVM.
         */
        val server by lazy { BackendServer().start() }
        /**
         * Reflective handle on UMConfigure's declared channel field, made accessible; onCreate's
         * set(null, null) passes no instance, which works only because the field is static.
         */
        val umengChannel = UMConfigure::class.java.getDeclaredField("channel").apply { isAccessible = true }
    }
}

/** Runs the app in Robolectric as a user would: from its launcher, tapping what a screen shows. */
object AppStart {
    private val app get() = RuntimeEnvironment.getApplication()

    fun launcherIntent(): Intent = app.packageManager.getLaunchIntentForPackage(app.packageName)!!

    /** Lets the main thread and the app's background work run for [millis] of clock time. */
    fun settle(millis: Long = 600) {
        // Each round sleeps 10 ms of real time for background threads and advances the main looper
        // 50 ms; the default 600 ms gives 12 rounds and 120 ms of real sleep.
        repeat((millis / 50).toInt()) {
            Thread.sleep(10)
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
        }
    }

    /** Settles until [condition] holds, for at least 100 rounds and up to 30 s of clock time (a cold start on a busy machine is slow). */
    fun waitFor(condition: () -> Boolean) {
        val deadline = System.currentTimeMillis() + 30_000
        var rounds = 0
        // The loop goes on while fewer than 100 rounds have run or the deadline is still ahead, so
        // it makes its 100 rounds even past 30 s; the final check throws IllegalStateException.
        while (rounds++ < 100 || System.currentTimeMillis() < deadline) {
            if (condition()) return
            settle(100)
        }
        check(condition()) { "condition not met" }
    }

    /** Starts [intent]'s activity, then each one it starts in turn: the screen the user reaches. */
    fun start(intent: Intent): Activity {
        var next: Intent? = intent
        var activity: Activity? = null
        while (next != null) {
            // The intent must name its component explicitly, or the !! throws.
            val type = Class.forName(next.component!!.className).asSubclass(Activity::class.java)
            activity = Robolectric.buildActivity(type, next).setup().get()
            settle()
            // Pops the next intent the app started; null, when nothing new was started, ends the
            // chain.
            next = shadowOf(app).nextStartedActivity
        }
        return activity!!
    }

    /** The main screen as a returning user reaches it from the launcher (terms agreed, login skipped), on [tab]. */
    fun main(tab: String = "记账"): MainActivity {
        SpManager.isAgreePrivacyPolicy = true
        SpManager.isFirstEnter = false
        val main = start(launcherIntent()) as MainActivity
        tap(main, tab)
        return main
    }

    /** Taps what shows each of [texts] (a text, or an image's content description) in turn and returns the screen that follows. */
    fun tap(activity: Activity, vararg texts: String): Activity = texts.fold(activity) { screen, text -> tapOne(screen, text) }

    private fun tapOne(activity: Activity, text: String): Activity {
        // The window on top takes the touch: the last dialog shown first. A touch on a view that takes no
        // clicks goes to the nearest parent that does; what is not on screen yet is scrolled to, as a user swipes,
        // or waited for while the app loads it in the background (a slow machine is slow at that).
        val deadline = System.currentTimeMillis() + 10_000
        var swipes = 0
        while (true) {
            // Reversing puts the last dialog first, so its views are searched before those of the
            // windows beneath it.
            val shown = windows(activity).reversed().flatMap { views(it.second) }
            // A matching view with no clickable ancestor is passed over, and the next match is
            // tried.
            val target = shown.filter { (it as? TextView)?.text?.toString() == text || (it is ImageView && it.contentDescription?.toString() == text) }
                .firstNotNullOfOrNull { view -> generateSequence(view) { it.parent as? View }.firstOrNull { it.isClickable } }
            if (target != null) {
                target.performClick()
                settle()
                return shadowOf(app).nextStartedActivity?.takeIf { it.component != null }?.let { start(it) } ?: activity // a system picker (no component) is not started
            }
            // The first scrollable group in that order is swiped down by half its height, up to 30
            // times; after that, or with nothing to scroll, the loop only waits for the 10 s
            // deadline.
            val list = shown.firstOrNull { it is ViewGroup && it.canScrollVertically(1) }
            if (list != null && swipes++ < 30) list.scrollBy(0, list.height / 2)
            else if (System.currentTimeMillis() > deadline) break
            settle(100)
        }
        error("nothing on screen to tap shows \"$text\"")
    }

    /** Holds a finger on what shows [text] on [activity]'s screen: the nearest long-clickable view around it (a list row). */
    fun longPress(activity: Activity, text: String) {
        // Only the activity's own window is searched, not its dialogs, and only an exact TextView
        // text counts.
        val shown = views(activity.window.decorView).firstOrNull { (it as? TextView)?.text?.toString() == text } ?: error("nothing shows \"$text\"")
        // first throws NoSuchElementException when no ancestor takes long clicks.
        generateSequence(shown) { it.parent as? View }.first { it.isLongClickable }.performLongClick()
        settle()
    }

    /** The activity's window first, then the dialogs showing over it (not another activity's), each with its root view. */
    private fun windows(activity: Activity): List<Pair<String, View>> {
        val dialogs = (activity as? FragmentActivity)?.supportFragmentManager?.fragments.orEmpty()
            .filterIsInstance<DialogFragment>().filter { it.dialog?.isShowing == true }
            .map { "dialog " + it.javaClass.simpleName to it.dialog!!.window!!.decorView }
        // Dialogs already found through a DialogFragment are dropped here, matched by their root
        // view.
        val windowDialogs = ShadowDialog.getShownDialogs().filter { it.isShowing && dialogs.none { (_, root) -> root == it.window!!.decorView } }
            .filter { dialog -> generateSequence(dialog.context) { (it as? ContextWrapper)?.baseContext }.firstOrNull { it is Activity }.let { it == null || it === activity } } // not a dialog left on an earlier screen
            .map { "dialog " + it.javaClass.simpleName to it.window!!.decorView }
        // The list runs from bottom to top; tapOne reverses it to search the top window first.
        return listOf("activity " + activity.javaClass.simpleName to activity.window.decorView) + dialogs + windowDialogs
    }

    /** The views on screen: shown, and inside the window (pages of a pager beside it are left out). */
    private fun views(view: View): List<View> {
        // An unshown view prunes its whole subtree; a view of zero width skips the visible-rect
        // check, so views not laid out yet are still listed.
        if (!view.isShown || (view.width > 0 && !view.getGlobalVisibleRect(Rect()))) return emptyList()
        val children = (view as? ViewGroup)?.let { group -> (0 until group.childCount).flatMap { views(group.getChildAt(it)) } }
        return listOf(view) + children.orEmpty()
    }

    private fun describe(view: View): String? {
        // A view with no id, or with no resource name for its id, gets an empty id.
        val id = runCatching { "#" + view.resources.getResourceEntryName(view.id) }.getOrDefault("")
        return when {
            // EditText is tested first because it is also a TextView; blank texts and unclickable
            // images are left out.
            view is EditText -> "input$id \"${view.text}\" (${view.hint ?: ""})"
            view is TextView && view.text.isNotBlank() ->
                (if (view is Button || view.isClickable) "button" else "text") + " \"${view.text}\""
            view is ImageView && view.isClickable -> "image button$id"
            else -> null
        }
    }

    /** What [activity] shows: its name, then each window with its texts and controls. */
    fun screen(activity: Activity): String = windows(activity).joinToString("\n") { (name, root) ->
        "$name\n" + views(root).mapNotNull { describe(it) }.joinToString("") { "  $it\n" }
    }
}
