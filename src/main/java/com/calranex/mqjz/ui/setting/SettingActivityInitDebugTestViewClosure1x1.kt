/*
 * Fetches update info from the cloud repository, then builds one newline-separated text from app
 * fields, device identifiers, server addresses and that update data, and shows it in an info
 * dialog. It runs as a suspending block, so the dialog opens only after the fetch finishes.
 */
package com.calranex.mqjz.ui.setting

import com.google.gson.Gson
import com.calranex.mqjz.manager.AppManager
import com.calranex.mqjz.manager.CloudManager
import com.calranex.mqjz.manager.UpdateManager
import com.calranex.mqjz.network.repository.CloudApiRepository
import com.calranex.mqjz.ui.setting.dialog.AppInfoDialog
import kotlinx.coroutines.CoroutineScope

// Shows app, device and server details together with the fetched update info.
class SettingActivityInitDebugTestViewClosure1x1(private val activity: SettingActivity) :
    suspend CoroutineScope.() -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // Suspends until the response arrives; if the call throws, the exception propagates and no
        // dialog is shown.
        val updateInfo = CloudApiRepository.getUpdateInfo()
        // Serialized with Gson below, so a null data value appears as the JSON literal null.
        val data = updateInfo.data
        val dialog = AppInfoDialog(activity)
        // Each field starts with a newline, so the text opens with an empty line, and dashed lines
        // separate the identifier and address groups.
        val appInfo = "\n应用名称：${AppManager.appName}" +
                "\n包名：${AppManager.appkey}" +
                "\n版本名称：${AppManager.versionName}" +
                "\n版本号：${AppManager.versionCode}" +
                "\n渠道号：${AppManager.channel}" +
                "\n--------------------------------" +
                "\noaid：${AppManager.oaid}" +
                "\n--------------------------------" +
                "\nimei：${AppManager.imei}" +
                "\n--------------------------------" +
                "\nandroidId：${AppManager.androidId}" +
                "\n--------------------------------" +
                "\nguid：${AppManager.guid}" +
                "\n--------------------------------" +
                "\ncloudAddress：${CloudManager.cloudAddress}" +
                "\n--------------------------------" +
                "\nbusinessAddress： ${CloudManager.businessAddress}" +
                "\n--------------------------------" +
                "\nfileAddress：${CloudManager.fileAddress}" +
                "\n--------------------------------" +
                "\nfileHostAddress：${CloudManager.fileHostAddress}" +
                "\n--------------------------------" +
                "\nupdateInfo: ${Gson().toJson(data)}" +
                "\n--------------------------------" +
                "\nhasNewVersion: ${UpdateManager.hasNewVersion}"
        dialog.content = appInfo
        dialog.build()
        dialog.show()
    }
}
