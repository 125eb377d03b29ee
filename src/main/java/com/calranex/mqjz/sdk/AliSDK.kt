/*
 * Launches an Alipay payment on an IO coroutine and reports the outcome through EventBus as a
 * PayEvent, with 0 meaning success and 1 meaning anything else.
 */
package com.calranex.mqjz.sdk

import android.app.Activity
import android.util.Log
import com.alipay.sdk.app.PayTask
import com.calranex.mqjz.event.PayEvent
import com.calranex.mqjz.manager.CloudManager
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import org.greenrobot.eventbus.EventBus

object AliSDK {

    fun pay(activity: Activity, orderId: String): Boolean {
        CoroutineScope(Dispatchers.IO).launch {
            val res = PayTask(activity).payV2(orderId, true)
            Log.d("AliSDK pay", res.toString())
            // "9000" means the payment succeeded
            if (res["resultStatus"]!! == "9000") {
                EventBus.getDefault().post(PayEvent(0))
            } else {
                EventBus.getDefault().post(PayEvent(1))
            }
        }
        // Returns true as soon as the coroutine is launched; the actual result arrives later only
        // through the PayEvent.
        return true
    }

    /**
     * Read from CloudManager on each access rather than cached.
     */
    val aliAppId: String
        get() = CloudManager.aliAppId
}
