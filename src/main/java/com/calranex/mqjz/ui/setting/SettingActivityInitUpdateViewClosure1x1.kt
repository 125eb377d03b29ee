/*
 * Starts an update check from the settings screen, and its callback passes the resulting update
 * info to the update dialog, hosted by the activity's support fragment manager.
 */
package com.calranex.mqjz.ui.setting

import androidx.fragment.app.FragmentManager
import com.calranex.mqjz.manager.UpdateManager
import com.calranex.mqjz.network.model.UpdateInfoRes
import kotlinx.coroutines.CoroutineScope

class SettingActivityInitUpdateViewClosure1x1(private val activity:SettingActivity) :
    suspend CoroutineScope.() -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        UpdateManager.checkUpdate(true) { value: UpdateInfoRes ->
            val fm: FragmentManager = activity.getSupportFragmentManager()
            UpdateManager.showUpdateDialog(fm, value, false)
        }
    }
}
