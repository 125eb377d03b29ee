/*
 * Keeps eight kinds of local records in step with a server, in both directions. uploadData walks
 * each repository's unsynced rows. Rows deleted locally with a zero syncTimestamp are destroyed
 * outright. All other rows get the user id and a sync time, are sent as JSON, and are marked
 * synced on success. downloadData fetches each kind from the server and applies server copies
 * whose updateTimestamp is newer, inserting live records and destroying deleted ones. The object's
 * counters and status fields are shared by every step: the counters decide whether a run ends
 * SUCCESS or FAIL, and the status fields stop a second run of the same direction from starting
 * while one is DOING.
 */
package com.calranex.mqjz.manager

import android.util.Log
import com.google.gson.Gson
import com.calranex.mqjz.database.entity.AccountEntity
import com.calranex.mqjz.database.entity.BillEntity
import com.calranex.mqjz.database.entity.BookEntity
import com.calranex.mqjz.database.entity.CategoryEntity
import com.calranex.mqjz.database.entity.CountdownEntity
import com.calranex.mqjz.database.entity.PeriodEntity
import com.calranex.mqjz.database.entity.SavingEntity
import com.calranex.mqjz.database.entity.SavingRecordEntity
import com.calranex.mqjz.database.repository.AccountRepository
import com.calranex.mqjz.database.repository.BillRepository
import com.calranex.mqjz.database.repository.BookRepository
import com.calranex.mqjz.database.repository.CategoryRepository
import com.calranex.mqjz.database.repository.CountdownRepository
import com.calranex.mqjz.database.repository.PeriodRepository
import com.calranex.mqjz.database.repository.SavingRecordRepository
import com.calranex.mqjz.database.repository.SavingRepository
import com.calranex.mqjz.event.AccountEvent
import com.calranex.mqjz.event.BillEvent
import com.calranex.mqjz.event.BookEvent
import com.calranex.mqjz.network.repository.DataSyncApiRepository
import com.calranex.mqjz.network.repository.FileApiRepository
import org.greenrobot.eventbus.EventBus
import java.io.File

object DataSyncManager {
    /**
     * Matches the eight download steps that downloadData calls. Each step adds one to
     * downloadCount only when its fetch succeeds, so a single failed fetch, such as 7 of 8, makes
     * the run FAIL. Records that fail to parse inside a successful fetch do not change the count.
     */
    private val downloadAll = 8
    private var downloadCount = 0
    /**
     * uploadAll adds up the unsynced rows of every kind. uploadCount counts the rows that were
     * destroyed locally or submitted successfully. Both are reset at the start of uploadData and
     * compared at its end.
     */
    private var uploadAll = 0
    private var uploadCount = 0

    /**
     * Each status is set to DOING while its run is in progress and stays SUCCESS or FAIL
     * afterwards. Only DOING blocks a new run.
     */
    private var uploadStatus = SyncStatus.DEFAULT
    private var downloadStatus = SyncStatus.DEFAULT



    /**
     * Adds the unsynced books to uploadAll before handling them, so any row that is not counted
     * below turns the whole upload into FAIL.
     */
    private suspend fun uploadBook() {
        val books = BookRepository.loadUnSync()
        uploadAll += books.size
        books.forEach {
            // A book that is marked deleted and has a zero syncTimestamp was never sent to the
            // server, so it is removed locally without a request and still counts as handled.
            if (it.deleted == 1 && it.syncTimestamp == 0L) {
                BookRepository.destroy(it)
                uploadCount++
            } else {
                // The row is changed before it is serialized, so the submitted JSON and the later
                // updateSync both carry the same userId and syncTimestamp.
                it.userId = UserManager.userId
                it.syncTimestamp = System.currentTimeMillis()
                val res = DataSyncApiRepository.syncSubmit(
                    DataSyncType.BOOK,
                    it.id, Gson().toJson(it)
                )
                // A failed submit is not counted, so uploadCount falls short of uploadAll and the
                // run reports FAIL. The remaining books are still tried.
                if (res.isSuccess) {
                    BookRepository.updateSync(it)
                    uploadCount++
                }
            }
        }
    }

