/*
 * Records a transfer between two accounts as linked bill rows. save() reads the current values of
 * the state flows the screen fills in, inserts an outgoing bill for the source account and an
 * incoming bill for the destination, and adds a fee bill when a positive fee is set. Each row
 * points at the other account through transferAccountId. A BillEvent is posted on the default
 * EventBus after the inserts.
 */
package com.calranex.mqjz.ui.bill

import androidx.lifecycle.ViewModel
import com.calranex.mqjz.database.entity.AccountEntity
import com.calranex.mqjz.database.entity.BillEntity
import com.calranex.mqjz.database.repository.BillRepository
import com.calranex.mqjz.event.BillEvent
import com.calranex.mqjz.manager.SpManager
import kotlinx.coroutines.flow.MutableStateFlow
import org.greenrobot.eventbus.EventBus
import java.util.UUID

class BillTransferViewModel : ViewModel() {

    var accountFrom = MutableStateFlow<AccountEntity?>(null)
    var accountTo = MutableStateFlow<AccountEntity?>(null)
    var amount = MutableStateFlow<Double?>(null)
    var fee = MutableStateFlow<Double?>(null)
    var datetime = MutableStateFlow<Long>(System.currentTimeMillis())
    var remark = MutableStateFlow("")

    /**
     * Must be called from a coroutine. It throws NullPointerException if either account or the
     * amount is still null, because they are unwrapped with !!. Example: amount 100 and fee 2
     * write bills of -100, +100 and -2.
     */
    suspend fun save() {
        val accountFrom = accountFrom.value!!
        val accountTo = accountTo.value!!
        val amount = amount.value!!
        val datetime = datetime.value
        val remark = remark.value

        // 新建一笔支出，从账户A减掉钱，同时新建一笔收入，给账户B加上金额
        val expense = BillEntity(
            id = UUID.randomUUID().toString(),
            type = 0,
            categoryType = "转出",
            categoryId = "转出",
            bookId = "",
            accountId = accountFrom.id,
            amount = -amount,
            datetime = datetime,
            remark = remark,
            transferAccountId = accountTo.id,
        )
        // The expense row is inserted before the income row. If the second insert throws, the
        // expense row stays written.
        BillRepository.insert(expense)
        val income = BillEntity(
            id = UUID.randomUUID().toString(),
            type = 1,
            categoryType = "转入",
            categoryId = "转入",
            bookId = "",
            accountId = accountTo.id,
            amount = amount,
            datetime = datetime,
            remark = remark,
            transferAccountId = accountFrom.id,
        )
        BillRepository.insert(income)
        // A null, zero or negative fee writes nothing. Unlike the two transfer rows, the fee row
        // takes its book from SpManager.bookId and has an empty remark.
        fee.value?.let {
            if (it > 0) {
                val feeBill = BillEntity(
                    id = UUID.randomUUID().toString(),
                    type = 0,
                    categoryType = "手续费",
                    categoryId = "手续费",
                    bookId = SpManager.bookId,
                    accountId = accountFrom.id,
                    amount = -it,
                    datetime = datetime,
                    remark = "",
                    transferAccountId = accountTo.id,
                )
                BillRepository.insert(feeBill)
            }
        }
        // Posted only after the insert calls above have returned, so listeners are notified once
        // per save.
        EventBus.getDefault().post(BillEvent(0))
    }
}
