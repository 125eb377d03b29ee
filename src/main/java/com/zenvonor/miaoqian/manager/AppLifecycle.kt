/*
 * Tracks whether the app is in the foreground by counting started activities. The count rises on
 * every start and falls on every stop. When a stop brings it to zero, the app is marked as
 * backgrounded. The next start after that posts AppLifecycleEvent(0) on the default EventBus. Only
 * the return to the foreground is broadcast; going to the background is only logged.
 */
package com.zenvonor.miaoqian.manager

import android.app.Activity
import android.app.Application
import android.os.Bundle
import android.util.Log
import com.zenvonor.miaoqian.event.AppLifecycleEvent
import org.greenrobot.eventbus.EventBus

class AppLifecycle :Application.ActivityLifecycleCallbacks{

    private val tag = "AppLifecycle"
    // Number of currently started activities; zero means the app is in the background
    private var mActivityCount = 0
    /**
     * Starts as true, so the first activity start at launch posts no event.
     */
    private var isAppForeground = true

    override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {
    }

    override fun onActivityStarted(activity: Activity) {
        mActivityCount++
        if (mActivityCount > 0 && !isAppForeground) {
            Log.d(tag, "应用回到前台")
            isAppForeground = true
            // Posted once per return from the background, because the flag is set to true just
            // before it.
            EventBus.getDefault().post(AppLifecycleEvent(0));
        }
    }

    override fun onActivityResumed(activity: Activity) {
    }

    override fun onActivityPaused(activity: Activity) {
    }

    override fun onActivityStopped(activity: Activity) {
        mActivityCount--
        if (mActivityCount == 0) {
            isAppForeground = false
            Log.d(tag, "应用退到后台")
        }
    }

    override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {
    }

    override fun onActivityDestroyed(activity: Activity) {
    }
}
