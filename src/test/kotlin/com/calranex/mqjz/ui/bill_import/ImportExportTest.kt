/*
 * Drives bill import and export end to end under Robolectric. A source and a file are picked from
 * the 我的 tab, and the file is parsed into BillImportData. The result screen's 导入 then writes the
 * reviewed bills to BillRepository. importFile wraps the file picker round trip and returns the
 * screen that follows 开始导入, or null when only a toast appeared. BillImportData is a shared list,
 * so it is cleared before every test. Export is checked twice: a guest's 导出 writes nothing, while
 * a VIP's 导出 writes a quoted CSV into AppManager.exportRecordFolder that 清空 removes again.
 */
package com.calranex.mqjz.ui.bill_import

import android.app.Activity
import android.content.Intent
import android.net.Uri
import com.calranex.mqjz.AppStart
import com.calranex.mqjz.ServerPointingApplication
import com.calranex.mqjz.manager.AppManager
import com.calranex.mqjz.manager.UserManager
import com.calranex.mqjz.database.entity.BillEntity
import com.calranex.mqjz.database.repository.BillRepository
import com.calranex.mqjz.ui.BillsKit
import com.calranex.mqjz.ui.Screens
import java.io.File
import java.util.UUID
import kotlinx.coroutines.runBlocking
import org.apache.poi.xssf.usermodel.XSSFWorkbook
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowToast

/** Import WeChat, Alipay and own-template files through the import screen; export a month to CSV. */
@RunWith(RobolectricTestRunner::class)
@Config(shadows = [ServerPointingApplication::class])
class ImportExportTest {
    @Before
    fun start() {
        Screens.ready()
        BillImportData.clear() // the result screen clears it when destroyed, which a test never reaches
    }

    /**
     * A 微信 CSV with two title lines, the header and two rows. The %s in the first row's order
     * number takes a random id per test, so the saved bill is found as "WX" plus that id and never
     * collides with an earlier test. The quoted 包子,豆浆 holds a comma inside one field. The second
     * row, whose 收/支 is /, never reaches the list, as the third test's assertion shows.
     */
    private val wx = "微信支付账单明细\n共2笔记录\n交易时间,交易类型,交易对方,商品,收/支,金额(元),支付方式,当前状态,交易单号,商户单号,备注\n" +
        "2024-03-01 08:12:30,商户消费,早餐店,\"包子,豆浆\",支出,¥12.80,零钱,支付成功,WX%s\t,10001\t,/\n" +
        "2024-03-03 10:00:00,零钱提现,财付通,/,/,¥100.00,零钱,提现已到账,1000040\t,/,/\n"
    /**
     * A 支付宝 CSV with CRLF line ends and a header that ends in a comma. Only the ZFB row reaches
     * BillImportData: the 不计收支 row is left out, and 支出 35.50 becomes -35.5.
     */
    private val zfb = "导出信息：\r\n交易时间,交易分类,交易对方,对方账号,商品说明,收/支,金额,收/付款方式,交易状态,交易订单号,商家订单号,备注,\r\n" +
        "2024-03-05 12:00:00,餐饮美食,麦当劳,mc***@x.com,午餐套餐,支出,35.50,花呗,交易成功,ZFB%s\t,T1\t,,\r\n" +
        "2024-03-06 12:00:00,投资理财,余额宝,/,收益发放,不计收支,0.01,,交易成功,2024030622002\t,,,\r\n"

    /** From the 我的 tab: 账单导入, the [source] and [file] picked, 开始导入; answers the screen that follows. */
    private fun importFile(source: String, file: File): Activity? {
        // Reset first, so that the wait and the toast checks below see only the toasts raised by
        // this import.
        ShadowToast.reset()
        val screen = AppStart.tap(AppStart.main("我的"), "账单导入", "账单来源", source, "选择文件")
        val pick = shadowOf(screen).nextStartedActivityForResult // the system file picker
        // The picker is never shown. Its request is answered with RESULT_OK and a file Uri, just
        // as a real picker would answer.
        shadowOf(screen).receiveResult(pick.intent, Activity.RESULT_OK, Intent().setData(Uri.fromFile(file)))
        // If 开始导入 opens a new screen at once, that screen is the answer. Otherwise the parse runs
        // in the background and is awaited below.
        AppStart.tap(screen, "开始导入").takeIf { it !== screen }?.let { return it }
        // Stops at whichever comes first: a toast (the failure path, which gives null below) or an
        // activity started on the application.
        AppStart.waitFor { ShadowToast.shownToastCount() > 0 || shadowOf(Screens.app).peekNextStartedActivity() != null }
        // The queued intent is launched through AppStart.start. When nothing was queued, the
        // function returns null.
        return shadowOf(Screens.app).nextStartedActivity?.let { AppStart.start(it) }
    }

    /**
     * Writes [text] to [name] in the app cache directory, replacing any file left there by an
     * earlier call.
     */
    private fun file(name: String, text: String) = File(Screens.app.cacheDir, name).apply { writeText(text) }