    /**
     * A failed fetch returns before downloadCount is increased and posts no BookEvent, but
     * downloadData still goes on to the next kind.
     */
    private suspend fun downloadBook() {
        val res = DataSyncApiRepository.syncGet(DataSyncType.BOOK)
        if (!res.isSuccess) return
        Log.d("DataSyncManager bookRes", res.data.toString())
        downloadCount++
        res.data?.forEach {
            try {
                val book = Gson().fromJson(it.content, BookEntity::class.java)
                val oldBook = BookRepository.loadById(book.id)
                if (oldBook != null) {
                    // The comparison is strictly greater. With a server copy at 1200 and a local
                    // copy at 1000, the local copy is replaced or destroyed. When both are 1000,
                    // the local row is left as it is.
                    if (book.updateTimestamp > oldBook.updateTimestamp) {
                        if (book.deleted == 0) {
                            BookRepository.insert(book)
                        } else {
                            BookRepository.destroy(oldBook)
                        }
                    }
                } else {
                    // A record that exists only on the server and is already marked deleted is
                    // ignored, so nothing is inserted just to be removed.
                    if (book.deleted == 0) {
                        BookRepository.insert(book)
                    }
                }
            } catch (e: Exception) {
                Log.d("DataSyncManager", "downloadBookData " + e)
            }
        }
        // Posted once after every fetched record has been applied, and only when the fetch
        // succeeded.
        EventBus.getDefault().post(BookEvent(0))
    }

    /**
     * Follows the same rules as uploadBook, with account rows and DataSyncType.ACCOUNT.
     */
    private suspend fun uploadAccount() {
        val accounts = AccountRepository.loadUnSync()
        uploadAll += accounts.size
        accounts.forEach {
            if (it.deleted == 1 && it.syncTimestamp == 0L) {
                AccountRepository.destroy(it)
                uploadCount++
            } else {
                it.userId = UserManager.userId
                it.syncTimestamp = System.currentTimeMillis()
                val res = DataSyncApiRepository.syncSubmit(
                    DataSyncType.ACCOUNT,
                    it.id, Gson().toJson(it)
                )
                if (res.isSuccess) {
                    AccountRepository.updateSync(it)
                    uploadCount++
                }
            }
        }

    }

    /**
     * Follows the same rules as downloadBook, with account rows, and posts AccountEvent(0) when
     * done.
     */
    private suspend fun downloadAccount() {
        val res = DataSyncApiRepository.syncGet(DataSyncType.ACCOUNT)
        if (!res.isSuccess) return
        Log.d("DataSyncManager accountRes", res.data.toString())
        downloadCount++
        res.data?.forEach {
            try {
                val account = Gson().fromJson(it.content, AccountEntity::class.java)
                val oldAccount = AccountRepository.loadById(account.id)
                if (oldAccount != null) {
                    if (account.updateTimestamp > oldAccount.updateTimestamp) {
                        if (account.deleted == 0) {
                            AccountRepository.insert(account)
                        } else {
                            AccountRepository.destroy(oldAccount)
                        }
                    }
                } else {
                    if (account.deleted == 0) {
                        AccountRepository.insert(account)
                    }
                }
            } catch (e: Exception) {
                Log.d("DataSyncManager", "downloadAccountData " + e)
            }
        }
        EventBus.getDefault().post(AccountEvent(0))
    }

    /**
     * Follows the same rules as uploadBook, with category rows and DataSyncType.CATEGORY.
     */
    private suspend fun uploadCategory() {
        val categorys = CategoryRepository.loadUnSync()
        uploadAll += categorys.size
        categorys.forEach {
            if (it.deleted == 1 && it.syncTimestamp == 0L) {
                CategoryRepository.destroy(it)
                uploadCount++
            } else {
                it.userId = UserManager.userId
                it.syncTimestamp = System.currentTimeMillis()
                val res = DataSyncApiRepository.syncSubmit(
                    DataSyncType.CATEGORY,
                    it.id, Gson().toJson(it)
                )
                if (res.isSuccess) {
                    CategoryRepository.updateSync(it)
                    uploadCount++
                }
            }
        }
    }

