package com.calranex.mqjz.network

import android.app.Application
import com.calranex.mqjz.database.entity.ReportEntity
import com.calranex.mqjz.manager.AppManager
import com.calranex.mqjz.manager.CloudManager
import com.calranex.mqjz.manager.DataSyncType
import com.calranex.mqjz.manager.UserManager
import com.calranex.mqjz.network.repository.DataSyncApiRepository
import com.calranex.mqjz.network.repository.PayApiRepository
import com.calranex.mqjz.network.repository.ReportRepository
import com.calranex.mqjz.network.repository.UserApiRepository
import kotlinx.coroutines.runBlocking
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import server.BackendServer
import java.io.ByteArrayOutputStream
import java.io.PrintStream

/** The app's network repositories against the stand-in backend on 127.0.0.1. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class BackendServerTest {
    companion object {
        private val output = ByteArrayOutputStream()
        private val server by lazy { BackendServer(out = PrintStream(output, true)).start() }
    }

    @Before
    fun pointAtServer() {
        AppManager.context = RuntimeEnvironment.getApplication()
        CloudManager.businessAddress = server.address
        CloudManager.reportAddress = server.address
        UserManager.userInfo = null
    }

    private suspend fun login(phone: String): String {
        assertTrue(UserApiRepository.smsLoginCode(phone).isSuccess)
        val code = Regex("$phone: (\\d{6})").findAll(output.toString()).last().groupValues[1]
        UserManager.userInfo = UserApiRepository.loginCode(phone, code).data
        return code
    }

    @Test
    fun loginBySmsCode() = runBlocking {
        assertFalse(UserApiRepository.info().isSuccess)
        val code = login("13800000001")
        assertEquals("13800000001", UserApiRepository.info().data!!.phone)
        assertFalse(UserApiRepository.loginCode("13800000001", code).isSuccess)
    }

    @Test
    fun syncGetReturnsTheNewerRecord() = runBlocking {
        login("13800000002")
        val newer = """{"id":"b1","name":"新","updateTimestamp":200}"""
        assertTrue(DataSyncApiRepository.syncSubmit(DataSyncType.BOOK, "b1", newer).isSuccess)
        DataSyncApiRepository.syncSubmit(DataSyncType.BOOK, "b1", """{"id":"b1","name":"旧","updateTimestamp":100}""")
        assertEquals(listOf(newer), DataSyncApiRepository.syncGet(DataSyncType.BOOK).data!!.map { it.content })
    }

    @Test
    fun reportWithWrongSignIsRefused() = runBlocking {
        assertTrue(ReportRepository.reportUp(ReportEntity("r1", "event", "notice", "")).isSuccess)
        val request = Request.Builder().url(server.address + "api/v1/report/up").header("sign", "0".repeat(32))
            .post("""{"dataId":"r2"}""".toRequestBody()).build()
        assertTrue(OkHttpClient().newCall(request).execute().body!!.string().contains("\"status\":0"))
    }

    @Test
    fun orderStaysUnpaidUntilMarkedPaid() = runBlocking {
        login("13800000003")
        val item = PayApiRepository.getOpenList().data!!.first()
        val order = PayApiRepository.createPayOrder(item.id, "wx", CloudManager.wxAppId).data!!
        assertEquals(false, PayApiRepository.queryPayOrder(order.tradeNo).data)
        assertFalse(UserApiRepository.info().data!!.isVip())
        server.markPaid(order.orderId)
        assertEquals(true, PayApiRepository.queryPayOrder(order.tradeNo).data)
        assertTrue(UserApiRepository.info().data!!.isVip())
    }
}
