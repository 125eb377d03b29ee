/*
 * Holds the activity and, when run as a coroutine, sets the book id back to "日常账本", sets the
 * download timestamp to 0, waits 200 ms, deletes the app database, then closes all activities and
 * ends the process.
 */
package com.calranex.mqjz.ui.setting

import com.calranex.mqjz.manager.SpManager
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlin.system.exitProcess

internal class SettingActivityInitDataDestroyViewDialogOnConfirmClosure1x1x1x1(
    private val activity: SettingActivity
) : suspend (CoroutineScope) -> Unit {

    // 重置本地设置后删除数据库并退出进程，需重启APP
    override suspend fun invoke(scope: CoroutineScope) {
        SpManager.bookId = "日常账本"
        SpManager.lastDownloadTimestamp = 0L
        delay(200)
        activity.deleteDatabase("app_database.db")
        activity.finishAffinity()
        exitProcess(0)
    }
}
