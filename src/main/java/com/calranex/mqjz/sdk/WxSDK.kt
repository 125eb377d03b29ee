/*
 * Wraps the WeChat open SDK for payment, mini-program launch and customer-service chat through one
 * IWXAPI held here. Each public entry calls registerToWx first if isRegister is false, then builds
 * a request and sends it through api. Payment first fetches a signature from PayApiRepository
 * using a fresh nonce and a timestamp in seconds.
 */
package com.calranex.mqjz.sdk

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.util.Log
import com.calranex.mqjz.manager.AppManager
import com.calranex.mqjz.manager.CloudManager
import com.calranex.mqjz.network.repository.PayApiRepository
import com.tencent.mm.opensdk.modelbiz.WXLaunchMiniProgram
import com.tencent.mm.opensdk.modelbiz.WXOpenCustomerServiceChat
import com.tencent.mm.opensdk.modelpay.PayReq
import com.tencent.mm.opensdk.openapi.IWXAPI
import com.tencent.mm.opensdk.openapi.WXAPIFactory
import kotlin.random.Random

object WxSDK {

    /**
     * Set from registerApp's result, so a failed registration leaves it false and the next public
     * call runs registerToWx again.
     */
    private var isRegister = false
    private var api: IWXAPI? = null

    /**
     * Builds a 32-character nonce; nextInt(0, 36) excludes 36, so each pick is one of the 36
     * letters and digits.
     */
    private fun createRandomStr(): String {
        var str = ""
        for (i in 0 until 32) {
            str += "ABCDEFGHIJKLMNOPQRSTUVWXYZ0123456789"[Random.nextInt(0, 36)]
        }
        return str
    }

    private fun registerToWx(context: Context) {
        if (isRegister) return
        api = WXAPIFactory.createWXAPI(context, wxAppId, true)
        isRegister = api?.registerApp(wxAppId) ?: false
        // Re-runs registerApp when WeChat broadcasts a refresh, keeping isRegister in step with
        // the SDK.
        context.registerReceiver(object : BroadcastReceiver() {
            override fun onReceive(context: Context?, intent: Intent?) {
                Log.d("WxSDK", "registerToWx onReceive")
                isRegister = api?.registerApp(CloudManager.wxAppId) ?: false
            }
        }, IntentFilter("com.tencent.mm.plugin.openapi.Intent.ACTION_REFRESH_WXAPP"), Context.RECEIVER_EXPORTED)
    }

    /**
     * orderId is passed in as the prepay id; nothing is sent if api was never created.
     */
    private fun sendPay(
        appId: String,
        mchId: String,
        orderId: String,
        randomCode: String,
        timestamp: String,
        sign: String
    ) {
        val payReq = PayReq()
        payReq.appId = appId
        payReq.partnerId = mchId
        payReq.prepayId = orderId
        payReq.packageValue = "Sign=WXPay"
        payReq.nonceStr = randomCode
        payReq.timeStamp = timestamp
        payReq.sign = sign
        api?.sendReq(payReq)
    }

    val wxAppId: String
        get() = CloudManager.wxAppId

    val wxMchid: String
        get() = CloudManager.wxMchid


    fun launchMiniProgram(userName: String, path: String) {
        if (!isRegister) registerToWx(AppManager.context)
        val req = WXLaunchMiniProgram.Req()
        req.userName = userName
        req.path = path
        req.miniprogramType = WXLaunchMiniProgram.Req.MINIPTOGRAM_TYPE_RELEASE
        api?.sendReq(req)
    }

    fun openCustomer(url: String) {
        if (!isRegister) registerToWx(AppManager.context)
        // minimum WeChat API level that supports customer service chat
        if (api?.wxAppSupportAPI ?: 0 >= 671090490) {
            val req = WXOpenCustomerServiceChat.Req()
            req.corpId = CloudManager.wxCorpId
            req.url = url
            api?.sendReq(req)
        }
    }

    /**
     * Returns false only when the installed WeChat API level is below the threshold; otherwise it
     * returns true, even when the sign request fails and no PayReq is sent.
     */
    suspend fun pay(orderId: String): Boolean {
        if (!isRegister) registerToWx(AppManager.context)
        // installed WeChat is too old for this payment
        if (api!!.wxAppSupportAPI < 620823808) return false
        val randomStr = createRandomStr()
        // The same randomStr and second-based time go to both the sign request and the PayReq.
        val time = System.currentTimeMillis() / 1000
        val res = PayApiRepository.getWxPaySign(randomStr, wxAppId, time, orderId)
        if (res.isSuccess) {
            sendPay(wxAppId, wxMchid, orderId, randomStr, time.toString(), res.data!!)
        }
        return true
    }
}
