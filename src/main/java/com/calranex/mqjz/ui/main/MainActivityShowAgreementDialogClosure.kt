/*
 * Confirm handler for the main activity's user agreement dialog: it closes the dialog, records the
 * agreement through ReportManager and SpManager, starts Umeng initialization, opens the login
 * screen and finishes the main activity.
 */
package com.calranex.mqjz.ui.main

import com.calranex.mqjz.manager.AppManager
import com.calranex.mqjz.manager.ReportManager
import com.calranex.mqjz.manager.SpManager
import com.calranex.mqjz.ui.dialog.UserAgreementDialog
import com.calranex.mqjz.ui.user.UserLoginActivity

class MainActivityShowAgreementDialogClosure(
    private val dialog: UserAgreementDialog,
    private val activity: MainActivity
) :
    UserAgreementDialog.Listener {

    override fun onConfirm() {
        dialog.dismiss()
        ReportManager.onEventAgreement()
        SpManager.isAgreePrivacyPolicy = true

        AppManager.initUmeng()
        UserLoginActivity.actionStart(activity)

        // 关闭当前页面
        activity.finish()
    }
}
