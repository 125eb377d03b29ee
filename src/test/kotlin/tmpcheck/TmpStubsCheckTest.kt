package tmpcheck

import android.graphics.Bitmap
import android.graphics.Canvas
import android.view.View
import com.github.mikephil.charting.charts.BarChart
import com.github.mikephil.charting.charts.PieChart
import com.github.mikephil.charting.data.BarData
import com.github.mikephil.charting.data.BarDataSet
import com.github.mikephil.charting.data.BarEntry
import com.github.mikephil.charting.data.Entry
import com.github.mikephil.charting.data.PieData
import com.github.mikephil.charting.data.PieDataSet
import com.github.mikephil.charting.data.PieEntry
import com.github.mikephil.charting.formatter.ValueFormatter
import com.github.mikephil.charting.highlight.Highlight
import com.github.mikephil.charting.listener.OnChartValueSelectedListener
import com.github.sumimakito.awesomeqr.AwesomeQrRenderer
import com.github.sumimakito.awesomeqr.option.RenderOption
import com.haibin.calendarview.Calendar
import com.haibin.calendarview.CalendarView
import com.squareup.duktape.Duktape
import com.umeng.analytics.MobclickAgent
import com.umeng.commonsdk.UMConfigure
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class TmpStubsCheckTest {
    @Test
    fun umeng() {
        val app = RuntimeEnvironment.getApplication()
        UMConfigure.preInit(app, "5f0000000000000000000000", "test")
        UMConfigure.submitPolicyGrantResult(app, true)
        UMConfigure.init(app, "5f0000000000000000000000", "test", UMConfigure.DEVICE_TYPE_PHONE, "")
        MobclickAgent.onPageStart("x")
        MobclickAgent.onPageEnd("x")
        UMConfigure.getOaid(app) { println("oaid=$it") }
        Thread.sleep(1500)
    }

    @Test
    fun stubs() {
        val app = RuntimeEnvironment.getApplication()
        val d = Duktape.create()
        d.evaluate("function f(a){return a+'!'}")
        assertEquals("x!", d.evaluate("f(\"x\")"))
        val qr = AwesomeQrRenderer.render(RenderOption().apply { content = "hello"; size = 200 }).bitmap
        assertNotNull(qr)
        val chart = BarChart(app)
        var picked: Entry? = null
        chart.setOnChartValueSelectedListener(object : OnChartValueSelectedListener {
            override fun onValueSelected(e: Entry?, h: Highlight?) { picked = e }
            override fun onNothingSelected() {}
        })
        val set = BarDataSet(mutableListOf(BarEntry(0f, 3f), BarEntry(1f, 5f)), "")
        set.setValueFormatter(object : ValueFormatter() { override fun getFormattedValue(value: Float) = "v$value" })
        chart.data = BarData(set)
        chart.measure(View.MeasureSpec.makeMeasureSpec(400, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(300, View.MeasureSpec.EXACTLY))
        chart.layout(0, 0, 400, 300)
        chart.draw(Canvas(Bitmap.createBitmap(400, 300, Bitmap.Config.ARGB_8888)))
        chart.highlightValue(1f, 0)
        assertEquals(5f, picked!!.y)
        val pie = PieChart(app)
        pie.data = PieData(PieDataSet(mutableListOf(PieEntry(1f), PieEntry(2f)), ""))
        pie.layout(0, 0, 200, 200)
        pie.draw(Canvas(Bitmap.createBitmap(200, 200, Bitmap.Config.ARGB_8888)))
        val cal = CalendarView(app)
        var sel: Calendar? = null
        var months = 0
        cal.setOnCalendarSelectListener(object : CalendarView.OnCalendarSelectListener {
            override fun onCalendarOutOfRange(calendar: Calendar) {}
            override fun onCalendarSelect(calendar: Calendar, isClick: Boolean) { sel = calendar }
        })
        cal.setOnMonthChangeListener { _, _ -> months++ }
        cal.scrollToCalendar(2024, 2, 29, false)
        assertEquals("20240229", sel.toString())
        cal.scrollToNext(false)
        assertEquals(3, sel!!.month)
        assertEquals(1, sel!!.day)
        println("lunar=" + sel!!.lunar + " months=" + months)
        cal.measure(View.MeasureSpec.makeMeasureSpec(700, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED))
        cal.layout(0, 0, 700, cal.measuredHeight)
        cal.draw(Canvas(Bitmap.createBitmap(700, maxOf(cal.measuredHeight, 1), Bitmap.Config.ARGB_8888)))
        println("cal height=" + cal.measuredHeight)
    }
}