    /**
     * Follows the same newer-wins rules as downloadBook. Inserts pass true as a second argument,
     * and the method ends with CategoryRepository.reload() rather than an event.
     */
    private suspend fun downloadCategory() {
        val res = DataSyncApiRepository.syncGet(DataSyncType.CATEGORY)
        if (!res.isSuccess) return
        Log.d("DataSyncManager categoryRes", res.data.toString())
        downloadCount++
        res.data?.forEach {
            try {
                val category = Gson().fromJson(it.content, CategoryEntity::class.java)
                val oldCategory = CategoryRepository.loadById(category.id)
                if (oldCategory != null) {
                    if (category.updateTimestamp > oldCategory.updateTimestamp) {
                        if (category.deleted == 0) {
                            CategoryRepository.insert(category, true)
                        } else {
                            CategoryRepository.destroy(oldCategory)
                        }
                    }
                } else {
                    if (category.deleted == 0) {
                        CategoryRepository.insert(category, true)
                    }
                }
            } catch (e: Exception) {
                Log.d("DataSyncManager", "downloadCategoryData " + e)
            }
        }
        // Runs after every fetched category has been applied, so it sees the whole batch.
        CategoryRepository.reload()
    }

    /**
     * Returns the server path of the uploaded file, or an empty string when every attempt fails. A
     * failed upload or a null path calls the method again with retry lowered by one. With the
     * default retry of 1 there are at most two attempts: the call with 1 fails, the call with 0
     * fails, and that call returns "".
     */
    private suspend fun uploadFile(filepath: String, retry: Int = 1): String{
        val file = File(filepath)
        val res = FileApiRepository.upload(file)
        if (res.isSuccess) {
            val path = res.data
            if (path != null) return path
        }
        if (retry <= 0){
            return ""
        }
        return uploadFile(filepath, retry - 1)
    }
    /**
     * Works like uploadBook, except that local image files are uploaded before the bill itself is
     * sent.
     */
    private suspend fun uploadBill() {
        val bills = BillRepository.loadUnSync()
        uploadAll += bills.size
        bills.forEach {
            if (it.deleted == 1 && it.syncTimestamp == 0L) {
                BillRepository.destroy(it)
                uploadCount++
            } else {
                //上传图片
                val newImages = mutableListOf<String>()
                // Inside this loop, it means an image path, not the bill. Paths that are not local
                // are kept as they are, and local ones are swapped for their uploaded server
                // paths.
                it.images.forEach {
                    if (ImageManager.isLocalPath(it)){
                        val path = uploadFile(it)
                        // A failed image upload leaves its slot out of newImages, so the list ends
                        // up shorter than the bill's images.
                        if (path.isNotEmpty()){
                            newImages.add(path)
                        }
                    } else {
                        newImages.add(it)
                    }
                }
                // If any image failed, the bill is neither submitted nor counted. For example,
                // with 3 images and one failure, 2 is not equal to 3, the bill is skipped and the
                // run ends FAIL.
                if (newImages.size == it.images.size){
                    // A copy is used, so the submitted JSON and the row saved by updateSync hold
                    // the server image paths, while the loaded object keeps its local paths.
                    val bill = it.copy(
                        images = newImages,
                        userId = UserManager.userId,
                        syncTimestamp = System.currentTimeMillis()
                    )
                    val res = DataSyncApiRepository.syncSubmit(
                        DataSyncType.BILL,
                        bill.id, Gson().toJson(bill)
                    )
                    if (res.isSuccess) {
                        BillRepository.updateSync(bill)
                        uploadCount++
                    }
                }
            }
        }
    }

