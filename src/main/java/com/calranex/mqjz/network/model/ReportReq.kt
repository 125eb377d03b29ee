/*
 * Event-report body. Its device, app, user and time fields are read from Build, AppManager,
 * UserManager and the clock once, when the object is constructed.
 */
package com.calranex.mqjz.network.model

import android.os.Build
import com.calranex.mqjz.manager.AppManager
import com.calranex.mqjz.manager.UserManager

class ReportReq(
    val dataId: String,
    val actionType: String,
    val actionKey: String,
    val extra: String,
    val recordTime: Long = System.currentTimeMillis(),
    val userId: String = UserManager.userId
) {
    val brand: String = Build.MANUFACTURER
    val model: String = Build.MODEL
    val platform = "android"
    val systemVersion: String = Build.VERSION.RELEASE
    val screenRatio = "${AppManager.screenWidth}x${AppManager.screenHeight}"

    val appId = AppManager.appkey
    val channel = AppManager.channel
    val version = AppManager.versionName

    /**
     * oaid is the only var. deviceId copies the oaid at construction and does not follow later
     * changes to oaid.
     */
    var oaid = AppManager.oaid

    val imei = AppManager.imei
    val network = AppManager.networkType
    val androidId = AppManager.androidId
    val deviceId = AppManager.oaid
    val guid = AppManager.guid

}
