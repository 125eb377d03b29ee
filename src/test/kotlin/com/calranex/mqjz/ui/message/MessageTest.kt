/*
 * Tests the message list and the notice dialog on the main screen.
 * MessageManager.updateMessageList loads the messages, and read state is kept as ids in
 * SpManager.readNoticeIds. The first test empties those ids, so every message starts unread. The
 * second test turns off the password lock and sets showAppCount to 2. With that setup the main
 * screen shows its 开通会员 notice, whose 确定 opens the subscription screen, and a second launch no
 * longer shows it.
 */
package com.calranex.mqjz.ui.message

import com.calranex.mqjz.AppStart
import com.calranex.mqjz.ServerPointingApplication
import com.calranex.mqjz.manager.MessageManager
import com.calranex.mqjz.manager.SpManager
import com.calranex.mqjz.ui.dialog.NoticeDialog
import com.calranex.mqjz.ui.user.UserSubscriptionActivity
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(shadows = [ServerPointingApplication::class])
class MessageTest {
    @Test
    fun aTappedMessageIsMarkedRead() {
        SpManager.readNoticeIds = ""
        runBlocking { MessageManager.updateMessageList() }
        assertTrue(MessageManager.hasUnread())
        val screen = AppStart.tap(AppStart.main("我的"), "消息") as MessageActivity
        // Waits until the first row is bound before its title is tapped.
        AppStart.waitFor { screen.binding.recycler.findViewHolderForAdapterPosition(0) != null }
        AppStart.tap(screen, MessageManager.messageList[0].title)
        assertTrue(MessageManager.hasRead(MessageManager.messageList[0].id))
        assertFalse(MessageManager.hasUnread())
    }

    @Test
    fun theMainScreenNoticeLeadsToItsPageAndCountsItsShowing() {
        SpManager.passwordLock = false
        SpManager.showAppCount = 2
        val main = AppStart.main()
        AppStart.waitFor { main.supportFragmentManager.findFragmentByTag("展示通知弹窗") != null }
        val dialog = main.supportFragmentManager.findFragmentByTag("展示通知弹窗") as NoticeDialog
        assertEquals("开通会员", dialog.binding.tvTitle.text.toString())
        assertEquals(UserSubscriptionActivity::class.java, AppStart.tap(main, "确定").javaClass)

        val again = AppStart.main()
        // Gives the second launch 1500 ms in which the notice could appear.
        AppStart.settle(1500)
        assertNull(again.supportFragmentManager.findFragmentByTag("展示通知弹窗"))
    }
}
