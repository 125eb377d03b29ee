/*
 * Fetches update info as a suspend function value of a coroutine scope, which it never uses.
 * Exceptions from the first two attempts are swallowed, so the caller sees only whatever
 * ApiServiceHelper.query returns or throws once both have failed.
 */
package com.calranex.mqjz.network.repository

import com.calranex.mqjz.manager.AppManager
import com.calranex.mqjz.network.helper.ApiServiceHelper
import com.calranex.mqjz.network.model.Res
import com.calranex.mqjz.network.model.UpdateInfoRes
import kotlinx.coroutines.CoroutineScope
import retrofit2.await

internal class CloudApiRepositoryGetUpdateInfoClosure2 : suspend (CoroutineScope) -> Res<UpdateInfoRes> {

    /*
    * 先带渠道请求，失败后不带渠道重试，最后通过 query 兜底请求
    * */
    override suspend fun invoke(scope: CoroutineScope): Res<UpdateInfoRes> {
        try {
            return CloudApiRepository.service.getUpdateInfo(AppManager.appkey, AppManager.channel).await()
        } catch (e: Exception) {
        }
        try {
            return CloudApiRepository.service.getUpdateInfo(AppManager.appkey).await()
        } catch (e: Exception) {
        }
        return ApiServiceHelper.query { CloudApiRepository.service.getUpdateInfo().await() }
    }
}
