/*
 * Loads the task list as TaskModel items from CloudApiRepository.service as a suspending function
 * object, following the same three-step fallback as the other info closures in this package.
 */
package com.calranex.mqjz.network.repository

import com.calranex.mqjz.manager.AppManager
import com.calranex.mqjz.model.TaskModel
import com.calranex.mqjz.network.helper.ApiServiceHelper
import com.calranex.mqjz.network.model.Res
import kotlinx.coroutines.CoroutineScope
import retrofit2.await

internal class CloudApiRepositoryGetTaskInfoClosure2 : suspend (CoroutineScope) -> Res<List<TaskModel>> {
    override suspend fun invoke(scope: CoroutineScope): Res<List<TaskModel>> {
        // Try with appkey and channel, then appkey only, then the helper's query
        try {
            return CloudApiRepository.service.getTaskInfo(
                AppManager.appkey,
                AppManager.channel
            ).await()
        } catch (e: Exception) {
        }
        try {
            return CloudApiRepository.service.getTaskInfo(AppManager.appkey).await()
        } catch (e: Exception) {
        }
        // If both appkey-based requests throw, the bare getTaskInfo call is wrapped by
        // ApiServiceHelper.query, and that helper's result becomes the function's result.
        return ApiServiceHelper.query {
            CloudApiRepository.service.getTaskInfo().await()
        }
    }
}
