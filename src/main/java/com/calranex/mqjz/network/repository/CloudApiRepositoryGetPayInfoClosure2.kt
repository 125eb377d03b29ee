/*
 * Loads pay info from CloudApiRepository.service as a suspending function object, trying narrower
 * argument sets in turn and returning the first response that await delivers without throwing.
 */
package com.calranex.mqjz.network.repository

import com.calranex.mqjz.manager.AppManager
import com.calranex.mqjz.network.helper.ApiServiceHelper
import com.calranex.mqjz.network.model.PayInfoRes
import com.calranex.mqjz.network.model.Res
import kotlinx.coroutines.CoroutineScope
import retrofit2.await

internal class CloudApiRepositoryGetPayInfoClosure2 : suspend (CoroutineScope) -> Res<PayInfoRes> {
    override suspend fun invoke(scope: CoroutineScope): Res<PayInfoRes> {
        // Try with appkey and channel, then appkey only, then the helper's query
        try {
            return CloudApiRepository.service.getPayInfo(
                AppManager.appkey,
                AppManager.channel
            ).await()
        } catch (e: Exception) {
        }
        try {
            return CloudApiRepository.service.getPayInfo(AppManager.appkey).await()
        } catch (e: Exception) {
        }
        // Only this last, argument-free request goes through ApiServiceHelper.query, so how a
        // failure here ends depends on that helper rather than on a local catch.
        return ApiServiceHelper.query {
            CloudApiRepository.service.getPayInfo().await()
        }
    }
}
