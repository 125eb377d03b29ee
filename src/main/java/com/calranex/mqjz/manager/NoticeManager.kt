/*
 * Fetches the notice list from UserApiRepository.notice() and caches it after the first successful
 * response. Per-notice show counts and last-show times live in recordMap, parsed lazily from the
 * SpManager.noticeRecord JSON and written back in full after each addShowCount. loadDialogList and
 * loadFloatList filter the cached list through checkIsShow against those records, then sort by
 * descending priority. goto opens the target described by item.content and records a show only
 * when a screen was started.
 */
package com.calranex.mqjz.manager

import android.content.Context
import androidx.fragment.app.FragmentManager
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.calranex.mqjz.model.NoticeRecordModel
import com.calranex.mqjz.network.model.NoticeRes
import com.calranex.mqjz.network.model.Res
import com.calranex.mqjz.network.repository.UserApiRepository
import com.calranex.mqjz.ui.dialog.NoticeDialog
import com.calranex.mqjz.ui.user.UserSubscriptionActivity
import com.calranex.mqjz.ui.web.WebActivity

object NoticeManager {
    private var isInit = false
    private val recordMap by lazy {
        if (SpManager.noticeRecord.isEmpty()) {
            mutableMapOf()
        } else {
            Gson().fromJson<MutableMap<String, NoticeRecordModel>>(
                SpManager.noticeRecord, object : TypeToken<Map<String, NoticeRecordModel>>() {}.type
            )!!

        }
    }
    private var noticeList = emptyList<NoticeRes>()

    /**
     * Passes only if page and type match, fewer than showCount shows happened (0 means unlimited),
     * the app was entered at least showAfterEnterAppCount times, and showSpace seconds passed
     * since the last show.
     */
    private fun checkIsShow(item: NoticeRes, activityName: String, type: String): Boolean {
        val record = getNoticeRecord(item.id)
        var isShow = item.relationPage == activityName && item.type == type
        if (isShow) {
            if (item.showCount > 0) {
                isShow = item.showCount > record.showCount
            }
        }
        if (isShow) {
            isShow = SpManager.showAppCount >= item.showAfterEnterAppCount
        }
        if (isShow) {
            if (item.showSpace > 0) {
                // For example, showSpace 3600 and lastShowTime T give nextTime T + 3,600,000 ms.
                val nextTime = record.lastShowTime + item.showSpace * 1000
                isShow = System.currentTimeMillis() > nextTime
            }
        }
        return isShow

    }

    private fun getNoticeRecord(noticeId: String): NoticeRecordModel {
        // Unseen notices get a fresh zero record that is not stored, so reads never grow the map.
        return recordMap[noticeId] ?: NoticeRecordModel(noticeId, 0, 0L)
    }

    /**
     * 增加展示次数
     */
    fun addShowCount(item: NoticeRes) {
        // The record is mutated in place and the whole map is reserialized, so every stored notice
        // is rewritten on each call.
        val record = recordMap[item.id] ?: NoticeRecordModel(item.id, 0, 0L)
        record.showCount++
        record.lastShowTime = System.currentTimeMillis()
        recordMap[item.id] = record
        val json = Gson().toJson(recordMap)
        SpManager.noticeRecord = json
    }

    /**
     * 跳转
     */
    fun goto(context: Context, item: NoticeRes) {
        try {
            // content has the form "type=value"; without "=", c[1] throws and the catch ignores
            // it, and text after a second "=" is dropped.
            val c = item.content.split("=")
            val type = c[0]
            val value = c[1]
            // This is reported before the type check, so it fires even when nothing opens.
            ReportManager.onEvent("notice", item.name)
            if (type == "activity") {
                // Other activity values open nothing and record no show.
                if (value == "UserSubscriptionActivity") {
                    UserSubscriptionActivity.actionStart(context, item.name)
                    addShowCount(item)
                }
            } else if (type == "web") {
                WebActivity.actionStart(context, item.name, value)
                addShowCount(item)
            }
        } catch (e: Throwable) {

        }
    }

    suspend fun loadById(noticeId: String): NoticeRes? {
        val list = loadNoticeList()
        return list.find { it.id == noticeId }
    }

    /**
     * 获取可以展示的通知列表
     * @param activityName Activity名称 或者 Fragment名称 主要用于过滤
     */
    suspend fun loadDialogList(activityName: String): List<NoticeRes> {
        // Matching as either "dialog" or "notice" for this page qualifies a notice.
        return loadNoticeList()
            .filter {
                (checkIsShow(it, activityName, "dialog")) || checkIsShow(it, activityName, "notice")
            }.sortedByDescending { it.priority }
    }

    /**
     * 悬浮展示的数据
     */
    suspend fun loadFloatList(activityName: String): List<NoticeRes> {
        return loadNoticeList()
            .filter {
                checkIsShow(it, activityName, "float")
            }.sortedByDescending { it.priority }
    }

    /**
     * 获取通知列表
     */
    suspend fun loadNoticeList(): List<NoticeRes> {
        // After one successful fetch, no further requests are made.
        if (isInit) {
            return noticeList
        }
        val res = UserApiRepository.notice()
        // On failure isInit stays false, so the next call retries while returning the old list.
        if (res.isSuccess) {
            isInit = true
            // Null data on success caches an empty list.
            noticeList = res.data ?: emptyList()
        }
        return noticeList
    }

    /**
     * 展示通知
     */
    suspend fun showDialog(activityName: String, supportFragmentManager: FragmentManager) {
        // Any failure while showing the dialog is swallowed.
        try {
            NoticeDialog.newInstance(activityName).show(supportFragmentManager, "展示通知弹窗")
        } catch (e: Throwable) {

        }
    }

}
