/*
 * Handles the Umeng QQ authorization callbacks for UserLoginActivity. A completed authorization's
 * user map is read into avatar, ids, nickname and a gender code. These are sent to
 * UserApiRepository.loginQQ in the activity's lifecycleScope. When the reply arrives, vm.isLogin
 * is cleared; success then calls loginSuccess and toNext, while failure logs the message and shows
 * a tip. SDK errors and cancels also clear vm.isLogin.
 */
package com.calranex.mqjz.ui.user

import android.util.Log
import androidx.lifecycle.lifecycleScope
import com.calranex.mqjz.network.repository.UserApiRepository
import com.calranex.mqjz.util.Tips
import com.umeng.socialize.UMAuthListener
import com.umeng.socialize.bean.SHARE_MEDIA
import kotlinx.coroutines.launch

class UserLoginActivityInitLoginByQqViewClosure1x1(private val activity: UserLoginActivity): UMAuthListener {
    override fun onStart(platform: SHARE_MEDIA?) {
        Log.d("loginByQQ", "授权开始")
    }

    override fun onComplete(platform: SHARE_MEDIA?, action: Int, data: MutableMap<String, String>?) {
        Log.d("loginByQQ", "授权成功 $data")
        if (data == null) {
            Tips.show("QQ授权登录失败")
        } else {
            try {
                // A missing key becomes an empty string, so the request is still sent with
                // whatever fields the SDK returned.
                val avatar = data["profile_image_url"] ?: ""
                val unionId = data["uid"] ?: ""
                val openId = data["openid"] ?: ""
                val nickName = data["name"] ?: ""
                // Only the exact value 男 maps to 0; any other value, or a missing key, gives 1.
                val gender = if (data["gender"] == "男") 0 else 1
                activity.lifecycleScope.launch {
                    val res = UserApiRepository.loginQQ(avatar, openId, unionId, nickName, gender)
                    // isLogin is cleared before branching, so both the success and failure replies
                    // leave it false.
                    activity.vm.isLogin.value = false
                    if (res.isSuccess) {
                        // loginSuccess receives the returned data before toNext runs.
                        activity.loginSuccess(res.data!!)
                        activity.toNext()
                    } else {
                        Log.d("loginByQQ", res.msg)
                        Tips.show("QQ授权登录失败")
                    }
                }
            } catch (ex: Exception) {
                activity.vm.isLogin.value = false
                Log.d("loginByQQ", ex.toString())
                Tips.show("QQ授权登录失败")
            }
        }
    }

    override fun onError(platform: SHARE_MEDIA?, action: Int, t: Throwable?) {
        Tips.show("QQ授权登录失败")
        activity.vm.isLogin.value = false
    }

    override fun onCancel(platform: SHARE_MEDIA?, action: Int) {
        Log.d("loginByQQ", "取消授权")
        activity.vm.isLogin.value = false
    }
}
