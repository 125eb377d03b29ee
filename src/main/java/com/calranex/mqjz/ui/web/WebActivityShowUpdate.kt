/*
 * Shows the update dialog for the given result on the activity's fragment manager, passing false.
 */
package com.calranex.mqjz.ui.web

import com.calranex.mqjz.manager.UpdateManager
import com.calranex.mqjz.network.model.UpdateInfoRes

internal suspend fun showUpdate(activity: WebActivity, res: UpdateInfoRes) {
    UpdateManager.showUpdateDialog(activity.supportFragmentManager, res, false)
}
