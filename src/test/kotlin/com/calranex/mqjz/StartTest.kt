package com.calranex.mqjz

import com.calranex.mqjz.manager.SpManager
import com.calranex.mqjz.ui.main.MainActivity
import com.calranex.mqjz.ui.main.bill.BillFragment
import com.calranex.mqjz.ui.user.UserLoginActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(shadows = [ServerPointingApplication::class])
class StartTest {
    private fun assertBillTabOfDefaultBook(activity: MainActivity) {
        assertNull(activity.supportFragmentManager.findFragmentByTag("用户协议"))
        assertEquals(0, activity.binding.viewPager.currentItem)
        val bills = activity.supportFragmentManager.findFragmentByTag("f0") as BillFragment
        AppStart.waitFor { bills.binding.tvBook.text.toString() == "日常账本" }
    }

    @Test
    fun firstStartAsksConsentAndOffersToSkipLoginThenTheNextStartOpensTheBills() {
        SpManager.isAgreePrivacyPolicy = false
        SpManager.isFirstEnter = true
        val main = AppStart.start(AppStart.launcherIntent()) as MainActivity
        assertNotNull(main.supportFragmentManager.findFragmentByTag("用户协议"))

        val login = AppStart.tap(main, "同意")
        assertTrue(login is UserLoginActivity && SpManager.isAgreePrivacyPolicy)
        assertBillTabOfDefaultBook(AppStart.tap(login, "跳过") as MainActivity)

        assertBillTabOfDefaultBook(AppStart.start(AppStart.launcherIntent()) as MainActivity)
    }
}
