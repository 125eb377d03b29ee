/*
 * Checks two background paths against the local server. Ad slot settings are fetched from its
 * cloud file, and a store task that fails to show an ad is not counted. Event report rows stay in
 * the database until an upload succeeds and are then deleted. Server state is read by reflection.
 */
package com.calranex.mqjz.ad

import com.calranex.mqjz.AppStart
import com.calranex.mqjz.Members
import com.calranex.mqjz.R
import com.calranex.mqjz.ui.Screens
import com.calranex.mqjz.ServerPointingApplication
import com.calranex.mqjz.database.repository.AdInfoRepository
import com.calranex.mqjz.database.repository.ReportRepository
import com.calranex.mqjz.manager.AdManager
import com.calranex.mqjz.manager.CloudManager
import com.calranex.mqjz.manager.ReportManager
import com.calranex.mqjz.manager.SpManager
import com.calranex.mqjz.manager.StoreManager
import com.calranex.mqjz.ui.store.StoreActivity
import com.calranex.mqjz.ui.store.task.StoreTaskFragment
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
@Config(shadows = [ServerPointingApplication::class])
class AdAndReportTest {
    private fun rows(key: String) = runBlocking { ReportRepository.load() }.filter { it.actionKey == key }

    @Test
    fun slotSettingsFromTheCloudFileWhileTheStandInHasNoAdSoTheAdTaskIsNotGranted() {
        runBlocking {
            // The settings are stored in AdInfoRepository before AdManager.init runs.
            CloudManager.updateAdInfo()
            assertEquals("100000003", AdInfoRepository.load().first { it.key == "ADSETTINGS_TASK_REWARD" }.codeId)
            AdManager.init()
        }
        assertTrue(AdManager.loadUsableAdInfo("ADSETTINGS_TASK_REWARD")!!.show)

        Members.login("13900002501")
        StoreManager.taskList = listOf()
        val store = AppStart.tap(AppStart.main("我的"), "杂货店") as StoreActivity
        val tasks = store.supportFragmentManager.findFragmentByTag("f0") as StoreTaskFragment
        // The task adapter fills in the background, so the AD row is looked up only once items are
        // present.
        AppStart.waitFor { tasks.mAdapter!!.items.isNotEmpty() }
        Screens.tap(Screens.row(tasks.binding.recycler, tasks.mAdapter!!.items.indexOfFirst { it.type == "AD" }).findViewById(R.id.bt_start))
        // The ad cannot load, so the app shows its failure toast and the AD task's finish count
        // stays 0.
        AppStart.waitFor { ShadowToast.getTextOfLatestToast() == "广告加载失败了，情稍后再试" }
        assertEquals(0, StoreManager.getFinishCount("AD"))
    }

    @Test
    fun reportRowsAreKeptWhileTheHostDoesNotAnswerThenUploadedAndDeleted() {
        SpManager.isAgreePrivacyPolicy = false // the background loop stays out of the way
        runBlocking { ReportRepository.load().forEach { ReportRepository.destroy(it) } } // one row to send
        ReportManager.onEvent("store_report_test", "42")
        // onEvent stores the row asynchronously, hence the wait.
        AppStart.waitFor { rows("store_report_test").size == 1 }
        // The stand-in serves one request at a time: while this thread holds it, the upload times out.
        synchronized(ServerPointingApplication.server) { runBlocking { ReportManager.uploadData() } }
        assertEquals(1, rows("store_report_test").size)

        // With the server free, the upload goes through and the sent row is deleted.
        runBlocking { ReportManager.uploadData() }
        assertTrue(rows("store_report_test").isEmpty())
        @Suppress("UNCHECKED_CAST")
        val received = server.BackendServer::class.java.getDeclaredField("reports").apply { isAccessible = true }
            .get(ServerPointingApplication.server) as List<Map<String, Any?>>
        // assertFalse(none) demands at least one received report with both this key and extra
        // "42".
        assertFalse(received.none { it["actionKey"] == "store_report_test" && it["extra"] == "42" })
    }
}
