/*
 * Shows toasts through AppManager.context, so callers need no Context of their own.
 */
package com.calranex.mqjz.util

import android.widget.Toast
import com.calranex.mqjz.manager.AppManager

object Tips {

    fun show(message: String, duration: Int = Toast.LENGTH_SHORT) {
        Toast.makeText(AppManager.context, message, duration).show()
    }
}
