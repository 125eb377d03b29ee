/*
 * Validates a nickname typed into the input dialog and, if it is valid, dismisses the dialog and
 * saves the nickname through the activity in a lifecycleScope coroutine.
 */
package com.calranex.mqjz.ui.user

import androidx.lifecycle.lifecycleScope
import com.calranex.mqjz.ui.dialog.InputDialog
import com.calranex.mqjz.util.Tips
import kotlinx.coroutines.launch

class UserDetailActivityShowNickNameInputDialogDialogClosure1x1(private val dialog: InputDialog, private val activity: UserDetailActivity) : InputDialog.Listener {
    override fun onConfirm(value: String) {
        if (value.isEmpty()) {
            Tips.show("昵称不能为空！")
        } else if (value.length > 10) {
            Tips.show("昵称不能超过10个字哦！")
        } else {
            dialog.dismiss()
            activity.lifecycleScope.launch {
                activity.saveNickName(value)
            }
        }
    }
}
