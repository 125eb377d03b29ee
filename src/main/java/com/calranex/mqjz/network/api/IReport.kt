/*
 * Retrofit declaration that posts a ReportReq body to the report endpoint; the reply's data is
 * typed as Any.
 */
package com.calranex.mqjz.network.api

import com.calranex.mqjz.network.model.ReportReq
import com.calranex.mqjz.network.model.Res
import retrofit2.Call
import retrofit2.http.Body
import retrofit2.http.POST

interface IReport {
    @POST("/api/v1/report/up")
    fun reportUp(@Body params: ReportReq): Call<Res<Any>>
}
