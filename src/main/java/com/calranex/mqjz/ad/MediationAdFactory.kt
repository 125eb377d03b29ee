/*
 * Starts the ad SDK once with mediation enabled and reports the outcome through a callback. The
 * isInit flag is set only after the SDK's start succeeds, so a call made before that or after a
 * failure runs initialization again.
 */
package com.calranex.mqjz.ad

import android.content.Context

import com.bytedance.sdk.openadsdk.TTAdConfig
import com.bytedance.sdk.openadsdk.TTAdSdk

class MediationAdFactory {

    //监听回调接口
    interface AdInitCallback {
        fun success()
        fun fail(code: Int, msg: String?)
    }

    private var isInit = false

    fun init(context: Context, appName: String, appId: String, callback: AdInitCallback) {

        if (isInit) {
            return
        }

        val config = TTAdConfig.Builder()
            .appId(appId)
            .appName(appName)
            .useMediation(true)//使用聚合
            .debug(false)//测试阶段打开，可以通过日志排查问题，上线时去除该调用
            .allowShowNotify(true)//是否允许SDK展示通知栏提示
            .supportMultiProcess(false)//是否支持多进程,true支持
            .build()
        try {
            TTAdSdk.init(context, config)
            TTAdSdk.start(object : TTAdSdk.Callback {
                override fun success() {
                    // Set here rather than before init, so a failed start leaves isInit false.
                    isInit = true
                    callback.success()
                }

                override fun fail(code: Int, msg: String?) {
                    callback.fail(code, msg)
                }

            })
        } catch (e: Exception) {
            // Exceptions thrown synchronously by init or start are reported with code 0 and the
            // exception text.
            callback.fail(0, e.toString())
        }
    }

}
