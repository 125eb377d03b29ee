/*
 * Reads the app's label, package name and version from the PackageManager.
 */
package com.calranex.base.util

import android.content.Context
import androidx.core.content.pm.PackageInfoCompat

object AppUtil {
    fun getAppName(context: Context): String = context.applicationInfo.loadLabel(context.packageManager).toString()

    /**
     * The app's key is its package name.
     */
    fun getAppKey(context: Context): String = context.packageName

    /**
     * The long version code is cut to Int, dropping its upper 32 bits.
     */
    fun getAppVersionCode(context: Context): Int =
        PackageInfoCompat.getLongVersionCode(context.packageManager.getPackageInfo(context.packageName, 0)).toInt()

    /**
     * versionName can be null, which gives an empty string.
     */
    fun getAppVersionName(context: Context): String =
        context.packageManager.getPackageInfo(context.packageName, 0).versionName ?: ""
}
