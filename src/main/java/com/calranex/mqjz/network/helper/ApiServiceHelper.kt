/*
 * Builds Retrofit service proxies that parse JSON with Gson. It also runs suspend calls on the IO
 * dispatcher, turning any thrown Exception into an error Res instead of letting it propagate. The
 * default client adds token, device and app headers to every request through headerInterceptor.
 * The overload that takes a client gets those headers only if the caller added the interceptor.
 */
package com.calranex.mqjz.network.helper

import android.os.Build
import com.calranex.base.util.LogUtil
import com.calranex.mqjz.manager.AppManager
import com.calranex.mqjz.manager.UserManager
import com.calranex.mqjz.network.model.Res
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import okhttp3.Interceptor
import okhttp3.OkHttpClient
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

object ApiServiceHelper {

    fun <T> createRetrofit(service: Class<T>, baseUrl: String): T {
        return Retrofit.Builder()
            .baseUrl(baseUrl)
            .client(getHttpClient())
            .addConverterFactory(GsonConverterFactory.create())
            .build().create(service)
    }

    fun <T> createRetrofit(service: Class<T>, baseUrl: String, client: OkHttpClient): T {
        return Retrofit.Builder()
            .baseUrl(baseUrl)
            .client(client)
            .addConverterFactory(GsonConverterFactory.create())
            .build().create(service)
    }

    /**
     * A fresh OkHttpClient is built on every createRetrofit call that takes no client.
     */
    private fun getHttpClient(): OkHttpClient {
        return OkHttpClient.Builder()
            .addInterceptor(headerInterceptor)
            .build()
    }

    val headerInterceptor: Interceptor = Interceptor { chain ->
        val request = chain.request()
        val builder = request.newBuilder().apply {
            // Header values are read per request, so a token set after the client is built is
            // still sent.
            addHeader("token", UserManager.token)
            addHeader("deviceType", Build.MODEL)
            addHeader("deviceBrand", Build.MANUFACTURER)
            addHeader("systemVersion", Build.VERSION.RELEASE)
            addHeader("platform", "android")
            addHeader("versionCode", AppManager.versionCode.toString())
            addHeader("versionName", AppManager.versionName)
            addHeader("appKey", AppManager.appkey)
            addHeader("channel", AppManager.channel)
        }
        val newRequest = builder.build()
        chain.proceed(newRequest)
    }

    suspend fun <T> query(block: suspend () -> Res<T>): Res<T> =
        withContext(Dispatchers.IO) {
            try {
                block().apply {
                    LogUtil.debug { "网络请求成功 $this" }
                }
            } catch (e: Exception) {
                LogUtil.debug { "网络请求失败！！！ $e" }
                // The fallback status 0 equals ApiStatus.ERROR, so isSuccess is false and msg
                // returns this message.
                Res(null, 0, "", "网络出错", 0L)
            }
        }
}
