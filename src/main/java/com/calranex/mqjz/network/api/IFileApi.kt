/*
 * Retrofit declaration for a multipart file upload that sends an md5 request header and returns a
 * string result.
 */
package com.calranex.mqjz.network.api

import com.calranex.mqjz.network.model.Res
import okhttp3.MultipartBody
import retrofit2.Call
import retrofit2.http.Header
import retrofit2.http.Multipart
import retrofit2.http.POST
import retrofit2.http.Part

interface IFileApi {
    @Multipart
    @POST("/api/file/upload")
    fun upload(@Part file: MultipartBody.Part,@Header("md5") md5:String): Call<Res<String>>
}
