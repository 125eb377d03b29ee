/*
 * Robolectric tests of the account screens against the backend: SMS login with the checks the
 * screen makes before and after asking the server, renaming and logging out from the profile, and
 * a VIP purchase. The purchase test shows that a payment only counts once the server marks the
 * order paid: PayTask here answers 6001, which the app shows as cancelled, and even a SUCCESS
 * PayEvent leaves the user unpaid until BackendServer.markPaid runs. Each test begins from a login
 * through Members or from a cleared UserManager.userInfo, with the start-up notice turned off.
 */
package com.calranex.mqjz.ui.user

import android.widget.EditText
import com.calranex.mqjz.AppStart
import com.calranex.mqjz.Members
import com.calranex.mqjz.R
import com.calranex.mqjz.ServerPointingApplication
import com.calranex.mqjz.event.PayEvent
import com.calranex.mqjz.event.PayEventType
import com.calranex.mqjz.manager.SpManager
import com.calranex.mqjz.manager.UserManager
import com.calranex.mqjz.network.repository.UserApiRepository
import kotlinx.coroutines.runBlocking
import org.greenrobot.eventbus.EventBus
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
@Config(shadows = [ServerPointingApplication::class])
class UserTest {
    /**
     * Polls until the latest toast has exactly this text, so toasts shown earlier in the test do
     * not satisfy a later wait.
     */
    private fun waitForToast(text: String) = AppStart.waitFor { ShadowToast.getTextOfLatestToast() == text }

    /** No start-up notice (its title is 开通会员 too) is left over the main screen. */
    @Before
    fun noStartNotice() {
        SpManager.showAppCount = 0
    }

    @Test
    fun smsLoginRefusesWhatTheScreenChecksThenSignsIn() {
        UserManager.userInfo = null
        // With the agreement unticked the first code request is refused before the phone number is
        // even checked.
        SpManager.isLoginAgreePrivacyPolicy = false
        val phone = "13900002201"
        val login = AppStart.tap(AppStart.main("我的"), "立即登录") as UserLoginActivity
        login.binding.etPhone.setText(phone)
        AppStart.tap(login, "获取验证码")
        waitForToast("请先阅读并同意《用户协议》与《隐私政策》")
        AppStart.tap(login, "我已阅读并同意")
        // Seven digits are too short for a phone number, so the request is refused with the
        // invalid-number toast.
        login.binding.etPhone.setText("1390000")
        AppStart.tap(login, "获取验证码")
        waitForToast("请输入有效的手机号码！")
        login.binding.etPhone.setText(phone)
        AppStart.tap(login, "获取验证码")
        waitForToast("验证码发送成功，请留意短信通知")
        AppStart.tap(login, "登录")
        waitForToast("请输入验证码！")

        // Members.smsCode reads the code the server sent; the wrong code is chosen so that it
        // always differs from it, 111111 when the real one is 000000 and 000000 otherwise.
        val code = Members.smsCode(phone)
        login.binding.etCode.setText(if (code == "000000") "111111" else "000000")
        AppStart.tap(login, "登录")
        waitForToast("验证码错误")
        assertFalse(UserManager.isLogin)
        login.binding.etCode.setText(code)
        AppStart.tap(login, "登录")
        // A successful login both sets UserManager and closes the login screen, so the test waits
        // for both.
        AppStart.waitFor { UserManager.isLogin && login.isFinishing }
        assertEquals(phone, UserManager.userInfo!!.phone)
    }

    @Test
    fun profileRenamesTheUserOnTheServerAndLogsOut() {
        Members.login("13900002202")
        // When the user has no nickname the profile row shows 钱小喵, and the tap finds the row by
        // that shown text.
        val detail = AppStart.tap(AppStart.main("我的"), UserManager.userInfo!!.nickName ?: "钱小喵") as UserDetailActivity
        AppStart.tap(detail, "昵称")
        val input = ShadowDialog.getLatestDialog()
        // An empty name is refused with a toast while the dialog stays open, so the same input
        // field is reused for the second try.
        input.findViewById<EditText>(R.id.et_input).setText("")
        AppStart.tap(detail, "确定")
        waitForToast("昵称不能为空！")
        input.findViewById<EditText>(R.id.et_input).setText("小满")
        AppStart.tap(detail, "确定")
        AppStart.waitFor { detail.binding.tvUserNickname.text.toString() == "小满" }
        // The name is checked on the server through UserApiRepository.info and in UserManager's
        // local copy, so both must have changed.
        assertEquals("小满", runBlocking { UserApiRepository.info() }.data!!.nickName)
        assertEquals("小满", UserManager.userInfo!!.nickName)

        AppStart.tap(detail, "退出登录", "确定")
        assertFalse(UserManager.isLogin)
        assertTrue(detail.isFinishing)
    }

    @Test
    fun aPurchaseStaysUnpaidUntilTheTestMarksTheOrderPaid() {
        Members.login("13900002203")
        val screen = AppStart.tap(AppStart.main("我的"), "开通会员") as UserSubscriptionActivity
        // The plan list fills asynchronously; waiting for a holder at position 1 makes sure at
        // least two plans are drawn before tapping 年度会员.
        AppStart.waitFor { screen.binding.listPrice.findViewHolderForAdapterPosition(1) != null }
        AppStart.tap(screen, "年度会员")
        assertEquals("¥38", screen.binding.tvPrice.text.toString())
        AppStart.tap(screen, "支付宝", "购买")
        // PayTask answers resultStatus 6001 here, which the app reports as 支付已取消 and leaves the
        // user without VIP.
        waitForToast("支付已取消")
        assertFalse(UserManager.isVip)

        // A payment app's word alone opens nothing: the server's order decides.
        EventBus.getDefault().post(PayEvent(PayEventType.SUCCESS))
        // After the SUCCESS event the app checks the order with the server; since it is still
        // unpaid, it shows 支付未完成.
        waitForToast("支付未完成")
        assertFalse(UserManager.isVip)

        // mOrder is the order the screen created for this purchase; once the server marks it paid,
        // the same event grants VIP and closes the screen.
        ServerPointingApplication.server.markPaid(screen.mOrder!!.orderId)
        EventBus.getDefault().post(PayEvent(PayEventType.SUCCESS))
        AppStart.waitFor { UserManager.isVip && screen.isFinishing }
    }
}
