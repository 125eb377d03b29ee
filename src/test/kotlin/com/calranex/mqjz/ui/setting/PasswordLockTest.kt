/*
 * Checks the app's password lock. Turning the lock on needs a VIP and the same code entered twice.
 * A restart from the launcher shows a lock screen that only the right code clears. In 高效模式 the app
 * locks again only after a longer time in the background. The helpers tap digit keys, open the
 * lock switch from the 我的 tab and start the main screen from the launcher. The setup turns the
 * lock off and clears the code before each test.
 */
package com.calranex.mqjz.ui.setting

import android.app.Activity
import com.calranex.mqjz.AppStart
import com.calranex.mqjz.Members
import com.calranex.mqjz.ui.BillsKit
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
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(shadows = [ServerPointingApplication::class])
class PasswordLockTest {
    /** Taps the keys of [code] on the number pad on top of [screen]. */
    private fun type(screen: Activity, code: String) {
        // Turns each character of the code into a tap on the key with that label.
        AppStart.tap(screen, *code.map { it.toString() }.toTypedArray())
    }

    /** Taps the lock switch on the 密码锁 screen, reached from the 我的 tab, and returns the screen it opens. */
    private fun tapLockSwitch(): Activity = AppStart.tap(AppStart.main("我的"), "密码锁", "密码锁")

    /** The app started again from the launcher: the main screen, locked. */
    private fun lockMain(): MainActivity {
        // With the privacy policy agreed and the first visit over, the launcher start goes
        // straight to the main screen.
        SpManager.isAgreePrivacyPolicy = true
        SpManager.isFirstEnter = false
        return AppStart.start(AppStart.launcherIntent()) as MainActivity
    }

    private fun lockScreen(main: MainActivity) = main.supportFragmentManager.findFragmentByTag("锁屏") as LockScreenDialog?

    @Before
    fun lockOff() {
        // Each test starts with the lock off and no stored code.
        SpManager.passwordLock = false
        SpManager.accessCode = ""
    }

    @Test
    fun theLockIsForVipAndTakesTheSameCodeTwice() {
        UserManager.userInfo = null
        // A guest is sent to log in.
        assertEquals(UserLoginActivity::class.java, tapLockSwitch().javaClass)
        Members.login("13900002101")
        // A signed-in user without VIP is sent to subscribe.
        assertEquals(UserSubscriptionActivity::class.java, tapLockSwitch().javaClass)

        BillsKit.becomeVip("13900002101")
        val edit = tapLockSwitch() as PasswordEditActivity
        type(edit, "1234")
        // The first entry only asks for the code again.
        assertEquals("请再次输入密码", edit.binding.tvTips.text.toString())
        type(edit, "1243")
        // A second entry that does not match leaves the lock off.
        assertFalse(SpManager.passwordLock)
        type(edit, "1234")
        // The matching repeat turns the lock on and closes the screen.
        assertTrue(SpManager.passwordLock && edit.isFinishing)
        assertEquals("1234", SpManager.accessCode)
    }

    private fun enableLock(phone: String) {
        BillsKit.becomeVip(phone)
        val edit = tapLockSwitch() as PasswordEditActivity
        type(edit, "2580")
        type(edit, "2580")
    }

    @Test
    fun theLockScreenRefusesAWrongCodeAndOpensOnTheRightOne() {
        enableLock("13900002102")
        val main = lockMain()
        assertNotNull(lockScreen(main))
        // A wrong code leaves the lock screen up.
        type(main, "1111")
        assertNotNull(lockScreen(main))
        type(main, "2580")
        assertNull(lockScreen(main))
    }

    @Test
    fun efficientModeLocksAgainOnlyAfterTwoMinutesInTheBackground() {
        enableLock("13900002103")
        val main = lockMain()
        type(main, "2580")
        val lock = AppStart.tap(AppStart.tap(main, "我的"), "密码锁")
        AppStart.tap(lock, "安全模式")
        // 安全模式 is stored as lock type 1 and 高效模式 as 2.
        assertEquals(1, SpManager.lockType)
        AppStart.tap(lock, "高效模式")
        assertEquals(2, SpManager.lockType)

        // A separate AppLifecycle is fed start and stop calls by hand, so the test controls when
        // the app goes to the background and comes back.
        val life = AppLifecycle()
        life.onActivityStarted(main)
        fun awayFor(minutes: Int) {
            life.onActivityStopped(main)
            // Moves the private stopTime back by the given minutes, so returning looks like a long
            // time away without any waiting.
            AppLifecycle::class.java.getDeclaredField("stopTime").apply { isAccessible = true }
                .set(life, System.currentTimeMillis() - minutes * 60_000L)
            life.onActivityStarted(main)
            AppStart.settle()
        }
        // One minute away is too short to lock again.
        awayFor(1)
        assertNull(lockScreen(main))
        // Three minutes away is past the limit, so the lock screen is back.
        awayFor(3)
        assertNotNull(lockScreen(main))
    }
}
