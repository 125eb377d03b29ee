/*
 * Thin wrappers over android.util.Log for debug and error lines, tagged LogUtil unless a tag is
 * given.
 */
package com.calranex.base.util

import android.util.Log

/**
 * Logcat output; the message is built only when it is logged.
 */
object LogUtil {
    private const val TAG = "LogUtil"

    fun debug(tag: String = TAG, msg: () -> String) {
        Log.d(tag, msg())
    }

    fun e(tag: String = TAG, msg: () -> String) {
        Log.e(tag, msg())
    }
}
