package com.calranex.mqjz.umeng

import android.content.Context
import com.calranex.mqjz.manager.AppManager
import com.umeng.commonsdk.UMConfigure

/**
 * Umeng statistics set-up with the app's key and channel: preInit may run before the privacy
 * policy is agreed, init only after.
 */
class UmConfig(private val context: Context) {
    fun preInit() {
        UMConfigure.preInit(context, AppManager.appkey, AppManager.channel)
    }

    fun init() {
        UMConfigure.init(context, AppManager.appkey, AppManager.channel, UMConfigure.DEVICE_TYPE_PHONE, "")
    }
}
