package com.calranex.mqjz.database.repository

import com.calranex.mqjz.database.AppDatabase
import com.calranex.mqjz.database.entity.AccountEntity

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Process-wide singleton; the DAO is fetched once when the object is first touched, so the
 * database must be initialised before that.
 */
object AccountRepository {
    private val dao = AppDatabase.getInstance().accountDao()
    /**
     * Cached result of the last reload; stays null until reload runs and is replaced wholesale,
     * never edited in place.
     */
    private var list: List<AccountEntity>? = null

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
            // Refreshes the cache after the write so it reflects the stored row.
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
     * Writes without refreshing the cache, so the cached list may lag the database until the next
     * reload.
     */
    suspend fun updateSync(item: AccountEntity) = withContext(Dispatchers.IO) {
        dao.update(item)
    }

}
