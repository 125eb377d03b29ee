package com.calranex.mqjz.umeng

import android.content.Context
import com.umeng.commonsdk.UMConfigure

/**
 * Umeng statistics set-up, with the key and channel that the manifest's UMENG_APPKEY and
 * UMENG_CHANNEL meta-data name: preInit may run before the privacy policy is agreed, init only
 * after.
 */
class UmConfig(private val context: Context) {
    fun preInit() {
        UMConfigure.preInit(context, null, null)
    }

    fun init() {
        UMConfigure.init(context, UMConfigure.DEVICE_TYPE_PHONE, "")
    }
}
