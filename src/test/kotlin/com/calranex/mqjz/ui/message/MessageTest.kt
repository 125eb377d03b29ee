package com.calranex.mqjz.ui.message

import android.content.Intent
import com.calranex.mqjz.AppStart
import com.calranex.mqjz.ServerPointingApplication
import com.calranex.mqjz.manager.MessageManager
import com.calranex.mqjz.manager.SpManager
import com.calranex.mqjz.ui.dialog.NoticeDialog
import com.calranex.mqjz.ui.main.MainActivity
import com.calranex.mqjz.ui.user.UserSubscriptionActivity
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(shadows = [ServerPointingApplication::class])
class MessageTest {
    private val app get() = RuntimeEnvironment.getApplication()

    @Test
    fun aTappedMessageIsMarkedRead() {
        SpManager.readNoticeIds = ""
        runBlocking { MessageManager.updateMessageList() }
        assertTrue(MessageManager.hasUnread())
        val screen = AppStart.start(Intent(app, MessageActivity::class.java)) as MessageActivity
        AppStart.waitFor { screen.binding.recycler.findViewHolderForAdapterPosition(0) != null }
        screen.binding.recycler.findViewHolderForAdapterPosition(0)!!.itemView.performClick()
        assertTrue(MessageManager.hasRead(MessageManager.messageList[0].id))
        assertFalse(MessageManager.hasUnread())
    }

    @Test
    fun theMainScreenNoticeLeadsToItsPageAndCountsItsShowing() {
        SpManager.isAgreePrivacyPolicy = true
        SpManager.passwordLock = false
        SpManager.showAppCount = 2
        val main = AppStart.start(Intent(app, MainActivity::class.java)) as MainActivity
        AppStart.waitFor { main.supportFragmentManager.findFragmentByTag("展示通知弹窗") != null }
        val dialog = main.supportFragmentManager.findFragmentByTag("展示通知弹窗") as NoticeDialog
        assertEquals("开通会员", dialog.binding.tvTitle.text.toString())
        dialog.binding.btConfirm.performClick()
        assertEquals(UserSubscriptionActivity::class.java.name, shadowOf(app).nextStartedActivity.component!!.className)

        val again = AppStart.start(Intent(app, MainActivity::class.java)) as MainActivity
        AppStart.settle(1500)
        assertNull(again.supportFragmentManager.findFragmentByTag("展示通知弹窗"))
    }
}
