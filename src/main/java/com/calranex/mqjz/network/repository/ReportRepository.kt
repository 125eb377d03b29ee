/*
 * Sends recorded report entries to the report server through its own OkHttp client, in which an
 * interceptor signs each request. The interceptor parses the JSON body back into a map and
 * normalises its numbers, and getSign joins the sorted pairs into a salted MD5 that goes into a
 * sign header. Failures in reportUp become a Res with a fixed message.
 */
package com.calranex.mqjz.network.repository

import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.calranex.base.util.Md5Util
import com.calranex.mqjz.database.entity.ReportEntity
import com.calranex.mqjz.manager.CloudManager
import com.calranex.mqjz.network.api.IReport
import com.calranex.mqjz.network.helper.ApiServiceHelper
import com.calranex.mqjz.network.model.ReportReq
import com.calranex.mqjz.network.model.Res
import okhttp3.Interceptor
import okhttp3.OkHttpClient
import okio.Buffer
import retrofit2.await

object ReportRepository {
    // Adds a "sign" header computed from the JSON request body
    private val signInterceptor = Interceptor { chain ->
        val originRequest = chain.request()
        val requestBuild = originRequest.newBuilder()
        try {
            // Writing the body into a buffer means the signature is computed over the same JSON
            // that is sent.
            val buffer = Buffer().apply { originRequest.body?.writeTo(this) }
            val bodyJson = buffer.readUtf8()
            val pairs = Gson().fromJson<Map<String, Any?>>(
                bodyJson,
                object : TypeToken<Map<String, Any?>>() {}.type
            ).map {
                val key = it.key
                val value = it.value
                // Gson reads every JSON number as a Double, so 5 would sign as 5.0; toLong makes
                // it 5 and drops any fraction, so 2.5 becomes 2.
                key to ((value as? Number)?.toLong() ?: it.value)
            }.toMap()
            requestBuild.addHeader("sign", getSign(pairs))
        } catch (e: Throwable) {
        }
        val request = requestBuild.build()
        return@Interceptor chain.proceed(request)
    }

    private fun getSign(params: Map<String, Any?>): String {
        var signString = ""
        // Sorted by key, so {b=2, a=x} gives a=x&b=2 whatever the field order; a null value is
        // written as null.
        params.toSortedMap().forEach {
            signString += "${it.key}=${it.value}&"
        }
        signString = signString.removeSuffix("&")
        return Md5Util.stringMd5("YOUR_SIGN_SALT${signString}YOUR_SIGN_SALT")
    }

    private val service by lazy {
        ApiServiceHelper.createRetrofit(
            IReport::class.java,
            CloudManager.reportAddress,
            OkHttpClient.Builder().addInterceptor(
                ApiServiceHelper.headerInterceptor
            ).addInterceptor(signInterceptor)
                .build()
        )
    }

    private fun ReportEntity.createReportReq(): ReportReq {
        return ReportReq(
            dataId, actionType, actionKey, extra, recordTime, userId
        )
    }


    suspend fun reportUp(item: ReportEntity): Res<Any> {
        return try {
            service.reportUp(item.createReportReq()).await()
        } catch (e: Exception) {
            Res(null, 0, "", "网络出错", 0L)
        }
    }
}
