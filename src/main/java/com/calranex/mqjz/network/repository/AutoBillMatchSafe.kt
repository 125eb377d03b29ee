/*
 * Sends the auto-bill match request and awaits it; any exception becomes a Res with null data and
 * a fixed network-error message.
 */
package com.calranex.mqjz.network.repository

import com.calranex.mqjz.network.model.Res
import com.calranex.mqjz.ui.accessibility.service.model.AutoBillMatchRes
import com.calranex.mqjz.ui.accessibility.service.model.AutoBillReportReq
import retrofit2.await

suspend fun autoBillMatchSafe(data: AutoBillReportReq): Res<AutoBillMatchRes> {
    return try {
        UserApiRepository.service.autoBillMatch(data).await()
    } catch (e: Exception) {
        Res(null, 0, "", "网络出错", 0L)
    }
}
