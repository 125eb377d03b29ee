/*
 * Stores accounts through the DAO and keeps an in-memory copy, which most writes refresh by
 * calling reload before they return. The synchronous lookups read only that copy, so reload must
 * run once before they can find anything. Removing an account also changes its periods, and a hard
 * removal also changes its bills, clears the saved account id and posts an event.
 */
package com.calranex.mqjz.database.repository

import com.google.gson.Gson
import com.calranex.mqjz.R
import com.calranex.mqjz.database.AppDatabase
import com.calranex.mqjz.database.entity.AccountEntity
import com.calranex.mqjz.event.AccountEvent
import com.calranex.mqjz.manager.ReportManager
import com.calranex.mqjz.manager.SpManager
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import org.greenrobot.eventbus.EventBus

object AccountRepository {
    private val dao = AppDatabase.getInstance().accountDao()
    /**
     * Cached result of the last reload; empty until reload runs and is replaced wholesale, never
     * edited in place.
     */
    private var list: List<AccountEntity> = listOf()

    /**
     * The cache is reloaded before reporting, so it already holds the new row when the item's JSON
     * is sent.
     */
    suspend fun insert(item: AccountEntity) = withContext(Dispatchers.IO) {
        dao.insert(item)
        reload()
        ReportManager.onEventAddAccount(Gson().toJson(item))
    }

    /**
     * Soft delete: the row stays, with deleted set to 1 and both timestamps set, and then every
     * period of the account gets status 3.
     */
    suspend fun delete(item: AccountEntity) = withContext(Dispatchers.IO) {
        item.deleted = 1
        item.updateTimestamp = System.currentTimeMillis()
        item.deleteTimestamp = System.currentTimeMillis()
        dao.update(item)
        reload()

        val list = PeriodRepository.loadByAccountId(item.id).map {
            it.status = 3
            it.updateTimestamp = System.currentTimeMillis()
            it
        }
        PeriodRepository.update(list)
    }

    suspend fun loadUnSync() = withContext(Dispatchers.IO) {
        dao.loadUnSync()
    }

    suspend fun reload() {
        withContext(Dispatchers.IO) {
            this@AccountRepository.list = dao.load()
        }
    }

    suspend fun update(item: AccountEntity) {
        withContext(Dispatchers.IO){
            dao.update(item)
            reload()
        }
    }

    suspend fun update(items: List<AccountEntity>) {
        withContext(Dispatchers.IO) {
            dao.update(items)
            reload()
        }
    }

    /**
     * This writes without calling reload, so load, loadById and loadByName return the old row
     * until the next reload.
     */
    suspend fun updateSync(item: AccountEntity) = withContext(Dispatchers.IO) {
        dao.update(item)
    }

    /**
     * Lookups read the cached list, so they only see rows as of the last reload().
     */
    fun loadById(id: String) = list.find {
        id == it.id
    }

    fun load() = list

    /**
     * Returns the first cached account whose name matches exactly, or null if none does.
     */
    fun loadByName(name: String) = list.find {
        name == it.name
    }

    suspend fun loadInvalid(): List<AccountEntity> = withContext(Dispatchers.IO) {
        dao.loadInvalid()
    }

    suspend fun loadExclude(): List<AccountEntity> = withContext(Dispatchers.IO) {
        dao.loadExclude()
    }

    /**
     * Hard delete: the row is removed and the cache is reloaded. The saved account id is cleared
     * only if it points to this account, and then an AccountEvent with code 2 is posted.
     */
    suspend fun destroy(item: AccountEntity) {
        dao.delete(item)
        reload()

        val accountId = item.id
        if (accountId == SpManager.accountId) {
            SpManager.accountId = ""
        }
        EventBus.getDefault().post(AccountEvent(2, item))

        // unsynced bills of the removed account are detached from it
        val billList = BillRepository.loadByAccountIdBetweenTimes(
            0,
            System.currentTimeMillis(),
            item.id,
        ).filter {
            // Only bills with a syncTimestamp of 0 are detached; synced bills keep their
            // accountId.
            it.syncTimestamp == 0L
        }.map {
            it.copy(accountId = "", updateTimestamp = System.currentTimeMillis())
        }
        BillRepository.update(billList)

        val list = PeriodRepository.loadByAccountId(item.id).map {
            it.status = 3
            it.updateTimestamp = System.currentTimeMillis()
            it
        }
        PeriodRepository.update(list)
    }

    suspend fun destroy(items: List<AccountEntity>) {
        dao.delete(items)
    }

    /**
     * The account is read from the cache, so an id that is not cached is skipped silently. For
     * example, an amount of 100.0 and a value of -30.5 store 69.5 and reload.
     */
    suspend fun addAmount(id: String, value: Double) {
        loadById(id)?.let {
            update(it.copy(amount = it.amount + value, updateTimestamp = System.currentTimeMillis()))
        }
    }

    fun getResourceId(resourceName: String): Int {
        // A name that is not in resourceMap falls back to a_qb, the same icon as one of the map's
        // entries.
        val resourceId = resourceMap[resourceName] ?: R.mipmap.a_qb
        return resourceId
    }

    val resourceMap = mapOf(
        "现金" to R.mipmap.a_xj,
        "微信钱包" to R.mipmap.a_wx,
        "支付宝" to R.mipmap.a_zfb,
        "云闪付" to R.mipmap.a_yunsf,
        "银行卡" to R.mipmap.a_yhk,
        "京东钱包" to R.mipmap.a_jd,
        "多多钱包" to R.mipmap.a_pinduoduo,
        "医保卡" to R.mipmap.a_yibaoka,
        "会员卡" to R.mipmap.a_huiyuanka,
        "零花钱" to R.mipmap.a_mrzc,
        "其他" to R.mipmap.a_qb,
        "花呗" to R.mipmap.a_hb,
        "信用卡" to R.mipmap.a_xinyongka,
        "美团月付" to R.mipmap.a_meituan,
        "抖音月付" to R.mipmap.a_douyin,
    )
}
