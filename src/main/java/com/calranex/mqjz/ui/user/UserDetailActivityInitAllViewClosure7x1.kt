/*
 * Receives the result of a WeChat authorization from the UMeng social SDK and binds that WeChat
 * account to the user. onComplete reads profile fields from the returned map, calls
 * UserApiRepository.bindWx in the activity's lifecycleScope, and shows the nickname in tvUserWx
 * when binding succeeds. Errors and a null data map show a failure tip; start and cancel are just
 * logged.
 */
package com.calranex.mqjz.ui.user

import android.util.Log
import androidx.lifecycle.lifecycleScope
import com.calranex.mqjz.network.repository.UserApiRepository
import com.calranex.mqjz.util.Tips
import com.umeng.socialize.UMAuthListener
import com.umeng.socialize.bean.SHARE_MEDIA
import kotlinx.coroutines.launch

/**
 * 微信授权回调
 */
class UserDetailActivityInitAllViewClosure7x1(private val activity: UserDetailActivity) : UMAuthListener {
    override fun onStart(p0: SHARE_MEDIA?) {
        Log.d("loginByWX", "授权开始")
    }

    override fun onComplete(platform: SHARE_MEDIA?, action: Int, data: MutableMap<String, String>?) {
        if (data == null) {
            Tips.show("微信授权失败")
        } else {
            try {
                // Absent keys become empty strings, so bindWx never receives null values.
                val headUrl = data["profile_image_url"] ?: ""
                val unionId = data["unionid"] ?: ""
                val openId = data["openid"] ?: ""
                val nickName = data["name"] ?: ""
                // Only the string "0" maps to 0; any other gender value, or a missing one, maps to
                // 1.
                val sex = if (data["gender"] == "0") {
                    0
                } else {
                    1
                }
                activity.lifecycleScope.launch {
                    val res = UserApiRepository.bindWx(headUrl, unionId, openId, nickName, sex)
                    if (res.isSuccess){
                        Tips.show("绑定微信成功")
                        activity.binding.tvUserWx.text = nickName
                    }else {
                        Log.d("loginByWX", res.msg)
                    }
                }

            } catch (e: Exception) {
                Log.d("loginByWX", e.toString())
                Tips.show("微信授权失败")
            }
        }
    }

    override fun onError(p0: SHARE_MEDIA?, p1: Int, t: Throwable?) {
        Tips.show("微信授权失败")
    }

    override fun onCancel(p0: SHARE_MEDIA?, p1: Int) {
        Log.d("loginByWX", "取消授权")
    }
}
