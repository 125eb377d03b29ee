/*
 * Loads the message info list from CloudApiRepository.service as a suspending function object run
 * with a CoroutineScope, with AppManager supplying appkey and channel. Each attempt returns at
 * once when its await succeeds.
 */
package com.calranex.mqjz.network.repository

import com.calranex.mqjz.manager.AppManager
import com.calranex.mqjz.network.helper.ApiServiceHelper
import com.calranex.mqjz.network.model.MessageInfoRes
import com.calranex.mqjz.network.model.Res
import kotlinx.coroutines.CoroutineScope
import retrofit2.await

internal class CloudApiRepositoryGetMessageInfoClosure2 : suspend (CoroutineScope) -> Res<List<MessageInfoRes>> {
    override suspend fun invoke(scope: CoroutineScope): Res<List<MessageInfoRes>> {
        // Try with appkey and channel, then appkey only, then the helper's query
        try {
            // An Exception here, including a non-2xx response that Retrofit's await throws as an
            // error, is swallowed so the next call shape runs.
            return CloudApiRepository.service.getMessageInfo(
                AppManager.appkey,
                AppManager.channel
            ).await()
        } catch (e: Exception) {
        }
        try {
            return CloudApiRepository.service.getMessageInfo(AppManager.appkey).await()
        } catch (e: Exception) {
        }
        return ApiServiceHelper.query(CloudApiRepositoryGetMessageInfoClosure2x1())
    }
}
