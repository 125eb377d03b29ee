/*
 * Opens the app's store listing.
 */
package com.calranex.base.util

import android.content.Context
import android.content.Intent
import android.net.Uri

object AppStoreUtil {
    /**
     * Opens this app's page in the installed app store, where it can be rated; nothing happens
     * when no store is installed.
     */
    fun openAppStore(context: Context) {
        val intent = Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=${context.packageName}"))
        // Needed when context is not an activity, since starting an activity from elsewhere
        // requires a new task.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        runCatching { context.startActivity(intent) }
    }
}
