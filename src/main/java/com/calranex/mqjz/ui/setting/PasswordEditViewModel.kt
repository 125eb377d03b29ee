/*
 * Holds the password screen's state as StateFlows: mode flags, the current input and the first new
 * entry. The activity reads and writes them, and they advance the entry steps.
 */
package com.calranex.mqjz.ui.setting

import androidx.lifecycle.ViewModel
import com.calranex.mqjz.manager.SpManager
import kotlinx.coroutines.flow.MutableStateFlow

class PasswordEditViewModel : ViewModel() {
    // 是否是修改密码
    val isEdit = MutableStateFlow(false)

    // 修改密码时，是否是输入原密码
    val isEnterOldPassword = MutableStateFlow(false)

    val inputText = MutableStateFlow("")

    // 原密码
    val oldPassword = MutableStateFlow(SpManager.accessCode)

    // 新密码
    val newPassword = MutableStateFlow("")

    // 新密码，再次输入
    val newPasswordAgain = MutableStateFlow("")

    // 是否是第二次输入密码
    val isEnterAgain = MutableStateFlow(false)
}