    @Test
    fun weChatBillIsReviewedAndImported() {
        val id = UUID.randomUUID().toString()
        // Here importFile must land on the result screen, hence the !!. Its 导入 saves the listed
        // bills and closes the screen, which the next line waits for.
        val result = AppStart.tap(importFile("微信", file("wx.csv", wx.format(id)))!!, "导入")
        AppStart.waitFor { result.isFinishing }
        val bill = runBlocking { BillRepository.loadById("WX$id")!! }
        // The expected values are as follows. ¥12.80 marked 支出 becomes -12.8, with type 0 and
        // recordType 3. The remark joins 交易对方 and 商品 with " - ", and the comma inside 包子,豆浆
        // becomes a full-width ，.
        assertEquals(listOf(-12.8, 0, 3, "早餐店 - 包子，豆浆"), listOf(bill.amount, bill.type, bill.recordType, bill.remark))
    }

    @Test
    fun alipayCsvAndTemplateXlsxAreParsedAndAWrongHeaderIsRefused() {
        val id = UUID.randomUUID().toString()
        importFile("支付宝", file("zfb.csv", zfb.format(id)))
        assertEquals(listOf("ZFB$id" to -35.5), BillImportData.list.map { it.id to it.amount })

        val xlsx = File(Screens.app.cacheDir, "template.xlsx")
        // Builds a one-sheet workbook with Apache POI. Row 0 is the template's seven-column header
        // and row 1 is one 收入 row. Every cell is written as a string, including 3000.
        XSSFWorkbook().use { book ->
            val sheet = book.createSheet()
            listOf(listOf("日期", "分类名称", "收支", "金额", "资产帐户", "账本", "备注"), listOf("2024/01/01", "工资", "收入", "3000", "现金", "日常账本", "一月"))
                .forEachIndexed { r, cells -> sheet.createRow(r).apply { cells.forEachIndexed { c, v -> createCell(c).setCellValue(v) } } }
            xlsx.outputStream().use { book.write(it) }
        }
        importFile("本地", xlsx)
        // single() proves that the list now holds only the template row, so the earlier 支付宝 row is
        // gone.
        val salary = BillImportData.list.single()
        // 收入 becomes type 1 with a positive 3000.0. The names 现金 and 日常账本 are stored as given, in
        // accountId and bookId.
        assertEquals(listOf(3000.0, 1, "现金", "日常账本", "一月"), listOf(salary.amount, salary.type, salary.accountId, salary.bookId, salary.remark))

        // This header matches no known layout, so no screen follows and importFile returns null.
        // The failure toast is checked next.
        assertNull(importFile("微信", file("wrong.csv", "时间,类型,金额\n2024-03-01 08:12:30,支出,12.80\n")))
        assertEquals("文件解析失败", ShadowToast.getTextOfLatestToast())
    }

    @Test
    fun csvOpenedFromAnotherAppIsParsedForTheChosenSource() {
        val id = UUID.randomUUID().toString()
        // An ACTION_VIEW intent with a CSV type, in the form another app sends it.
        val view = Intent(Intent.ACTION_VIEW).setDataAndType(Uri.fromFile(file("wx.csv", wx.format(id))), "text/comma-separated-values")
        // setup() creates, starts and resumes the screen, so its source dialog is up before the
        // taps.
        val parse = Robolectric.buildActivity(BillImportParseActivity::class.java, view).setup().get()
        AppStart.settle()
        val next = AppStart.tap(parse, "微信", "确定") // the source dialog opens with the screen
        AppStart.waitFor { parse.isFinishing }
        // The result screen is either returned by the tap itself or only queued on the
        // application. Either way it must be BillImportResultActivity.
        assertEquals(BillImportResultActivity::class.java, next.takeIf { it !== parse }?.javaClass ?: Screens.nextStarted())
        assertEquals(listOf("WX$id" to -12.8), BillImportData.list.map { it.id to it.amount })
    }

    @Test
    fun vipExportsTheMonthToCsvAndClearsTheRecords() {
        val remark = UUID.randomUUID().toString()
        // The bill is dated now, so it falls in the exported month. The random remark lets its CSV
        // line be found among bills left by other tests.
        runBlocking { BillRepository.insert(BillEntity(remark, 0, -6.5, System.currentTimeMillis(), remark, "餐饮美食", "餐饮美食", "日常账本", "现金")) }
        // As a guest, 导出 must put no file in the export folder.
        UserManager.userInfo = null
        AppStart.tap(AppStart.main("我的"), "账单导出", "导出")
        val folder = File(Screens.app.cacheDir, AppManager.exportRecordFolder)
        // isNullOrEmpty also covers a folder that does not exist yet, for which File.listFiles
        // returns null.
        assertTrue(folder.listFiles().isNullOrEmpty())

        BillsKit.becomeVip("13900000093")
        val export = AppStart.tap(AppStart.main("我的"), "账单导出", "导出")
        AppStart.waitFor { !folder.listFiles().isNullOrEmpty() }
        AppStart.settle() // the file written and the export dialog shown
        val lines = folder.listFiles()!!.single().readLines()
        // Every field is double-quoted, and the header has the same seven columns as the import
        // template.
        assertEquals("\"日期\",\"分类名称\",\"收支\",\"金额\",\"资产帐户\",\"账本\",\"备注\"", lines.first())
        // The stored -6.5 is written as 支出 with a positive 6.5.
        assertTrue(lines.any { it.endsWith("\"餐饮美食\",\"支出\",\"6.5\",\"现金\",\"日常账本\",\"$remark\"") })

        AppStart.tap(export, "取消", "导出记录", "清空", "删除") // the export dialog closed, the records cleared
        assertTrue(folder.listFiles().isNullOrEmpty())
    }
}
