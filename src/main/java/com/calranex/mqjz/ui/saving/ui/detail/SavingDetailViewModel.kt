/*
 * Backs a savings-plan detail screen. loadData fetches the plan and its stored records into state
 * flows, then builds one entry per plan slot, merging stored records with placeholders. addRecord
 * writes two transfer bills and a record, and saves the chosen accounts on the plan. deleteRecord
 * removes the transfer and the record. Both post a BillEvent. addRecord reads editData, so
 * loadData must have filled it first.
 */
package com.calranex.mqjz.ui.saving.ui.detail

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.calranex.base.util.DateTimeUtil
import com.calranex.base.util.Md5Util
import com.calranex.mqjz.database.entity.BillEntity
import com.calranex.mqjz.database.entity.SavingEntity
import com.calranex.mqjz.database.entity.SavingRecordEntity
import com.calranex.mqjz.database.repository.BillRepository
import com.calranex.mqjz.database.repository.SavingRecordRepository
import com.calranex.mqjz.database.repository.SavingRepository
import com.calranex.mqjz.event.BillEvent
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch
import org.greenrobot.eventbus.EventBus
import java.util.UUID
import java.util.concurrent.TimeUnit

class SavingDetailViewModel: ViewModel() {

    var editData: MutableStateFlow<SavingEntity?> = MutableStateFlow(null)
    var savingRecordList: MutableStateFlow<List<SavingRecordEntity>?> = MutableStateFlow(null)
    var savingRecordClockInList: MutableStateFlow<MutableList<SavingRecordEntity>?> = MutableStateFlow(null)

    /**
     * Builds saving.duration entries stepped from startTime: cycle 1 by days, 2 by weeks, 3 by
     * months. Any other cycle leaves every entry at startTime. Example: cycle 2, duration 3 gives
     * start, start+7d, start+14d. Stored records match a slot by formatted date string. Records on
     * non-slot dates are dropped, and associateBy keeps the last of duplicate dates.
     */
    private fun createSavingRecordList(saving: SavingEntity, savedList: List<SavingRecordEntity>): MutableList<SavingRecordEntity> {
        val savingList: ArrayList<SavingRecordEntity> = ArrayList()
        val amount = saving.cycleAmount
        var start = saving.startTime
        val map = savedList.associateBy ({ it.date }, { it })
        repeat(saving.duration) {
            when (saving.cycle) {
                1 -> start = saving.startTime + it * TimeUnit.DAYS.toMillis(1)
                2 -> start = saving.startTime + it * TimeUnit.DAYS.toMillis(7)
                3 -> start = if (it == 0) saving.startTime else DateTimeUtil.addMonths(saving.startTime, it)
            }
            val date = DateTimeUtil.formatDate(start)
            val item: SavingRecordEntity = if (map[date] == null) {
                // An unmatched slot gets a fresh random id and the plan's cycleAmount. Its final
                // argument is 0, where addRecord passes 1.
                SavingRecordEntity(UUID.randomUUID().toString(), saving.id, amount, date, null, "", "", "", "", null, 0)
            }else{
                map[date]!!
            }
            savingList.add(item)
        }
        return savingList
    }

    // 添加转账记录到存钱计划
    suspend fun addRecord(amount: Double, date: String, datetime: Long, fromAccountId: String, toAccountId: String): SavingRecordEntity{
        val saving = editData.value!!
        var fromBillId: String
        var toBillId: String
        var recordId: String
        val note = "存钱计划 - ${saving.name}"
        // type 为 1 时由计划ID、日期和账户生成固定ID
        if (saving.type == 1){
            // Hashing plan id, date and account means repeated adds for the same date produce the
            // same ids.
            fromBillId = Md5Util.stringMd5("${saving.id}$date$fromAccountId")
            toBillId = Md5Util.stringMd5("${saving.id}$date$toAccountId")
            recordId = Md5Util.stringMd5("${saving.id}$date")
        }else{
            fromBillId = UUID.randomUUID().toString()
            toBillId = UUID.randomUUID().toString()
            recordId = UUID.randomUUID().toString()
        }
        // The outgoing bill has the negated amount and links to the incoming account. The incoming
        // bill has the positive amount and links back. Both share the note and datetime.
        BillRepository.insert(BillEntity(fromBillId, 0, -amount, datetime, note, "转出", "转出", "", fromAccountId, 4, transferAccountId = toAccountId))
        BillRepository.insert(BillEntity(toBillId, 1, amount, datetime, note, "转入", "转入", "", toAccountId, 4, transferAccountId = fromAccountId))
        val record = SavingRecordEntity(recordId, editData.value!!.id, amount, date, datetime,
            fromAccountId, toAccountId, fromBillId, toBillId, "", 1)
        SavingRecordRepository.insert(record)
        // 保存本次使用的转出/转入账户
        SavingRepository.update(editData.value!!.copy(fromAccountId = fromAccountId, toAccountId = toAccountId))
        EventBus.getDefault().post(BillEvent(0))
        return record
    }

    // 删除指定的存款记录
    suspend fun deleteRecord(item: SavingRecordEntity) {
        val id = item.fromBillId
        // Only the outgoing bill is looked up and handed to deleteTransfer. The record is deleted
        // even when that bill is not found.
        val transferEntity = BillRepository.loadById(id)
        if (transferEntity != null)
            BillRepository.deleteTransfer(transferEntity)
        SavingRecordRepository.delete(item)
        EventBus.getDefault().post(BillEvent(2))
    }

    // 删除指定的存钱计划
    suspend fun deleteSaving(item: SavingEntity) {
        SavingRepository.delete(item)
    }

    fun loadData(id: String) {
        viewModelScope.launch {
            editData.value = SavingRepository.loadById(id)
            // Stored records are kept in reverse of the repository's order.
            savingRecordList.value = SavingRecordRepository.loadBySavingId(id).reversed().toMutableList()
            // This runs after both loads in the same coroutine, so editData is already set here.
            // If loadById yielded null, the !! throws.
            savingRecordClockInList.value = createSavingRecordList(editData.value!!, savingRecordList.value!!)
        }
    }

    suspend fun updateSaving(item: SavingEntity) {
        SavingRepository.update(item)
    }
}
