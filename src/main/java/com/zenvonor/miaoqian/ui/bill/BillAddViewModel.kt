/*
 * Holds the add/edit bill form as state flows and writes it to the database in save. Calling
 * setData first switches save from insert to update, and the stored entity is copied with the
 * current values. Without setData, save builds a new bill with a random UUID. Both paths post a
 * BillEvent on the default EventBus, type 1 for update and 0 for insert. Expense and income
 * categories are kept in separate flows, and billType picks which pair is saved.
 */
package com.zenvonor.miaoqian.ui.bill

import androidx.lifecycle.ViewModel
import com.zenvonor.miaoqian.database.bill.BillEntity
import com.zenvonor.miaoqian.event.BillEvent
import com.zenvonor.miaoqian.manager.SpManager
import com.zenvonor.miaoqian.repository.BillRepository
import kotlinx.coroutines.flow.MutableStateFlow
import org.greenrobot.eventbus.EventBus
import java.util.UUID

class BillAddViewModel : ViewModel() {

    //0 支出，1 收入
    var billType: Int = 0
    //编辑数据
    private var editData: BillEntity? = null
    var isDirty: Boolean = false
    /**
     * There is no setter here, so this stays 0.0 for new bills. When editing, it carries the
     * bill's own value from setData into save.
     */
    private var reimburseAmount: Double = 0.0

    //各类参数
    val expenseCategoryId: MutableStateFlow<String> = MutableStateFlow("")
    val expenseCategoryResourceName: MutableStateFlow<String> = MutableStateFlow("")
    val incomeCategoryId: MutableStateFlow<String> = MutableStateFlow("")
    val incomeCategoryResourceName: MutableStateFlow<String> = MutableStateFlow("")
    val amount: MutableStateFlow<Double> = MutableStateFlow(0.0)
    val remark: MutableStateFlow<String> = MutableStateFlow("")
    /**
     * Book and account ids start from the values SpManager holds when the view model is created.
     */
    val bookId: MutableStateFlow<String> = MutableStateFlow(SpManager.bookId)
    val accountId: MutableStateFlow<String> = MutableStateFlow(SpManager.accountId)
    /**
     * The timestamp starts at the time the view model is created, and setData overwrites it when editing.
     */
    val datetime: MutableStateFlow<Long> = MutableStateFlow(System.currentTimeMillis())
    val reimburse: MutableStateFlow<Boolean> = MutableStateFlow(false)

    /**
     * 保存数据到数据库
     */
    suspend fun save() {
        var categoryId: MutableStateFlow<String>
        var resourceName: MutableStateFlow<String>
        // Any billType other than 1, not only 0, saves the expense category pair.
        if (billType == 1) {
            categoryId = incomeCategoryId
            resourceName = incomeCategoryResourceName
        } else {
            categoryId = expenseCategoryId
            resourceName = expenseCategoryResourceName
        }
        //修改数据
        if (editData != null) {
            // copy keeps the id and every field not named here, and updateTime becomes the time of
            // this save.
            val entity = editData!!.copy(
                    type = billType,
                    amount = amount.value,
                    datetime = datetime.value,
                    remark = remark.value,
                    categoryId = categoryId.value,
                    categoryResourceName = resourceName.value,
                    bookId = bookId.value,
                    accountId = accountId.value,
                    reimburse = reimburse.value,
                    reimburseAmount = reimburseAmount,
                    updateTime = System.currentTimeMillis()
            )
            // The event is posted only after update returns. It carries a copy of the entity, not
            // the instance passed to update.
            BillRepository.update(entity)
            //事件类型 1：修改
            EventBus.getDefault().post(BillEvent(1, entity.copy()))
        } else {
            //添加数据
            val id = UUID.randomUUID().toString()
            val entity = BillEntity(
                    id,
                    billType,
                    amount.value,
                    datetime.value,
                    remark.value,
                    categoryId.value,
                    resourceName.value,
                    bookId.value,
                    accountId.value,
                    0,
                    reimburse = reimburse.value,
                    reimburseAmount = reimburseAmount
            )
            BillRepository.insert(entity)
            //事件类型 0：添加
            EventBus.getDefault().post(BillEvent(0, entity.copy()))
        }
    }

    /**
     * 将数据填充进参数状态
     * @param data BillEntity
     */
    fun setData(data: BillEntity) {
        // Storing the entity here is what makes the next save update this bill instead of
        // inserting a new one.
        editData = data

        billType = data.type
        amount.value = data.amount
        remark.value = data.remark
        datetime.value = data.datetime
        accountId.value = data.accountId
        bookId.value = data.bookId
        reimburse.value = data.reimburse
        reimburseAmount = data.reimburseAmount

        //类型状态量填充
        when (billType) {
            // Only the flows for the bill's own type are filled. A type other than 0 or 1 fills
            // neither, so save would then use whatever the expense pair currently holds.
            0 -> {
                expenseCategoryId.value = data.categoryId
                expenseCategoryResourceName.value = data.categoryResourceName
            }
            1 -> {
                incomeCategoryId.value = data.categoryId
                incomeCategoryResourceName.value = data.categoryResourceName
            }
        }
    }
}
