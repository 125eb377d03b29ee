/*
 * Marks the SHARE task finished in StoreManager when the share dialog reports a share.
 */
package com.calranex.mqjz.ui.store.task

import com.calranex.mqjz.manager.StoreManager
import com.calranex.mqjz.ui.store.dialog.AppShareDialog

class StoreTaskFragmentShowShareDialogClosure : AppShareDialog.Listener {
    override fun onShare() {
        StoreManager.finishTask("SHARE")
    }
}