    /**
     * Follows the same newer-wins rules as downloadBook, inserts with a second argument of true,
     * and posts BillEvent(0) at the end.
     */
    private suspend fun downloadBill() {
        val res = DataSyncApiRepository.syncGet(DataSyncType.BILL)
        if (!res.isSuccess) return
        downloadCount++
        Log.d("DataSyncManager", "downloadBillData " + res.data)
        res.data?.forEach {
            try {
                val bill = Gson().fromJson(it.content, BillEntity::class.java)
                val oldBill = BillRepository.loadById(bill.id)
                if (oldBill != null) {
                    if (bill.updateTimestamp > oldBill.updateTimestamp) {
                        if (bill.deleted == 0) {
                            BillRepository.insert(bill, true)
                        } else {
                            BillRepository.destroy(oldBill)
                        }
                    }
                } else {
                    if (bill.deleted == 0) {
                        BillRepository.insert(bill, true)
                    }
                }
            } catch (e: Exception) {
                Log.d("DataSyncManager", "downloadBillData " + e)
            }
        }
        EventBus.getDefault().post(BillEvent(0))
    }

    /**
     * Follows the same rules as uploadBook, with period rows and DataSyncType.PERIOD.
     */
    private suspend fun uploadPeriod() {
        val periods = PeriodRepository.loadUnSync()
        uploadAll += periods.size
        periods.forEach {
            if (it.deleted == 1 && it.syncTimestamp == 0L) {
                PeriodRepository.destroy(it)
                uploadCount++
            } else {
                it.userId = UserManager.userId
                it.syncTimestamp = System.currentTimeMillis()
                val res = DataSyncApiRepository.syncSubmit(
                    DataSyncType.PERIOD,
                    it.id, Gson().toJson(it)
                )
                if (res.isSuccess) {
                    PeriodRepository.updateSync(it)
                    uploadCount++
                }
            }
        }
    }

    /**
     * Follows the same newer-wins rules as downloadBook, but logs nothing about the response and
     * posts no event afterwards.
     */
    private suspend fun downloadPeriod() {
        val res = DataSyncApiRepository.syncGet(DataSyncType.PERIOD)
        if (!res.isSuccess) return
        downloadCount++
        res.data?.forEach {
            try {
                val period = Gson().fromJson(it.content, PeriodEntity::class.java)
                val oldPeriod = PeriodRepository.loadById(period.id)
                if (oldPeriod != null) {
                    if (period.updateTimestamp > oldPeriod.updateTimestamp) {
                        if (period.deleted == 0) {
                            PeriodRepository.insert(period)
                        } else {
                            PeriodRepository.destroy(oldPeriod)
                        }
                    }
                } else {
                    if (period.deleted == 0) {
                        PeriodRepository.insert(period)
                    }
                }
            } catch (e: Exception) {
                Log.d("DataSyncManager", "downloadPeriodData " + e)
            }
        }
    }

    /**
     * Follows the same rules as uploadBook, with saving rows and DataSyncType.SAVING.
     */
    private suspend fun uploadSaving() {
        val savings = SavingRepository.loadUnSync()
        uploadAll += savings.size
        savings.forEach {
            if (it.deleted == 1 && it.syncTimestamp == 0L) {
                SavingRepository.destroy(it)
                uploadCount++
            } else {
                it.userId = UserManager.userId
                it.syncTimestamp = System.currentTimeMillis()
                val res = DataSyncApiRepository.syncSubmit(
                    DataSyncType.SAVING,
                    it.id, Gson().toJson(it)
                )
                if (res.isSuccess) {
                    SavingRepository.updateSync(it)
                    uploadCount++
                }
            }
        }
    }

    /**
     * Follows the same newer-wins rules as downloadBook for saving rows and posts no event.
     */
    private suspend fun downloadSaving() {
        val res = DataSyncApiRepository.syncGet(DataSyncType.SAVING)
        if (!res.isSuccess) return
        Log.d("DataSyncManager savingRes", res.data.toString())
        downloadCount++
        res.data?.forEach {
            try {
                val saving = Gson().fromJson(it.content, SavingEntity::class.java)
                val oldSaving = SavingRepository.loadById(saving.id)
                if (oldSaving != null) {
                    if (saving.updateTimestamp > oldSaving.updateTimestamp) {
                        if (saving.deleted == 0) {
                            SavingRepository.insert(saving)
                        } else {
                            SavingRepository.destroy(oldSaving)
                        }
                    }
                } else {
                    if (saving.deleted == 0) {
                        SavingRepository.insert(saving)
                    }
                }
            } catch (e: Exception) {
                Log.d("DataSyncManager", "downloadSavingData " + e)
            }
        }
    }

