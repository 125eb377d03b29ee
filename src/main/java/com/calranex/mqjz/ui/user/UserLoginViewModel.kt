/*
 * Holds one login-in-progress flag as a StateFlow that starts false.
 */
package com.calranex.mqjz.ui.user

import androidx.lifecycle.ViewModel
import kotlinx.coroutines.flow.MutableStateFlow

class UserLoginViewModel : ViewModel() {
    // 是否正在登录，UserLoginActivity 据此显示或隐藏加载框
    val isLogin = MutableStateFlow(false)
}
