/*
 * Keeps an in-memory snapshot of the books table and answers lookups from it, while writes go
 * through the DAO. insert, destroy and delete call reload after writing, so load, loadById and
 * loadByName then see the change. The snapshot starts empty, so reload must run before the first
 * lookup. A book is removed either softly, by flagging it and cancelling its period records, or
 * outright, together with its bills, a new current book and posted events.
 */
package com.calranex.mqjz.database.repository

import android.util.Log
import com.google.gson.Gson
import com.calranex.mqjz.R
import com.calranex.mqjz.database.AppDatabase
import com.calranex.mqjz.database.entity.BookEntity
import com.calranex.mqjz.database.entity.PeriodEntity
import com.calranex.mqjz.event.AccountEvent
import com.calranex.mqjz.event.BookEvent
import com.calranex.mqjz.manager.ReportManager
import com.calranex.mqjz.manager.SpManager
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import org.greenrobot.eventbus.EventBus

object BookRepository {
    /**
     * Holds the result of the last reload, and every lookup reads from here.
     */
    private var list = emptyList<BookEntity>()

    val dao = AppDatabase.getInstance().bookDao()

    private val resourceMap = mapOf(
        "日常账本" to R.drawable.b_moren,
        "游戏账本" to R.drawable.b_youxi,
        "装修账本" to R.drawable.b_zhuangxiu,
        "宠物账本" to R.drawable.b_chongwu,
        "教育账本" to R.drawable.b_jiaoyu,
        "工作账本" to R.drawable.b_gongzuo,
        "存钱账本" to R.drawable.b_cunqian,
        "结婚账本" to R.drawable.b_jiehun,
        "情侣账本" to R.mipmap.b_love,
        "校园账本" to R.mipmap.b_school,
        "旅行账本" to R.mipmap.b_travel,
        "家庭账本" to R.mipmap.b_family,
        "生意账本" to R.mipmap.b_business,
        "宝宝账本" to R.mipmap.b_baby
    )

    /**
     * An unknown name falls back to the default image, so "X" gives R.drawable.b_moren.
     */
    fun getResourceId(categoryName: String): Int {
        return resourceMap[categoryName] ?: R.drawable.b_moren
    }

    suspend fun insert(item: BookEntity) = withContext(Dispatchers.IO) {
        dao.insert(item)
        reload()

        ReportManager.onEventAddBook(Gson().toJson(item).toString()) //计数统计
    }

    /**
     * There is no withContext here, so the DAO and repository calls run on the caller's
     * dispatcher.
     */
    suspend fun destroy(item: BookEntity) {
        dao.delete(item)
        reload()


        //逻辑删除所有账单
        val list = BillRepository.loadByBookId(item.id)

        if (list.isNotEmpty()) {
            BillRepository.delete(list)
        }

        //切换当前账本id
        if (item.id == SpManager.bookId) {
            try {
                // reload has already run, so this list no longer holds the removed book. If no
                // books remain, index 0 throws and the exception is only logged, so
                // SpManager.bookId keeps the removed id.
                val bookList = load()
                SpManager.bookId = bookList[0].id
            } catch (e: Exception) {
                Log.d("SpManager.bookId", e.toString())
            }

        }





        // The events are posted only after the cache, the bills and the current book id are
        // updated.
        EventBus.getDefault().post(BookEvent(2, item))
        EventBus.getDefault().post(AccountEvent(1))
    }

    suspend fun update(item: BookEntity) = withContext(Dispatchers.IO, BookRepositoryUpdateClosure2(item))
    suspend fun updateSync( item: BookEntity) :Int= withContext(Dispatchers.IO, BookRepositoryUpdateSyncClosure2(item))

    /**
     * All the books go to one update, followed by a single reload.
     */
    suspend fun update(list: List<BookEntity>): Unit = withContext(Dispatchers.IO, BookRepositoryUpdateClosure4(list))

    /**
     * Returns the cached snapshot without querying the database.
     */
    fun load(): List<BookEntity> {
        return list
    }

    fun loadById(id: String): BookEntity? {

        return list.find {
            it.id == id
        }
    }

    fun loadByName(name: String): BookEntity? {
        return list.find {
            it.name == name
        }
    }

    suspend fun loadUnSync(): List<BookEntity> {
        return withContext(Dispatchers.IO) {
            dao.loadUnSync()
        }
    }

    suspend fun reload() {
        withContext(Dispatchers.IO) {
            list = dao.load()
        }
    }

    //获取已经兑换了的账本资源名
    val redeemedBookResourceNames: List<String> get() {
        // This is a fixed list of the six names that map to mipmap images in resourceMap.
        val resourceList = mutableListOf<String>()

        resourceList.add("情侣账本")
        resourceList.add("校园账本")
        resourceList.add("旅行账本")
        resourceList.add("家庭账本")
        resourceList.add("生意账本")
        resourceList.add("宝宝账本")

        return resourceList
    }

    suspend fun delete(item: BookEntity)  = withContext(Dispatchers.IO) {
        // The row is updated, not deleted, so it stays in the table and carries its delete time.
        item.deleted=1
        item.updateTimestamp = System.currentTimeMillis()
        item.deleteTimestamp = System.currentTimeMillis()

        //更新
        dao.update(item)


        reload()


        //周期账单取消
        val list = PeriodRepository.loadByBookId(item.id)
        val listTmp = arrayListOf<PeriodEntity>()
        // Every period record of this book is collected and written back in one update call.
        list.forEach {
            it.status = 3 //删除
            it.updateTimestamp = System.currentTimeMillis()
            listTmp.add(it)
        }

        PeriodRepository.update(listTmp)

        return@withContext
    }
    suspend fun loadInvalid(): List<BookEntity> {
        return withContext(Dispatchers.IO) {
            dao.loadInvalid()
        }
    }
    /**
     * Unlike the single-item destroy, this skips reload, so the cache keeps these books until the
     * next reload.
     */
    suspend fun destroy(list: List<BookEntity>)  {
        dao.delete(list)
    }
}
