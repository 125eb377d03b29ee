/*
 * Shared steps for the bill tests: reaching search through the main screen, building bill rows
 * with fixed category, account and default book, loading a bill by id, and making the logged-in
 * user VIP through the pay and user API repositories. becomeVip leaves UserManager.userInfo set
 * for the rest of the test.
 */
package com.calranex.mqjz.ui

import android.view.inputmethod.EditorInfo
import android.widget.EditText
import com.calranex.mqjz.AppStart
import com.calranex.mqjz.Members
import com.calranex.mqjz.R
import com.calranex.mqjz.ServerPointingApplication
import com.calranex.mqjz.database.entity.BillEntity
import com.calranex.mqjz.database.repository.BillRepository
import com.calranex.mqjz.manager.CloudManager
import com.calranex.mqjz.manager.UserManager
import com.calranex.mqjz.network.repository.PayApiRepository
import com.calranex.mqjz.network.repository.UserApiRepository
import com.calranex.mqjz.ui.search.SearchActivity
import java.util.UUID
import kotlinx.coroutines.runBlocking

/** The bill screens' tests: bills, search, becoming VIP by a paid order. */
object BillsKit {
    /** From the launcher: 记账 tab, 搜索, then [word] typed and searched for as a user does. */
    fun search(word: String): SearchActivity {
        val search = AppStart.tap(AppStart.main(), "搜索") as SearchActivity
        // The keyboard's search action, sent through onEditorAction, runs the search; settle lets
        // the screen react before it is returned.
        search.findViewById<EditText>(R.id.et_input).apply { setText(word) }.onEditorAction(EditorInfo.IME_ACTION_SEARCH)
        AppStart.settle()
        return search
    }

    /**
     * Amount is stored as given, sign included, so callers pass a negative amount for an expense,
     * as bill(0, -6.5, ...); time is now and the account 现金.
     */
    fun bill(type: Int, amount: Double, remark: String = "", book: String = "日常账本") =
        BillEntity(UUID.randomUUID().toString(), type, amount, System.currentTimeMillis(), remark, "餐饮美食", "餐饮美食", book, "现金")

    fun load(id: String) = runBlocking { BillRepository.loadById(id) }

    /** Logs in by SMS code and buys the first offer; the order is paid by this test's own call. */
    fun becomeVip(phone: String) = runBlocking {
        Members.login(phone)
        // The first open offer is ordered on channel "wx"; data!! fails the test when a response
        // has no data.
        val order = PayApiRepository.createPayOrder(PayApiRepository.getOpenList().data!!.first().id, "wx", CloudManager.wxAppId).data!!
        ServerPointingApplication.server.markPaid(order.orderId)
        // userInfo is fetched again so isVip sees the paid order; check throws
        // IllegalStateException if it does not.
        UserManager.userInfo = UserApiRepository.info().data
        check(UserManager.isVip)
    }
}
