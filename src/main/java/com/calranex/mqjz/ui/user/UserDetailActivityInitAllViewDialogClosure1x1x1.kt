/*
 * Confirming the permission prompt opens the gallery and flags in SpManager that the avatar
 * permission notice was shown; cancelling does nothing.
 */
package com.calranex.mqjz.ui.user

import com.calranex.mqjz.manager.SpManager
import com.calranex.mqjz.ui.dialog.ConfirmDialog

/**
 * 请求权限确认框--点击确认
 */
class UserDetailActivityInitAllViewDialogClosure1x1x1(private val activity: UserDetailActivity) : ConfirmDialog.Listener {
    override fun onConfirm() {
        activity.openGallery()
        SpManager.hasShowUserImagePermission = true
    }

    override fun onCancel() {
    }


}
