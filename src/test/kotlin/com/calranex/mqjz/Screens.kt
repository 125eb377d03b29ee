package com.calranex.mqjz

import android.content.Intent
import android.view.View
import android.widget.EditText
import androidx.recyclerview.widget.RecyclerView
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast

/** Taps and inputs on the app's own window dialogs and lists, for the screen tests. */
object Screens {
    val app get() = RuntimeEnvironment.getApplication()

    inline fun <reified T> intent() = Intent(app, T::class.java)

    fun click(view: View) {
        view.performClick()
        AppStart.settle()
    }

    /** The view [id] of the dialog shown last (a BaseWindowDialog or a DialogFragment's dialog). */
    fun <T : View> inDialog(id: Int): T = ShadowDialog.getLatestDialog().findViewById(id)

    /** Types [text] into the latest dialog's field [field], then taps its [button]. */
    fun enter(field: Int, text: String, button: Int) {
        inDialog<EditText>(field).setText(text)
        click(inDialog(button))
    }

    fun row(list: RecyclerView, position: Int): View {
        AppStart.settle()
        return list.findViewHolderForAdapterPosition(position)!!.itemView
    }

    fun toast(): String? = ShadowToast.getTextOfLatestToast()
}
