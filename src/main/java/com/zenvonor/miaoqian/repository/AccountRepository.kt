/*
 * Keeps an in-memory list of accounts read from the database and maps category names to icon
 * resources. Insert, update and delete each write through the dao, reload the cached list, then
 * record the account's balance as a property entry. Reads through load and loadById see only the
 * cached list, so it is empty until one of those writes or reload has run.
 */
package com.zenvonor.miaoqian.repository

import util.DateFormatter
import com.zenvonor.miaoqian.R
import com.zenvonor.miaoqian.database.AppDatabase
import com.zenvonor.miaoqian.database.account.AccountDao
import com.zenvonor.miaoqian.database.account.AccountEntity
import com.zenvonor.miaoqian.database.property.PropertyEntity
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

object AccountRepository {
    val resourceMap = mapOf(
        "零花钱" to R.mipmap.a_mrzc,
        "微信钱包" to R.mipmap.a_wx,
        "支付宝" to R.mipmap.a_zfb,
        "花呗" to R.mipmap.a_hb,
        "京东钱包" to R.mipmap.a_jd,
        "银行卡" to R.mipmap.a_yhk,
        "现金" to R.mipmap.a_xj,
        "其他" to R.mipmap.a_qb,
    )
    private val dao: AccountDao = AppDatabase.getInstance().accountDao()

    /**
     * Replaced as a whole by reload and never changed in place.
     */
    private var list: List<AccountEntity> = emptyList()

    // Records the account's balance as a property entry keyed by account id and day
    private suspend fun updateProperty(accountId: String, amount: Double): Long = withContext(Dispatchers.IO) {
        // One id per account per day, such as account "a1" giving "a1__" followed by the
        // yyyy-MM-dd date.
        val property = PropertyEntity(
            id = accountId + "__" + DateFormatter.format(System.currentTimeMillis(), "yyyy-MM-dd"),
            accountId = accountId,
            time = System.currentTimeMillis(),
            amount = amount
        )
        return@withContext PropertyRepository.insert(property)
    }


    suspend fun addAmount(id: String, value: Double) {
        // Looks up the cache, so an id absent since the last reload is ignored. A balance of 100.0
        // with value -30.0 becomes 70.0.
        loadById(id)?.let {
            val newAccount = it.copy(
                amount = it.amount + value,
                updatedAt = System.currentTimeMillis()
            )
            update(newAccount)
        }

    }

    suspend fun delete(item: AccountEntity): Unit = withContext(Dispatchers.IO) {
        dao.delete(item)
        reload()
        // A deleted account's balance is recorded as 0.0.
        updateProperty(item.id, 0.0)
        // apply sets status 3 on each loaded period before they are written back together.
        val periods = PeriodRepository.loadByAccountId(item.id).map { it.apply { it.status = 3 } }
        PeriodRepository.update(periods)
    }

    /**
     * Unknown names fall back to the same icon as "其他".
     */
    fun getResourceId(categoryName: String) = resourceMap[categoryName] ?: R.mipmap.a_qb

    suspend fun insert(item: AccountEntity) = withContext(Dispatchers.IO) {
        dao.insert(item)
        reload()
        updateProperty(item.id, item.amount)
    }

    fun load(): List<AccountEntity> = list

    fun loadById(id: String) = list.firstOrNull { id == it.id }

    suspend fun reload() = withContext(Dispatchers.IO) {
        list = dao.load()
    }

    suspend fun update(item: AccountEntity) = withContext(Dispatchers.IO) {
        dao.update(item)
        reload()
        updateProperty(item.id, item.amount)
    }

}
