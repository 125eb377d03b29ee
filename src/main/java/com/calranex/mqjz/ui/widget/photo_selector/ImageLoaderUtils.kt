package com.calranex.mqjz.ui.widget.photo_selector

import android.content.Context
import com.luck.picture.lib.utils.ActivityCompatHelper

object ImageLoaderUtils {
    /** False when the context is an activity that is finishing or destroyed. */
    fun assertValidRequest(context: Context): Boolean = ActivityCompatHelper.assertValidRequest(context)
}
