/*
 * Keeps the user's coin balance, unlocked prize ids and daily task progress, storing each through
 * SpManager and mirroring coins and prize ids to the STORE sync channel. Writes go to the server
 * first, and local storage changes only if the submit succeeds. updateStoreInfo pulls server
 * values back. The task list is fetched once, filtered by ad SDK and game availability, and its
 * limitCount values drive finishTask and isAllFinished.
 */
package com.calranex.mqjz.manager

import android.util.Log
import com.google.gson.Gson
import com.calranex.base.util.DateTimeUtil
import com.calranex.mqjz.R
import com.calranex.mqjz.model.PrizeModel
import com.calranex.mqjz.model.TaskModel
import com.calranex.mqjz.model.TaskProgressModel
import com.calranex.mqjz.network.repository.CloudApiRepository
import com.calranex.mqjz.network.repository.DataSyncApiRepository

object StoreManager {

    var taskList = listOf<TaskModel>()

    /**
     * Each list is computed on first read by the given initializer and reused afterwards.
     */
    val themePrizeList: List<PrizeModel> by lazy(ThemePrizeList)
    val bookIconPrizeList: List<PrizeModel> by lazy(BookIconPrizeList)
    val billIconPrizeList: List<PrizeModel> by lazy(BillIconPrizeList)

    private val resourceMap = mapOf(
        "主题_blue" to R.mipmap.c_cy,
    )

    /**
     * Names absent from resourceMap fall back to R.mipmap.c_qita.
     */
    fun getResourceId(resourceName: String): Int = resourceMap[resourceName] ?: R.mipmap.c_qita

    suspend fun addCoin(value: Int): Boolean {
        // A zero change skips the network call and reports success.
        if (value == 0) return true

        // The new total is submitted as an absolute value, e.g. coin 50 plus value 20 submits
        // "70"; a negative value lowers it.
        val newValue = value + coin
        val res = DataSyncApiRepository.syncSubmit(DataSyncType.STORE, "coin", newValue.toString())
        if (res.isSuccess) {
            // The local balance changes only after the server accepts, so a failed submit leaves
            // both sides at the old value.
            coin = newValue
        }
        return res.isSuccess
    }

    suspend fun addPrizeId(id: String): Boolean {
        // The whole list is submitted as one comma-joined string, including an id that is already
        // present.
        val newIdList = unlockIdList + id
        val res = DataSyncApiRepository.syncSubmit(DataSyncType.STORE, "prizeIds", newIdList.joinToString(","))
        if (res.isSuccess) {
            unlockIdList = newIdList
            ReportManager.onEvent("addPrizeId", id)
        }
        return res.isSuccess
    }


    /**
     * Unknown prize types or ids yield null.
     */
    fun loadPrizeById(prizeType: String, prizeId: String): PrizeModel? {
        return when (prizeType) {
            "book_icon" -> bookIconPrizeList.find { it.id == prizeId }
            "bill_icon" -> billIconPrizeList.find { it.id == prizeId }
            "theme" -> themePrizeList.find { it.id == prizeId }
            else -> null
        }
    }


    suspend fun loadTaskInfo() {
        // Once a non-empty list is loaded, later calls return at once; an empty result leaves the
        // list empty, so the next call fetches again.
        if (taskList.isNotEmpty()) return
        val res = try {
            CloudApiRepository.getTaskInfo()
        } catch (e: Exception) {
            // A failed request leaves taskList unchanged.
            return
        }
        try {
            var list = res.data?.filter { it.show == 1 } ?: listOf()
            // Without an initialised ad SDK, AD, GAME and VIP tasks are hidden; GAME tasks are
            // also hidden when no game address is set.
            if (!AdManager.isSdkInit()) {
                list = list.filter {
                    it.type != "AD" && it.type != "GAME" && it.type != "VIP"
                }
            }
            if (CloudManager.gameAddress.isEmpty()) {
                list = list.filter {
                    it.type != "GAME"
                }
            }
            taskList = list
        } catch (e: Exception) {
        }
    }

    private fun loadTaskByType(taskType: String): TaskModel? {
        return taskList.firstOrNull { it.type == taskType }
    }

    suspend fun updateStoreInfo() {
        val res = DataSyncApiRepository.syncGet(DataSyncType.STORE)
        if (res.isSuccess) {
            // A missing prizeIds entry keeps the local list, while a present one replaces it
            // wholesale.
            unlockIdList = res.data?.firstOrNull { it.dataId == DataSyncApiRepository.createDataID(DataSyncType.STORE, "prizeIds") }
                ?.content?.split(",") ?: unlockIdList
            Log.d("StoreManager", "unlockIdList: $unlockIdList")
            // Content that is not an integer makes toInt throw out of this function.
            coin = res.data?.firstOrNull { it.dataId == DataSyncApiRepository.createDataID(DataSyncType.STORE, "coin") }
                ?.content?.toInt() ?: coin
            Log.d("StoreManager", "coin: $coin")
            Log.d("StoreManager", "taskProgress, $taskProgress")
        }
    }

