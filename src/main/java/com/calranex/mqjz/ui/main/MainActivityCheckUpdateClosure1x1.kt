package com.calranex.mqjz.ui.main

import com.calranex.mqjz.manager.UpdateManager
import com.calranex.mqjz.network.model.UpdateInfoRes

/**
 * When invoked with update info, marks on the activity that the upgrade dialog is shown, then
 * opens the update dialog through UpdateManager with its third argument true.
 */
internal class MainActivityCheckUpdateClosure1x1(val activity: MainActivity) : suspend (UpdateInfoRes) -> Unit {

    override suspend fun invoke(updateInfo: UpdateInfoRes) {
        activity.isShowUpgradeDialog = true
        UpdateManager.showUpdateDialog(activity.supportFragmentManager, updateInfo, true)
    }
}
