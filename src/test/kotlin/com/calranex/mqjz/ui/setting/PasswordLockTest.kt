package com.calranex.mqjz.ui.setting

import android.content.Intent
import android.view.View
import com.calranex.mqjz.AppStart
import com.calranex.mqjz.Members
import com.calranex.mqjz.ui.BillsKit
import com.calranex.mqjz.R
import com.calranex.mqjz.ServerPointingApplication
import com.calranex.mqjz.manager.AppLifecycle
import com.calranex.mqjz.manager.SpManager
import com.calranex.mqjz.manager.UserManager
import com.calranex.mqjz.ui.dialog.LockScreenDialog
import com.calranex.mqjz.ui.main.MainActivity
import com.calranex.mqjz.ui.user.UserLoginActivity
import com.calranex.mqjz.ui.user.UserSubscriptionActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(shadows = [ServerPointingApplication::class])
class PasswordLockTest {
    private val app get() = RuntimeEnvironment.getApplication()
    private val digits = listOf(R.id.bt_0, R.id.bt_1, R.id.bt_2, R.id.bt_3, R.id.bt_4, R.id.bt_5, R.id.bt_6, R.id.bt_7, R.id.bt_8, R.id.bt_9)

    private fun type(keyboard: View, code: String) {
        code.forEach { keyboard.findViewById<View>(digits[it - '0']).performClick() }
        AppStart.settle()
    }

    /** Taps the lock switch and returns the name of the screen it opens. */
    private fun tapLockSwitch(): String? {
        val lock = AppStart.start(Intent(app, PasswordLockActivity::class.java)) as PasswordLockActivity
        lock.binding.swPasswordLock.performClick()
        AppStart.settle()
        return shadowOf(app).nextStartedActivity?.component?.className
    }

    private fun lockMain(): MainActivity {
        SpManager.isAgreePrivacyPolicy = true
        return AppStart.start(Intent(app, MainActivity::class.java)) as MainActivity
    }

    private fun lockScreen(main: MainActivity) = main.supportFragmentManager.findFragmentByTag("锁屏") as LockScreenDialog?

    @Before
    fun lockOff() {
        SpManager.passwordLock = false
        SpManager.accessCode = ""
    }

    @Test
    fun theLockIsForVipAndTakesTheSameCodeTwice() {
        UserManager.userInfo = null
        assertEquals(UserLoginActivity::class.java.name, tapLockSwitch())
        Members.login("13900002101")
        assertEquals(UserSubscriptionActivity::class.java.name, tapLockSwitch())

        BillsKit.becomeVip("13900002101")
        assertEquals(PasswordEditActivity::class.java.name, tapLockSwitch())
        val edit = AppStart.start(Intent(app, PasswordEditActivity::class.java)) as PasswordEditActivity
        type(edit.binding.keyboard, "1234")
        assertEquals("请再次输入密码", edit.binding.tvTips.text.toString())
        type(edit.binding.keyboard, "1243")
        assertFalse(SpManager.passwordLock)
        type(edit.binding.keyboard, "1234")
        assertTrue(SpManager.passwordLock && edit.isFinishing)
        assertEquals("1234", SpManager.accessCode)
    }

    private fun enableLock(phone: String) {
        BillsKit.becomeVip(phone)
        tapLockSwitch()
        val edit = AppStart.start(Intent(app, PasswordEditActivity::class.java)) as PasswordEditActivity
        type(edit.binding.keyboard, "2580")
        type(edit.binding.keyboard, "2580")
    }

    @Test
    fun theLockScreenRefusesAWrongCodeAndOpensOnTheRightOne() {
        enableLock("13900002102")
        val main = lockMain()
        val dialog = lockScreen(main)!!
        type(dialog.binding.keyboard, "1111")
        assertNotNull(lockScreen(main))
        type(dialog.binding.keyboard, "2580")
        assertNull(lockScreen(main))
    }

    @Test
    fun efficientModeLocksAgainOnlyAfterTwoMinutesInTheBackground() {
        enableLock("13900002103")
        val lock = AppStart.start(Intent(app, PasswordLockActivity::class.java)) as PasswordLockActivity
        lock.binding.llSafeType.performClick()
        assertEquals(1, SpManager.lockType)
        lock.binding.llEfficientType.performClick()
        assertEquals(2, SpManager.lockType)

        val main = lockMain()
        type(lockScreen(main)!!.binding.keyboard, "2580")
        val life = AppLifecycle()
        life.onActivityStarted(main)
        fun awayFor(minutes: Int) {
            life.onActivityStopped(main)
            AppLifecycle::class.java.getDeclaredField("stopTime").apply { isAccessible = true }
                .set(life, System.currentTimeMillis() - minutes * 60_000L)
            life.onActivityStarted(main)
            AppStart.settle()
        }
        awayFor(1)
        assertNull(lockScreen(main))
        awayFor(3)
        assertNotNull(lockScreen(main))
    }
}
