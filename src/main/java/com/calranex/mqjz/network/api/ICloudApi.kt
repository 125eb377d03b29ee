/*
 * Declares the Retrofit GET endpoints that fetch remote JSON configuration: update, service, ad,
 * pay, message, task and auto-bill data. Most kinds have three overloads: a shared default file,
 * one under an app key, and one under an app key plus a channel, so a caller picks the most
 * specific path it has values for. Each response comes wrapped in Res. Each method only builds a
 * Call, and nothing is sent until the caller executes or enqueues it.
 */
package com.calranex.mqjz.network.api

import com.calranex.mqjz.model.TaskModel
import com.calranex.mqjz.network.model.AdInfoRes
import com.calranex.mqjz.network.model.AutoBillRegularRes
import com.calranex.mqjz.network.model.CloudInfoRes
import com.calranex.mqjz.network.model.MessageInfoRes
import com.calranex.mqjz.network.model.PayInfoRes
import com.calranex.mqjz.network.model.Res
import com.calranex.mqjz.network.model.UpdateInfoRes
import com.calranex.mqjz.ui.accessibility.service.model.AutoBillConfig
import retrofit2.Call
import retrofit2.http.GET
import retrofit2.http.Headers
import retrofit2.http.Path

/**
 * Retrofit implements this from the annotations. Each path starts with a slash, so it resolves
 * against the host root of the base URL rather than being appended to any path the base URL
 * carries.
 */
interface ICloudApi {
    
    /**
     * The no-store header asks HTTP caches, including OkHttp's, not to keep the response, so each
     * call reads the current file. Every endpoint here repeats it.
     */
    @Headers("Cache-Control:no-store")
    @GET("/cloud/app/update.json")
    fun getUpdateInfo(): Call<Res<UpdateInfoRes>>
    
    @Headers("Cache-Control:no-store")
    @GET("/cloud/app/{appKey}/update.json")
    fun getUpdateInfo(
        @Path("appKey") appkey: String
    ): Call<Res<UpdateInfoRes>>
    
    /**
     * With app key "a1" and channel "ch", this requests /cloud/app/a1/ch/update.json.
     */
    @Headers("Cache-Control:no-store")
    @GET("/cloud/app/{appKey}/{channel}/update.json")
    fun getUpdateInfo(
        @Path("appKey") appkey: String,
        @Path("channel") channel: String
    ): Call<Res<UpdateInfoRes>>
    
    @Headers("Cache-Control:no-store")
    @GET("/cloud/app/service.json")
    fun getServiceInfo(): Call<Res<CloudInfoRes>>
    
    @Headers("Cache-Control:no-store")
    @GET("/cloud/app/{appKey}/service.json")
    fun getServiceInfo(
        @Path("appKey") appkey: String
    ): Call<Res<CloudInfoRes>>
    
    @Headers("Cache-Control:no-store")
    @GET("/cloud/app/{appKey}/{channel}/service.json")
    fun getServiceInfo(
        @Path("appKey") appkey: String,
        @Path("channel") channel: String
    ): Call<Res<CloudInfoRes>>
    
    /**
     * Unlike update and service, this payload is a list of entries rather than a single object.
     */
    @Headers("Cache-Control:no-store")
    @GET("/cloud/app/appadg.json")
    fun getAdInfo(): Call<Res<List<AdInfoRes>>>
    
    @Headers("Cache-Control:no-store")
    @GET("/cloud/app/{appkey}/appadg.json")
    fun getAdInfo(
        @Path("appkey") appkey: String
    ): Call<Res<List<AdInfoRes>>>
    
    @Headers("Cache-Control:no-store")
    @GET("/cloud/app/{appkey}/{channel}/appadg.json")
    fun getAdInfo(
        @Path("appkey") appkey: String,
        @Path("channel") channel : String
    ): Call<Res<List<AdInfoRes>>>
    
    @Headers("Cache-Control:no-store")
    @GET("/cloud/app/payConfig.json")
    fun getPayInfo(): Call<Res<PayInfoRes>>
    
    @Headers("Cache-Control:no-store")
    @GET("/cloud/app/{appkey}/payConfig.json")
    fun getPayInfo(
        @Path("appkey") appkey: String
    ): Call<Res<PayInfoRes>>
    
    @Headers("Cache-Control:no-store")
    @GET("/cloud/app/{appkey}/{channel}/payConfig.json")
    fun getPayInfo(
        @Path("appkey") appkey: String,
        @Path("channel") channel: String
    ): Call<Res<PayInfoRes>>
    
    @Headers("Cache-Control:no-store")
    @GET("/cloud/app/message.json")
    fun getMessageInfo(): Call<Res<List<MessageInfoRes>>>
    
    @Headers("Cache-Control:no-store")
    @GET("/cloud/app/{appkey}/message.json")
    fun getMessageInfo(
        @Path("appkey") appkey: String
    ): Call<Res<List<MessageInfoRes>>>
    
    @Headers("Cache-Control:no-store")
    @GET("/cloud/app/{appkey}/{channel}/message.json")
    fun getMessageInfo(
        @Path("appkey") appkey: String,
        @Path("channel") channel: String
    ): Call<Res<List<MessageInfoRes>>>
    
    @Headers("Cache-Control:no-store")
    @GET("/cloud/app/task.json")
    fun getTaskInfo(): Call<Res<List<TaskModel>>>
    
    @Headers("Cache-Control:no-store")
    @GET("/cloud/app/{appkey}/task.json")
    fun getTaskInfo(
        @Path("appkey") appkey: String
    ): Call<Res<List<TaskModel>>>
    
    @Headers("Cache-Control:no-store")
    @GET("/cloud/app/{appkey}/{channel}/task.json")
    fun getTaskInfo(
        @Path("appkey") appkey: String,
        @Path("channel") channel: String
    ): Call<Res<List<TaskModel>>>
    
    /**
     * Only the shared form exists for this file; no app key or channel overload is declared.
     */
    @Headers("Cache-Control:no-store")
    @GET("/cloud/app/auto_bill_config.json")
    fun getAutoBillConfig(): Call<Res<List<AutoBillConfig>>>
    
    @Headers("Cache-Control:no-store")
    @GET("/cloud/app/auto_bill_regular.json")
    fun getAutoBillRegularInfo(): Call<Res<List<AutoBillRegularRes>>>
    
    @Headers("Cache-Control:no-store")
    @GET("/cloud/app/{appkey}/auto_bill_regular.json")
    fun getAutoBillRegularInfo(
        @Path("appkey") appkey: String
    ): Call<Res<List<AutoBillRegularRes>>>
    
    /**
     * The auto-bill rule lists follow the same three-level pattern as the other files, with
     * entries typed as AutoBillRegularRes.
     */
    @Headers("Cache-Control:no-store")
    @GET("/cloud/app/{appkey}/{channel}/auto_bill_regular.json")
    fun getAutoBillRegularInfo(
        @Path("appkey") appkey: String,
        @Path("channel") channel: String
    ): Call<Res<List<AutoBillRegularRes>>>
}
