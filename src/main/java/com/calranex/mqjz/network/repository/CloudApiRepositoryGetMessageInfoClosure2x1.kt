/*
 * Suspend function object that awaits the service's message-info call and returns the result,
 * letting any failure propagate with no fallback.
 */
package com.calranex.mqjz.network.repository

import com.calranex.mqjz.network.model.MessageInfoRes
import com.calranex.mqjz.network.model.Res
import retrofit2.await

internal class CloudApiRepositoryGetMessageInfoClosure2x1 : suspend () -> Res<List<MessageInfoRes>> {

    override suspend fun invoke(): Res<List<MessageInfoRes>> {
        return CloudApiRepository.service.getMessageInfo().await()
    }
}