    /**
     * Follows the same rules as uploadBook, with saving record rows and
     * DataSyncType.SAVING_RECORD.
     */
    private suspend fun uploadSavingRecord() {
        val savingRecords = SavingRecordRepository.loadUnSync()
        uploadAll += savingRecords.size
        savingRecords.forEach {
            if (it.deleted == 1 && it.syncTimestamp == 0L) {
                SavingRecordRepository.destroy(it)
                uploadCount++
            } else {
                it.userId = UserManager.userId
                it.syncTimestamp = System.currentTimeMillis()
                val res = DataSyncApiRepository.syncSubmit(
                    DataSyncType.SAVING_RECORD,
                    it.id, Gson().toJson(it)
                )
                if (res.isSuccess) {
                    SavingRecordRepository.updateSync(it)
                    uploadCount++
                }
            }
        }
    }

    /**
     * Follows the same newer-wins rules as downloadBook for saving records and posts no event.
     */
    private suspend fun downloadSavingRecord() {
        val res = DataSyncApiRepository.syncGet(DataSyncType.SAVING_RECORD)
        if (!res.isSuccess) return
        Log.d("DataSyncManager savingRecordRes", res.data.toString())
        downloadCount++
        res.data?.forEach {
            try {
                val savingRecord = Gson().fromJson(it.content, SavingRecordEntity::class.java)
                val oldSavingRecord = SavingRecordRepository.loadById(savingRecord.id)
                if (oldSavingRecord != null) {
                    if (savingRecord.updateTimestamp > oldSavingRecord.updateTimestamp) {
                        if (savingRecord.deleted == 0) {
                            SavingRecordRepository.insert(savingRecord)
                        } else {
                            SavingRecordRepository.destroy(oldSavingRecord)
                        }
                    }
                } else {
                    if (savingRecord.deleted == 0) {
                        SavingRecordRepository.insert(savingRecord)
                    }
                }
            } catch (e: Exception) {
                Log.d("DataSyncManager", "downloadSavingRecordData " + e)
            }
        }
    }

    /**
     * Countdown rows are sent under DataSyncType.COUNTDOWN_RECORD. downloadCountdown must read
     * back the same type for the two directions to match.
     */
    private suspend fun uploadCountdown() {
        val countdowns = CountdownRepository.loadUnSync()
        uploadAll += countdowns.size
        countdowns.forEach {
            if (it.deleted == 1 && it.syncTimestamp == 0L) {
                CountdownRepository.destroy(it)
                uploadCount++
            } else {
                it.userId = UserManager.userId
                it.syncTimestamp = System.currentTimeMillis()
                val res = DataSyncApiRepository.syncSubmit(
                    DataSyncType.COUNTDOWN_RECORD,
                    it.id, Gson().toJson(it)
                )
                if (res.isSuccess) {
                    CountdownRepository.updateSync(it)
                    uploadCount++
                }
            }
        }
    }

    /**
     * Follows the same newer-wins rules as downloadBook for countdowns and posts no event.
     */
    private suspend fun downloadCountdown() {
        val res = DataSyncApiRepository.syncGet(DataSyncType.COUNTDOWN_RECORD)
        if (!res.isSuccess) return
        Log.d("DataSyncManager countdownRes", res.data.toString())
        downloadCount++
        res.data?.forEach {
            try {
                val countdown = Gson().fromJson(it.content, CountdownEntity::class.java)
                val oldCountdown = CountdownRepository.loadById(countdown.id)
                if (oldCountdown != null) {
                    if (countdown.updateTimestamp > oldCountdown.updateTimestamp) {
                        if (countdown.deleted == 0) {
                            CountdownRepository.insert(countdown)
                        } else {
                            CountdownRepository.destroy(oldCountdown)
                        }
                    }
                } else {
                    if (countdown.deleted == 0) {
                        CountdownRepository.insert(countdown)
                    }
                }
            } catch (e: Exception) {
                Log.d("DataSyncManager", "downloadCountdownData " + e)
            }
        }
    }

