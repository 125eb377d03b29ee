/*
 * Loads cloud service info from CloudApiRepository.service as a suspending function object, with
 * AppManager supplying appkey and channel for the first two requests and the first successful
 * response returned.
 */
package com.calranex.mqjz.network.repository

import com.calranex.mqjz.manager.AppManager
import com.calranex.mqjz.network.helper.ApiServiceHelper
import com.calranex.mqjz.network.model.CloudInfoRes
import com.calranex.mqjz.network.model.Res
import kotlinx.coroutines.CoroutineScope
import retrofit2.await

internal class CloudApiRepositoryGetServiceInfoClosure2 : suspend (CoroutineScope) -> Res<CloudInfoRes> {
    override suspend fun invoke(scope: CoroutineScope): Res<CloudInfoRes> {
        // Try with appkey and channel, then appkey only, then the helper's query
        try {
            // Both catch blocks swallow any Exception, so an unreachable server or a non-2xx
            // response makes the code fall through to the next request rather than fail.
            return CloudApiRepository.service.getServiceInfo(
                AppManager.appkey,
                AppManager.channel
            ).await()
        } catch (e: Exception) {
        }
        try {
            return CloudApiRepository.service.getServiceInfo(AppManager.appkey).await()
        } catch (e: Exception) {
        }
        return ApiServiceHelper.query {
            CloudApiRepository.service.getServiceInfo().await()
        }
    }
}
