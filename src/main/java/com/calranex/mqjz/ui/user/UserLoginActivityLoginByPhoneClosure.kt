/*
 * Runs the phone-and-code login request as a suspend function for UserLoginActivity. It clears
 * vm.isLogin once the reply arrives, then calls loginSuccess and toNext on success or shows the
 * server's message on failure.
 */
package com.calranex.mqjz.ui.user

import com.calranex.mqjz.network.repository.UserApiRepository
import com.calranex.mqjz.util.Tips
import kotlinx.coroutines.CoroutineScope

/**
 * 登录验证码流程
 */
class UserLoginActivityLoginByPhoneClosure(
    private val phone: String,
    private val code: String,
    private val activity: UserLoginActivity
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        val res = UserApiRepository.loginCode(phone, code)
        activity.vm.isLogin.value = false
        if (res.isSuccess) {
            activity.loginSuccess(res.data!!)
            activity.toNext()
        } else {
            Tips.show(res.msg)
        }
    }
}
