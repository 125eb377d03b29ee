package com.calranex.mqjz.ui

import android.app.Activity
import android.content.Intent
import android.view.View
import android.widget.EditText
import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.RecyclerView
import com.calranex.mqjz.AppStart
import com.calranex.mqjz.ServerPointingApplication
import com.calranex.mqjz.R
import com.calranex.mqjz.database.repository.AccountRepository
import com.calranex.mqjz.database.repository.BookRepository
import com.calranex.mqjz.database.repository.CategoryRepository
import com.calranex.mqjz.manager.AppManager
import com.calranex.mqjz.ui.store.StoreActivity
import com.calranex.mqjz.ui.store.task.StoreTaskFragment
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast

/** Drives the app's own screens: started by their intents, tapped and typed into as a user does. */
object Screens {
    val app get() = RuntimeEnvironment.getApplication()

    /**
     * The app has started: AppManager.init has reloaded the default books, accounts and categories and
     * gone on to Umeng's pre-init. The repositories' caches outlive a test, so a reload still running
     * would put back a list without what the test adds.
     */
    fun ready() {
        AppManager.context = app
        AppStart.waitFor { ServerPointingApplication.umengChannel.get(null) != null && BookRepository.load().isNotEmpty() && AccountRepository.load().isNotEmpty() && CategoryRepository.loadByBillType(0).isNotEmpty() }
    }

    fun <T : Activity> open(type: Class<T>, intent: Intent = Intent()): T {
        val activity = Robolectric.buildActivity(type, intent.setClass(app, type)).setup().get()
        AppStart.settle()
        return activity
    }

    fun tap(view: View) {
        view.performClick()
        AppStart.settle()
    }

    inline fun <reified T> intent() = Intent(app, T::class.java)

    fun row(recycler: RecyclerView, position: Int): View {
        AppStart.settle()
        recycler.measure(0, 0); recycler.layout(0, 0, 1000, 5000)
        return recycler.findViewHolderForAdapterPosition(position)!!.itemView
    }

    /** Drags the row at [from] onto the row at [to], through the list's ItemTouchHelper as a long press and move do. */
    fun drag(recycler: RecyclerView, from: Int, to: Int) {
        val helper = (0 until recycler.itemDecorationCount).map { recycler.getItemDecorationAt(it) }.filterIsInstance<ItemTouchHelper>().single()
        val callback = ItemTouchHelper::class.java.getDeclaredField("mCallback").apply { isAccessible = true }.get(helper) as ItemTouchHelper.Callback
        row(recycler, from)
        val moved = recycler.findViewHolderForAdapterPosition(from)!!
        callback.onSelectedChanged(moved, ItemTouchHelper.ACTION_STATE_DRAG)
        val target = recycler.findViewHolderForAdapterPosition(to)!!
        if (callback.onMove(recycler, moved, target)) callback.onMoved(recycler, moved, from, target, to, 0, 0)
        callback.clearView(recycler, moved)
        AppStart.settle()
    }

    /** The 杂货店's 任务 page, once its tasks have loaded. */
    fun taskPage(store: StoreActivity) = (store.supportFragmentManager.findFragmentByTag("f0") as StoreTaskFragment)
        .also { page -> AppStart.waitFor { page.mAdapter!!.items.isNotEmpty() } }

    /** Taps [type]'s 开始 on the 任务 page (each task row has one). */
    fun startTask(store: StoreActivity, type: String) {
        val tasks = taskPage(store)
        tap(row(tasks.binding.recycler, tasks.mAdapter!!.items.indexOfFirst { it.type == type }).findViewById(R.id.bt_start))
    }

    /** The view [id] of the dialog shown last (a BaseWindowDialog or a DialogFragment's dialog). */
    fun <T : View> inDialog(id: Int): T = ShadowDialog.getLatestDialog().findViewById(id)

    /** Types [text] into the latest dialog's field [field], then taps its [button]. */
    fun enter(field: Int, text: String, button: Int) {
        inDialog<EditText>(field).setText(text)
        tap(inDialog(button))
    }

    /** Types [text] into the input dialog on top and confirms it. */
    fun input(text: String) {
        enter(R.id.et_input, text, R.id.bt_confirm)
    }

    /** Confirms the dialog on top (waiting out a delete countdown). */
    fun confirm() {
        AppStart.settle(3500)
        tap(inDialog(R.id.bt_confirm))
    }

    fun toast(): String? = ShadowToast.getTextOfLatestToast()

    fun nextStarted(): Class<*>? = shadowOf(app).nextStartedActivity?.component?.className?.let { Class.forName(it) }
}
