/*
 * Declares the Retrofit POST endpoints for syncing records: fetch, remove and submit. Each sends a
 * serialized request object as the body and returns a Res-wrapped Call that the caller must run.
 */
package com.calranex.mqjz.network.api

import com.calranex.mqjz.network.model.Res
import com.calranex.mqjz.network.model.SyncGetReq
import com.calranex.mqjz.network.model.SyncGetRes
import com.calranex.mqjz.network.model.SyncRemoveReq
import com.calranex.mqjz.network.model.SyncSubmitReq
import retrofit2.Call
import retrofit2.http.Body
import retrofit2.http.POST

interface IDataSyncApi {
    
    @POST("/sync/get")
    fun syncGet(@Body body: SyncGetReq): Call<Res<List<SyncGetRes>>>
    
    @POST("/sync/remove")
    fun syncRemove(@Body body: SyncRemoveReq): Call<Res<Any>>
    
    @POST("/sync/submit")
    fun syncSubmit(@Body body: SyncSubmitReq): Call<Res<Any>>
}
