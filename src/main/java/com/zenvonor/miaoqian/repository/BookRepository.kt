/*
 * Keeps an in-memory cache of book records from the database, so reads are synchronous while
 * writes go through the DAO on the IO dispatcher and then reload the cache. The list starts empty,
 * so reload must run before load or loadById return anything.
 */
package com.zenvonor.miaoqian.repository

import com.zenvonor.miaoqian.R
import com.zenvonor.miaoqian.database.AppDatabase
import com.zenvonor.miaoqian.database.book.BookEntity
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

object BookRepository {

    private val dao = AppDatabase.getInstance().bookDao()

    /**
     * Replaced as a whole on each reload and never changed in place.
     */
    private var list: List<BookEntity> = listOf()

    suspend fun reload() {
        withContext(Dispatchers.IO) { list = dao.load() }
    }

    fun load() = list

    /**
     * Returns null when no cached book has this id, including before the first reload.
     */
    fun loadById(id: String) = list.firstOrNull { it.id == id }

    suspend fun insert(item: BookEntity) {
        withContext(Dispatchers.IO) {
            dao.insert(item)
            // Reloading after the write keeps the cache in step with the table.
            reload()
        }
    }

    suspend fun update(item: BookEntity) {
        withContext(Dispatchers.IO) {
            dao.update(item)
            reload()
        }
    }

    suspend fun delete(item: BookEntity) {
        withContext(Dispatchers.IO) {
            dao.delete(item)
            reload()
            // The book's periods are kept but set to status 3
            val list = PeriodRepository.loadByBookId(item.id).map { it.apply { status = 3 } }
            PeriodRepository.update(list)
        }
    }

    private val resourceMap = mapOf(
        "日常账本" to R.drawable.b_moren,
        "游戏账本" to R.drawable.b_youxi,
        "装修账本" to R.drawable.b_zhuangxiu,
        "宠物账本" to R.drawable.b_chongwu,
        "教育账本" to R.drawable.b_jiaoyu,
        "工作账本" to R.drawable.b_gongzuo,
        "存钱账本" to R.drawable.b_cunqian,
        "结婚账本" to R.drawable.b_jiehun,
    )

    fun getResourceMap() = resourceMap

    /**
     * Any name not in the map falls back to the default b_moren icon.
     */
    fun getResourceId(categoryName: String): Int = resourceMap.getOrDefault(categoryName, R.drawable.b_moren)

}
