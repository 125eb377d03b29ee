/*
 * Simulates reinstalling the app between backups and restores that go through the app's server
 * endpoints, always signed in as the same phone number. freshInstall wipes the database and
 * preferences and logs in again. What survives between installs is therefore only what the server
 * holds. The single test uploads a bill, restores it on the next install, edits and re-uploads it,
 * then checks which copy wins when a local copy is also present.
 */
package com.calranex.mqjz.ui.setting

import android.widget.TextView
import com.calranex.mqjz.AppStart
import com.calranex.mqjz.Members
import com.calranex.mqjz.ServerPointingApplication
import com.calranex.mqjz.database.AppDatabase
import com.calranex.mqjz.database.entity.BillEntity
import com.calranex.mqjz.database.repository.BillRepository
import com.calranex.mqjz.manager.DataSyncManager
import com.calranex.mqjz.manager.SpManager
import com.calranex.mqjz.manager.UserManager
import java.util.UUID
import kotlin.concurrent.thread
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** Two installs of the app, one after the other on this machine, signed in as one user. */
@RunWith(RobolectricTestRunner::class)
@Config(shadows = [ServerPointingApplication::class])
class DataSyncTest {
    /**
     * Every install signs in with this number, so every install sees the same backup.
     */
    private val phone = "13900002301"

    private fun freshInstall() {
        // Room refuses clearAllTables on the main thread, so the wipe runs on a worker thread and
        // is joined before going on.
        thread { AppDatabase.getInstance().clearAllTables() }.join()
        // commit writes synchronously, so the preferences are empty before the login below stores
        // its own values.
        SpManager.preferences.edit().clear().commit()
        UserManager.userInfo = null
        Members.login(phone)
    }

    /**
     * Opens 数据恢复 from the 我的 tab, closes its first-time tip, taps [start] and its dialog's
     * [start] and waits for the button to read [done].
     */
    private fun syncOnScreen(button: (DataSyncActivity) -> TextView, start: String, done: String) {
        val screen = AppStart.tap(AppStart.main("我的"), "数据恢复", "确定", start, start) as DataSyncActivity
        AppStart.waitFor { button(screen).text.toString() == done }
    }

    private fun remark(id: String) = runBlocking { BillRepository.loadById(id) }?.remark

    @Test
    fun billsOfOneInstallReachTheOtherAndTheLaterEditWins() {
        freshInstall()
        // An expense of 12.5 with an empty account.
        val bill = BillEntity(UUID.randomUUID().toString(), 0, 12.5, System.currentTimeMillis(), "午饭", "餐饮美食", "餐饮美食", "日常账本", "")
        runBlocking { BillRepository.insert(bill) }
        // The first install backs up the bill.
        syncOnScreen({ it.binding.tvStartUpload }, "开始备份", "备份成功")

        freshInstall()
        // The second install starts empty and restores, so the bill can only have come from the
        // server.
        syncOnScreen({ it.binding.tvStartDownload }, "开始恢复", "恢复完成")
        val synced = runBlocking { BillRepository.loadById(bill.id) }!!
        assertEquals("午饭", synced.remark)
        runBlocking {
            // An updateTimestamp one past syncTimestamp makes this edit newer than the server's
            // copy, so the upload that follows replaces that copy.
            BillRepository.update(synced.copy(remark = "晚饭", updateTimestamp = synced.syncTimestamp + 1))
            DataSyncManager.uploadData()
        }

        // The first install still holds its older copy: the download replaces it with the later
        // edit, and a local edit later than the server's copy stays.
        freshInstall()
        runBlocking {
            // The third install is given the original 午饭 copy, as if the first install had kept
            // it.
            BillRepository.insert(bill)
            DataSyncManager.downloadData {}
        }
        // The download replaced the older local copy with the server's later 晚饭 edit.
        assertEquals("晚饭", remark(bill.id))
        runBlocking {
            // A local edit dated a minute ahead is newer than anything on the server.
            BillRepository.update(bill.copy(remark = "夜宵", updateTimestamp = System.currentTimeMillis() + 60_000))
            // Clearing the stored download timestamp makes the second download go over the server
            // copy again, so the result depends on the timestamp comparison.
            SpManager.lastDownloadTimestamp = 0L
            DataSyncManager.downloadData {}
        }
        // The later local edit stays in place of the server's copy.
        assertEquals("夜宵", remark(bill.id))
    }
}
