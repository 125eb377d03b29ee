/*
 * Room row for one recorded action, keyed by dataId; every field after extra defaults to the
 * current time, user, app or device details.
 */
package com.calranex.mqjz.database.entity

import android.os.Build
import androidx.room.Entity
import androidx.room.PrimaryKey
import com.calranex.mqjz.manager.AppManager
import com.calranex.mqjz.manager.UserManager

/**
 * Defaults are evaluated at each construction, so a row keeps the manager and Build values of that
 * moment; width 1080 and height 2400 give screenRatio "1080x2400".
 */
@Entity
data class ReportEntity(
    @PrimaryKey
    val dataId: String,
    val actionType: String,
    val actionKey: String,
    val extra: String,
    val recordTime: Long = System.currentTimeMillis(),
    val userId: String = UserManager.userId,
    val network: String = AppManager.networkType,
    val appId: String = AppManager.appkey,
    val channel: String = AppManager.channel,
    val version: String = AppManager.versionName,
    val deviceId: String = AppManager.oaid,
    val brand: String = Build.MANUFACTURER,
    val model: String = Build.MODEL,
    val platform: String = "android",
    val systemVersion: String = Build.VERSION.RELEASE,
    val screenRatio: String = "${AppManager.screenWidth}x${AppManager.screenHeight}",
)
