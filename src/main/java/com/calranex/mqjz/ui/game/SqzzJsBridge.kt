/*
 * Exposes methods to a game web page through JavascriptInterface. Load completion and quit
 * requests from the page become GameEvent posts on the default EventBus, with code 0 for loaded
 * and 1 for quit. The page can also read the user id from UserManager. A reward ad request is
 * looked up by key through AdManager and shown on the held activity, and the outcome is reported
 * back through the page's Callback.
 */
package com.calranex.mqjz.ui.game

import android.app.Activity
import android.util.Log
import android.webkit.JavascriptInterface

import com.calranex.mqjz.event.GameEvent
import com.calranex.mqjz.manager.AdManager
import com.calranex.mqjz.manager.OnAdLoadListener
import com.calranex.mqjz.manager.UserManager
import com.juyinggame.core.web.Callback
import com.juyinggame.core.web.base.IJavascriptInterface

import org.greenrobot.eventbus.EventBus

/**
 * 游戏页面的 JS 桥接
 */
class SqzzJsBridge(val activity: Activity) : IJavascriptInterface {

    /**
     * 完成加载
     */
    @JavascriptInterface
    fun finishLoading(callback: Callback) {
        callback.success("加载完成","加载完成", true)
        EventBus.getDefault().post(GameEvent(0))
    }

    /**
     * 创建奖励广告
     * @param adKey 广告Key
     */
    @JavascriptInterface
    fun createRewardAd(adKey:String, callback: Callback) {


        Log.d("AdManager createRewardAd", adKey)

        // The listener relays each ad outcome to the page: onShow reports with last argument
        // false, while onError and onSuccess pass true.
        val listener = object : OnAdLoadListener {
            override fun onError(action: String, msg: String) {
                callback.error(-1, msg, action, true)
                Log.d("AdManager game", "onError $action $msg")
            }

            override fun onShow() {
                callback.success("","show", false)
                Log.d("AdManager game", "onShow")
            }

            override fun onSuccess(action: String, msg: String) {
                callback.success(msg, action, true)
                Log.d("AdManager game", "onSuccess $action $msg")
            }
        }

        val adInfo = AdManager.loadUsableAdInfo(adKey)
        // A null adInfo (no usable ad for the key) and one with show false both take the error
        // branch, so the listener is not used in that case.
        if (adInfo?.show == true) {
            AdManager.showRewardAd(activity, adInfo, listener)
        } else {
            callback.error(-1, "fail", "加载广告失败", true)
        }
    }





    /**
     * 获取用户id
     */
    @JavascriptInterface
    fun getUserId(): String {
        Log.d("GAME getUserId", UserManager.userId)

        return UserManager.userId
    }

    /**
     * 关闭APP
     */
    @JavascriptInterface
    fun finishApp() {
        EventBus.getDefault().post(GameEvent(1))
    }
}
