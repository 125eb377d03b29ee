/*
 * Exposes methods that page JavaScript can call for toasts, logging, token and version lookup, the
 * settings page, update requests, coin rewards, rewarded ads and request headers. Asynchronous
 * results return to the page through callback, which runs the page's callback function with the
 * action, a status and a message. The WebView is held weakly, so results are dropped once it has
 * been collected. Coin claims are deduplicated through a set of pending keys guarded by its own
 * lock.
 */
package com.calranex.mqjz.ui.web

import android.app.Activity
import android.os.Build
import android.util.Log
import android.webkit.JavascriptInterface
import android.webkit.WebView
import android.widget.Toast
import com.google.gson.Gson
import com.calranex.mqjz.manager.AdManager
import com.calranex.mqjz.manager.AppManager
import com.calranex.mqjz.manager.OnAdLoadListener
import com.calranex.mqjz.manager.SpManager
import com.calranex.mqjz.manager.StoreManager
import com.calranex.mqjz.manager.UserManager
import com.calranex.mqjz.event.WebEvent
import com.calranex.mqjz.ui.setting.SettingActivity
import java.lang.ref.WeakReference
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import org.greenrobot.eventbus.EventBus

/**
 * Android与js交互封装类
 */
class WebAppInterface(private val activity: Activity, webView: WebView) {

    private val webViewRef = WeakReference(webView)

    // 正在领取中的奖励 key
    private val pendingCoinKeys = mutableSetOf<String>()

    /**
     * Posts to the WebView's thread because evaluateJavascript must run on the UI thread, while
     * callers here may be on IO or ad-listener threads. Each argument goes through escapeJs, so a
     * message it's arrives as it\'s inside the quoted string.
     */
    fun callback(action: String, status: String, msg: String) {
        webViewRef.get()?.post {
            // The reference is read again because the view may be collected between posting and
            // running.
            webViewRef.get()?.evaluateJavascript(
                "javascript:callback('${escapeJs(action)}', '${escapeJs(status)}', '${escapeJs(msg)}')",
                null
            )
        }
    }

    // 转义后放入单引号 JS 字符串
    private fun escapeJs(value: String): String =
        value.replace("\\", "\\\\").replace("'", "\\'").replace("\n", "\\n").replace("\r", "\\r")


    // 显示 Toast 消息
    @JavascriptInterface
    fun showToast(message: String) {
        Toast.makeText(activity, message, Toast.LENGTH_SHORT).show()
    }

    // 输出日志
    @JavascriptInterface
    fun print(message: String) {
        Log.d("WebAppInterface", message)
    }

    @JavascriptInterface
    fun getToken(): String {
        // The same token is also sent as the token field of getHttpHeader.
        return UserManager.token
    }

    @JavascriptInterface
    fun getVersionCode(): String {
        return AppManager.versionCode.toString()
    }

    // 前往设置页
    @JavascriptInterface
    fun toSettingPage() {
        SettingActivity.actionStart(activity, "code")
    }

    // 检查更新
    @JavascriptInterface
    fun updateApp() {
        // Does not check for updates itself; it only posts WebEvent(0) to the default EventBus for
        // a subscriber to act on.
        EventBus.getDefault().post(WebEvent(0))
    }

    @JavascriptInterface
    fun getCoin(key: String, coin: Int, action: String) {
        Log.d("WebAppInterface getCoin", "$key $coin")
        synchronized(pendingCoinKeys) {
            // A key is refused when it equals the last successful key stored in SpManager or is
            // already pending; add returns false for a duplicate, so with two quick calls for the
            // same key only the first proceeds and the second gets skip.
            if (key == SpManager.lastActivityCoinKey || !pendingCoinKeys.add(key)) {
                callback(action, "skip", "已领取过了")
                return
            }
        }
        // The grant runs on an IO coroutine, so the bridge call returns at once and the page
        // learns the outcome only through callback.
        CoroutineScope(Dispatchers.IO).launch {
            try {
                val isSuccess = StoreManager.addCoin(coin)
                if (isSuccess) {
                    // Only the most recent successful key is stored, so the check above compares
                    // against that single value.
                    SpManager.lastActivityCoinKey = key
                    callback(action, "success", "奖励领取成功")
                } else {
                    callback(action, "fail", "奖励领取失败")
                }
            } finally {
                // Removing the key in finally lets the same key be tried again after a failed
                // grant.
                synchronized(pendingCoinKeys) { pendingCoinKeys.remove(key) }
            }
        }
    }

    @JavascriptInterface
    fun createRewardAd(adKey: String, action: String) {
        Log.d("AdManager createRewardAd", adKey)
        // Ad events map to callback statuses: show when displayed, success only when act is
        // "success", and fail for any other act or on error.
        val listener = object : OnAdLoadListener {
            override fun onError(act: String, msg: String) {
                callback(action, "fail", "加载广告失败")
            }

            override fun onShow() {
                callback(action, "show", "")
                Log.d("AdManager game", "onShow")
            }

            override fun onSuccess(act: String, msg: String) {
                Log.d("AdManager web", "onSuccess $act $msg")
                if (act == "success") {
                    callback(action, "success", msg)
                } else {
                    callback(action, "fail", msg)
                }
            }
        }
        val ad = AdManager.loadUsableAdInfo(adKey)
        // A missing ad, or one whose show flag is false, reports fail at once without showing
        // anything.
        if (ad == null || !ad.show) {
            callback(action, "fail", "加载广告失败")
        } else {
            AdManager.showRewardAd(activity, ad, listener)
        }
    }

    @JavascriptInterface
    fun getHttpHeader(): String {
        // Builds a flat JSON object whose values are all strings, for example "platform":"android"
        // and "screenRatio":"1080x2400"; timestamp is the epoch milliseconds at the moment of the
        // call.
        val map = mutableMapOf<String, Any>()
        map["token"] = UserManager.token
        map["timestamp"] = System.currentTimeMillis().toString()
        map["model"] = Build.MODEL
        map["brand"] = Build.MANUFACTURER
        map["platform"] = "android"
        map["versionCode"] = AppManager.versionCode.toString()
        map["appKey"] = AppManager.appkey
        map["channel"] = AppManager.channel
        map["network"] = AppManager.networkType
        map["version"] = AppManager.versionName
        map["deviceId"] = AppManager.oaid
        map["systemVersion"] = Build.VERSION.RELEASE
        map["screenRatio"] = "${AppManager.screenWidth}x${AppManager.screenHeight}"
        return Gson().toJson(map)
    }
}
