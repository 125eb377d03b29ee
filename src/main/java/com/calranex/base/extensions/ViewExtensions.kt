/*
 * View helpers for throttled clicks, visibility and dp to px.
 */
package com.calranex.base.extensions

import android.content.res.Resources
import android.os.SystemClock
import android.view.View

/**
 * Clicks closer than this to the last one that ran are dropped.
 */
private const val THROTTLE_CLICK_WINDOW = 500L

/**
 * Runs [onClick] for a click, and drops any further click that comes within
 * [THROTTLE_CLICK_WINDOW] ms of it, so a double tap opens one screen or saves one bill.
 */
fun View.setOnThrottleClickListener(onClick: (View) -> Unit) {
    // Starting one window before zero lets the first click through: now minus -500 is at least
    // 500.
    var lastClickTime = -THROTTLE_CLICK_WINDOW
    setOnClickListener {
        // elapsedRealtime ignores changes to the wall clock.
        val now = SystemClock.elapsedRealtime()
        // E.g. clicks at 1000, 1300 and 1600 ms: 1300 is dropped (300 < 500), and 1600 runs
        // because it is timed from 1000.
        if (now - lastClickTime >= THROTTLE_CLICK_WINDOW) {
            lastClickTime = now
            onClick(it)
        }
    }
}

fun View.showView() {
    visibility = View.VISIBLE
}

/**
 * Hides the view and frees its space (GONE).
 */
fun View.hideView() {
    visibility = View.GONE
}

/**
 * Hides the view and keeps its space (INVISIBLE).
 */
fun View.invisible() {
    visibility = View.INVISIBLE
}

/**
 * This many dp in px, at the screen's density.
 */
fun Int.dpToPx(): Int = (this * Resources.getSystem().displayMetrics.density + 0.5f).toInt()
