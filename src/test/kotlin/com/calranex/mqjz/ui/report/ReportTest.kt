/*
 * Robolectric tests of the bill reports for a book created fresh for each test. seed inserts three
 * expenses (30 and 20 for 餐饮美食, 5 for 交通出行) and one income of 100, all timestamped now, and logs
 * the user out. Tests then open the monthly report from the 统计 tab, the monthly activity by
 * intent, or the yearly report from it. The asserted counts, totals and rankings all follow from
 * those four bills, plus one refunded bill added in the last test.
 */
package com.calranex.mqjz.ui.report

import android.content.Intent
import android.net.Uri
import android.provider.MediaStore
import android.view.MotionEvent
import android.view.View
import com.calranex.base.util.DateTimeUtil
import com.calranex.mqjz.AppStart
import com.calranex.mqjz.ServerPointingApplication
import com.calranex.mqjz.database.entity.BillEntity
import com.calranex.mqjz.database.repository.BillRepository
import com.calranex.mqjz.manager.SpManager
import com.calranex.mqjz.manager.UserManager
import com.calranex.mqjz.ui.BillsKit
import com.calranex.mqjz.ui.Screens
import com.calranex.mqjz.ui.report.adapter.YearlyBillItemAdapter
import com.calranex.mqjz.ui.report.adapter.YearlyCategoryRankItemAdapter
import com.calranex.mqjz.ui.user.UserLoginActivity
import com.calranex.mqjz.util.toNumberPrice
import java.io.File
import java.util.UUID
import javax.imageio.ImageIO
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/** The reports of the current book: monthly and yearly, the "查看报告" gate, the picture download, monthly to yearly. */
@RunWith(RobolectricTestRunner::class)
@Config(shadows = [ServerPointingApplication::class])
class ReportTest {
    /**
     * A new random book per instance, so only the bills seeded here are counted.
     */
    private val book = UUID.randomUUID().toString()
    private val now = System.currentTimeMillis()
    /**
     * Month label without a leading zero, for example "3月".
     */
    private val month = DateTimeUtil.formatDate(now, "M月")

    /**
     * Type 0 is an expense with a negative amount, and type 1 is income. Every bill is dated now
     * and uses the 现金 account.
     */
    private fun bill(type: Int, amount: Double, category: String) =
        BillEntity(UUID.randomUUID().toString(), type, amount, now, "", category, category, book, "现金")

    @Before
    fun seed() = runBlocking {
        SpManager.bookId = book
        UserManager.userInfo = null
        listOf(bill(0, -30.0, "餐饮美食"), bill(0, -20.0, "餐饮美食"), bill(0, -5.0, "交通出行"), bill(1, 100.0, "工资"))
            .forEach { BillRepository.insert(it) }
    }

    /** The report as a user opens it: the 统计 tab of the main screen, then its report bar. */
    private fun report() = AppStart.tap(AppStart.main("统计"), "账单报告") as ReportActivity

    @Test
    fun monthlyReportSumsTheMonthAndAnotherMonthReplacesIt() {
        val report = report()
        val b = report.binding
        // The figures load asynchronously; the count text appears once they are in.
        AppStart.waitFor { b.tvMonthTotalCount.text.isNotEmpty() }
        assertEquals("$month 共记录了 4 笔账单", b.tvMonthTotalCount.text.toString())
        assertEquals("支出 3 笔、收入 1 笔", b.tvExpenseIncomeCount.text.toString())
        // Total expense is 30 + 20 + 5 = 55, and the largest single bill is 30. Every bill falls
        // on the same day, so the day figure is also 55.
        assertEquals(listOf(55.0, 30.0, 55.0).map { it.toNumberPrice() },
            listOf(b.tvExpenseAmount, b.tvExpenseBillAmount, b.tvExpenseDayAmount).map { it.text.toString() })
        // Two expense categories and one income category give two rows and one row.
        assertEquals(2 to 1, b.llExpenseList.childCount to b.llIncomeList.childCount)

        // All bills are in the current month, so any other month of the year is empty. When
        // monthIndex is 0, month 2 is used; otherwise month 1.
        val other = if (DateTimeUtil.monthIndex(now) == 0) 2 else 1 // another month of this year, with no bills
        // Tapping the current year-month label opens the picker; the other month is chosen there.
        AppStart.tap(report, DateTimeUtil.formatDate(now, "yyyy年MM月"), "${other}月")
        AppStart.waitFor { b.tvExpenseIncomeCount.text.toString() == "支出 0 笔、收入 0 笔" }
        assertEquals(0, b.llExpenseList.childCount + b.llIncomeList.childCount)
    }

