/*
 * Holds the fields of a bill form as state flows, fills them from a stored bill when editing, and
 * writes them back as a new or updated bill. Expense and income each keep their own category id
 * and type, and billType picks which pair validate and save read. loadData has to run before save
 * when editing, because save chooses between update and insert by whether editData was set.
 * getCategoryList supplies the picker's categories, filtered and ordered by the current book's
 * JSON category config.
 */
package com.calranex.mqjz.ui.bill

import android.util.Log
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.calranex.mqjz.database.entity.BillEntity
import com.calranex.mqjz.database.entity.CategoryEntity
import com.calranex.mqjz.database.repository.BillRepository
import com.calranex.mqjz.database.repository.BookRepository
import com.calranex.mqjz.database.repository.CategoryRepository
import com.calranex.mqjz.event.BillEvent
import com.calranex.mqjz.manager.ImageManager
import com.calranex.mqjz.manager.SpManager
import com.calranex.mqjz.manager.StoreManager
import com.calranex.mqjz.model.ImageModel
import com.calranex.mqjz.ui.category.model.CategoryConfigItemModel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch
import org.greenrobot.eventbus.EventBus
import java.util.UUID
import kotlin.math.abs

class BillAddViewModel : ViewModel() {
    /**
     * In save, type 0 stores a negative amount and keeps the reimburse flag. Type 1 reads the
     * income category pair. Any other value reads the expense pair but keeps the amount positive.
     */
    var billType: MutableStateFlow<Int> = MutableStateFlow(0)
    val expenseCategoryId = MutableStateFlow("")
    val expenseCategoryType = MutableStateFlow("")
    val incomeCategoryId = MutableStateFlow("")
    val incomeCategoryType = MutableStateFlow("")
    /**
     * Always a non-negative magnitude: loadData stores abs(amount), and save applies the sign from
     * billType.
     */
    val amount = MutableStateFlow(0.0)
    val remark = MutableStateFlow("")
    val bookId = MutableStateFlow(SpManager.bookId)
    val accountId = MutableStateFlow(SpManager.accountId)
    val datetime = MutableStateFlow(System.currentTimeMillis())
    var images = MutableStateFlow<List<ImageModel>>(emptyList())
    val isReimburse = MutableStateFlow(0)
    val isExclude = MutableStateFlow(0)
    val coupon = MutableStateFlow(0.0)
    var isDirty = false

    /**
     * Set only by loadData when a bill is found; when non-null, save updates this bill instead of
     * inserting a new one.
     */
    var editData: BillEntity? = null
    /**
     * Without a config map, each category's own enable flag decides. With one, categories missing
     * from the map are dropped, and the rest take enable and sort from the map. For example, a
     * category whose config has enable 1 and sort 3 is kept and ordered by 3.
     */
    fun getCategoryList(billType: Int): List<CategoryEntity> {
        val book = BookRepository.loadById(id = SpManager.bookId)
        val list = CategoryRepository.loadByBillType(billType)
        return try {
            val type = object : TypeToken<Map<String, CategoryConfigItemModel>?>() {}.type
            // Gson returns null for a null JSON string, so a book with no config, or no book at
            // all, takes the map == null branch.
            val map = Gson().fromJson<Map<String, CategoryConfigItemModel>>(book?.categoryConfig, type)
            if (map == null) {
                list.filter { it.enable == 1 }
            } else {
                list.map { item ->
                    val config = map[item.id]
                    if (config == null) {
                        item.copy(enable = 0)
                    } else {
                        // 如果已经禁用，则直接排除
                        item.copy(sort = config.sort, enable = config.enable)
                    }
                }.filter { it.enable == 1 }
                    .sortedBy { it.sort }
            }

        } catch (e:Exception){
           // 分类配置解析失败时清空该账本的分类配置
           viewModelScope.launch {
               // The config is cleared asynchronously, so this call still returns the list
               // filtered by each category's own enable flag.
               book?.copy(categoryConfig = null)?.also {
                   BookRepository.update(it)
               }
            }
            list.filter { it.enable == 1 }
        }

    }

