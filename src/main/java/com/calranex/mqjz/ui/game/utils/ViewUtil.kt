/*
 * Screen-metric and window helpers for activities. Sizes come from display metrics, so they
 * describe the app's usable display rather than the physical panel. Status bar hiding combines the
 * fullscreen window flag, cutout short-edge mode on Android P and later, and a layout flag that
 * extends content under the bar.
 */
package com.calranex.mqjz.ui.game.utils

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.os.Build
import android.view.View
import android.view.WindowManager

object ViewUtil {

    /**
     * 获取屏幕宽度(px) 非真实屏幕
     */
    fun getScreenWidthInPx(context: Context): Int {
        val appContext = context.applicationContext
        return appContext.resources.displayMetrics.widthPixels
    }

    /**
     * 获取屏幕高度(px) 非真实屏幕
     */
    fun getScreenHeightInPx(context: Context): Int {
        val appContext = context.applicationContext
        return appContext.resources.displayMetrics.heightPixels
    }

    /**
     * 获取屏幕宽度(dp) 非真实屏幕
     */
    fun getScreenWidthDp(context: Context): Float {
        // Converts pixels to dp by dividing by density, e.g. 1080 px at density 3.0 gives 360 dp;
        // a non-positive density leaves the pixel value unchanged.
        var screenWidth = context.resources.displayMetrics.widthPixels.toFloat() //获取屏幕宽度
        val density = context.resources.displayMetrics.density
        if (density > 0) {
            screenWidth /= density
        }
        return screenWidth
    }

    /**
     * 将像素转换为dp
     */
    fun px2dip(context: Context, pxValue: Float): Int {
        val scale = context.resources.displayMetrics.density
        // Adding 0.5 before truncation rounds to the nearest integer, e.g. 100 px at density 3.0
        // gives 33.33 + 0.5, which becomes 33; a non-positive density is treated as 1.
        return (pxValue / (if (scale > 0) scale else 1.0f) + 0.5f).toInt()
    }

    /**
     * 设置全面屏
     */
    fun enableShortEdges(activity: Activity) {
        val window = activity.window
        // The cutout mode field exists only from API 28, so older versions are left unchanged; the
        // attributes are assigned back so the window picks up the change.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            val lp = window.attributes
            lp.layoutInDisplayCutoutMode = WindowManager.LayoutParams.LAYOUT_IN_DISPLAY_CUTOUT_MODE_SHORT_EDGES
            window.attributes = lp
        }
    }

    /**
     * 获取屏幕的高度(包括状态栏的高度)
     */
    fun getScreenHeight(context: Context): Int {
        // The float status bar height is added to the int height before truncation, e.g. 2340 +
        // 72.0 gives 2412.
        return (getScreenHeightInPx(context) + getStatusBarHeight(context)).toInt()
    }

    /**
     * 获取状态栏的高度
     */
    @SuppressLint("InternalInsetResource", "DiscouragedApi")
    fun getStatusBarHeight(context: Context): Float {
        var statusBarHeight = 0
        val appContext = context.applicationContext
        // Looks up the platform dimension by name; if it is not found the id is 0 and the height
        // stays 0.
        val resourceId: Int = appContext.resources.getIdentifier("status_bar_height", "dimen", "android")
        if (resourceId > 0) {
            statusBarHeight = appContext.resources.getDimensionPixelSize(resourceId)
        }
        return statusBarHeight.toFloat()
    }

    /**
     * 隐藏状态栏
     */
    fun hideStatusBar(activity: Activity) {
        val window = activity.window
        window.addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN)
        //处理全面屏的相关配置
        enableShortEdges(activity)
        //内容布局延伸到状态栏区域
        val uiOptions: Int = View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
        // This replaces every existing system UI visibility flag with this single one.
        window.decorView.systemUiVisibility = uiOptions
    }

    /**
     * 显示状态栏
     */
    fun showStatusBar(activity: Activity) {
        val window = activity.window
        // Only the fullscreen flag is cleared; the cutout mode and system UI flags set by
        // hideStatusBar remain.
        window.clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN)
    }
}