    /**
     * Destroys whatever loadInvalid returns for bills, books, accounts and categories, in that
     * order. Period, saving, saving record and countdown rows are not touched. Neither uploadData
     * nor downloadData calls this method.
     */
    suspend fun clearInvalidData(){
        val bills = BillRepository.loadInvalid()
        BillRepository.destroy(bills)
        val books = BookRepository.loadInvalid()
        BookRepository.destroy(books)
        val accounts = AccountRepository.loadInvalid()
        AccountRepository.destroy(accounts)
        val categorys = CategoryRepository.loadInvalid()
        CategoryRepository.destroy(categorys)
    }


    /**
     * 同步下载, 下载云端数据
     */
    suspend fun downloadData(callback: (SyncStatus) -> Unit) {
        // A call made while a download is running returns at once, without invoking its callback.
        if (downloadStatus == SyncStatus.DOING) return
        Log.d("DataSyncManager", "下载数据...")
        // Only downloadCount is reset here, because downloadAll is fixed at 8.
        downloadCount = 0
        downloadStatus = SyncStatus.DOING
        // The callback is invoked once with DOING and then once more with the final status, FAIL
        // too when a step throws.
        callback.invoke(downloadStatus)
        // The steps run one after another in this order. A step whose fetch fails only returns, so
        // the later steps still run. An exception that escapes a step skips all the steps after
        // it.
        try {
            downloadBook()
            downloadAccount()
            downloadCategory()
            downloadBill()
            downloadPeriod()
            downloadSaving()
            downloadSavingRecord()
            downloadCountdown()
            // The run is SUCCESS only when all eight fetches succeeded, whatever happened to
            // individual records.
            if (downloadAll == downloadCount) {
                downloadStatus = SyncStatus.SUCCESS
                // Records the time the download finished. uploadData, by contrast, stores the time
                // captured before its run started.
                SpManager.lastDownloadTimestamp = System.currentTimeMillis()
            } else {
                downloadStatus = SyncStatus.FAIL
            }
            callback.invoke(downloadStatus)
        } catch (e: Exception) {
            downloadStatus = SyncStatus.FAIL
            callback.invoke(downloadStatus)
        }

    }

    /**
     * 同步上传, 上传本地数据
     */
    suspend fun uploadData(callback: ((SyncStatus) -> Unit)? = null) {
        // The callback may be null. A call made while an upload is running returns without doing
        // anything.
        if (uploadStatus == SyncStatus.DOING) return
        Log.d("DataSyncManager", "备份数据...")
        uploadAll = 0
        uploadCount = 0
        uploadStatus = SyncStatus.DOING
        callback?.invoke(uploadStatus)
        // Captured before any row is sent, so rows changed while the upload is running come after
        // the stored lastUploadTimestamp.
        val timestamp = System.currentTimeMillis()
        try {
            uploadBook()
            uploadAccount()
            uploadCategory()
            uploadBill()
            uploadPeriod()
            uploadSaving()
            uploadSavingRecord()
            uploadCountdown()
            // With five unsynced rows and one failed submit, 4 is not equal to 5, so the run ends
            // FAIL. With no unsynced rows, 0 equals 0 and the run counts as SUCCESS.
            if (uploadAll == uploadCount) {
                uploadStatus = SyncStatus.SUCCESS
                SpManager.lastUploadTimestamp = timestamp
            } else {
                uploadStatus = SyncStatus.FAIL
            }
            callback?.invoke(uploadStatus)
        } catch (e: Exception) {
            // As with downloads, the final callback reports FAIL, and lastUploadTimestamp is left
            // unchanged.
            uploadStatus = SyncStatus.FAIL
            callback?.invoke(uploadStatus)
        }
    }
}