    @Test
    fun aGuestSeesTheReportBlurredAndLockedAndIsSentToLogIn() {
        val report = report()
        val b = report.binding
        // A touch-down at (10, 10). The guest's scroll view does not consume it, so the report
        // cannot be scrolled.
        val drag = MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 10f, 10f, 0)
        assertFalse(b.scrollView.onTouchEvent(drag))
        // For a guest, both 更多 and 下载 lead to the login screen, while the blur and the show-more
        // bar stay visible.
        assertEquals(UserLoginActivity::class.java, AppStart.tap(report, "更多").javaClass)
        assertEquals(View.VISIBLE, b.llShowMore.visibility)
        assertEquals(View.VISIBLE, b.shapeBlur.visibility)
        assertEquals(UserLoginActivity::class.java, AppStart.tap(report, "下载").javaClass)
    }

    @Test
    fun aVipDownloadsTheMonthsReportAsAPicture() {
        // Becoming a VIP lifts the gate, so 下载 saves the picture instead of asking for a login.
        BillsKit.becomeVip("13900000162")
        val report = report()
        val b = report.binding
        AppStart.waitFor { b.tvMonthTotalCount.text.isNotEmpty() }
        // The gallery: the first picture this screen inserts there is written to this file.
        val resolver = shadowOf(report.contentResolver)
        val picture = File.createTempFile("report", ".png").apply { deleteOnExit() }
        // The output stream is registered for the content URI with id 1 appended, so the bytes
        // written for that insert land in the temp file.
        resolver.registerOutputStream(Uri.parse("${MediaStore.Images.Media.EXTERNAL_CONTENT_URI}/1"), picture.outputStream())

        AppStart.tap(report, "下载")
        assertEquals("图片已保存到相册", Screens.toast())
        // Exactly one image must be inserted into the gallery.
        val inserted = resolver.insertStatements.single { it.uri == MediaStore.Images.Media.EXTERNAL_CONTENT_URI }.contentValues
        assertEquals("image/png", inserted.getAsString(MediaStore.Images.Media.MIME_TYPE))
        val image = ImageIO.read(picture)
        // The PNG has the month container's size, which shows the picture is a capture of that
        // container.
        assertEquals(b.monthContainer.width to b.monthContainer.height, image.width to image.height)
    }

    @Test
    fun aVipReadsTheYearlyRankingsOnTheMonthlyScreensWayToTheYearlyOne() {
        BillsKit.becomeVip("13900000161")
        // No screen of the app leads to the monthly report: it is started as the system starts it.
        val monthly = Robolectric.buildActivity(ReportMonthlyActivity::class.java,
            Intent(Screens.app, ReportMonthlyActivity::class.java).putExtra("datetime", now)).setup().get().also { AppStart.settle() }
        // For a VIP the show-more bar stays hidden.
        assertEquals(View.GONE, monthly.binding.llShowMore.visibility)
        AppStart.waitFor { monthly.binding.tvTotalCount.text.isNotEmpty() }
        assertEquals("$month 共记录了 4 笔账单", monthly.binding.tvTotalCount.text.toString())
        // The only income is the 100 seeded.
        assertEquals(100.0.toNumberPrice(), monthly.binding.tvIncomeAmount.text.toString())

        // Added after the monthly screen has loaded, so only the yearly report can see it.
        runBlocking { BillRepository.insert(bill(0, -40.0, "交通出行").apply { refundAmount = 40.0 }) } // refunded in full
        val yearly = AppStart.tap(monthly, "年度报告") as ReportYearlyActivity
        val b = yearly.binding
        // The yearly figures load asynchronously; the test waits until the count reads 4.
        AppStart.waitFor { b.tvTotalCount.text.toString() == "4" }
        assertEquals(View.GONE, b.shapeBlur.visibility)
        // The fully refunded 40 is left out of the total, which stays 55.
        assertEquals(55.0.toNumberPrice(), b.tvTotalAmountValue.text.toString())
        // The label uses the month number without a leading zero, for example "3月份 支出".
        assertEquals("${DateTimeUtil.formatDate(now, "M").toInt()}月份 支出", b.tvMonthMaxLabel.text.toString())
        val ranks = (b.categoryRankRecycler.adapter as YearlyCategoryRankItemAdapter).items
        // Categories are ranked by amount: 餐饮美食 at 30 + 20 = 50, then 交通出行 at 5, with the refunded
        // bill not added to it.
        assertEquals(listOf("餐饮美食" to 50.0, "交通出行" to 5.0), ranks.map { it.categoryId to it.amount })
        // The bill ranking lists the refunded bill too, placed after the three others.
        assertEquals(listOf(-30.0, -20.0, -5.0, -40.0), (b.billRankRecycler.adapter as YearlyBillItemAdapter).items.map { it.amount })
    }
}
