package com.calranex.mqjz.ui.user

import android.content.Intent
import android.view.View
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
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
@Config(shadows = [ServerPointingApplication::class])
class UserTest {
    private val app get() = RuntimeEnvironment.getApplication()

    private fun tap(view: View) {
        view.performClick()
        AppStart.settle()
    }

    private fun waitForToast(text: String) = AppStart.waitFor { ShadowToast.getTextOfLatestToast() == text }

    @Test
    fun smsLoginRefusesWhatTheScreenChecksThenSignsIn() {
        UserManager.userInfo = null
        SpManager.isFirstEnter = false
        SpManager.isLoginAgreePrivacyPolicy = false
        val phone = "13900002201"
        val login = AppStart.start(Intent(app, UserLoginActivity::class.java)) as UserLoginActivity
        login.binding.etPhone.setText(phone)
        tap(login.binding.btCode)
        waitForToast("请先阅读并同意《用户协议》与《隐私政策》")
        login.binding.cbAgreement.isChecked = true
        login.binding.etPhone.setText("1390000")
        tap(login.binding.btCode)
        waitForToast("请输入有效的手机号码！")
        login.binding.etPhone.setText(phone)
        tap(login.binding.btCode)
        waitForToast("验证码发送成功，请留意短信通知")
        tap(login.binding.btLogin)
        waitForToast("请输入验证码！")

        val code = Members.smsCode(phone)
        login.binding.etCode.setText(if (code == "000000") "111111" else "000000")
        tap(login.binding.btLogin)
        waitForToast("验证码错误")
        assertFalse(UserManager.isLogin)
        login.binding.etCode.setText(code)
        tap(login.binding.btLogin)
        AppStart.waitFor { UserManager.isLogin && login.isFinishing }
        assertEquals(phone, UserManager.userInfo!!.phone)
    }

    @Test
    fun profileRenamesTheUserOnTheServerAndLogsOut() {
        Members.login("13900002202")
        val detail = AppStart.start(Intent(app, UserDetailActivity::class.java)) as UserDetailActivity
        tap(detail.binding.lyUserNickname)
        val input = ShadowDialog.getLatestDialog()
        input.findViewById<EditText>(R.id.et_input).setText("")
        tap(input.findViewById(R.id.bt_confirm))
        waitForToast("昵称不能为空！")
        input.findViewById<EditText>(R.id.et_input).setText("小满")
        tap(input.findViewById(R.id.bt_confirm))
        AppStart.waitFor { detail.binding.tvUserNickname.text.toString() == "小满" }
        assertEquals("小满", runBlocking { UserApiRepository.info() }.data!!.nickName)
        assertEquals("小满", UserManager.userInfo!!.nickName)

        tap(detail.binding.btLogout)
        tap(ShadowDialog.getLatestDialog().findViewById(R.id.bt_confirm))
        assertFalse(UserManager.isLogin)
        assertTrue(detail.isFinishing)
    }

    @Test
    fun aPurchaseStaysUnpaidUntilTheTestMarksTheOrderPaid() {
        Members.login("13900002203")
        val screen = AppStart.start(Intent(app, UserSubscriptionActivity::class.java).putExtra("action", "开通会员"))
                as UserSubscriptionActivity
        AppStart.waitFor { screen.binding.listPrice.findViewHolderForAdapterPosition(1) != null }
        tap(screen.binding.listPrice.findViewHolderForAdapterPosition(1)!!.itemView)
        assertEquals("¥38", screen.binding.tvPrice.text.toString())
        screen.binding.radioZfb.isChecked = true
        tap(screen.binding.btPurchase)
        waitForToast("支付已取消")
        assertFalse(UserManager.isVip)

        // A payment app's word alone opens nothing: the server's order decides.
        EventBus.getDefault().post(PayEvent(PayEventType.SUCCESS))
        waitForToast("支付未完成")
        assertFalse(UserManager.isVip)

        ServerPointingApplication.server.markPaid(screen.mOrder!!.orderId)
        EventBus.getDefault().post(PayEvent(PayEventType.SUCCESS))
        AppStart.waitFor { UserManager.isVip && screen.isFinishing }
    }
}
