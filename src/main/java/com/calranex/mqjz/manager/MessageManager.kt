/*
 * Holds the latest announcement list in memory and tracks read ids as one comma-joined string in
 * SpManager.readNoticeIds. hasUnread reflects server data only after updateMessageList has run.
 */
package com.calranex.mqjz.manager

import android.util.Log
import com.calranex.mqjz.network.model.MessageInfoRes
import com.calranex.mqjz.network.repository.CloudApiRepository

object MessageManager {

    /**
     * 消息列表
     */
    var messageList: List<MessageInfoRes> = emptyList()

    /**
     * 已经查看过的公告id列表
     */
    private fun getMessageIds(): List<String> {
        // Splitting on ',' and trimming undoes the ", " separator that joinToString adds by
        // default, e.g. "3, 7" gives ["3", "7"].
        return SpManager.readNoticeIds.split(',').map { it.trim() }
    }

    /**
     * 是否存在未读的公告
     */
    fun hasUnread(): Boolean {
        return messageList.any { it.id !in getMessageIds() }
    }

    /**
     * id是否已读
     */
    fun hasRead(id: String): Boolean {
        // An empty id always counts as read.
        return id.isEmpty() || id in getMessageIds()
    }

    /**
     * 记录已读公告id
     */
    fun readNotice(id: String) {
        val ids = getMessageIds().toMutableList()
        if (!ids.contains(id)) {
            ids.add(id)
            SpManager.readNoticeIds = ids.joinToString()
        }
    }

    /**
     * 更新公告列表
     */
    suspend fun updateMessageList() {
        try {
            val res = CloudApiRepository.getMessageInfo()
            if (res.isSuccess) {
                Log.d("getMessageInfo", res.data.toString())
                // A successful response with null data clears the list, while a failure keeps the
                // previous list.
                messageList = res.data ?: emptyList()
            } else {
                Log.d("网络错误 getMessageInfo", res.msg)
            }
        } catch (e: Exception) {
            Log.d("网络错误 getMessageInfo", e.toString())
        }
    }
}