    suspend fun loadData(billId: String) {
        // If no bill is found, editData stays null, the fields keep their values, and a later save
        // inserts a new bill.
        editData = BillRepository.loadById(billId)
        editData?.apply {
            Log.d("BillAddViewModel", "loadData: $this")
            this@BillAddViewModel.amount.value = abs(amount)
            billType.value = type
            this@BillAddViewModel.remark.value = remark
            this@BillAddViewModel.accountId.value = accountId
            this@BillAddViewModel.bookId.value = bookId
            this@BillAddViewModel.datetime.value = datetime
            this@BillAddViewModel.isReimburse.value = isReimburse
            this@BillAddViewModel.isExclude.value = isExclude
            this@BillAddViewModel.coupon.value = coupon ?: 0.0
            // save keeps only images whose state is 1 and writes their networkPath.
            this@BillAddViewModel.images.value = images.map {
                if (ImageManager.isLocalPath(it)) ImageModel(it, it) else ImageModel("", it, 1)
            }
            // Only types 0 and 1 fill a category pair; for any other type validate reads an empty
            // expense id unless one was picked.
            when (billType.value) {
                0 -> {
                    expenseCategoryId.value = categoryId
                    expenseCategoryType.value = categoryType
                }

                1 -> {
                    incomeCategoryId.value = categoryId
                    incomeCategoryType.value = categoryType
                }
            }

        }
    }

    suspend fun save() {
        // For example, billType 1 with income id "a" yields ("a", incomeCategoryType).
        val (categoryId, categoryType) = when (billType.value) {
            1 -> incomeCategoryId.value to incomeCategoryType.value

            else -> expenseCategoryId.value to expenseCategoryType.value
        }
        // An expense of 25.0 is stored as -25.0; income stays 25.0.
        val amount = when (billType.value) {
            0 -> -this.amount.value
            else -> this.amount.value
        }
        // Non-expense bills always store isReimburse as 0, whatever the form holds.
        val isReimburse = when (billType.value) {
            0 -> this.isReimburse.value
            else -> 0
        }
        // A loaded bill means this is an edit; the id is kept and updateTimestamp is refreshed.
        if(editData !=null){
            // copy keeps the id and any fields not listed here from the loaded bill.
            editData?.copy(
                type = billType.value,
                amount = amount,
                datetime = datetime.value,
                remark = remark.value,
                categoryId = categoryId,
                categoryType = categoryType,
                bookId = bookId.value,
                accountId = accountId.value,
                isExclude = isExclude.value,
                images = images.value.filter { it.state == 1 }.map { it.networkPath },
                isReimburse = isReimburse,
                coupon = coupon.value,
                updateTimestamp = System.currentTimeMillis()
            )?.also {
                BillRepository.update(it)
                // Event code 1 marks an update and 0 an insert; each event carries a copy of the
                // saved entity.
                EventBus.getDefault().post(BillEvent(1, it.copy()))
            }
        } else {
            BillEntity(
                id = UUID.randomUUID().toString(),
                type = billType.value,
                amount = amount,
                datetime = datetime.value,
                remark = remark.value,
                categoryId = categoryId,
                categoryType = categoryType,
                bookId = bookId.value,
                accountId = accountId.value,
                isExclude = isExclude.value,
                images = images.value.filter { it.state == 1 }.map { it.networkPath },
                isReimburse = isReimburse,
                coupon = coupon.value
            ).also {
                BillRepository.insert(it)
                EventBus.getDefault().post(BillEvent(0, it.copy() ))
                // finishTask runs only for new bills, not for edits.
                StoreManager.finishTask("BILL")
            }
        }
    }

    /**
     * Checks only that the category id of the active bill type is non-empty; amount and other
     * fields are not checked.
     */
    fun validate():Boolean{
        val id = when(billType.value){
            1 -> incomeCategoryId.value
            else->expenseCategoryId.value
        }
        return id.isNotEmpty()
    }
}
