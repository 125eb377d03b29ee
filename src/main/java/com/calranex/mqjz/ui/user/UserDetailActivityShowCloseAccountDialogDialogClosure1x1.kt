/*
 * Listens to the account-closing input dialog. When the exact confirmation phrase is typed, it
 * dismisses the dialog and calls closeAccount; success logs out and finishes the activity, and
 * failure shows the server message.
 */
package com.calranex.mqjz.ui.user

import androidx.lifecycle.lifecycleScope
import com.calranex.mqjz.network.repository.UserApiRepository
import com.calranex.mqjz.ui.dialog.InputDialog
import com.calranex.mqjz.util.Tips
import kotlinx.coroutines.launch

class UserDetailActivityShowCloseAccountDialogDialogClosure1x1(private val dialog: InputDialog, private val activity: UserDetailActivity) : InputDialog.Listener {
    override fun onConfirm(value: String) {
        // Any other text is ignored and the dialog stays open.
        if (value == "我要注销") {
            dialog.dismiss()
            activity.lifecycleScope.launch {
                val res = UserApiRepository.closeAccount()
                if (res.isSuccess) {
                    activity.logout()
                    activity.finish()
                } else {
                    Tips.show(res.msg)
                }
            }
        }
    }
}
