/*
 * Passes the application to AppManager.init and registers an AppLifecycle instance for activity
 * lifecycle callbacks when the process starts.
 */
package com.calranex.mqjz

import android.app.Application

import com.calranex.mqjz.manager.AppLifecycle
import com.calranex.mqjz.manager.AppManager

class MyApplication : Application() {
    override fun onCreate() {
        super.onCreate()
        AppManager.init(this)
        registerActivityLifecycleCallbacks(AppLifecycle())
    }
}
