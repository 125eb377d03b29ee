/*
 * Handles the Umeng WeChat authorization callbacks for UserLoginActivity. A completed
 * authorization sets vm.isLogin to true and reads avatar, unionid, openid, name and a gender code
 * from the user map. These are sent to UserApiRepository.loginWechat in the activity's
 * lifecycleScope. The reply clears vm.isLogin; success calls loginSuccess then toNext, while
 * failure logs the message and shows a tip. SDK errors or cancels clear vm.isLogin too.
 */
package com.calranex.mqjz.ui.user

import android.util.Log
import androidx.lifecycle.lifecycleScope
import com.calranex.mqjz.network.repository.UserApiRepository
import com.calranex.mqjz.util.Tips
import com.umeng.socialize.UMAuthListener
import com.umeng.socialize.bean.SHARE_MEDIA
import kotlinx.coroutines.launch

class UserLoginActivityInitLoginByWxViewClosure1x1(private val activity: UserLoginActivity): UMAuthListener {
    override fun onStart(platform: SHARE_MEDIA?) {
        Log.d("loginByWX", "授权开始")
    }

    override fun onComplete(platform: SHARE_MEDIA?, action: Int, data: Map<String, String>?) {
        Log.d("loginByWX", "授权成功 $data")
        if (data == null) {
            Tips.show("微信授权登录失败")
        } else {
            try {
                // isLogin stays true until the reply arrives in the coroutine below, or until the
                // setup code throws and the catch lowers it.
                activity.vm.isLogin.value = true
                val avatar = data["profile_image_url"] ?: ""
                val unionId = data["unionid"] ?: ""
                val openId = data["openid"] ?: ""
                val nickName = data["name"] ?: ""
                // Gender arrives here as text: exactly "0" maps to 0, and anything else or a
                // missing key maps to 1.
                val gender = if (data["gender"] == "0") 0 else 1
                activity.lifecycleScope.launch {
                    val res = UserApiRepository.loginWechat(avatar, openId, unionId, nickName, gender)
                    activity.vm.isLogin.value = false
                    if (res.isSuccess) {
                        activity.loginSuccess(res.data!!)
                        activity.toNext()
                    } else {
                        Log.d("loginByWX", res.msg)
                        Tips.show("微信授权登录失败")
                    }
                }
            } catch (ex: Exception) {
                activity.vm.isLogin.value = false
                Log.d("loginByWX", ex.toString())
                Tips.show("微信授权登录失败")
            }
        }
    }

    override fun onError(platform: SHARE_MEDIA?, action: Int, t: Throwable?) {
        Tips.show("微信授权登录失败")
        activity.vm.isLogin.value = false
    }

    override fun onCancel(platform: SHARE_MEDIA?, action: Int) {
        Log.d("loginByWX", "取消授权")
        activity.vm.isLogin.value = false
    }
}
