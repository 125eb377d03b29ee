/*
 * Redeems the entered code through the user repository, shows the result as a tip and refreshes
 * user info only after a successful redemption.
 */
package com.calranex.mqjz.ui.setting

import com.calranex.mqjz.manager.UserManager
import com.calranex.mqjz.network.repository.UserApiRepository
import com.calranex.mqjz.util.Tips
import kotlinx.coroutines.CoroutineScope

class SettingActivityShowCdkDialogDialogOnConfirmClosure1x1x1(private val value:String) :
    suspend CoroutineScope.() -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val cdkRes = UserApiRepository.rewardCode(value)
        if (cdkRes.isSuccess) {
            val msg = cdkRes.message
            // Uses the fixed success text when the server message is null.
            Tips.show(msg ?: "兑换成功！")
            UserManager.updateUserInfo()
        } else {
            Tips.show(cdkRes.msg)
        }
    }
}
