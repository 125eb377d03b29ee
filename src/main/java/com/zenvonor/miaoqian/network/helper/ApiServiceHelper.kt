/*
 * Builds Retrofit service proxies that parse JSON with Gson and wraps suspend calls to them.
 * Unless a caller passes its own OkHttpClient, requests go through a client whose interceptor adds
 * a "token" header. fire turns one call into a Flow that emits a single Result. query returns the
 * response only when its status is 1, and null otherwise.
 */
package com.zenvonor.miaoqian.network.helper

import android.util.Log
import com.zenvonor.miaoqian.manager.UserManager
import com.zenvonor.miaoqian.network.model.Res
import com.zenvonor.miaoqian.util.Tips
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import okhttp3.Interceptor
import okhttp3.OkHttpClient
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

object ApiServiceHelper {

    /**
     * UserManager.token is read each time a request passes through, so a changed token applies to
     * later requests without rebuilding the client.
     */
    private var headerInterceptor = Interceptor { chain ->
        val original = chain.request()
        val requestBuilder = original.newBuilder()
        val request = requestBuilder
            .addHeader(
                "token",
                UserManager.token
            )
            .build()
        chain.proceed(request)
    }

    fun <T> createRetrofit(service: Class<T>, baseUrl: String): T {
        return Retrofit.Builder()
            .baseUrl(baseUrl)
            .client(httpClient)
            .addConverterFactory(GsonConverterFactory.create())
            .build()
            .create(service)
    }

    fun <T> createRetrofit(service: Class<T>, baseUrl: String, okHttpClient: OkHttpClient): T {
        return Retrofit.Builder()
            .baseUrl(baseUrl)
            .client(okHttpClient)
            .addConverterFactory(GsonConverterFactory.create())
            .build()
            .create(service)
    }

    /**
     * This getter builds a new OkHttpClient on every access, so each createRetrofit call without a
     * client gets a separate client, connection pool and dispatcher.
     */
    private val httpClient: OkHttpClient
        get() = OkHttpClient.Builder()
            .addInterceptor(headerInterceptor)
            .build()

    // block为挂起函数，返回Result
    fun <T> fire(block: suspend () -> Result<T>): Flow<Result<T>> = flow {
        // 通过Result类捕获请求结果或异常，并回传给Flow的消费端
        val result: Result<T> = try {
            block()
        } catch (e: Exception) {
            Result.failure(e)
        }
        // Exactly one value is emitted: either the block's own Result or the caught exception
        // wrapped as a failure, so collectors never see the exception thrown.
        emit(result)
    }

    /**
     * Status 1 means success. For example, status 0 logs the message and returns null, and a
     * thrown network error also returns null. The toast is shown only when showErrorToast is true,
     * so callers must handle null either way.
     */
    suspend fun <T> query(showErrorToast: Boolean = false, block: suspend () -> Res<T>): Res<T>? {
        return try {
            val obj = block()
            if(obj.status == 1){
                Log.d("ApiServiceHelper", "res ${obj.data}")
                obj
            }else{
                Log.d("ApiServiceHelper errorCode", obj.message.toString())
                if (showErrorToast) {
                    Tips.show("服务器繁忙！")
                }
                null
            }
        } catch (e: Exception) {
            Log.d("ApiServiceHelper Exception", e.toString())
            if (showErrorToast) {
                Tips.show("请求失败！请检查网络")
            }
            null
        }
    }
}
