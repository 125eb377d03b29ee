/*
 * Posts an auto-bill record and awaits it, turning any thrown exception into a Res carrying null
 * data and a network-error message.
 */
package com.calranex.mqjz.network.repository

import com.calranex.mqjz.network.model.Res
import com.calranex.mqjz.ui.accessibility.service.model.AutoBillReportReq
import retrofit2.await

suspend fun autoBillRecordSafe(data: AutoBillReportReq): Res<String> {
    return try {
        UserApiRepository.service.autoBillRecord(data).await()
    } catch (e: Exception) {
        Res(null, 0, "", "网络出错", 0L)
    }
}
