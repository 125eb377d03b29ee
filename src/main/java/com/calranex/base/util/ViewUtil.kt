/*
 * Helpers over system services for the clipboard, screen metrics, drawables, keyguard and soft
 * keyboard.
 */
package com.calranex.base.util

import android.app.KeyguardManager
import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.graphics.Rect
import android.graphics.drawable.Drawable
import android.view.View
import android.view.inputmethod.InputMethodManager

object ViewUtil {
    fun copyToClipboard(context: Context, label: String, text: String) {
        val clipboard = context.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
        // The label describes the clip to the user; the text is what gets pasted.
        clipboard.setPrimaryClip(ClipData.newPlainText(label, text))
    }

    fun statusBarHeight(context: Context): Int {
        // Looks up the framework dimension by name at run time; a missing one gives id 0 and
        // height 0.
        val id = context.resources.getIdentifier("status_bar_height", "dimen", "android")
        return if (id > 0) context.resources.getDimensionPixelSize(id) else 0
    }

    /**
     * (width, height) of the screen in px.
     */
    fun getScreenSize(context: Context): Pair<Int, Int> =
        context.resources.displayMetrics.let { Pair(it.widthPixels, it.heightPixels) }

    /**
     * Bounds of the drawable's own size, centred on ([cx], [cy]).
     */
    fun centerBounds(cx: Int, cy: Int, drawable: Drawable): Rect {
        // Integer halves: an odd size loses a pixel, e.g. width 25 gives bounds 24 wide.
        val halfWidth = drawable.intrinsicWidth / 2
        val halfHeight = drawable.intrinsicHeight / 2
        return Rect(cx - halfWidth, cy - halfHeight, cx + halfWidth, cy + halfHeight)
    }

    /**
     * Whether the device has a screen lock (PIN, pattern, password or biometrics) set.
     */
    fun isDeviceSecure(context: Context): Boolean =
        (context.getSystemService(Context.KEYGUARD_SERVICE) as KeyguardManager).isDeviceSecure

    fun hideKeyboard(view: View) {
        val imm = view.context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        // The window token tells the input method manager which window's keyboard to hide.
        imm.hideSoftInputFromWindow(view.windowToken, 0)
    }

    fun showKeyboard(view: View) {
        // The keyboard attaches to the focused view, so focus comes first; SHOW_IMPLICIT is a
        // request the system may ignore.
        view.requestFocus()
        val imm = view.context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        imm.showSoftInput(view, InputMethodManager.SHOW_IMPLICIT)
    }
}