    var coin: Int
        get() {
            return SpManager.coin
        }
        set(coin) {
            SpManager.coin = coin
        }

    /**
     * Empty segments are dropped on read, so an empty stored string reads as an empty list.
     */
    private var unlockIdList: List<String>
        get() = SpManager.unlockIdList.split(",").filter { it.isNotEmpty() }
        set(newIdList) {
            SpManager.unlockIdList = newIdList.joinToString(",")
        }

    /**
     * Unknown task types count as 0.
     */
    fun getFinishCount(taskType: String): Int {
        return when (taskType) {
            "AD" -> taskProgress.adFinishCount
            "BILL" -> taskProgress.billFinishCount
            "GAME" -> taskProgress.gameFinishCount
            "SHARE" -> taskProgress.shareFinishCount
            "VIP" -> taskProgress.vipFinishCount
            else -> 0
        }
    }

    fun getAwardCount(taskType: String): Int {
        return when (taskType) {
            "AD" -> taskProgress.adAwardCount
            "BILL" -> taskProgress.billAwardCount
            "GAME" -> taskProgress.gameAwardCount
            "SHARE" -> taskProgress.shareAwardCount
            "VIP" -> taskProgress.vipAwardCount
            else -> 0
        }
    }

    fun finishTask(taskType: String) {
        // Nothing changes when logged out, when no task of this type is loaded, or when the day's
        // count has reached limitCount, e.g. limit 3 and count 3.
        if (!UserManager.isLogin) return
        val taskModel = loadTaskByType(taskType) ?: return
        val count = taskModel.limitCount
        // Progress is read once and a copy is written back, so only the matching counter changes.
        val progress = taskProgress
        when (taskType) {
            "AD" -> {
                if (progress.adFinishCount >= count) return
                taskProgress = progress.copy(adFinishCount = progress.adFinishCount + 1)
            }

            "BILL" -> {
                if (progress.billFinishCount >= count) return
                taskProgress = progress.copy(billFinishCount = progress.billFinishCount + 1)
            }

            "GAME" -> {
                if (progress.gameFinishCount >= count) return
                taskProgress = progress.copy(gameFinishCount = progress.gameFinishCount + 1)
            }

            "SHARE" -> {
                if (progress.shareFinishCount >= count) return
                taskProgress = progress.copy(shareFinishCount = progress.shareFinishCount + 1)
            }

            "VIP" -> {
                if (progress.vipFinishCount >= count) return
                // VIP tasks are counted as awarded as soon as they finish
                taskProgress = progress.copy(
                    vipAwardCount = progress.vipAwardCount + 1,
                    vipFinishCount = progress.vipFinishCount + 1,
                )
            }
        }
    }

    var taskProgress: TaskProgressModel
        get() {
            val date = DateTimeUtil.formatDate(System.currentTimeMillis())
            val model = try {
                // Missing or malformed JSON falls back to a fresh model dated today.
                Gson().fromJson(SpManager.taskProgress, TaskProgressModel::class.java)!!
            } catch (e: Exception) {
                TaskProgressModel(date = date)
            }
            // progress starts over when the stored date is not today
            if (model.date != date) return TaskProgressModel(date = date)
            return model
        }
        set(model) {
            val json = Gson().toJson(model, TaskProgressModel::class.java)
            SpManager.taskProgress = json
        }

    fun isAllFinished(taskType: String): Boolean {
        // A type with no loaded task reports false rather than finished.
        val taskModel = loadTaskByType(taskType) ?: return false
        val count = taskModel.limitCount
        val finishCount = getFinishCount(taskType)
        return finishCount >= count
    }

    fun checkPrizeIdIsUnlock(prizeId: String): Boolean {
        return unlockIdList.contains(prizeId)
    }

    fun getUnAwardTaskCount(): Int {
        val progress = taskProgress
        // VIP counts are left out; e.g. share 2 finished and 1 awarded, plus ad 1 finished and 0
        // awarded, gives 2.
        return progress.shareFinishCount + progress.adFinishCount + progress.billFinishCount + progress.gameFinishCount -
                progress.shareAwardCount - progress.adAwardCount - progress.billAwardCount - progress.gameAwardCount
    }

    fun checkPrizeIdIsUnlock(prize: PrizeModel): Boolean {
        // Prizes with lockType "none" count as unlocked without checking the stored id list.
        if (prize.lockType == "none") {
            return true
        }
        return checkPrizeIdIsUnlock(prize.id)
    }
}
