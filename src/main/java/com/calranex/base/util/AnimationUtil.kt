/*
 * Plays short animations on views. startAnimation pairs an appcompat animation resource with the
 * visibility it leaves the view in, so one call shows or hides a view; shake builds its animation
 * in code.
 */
package com.calranex.base.util

import android.content.Context
import android.view.View
import android.view.animation.AnimationUtils
import android.view.animation.CycleInterpolator
import android.view.animation.TranslateAnimation
import androidx.appcompat.R

object AnimationUtil {
    /**
     * Each animation with the visibility its view ends in.
     */
    enum class AnimationType(val animRes: Int, val visibility: Int) {
        FADE_IN(R.anim.abc_fade_in, View.VISIBLE),
        FADE_OUT(R.anim.abc_fade_out, View.GONE),
        SLIDE_BOTTOM_IN(R.anim.abc_slide_in_bottom, View.VISIBLE)
    }

    /**
     * Shakes the view sideways, to point at a field that needs input.
     */
    fun shake(view: View) {
        // Swings 10 dp either side of the view's place; CycleInterpolator(4f) makes four full
        // swings in the 500 ms.
        view.startAnimation(TranslateAnimation(0f, 10f * view.resources.displayMetrics.density, 0f, 0f).apply {
            duration = 500
            interpolator = CycleInterpolator(4f)
        })
    }

    /**
     * Plays [type] on the view and leaves it in the type's visibility; a view already there is
     * left alone, so a repeated call does not replay the animation.
     */
    fun startAnimation(context: Context, view: View, type: AnimationType) {
        if (view.visibility == type.visibility) return
        view.startAnimation(AnimationUtils.loadAnimation(context, type.animRes))
        // The visibility changes as the animation starts, not when it ends.
        view.visibility = type.visibility
    }
}
