/*
 * Fetches notices for the app's current channel, turning any exception into a Res carrying null
 * data and a network-error message.
 */
package com.calranex.mqjz.network.repository

import com.calranex.mqjz.manager.AppManager
import com.calranex.mqjz.network.model.NoticeRes
import com.calranex.mqjz.network.model.Res
import retrofit2.await

suspend fun noticeSafe(): Res<List<NoticeRes>> {
    return try {
        UserApiRepository.service.notice(AppManager.channel).await()
    } catch (e: Exception) {
        Res(null, 0, "", "网络出错", 0L)
    }
}
