/*
 * Wraps a lazily built cloud API service in suspend getters that move to Dispatchers.IO before
 * awaiting Retrofit calls. Ad info and regular-rule lookups retry with fewer query arguments and
 * end with ApiServiceHelper.query. The auto-bill config falls back to a bundled asset parsed with
 * Gson. The remaining getters pass separate block objects to withContext. loadJsonFromUrl is a
 * blocking OkHttp GET that gives back the body text or null.
 */
package com.calranex.mqjz.network.repository

import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.calranex.base.util.FileUtil
import com.calranex.mqjz.manager.AppManager
import com.calranex.mqjz.model.TaskModel
import com.calranex.mqjz.network.api.ICloudApi
import com.calranex.mqjz.network.helper.ApiServiceHelper
import com.calranex.mqjz.network.model.AdInfoRes
import com.calranex.mqjz.network.model.AutoBillRegularRes
import com.calranex.mqjz.network.model.CloudInfoRes
import com.calranex.mqjz.network.model.MessageInfoRes
import com.calranex.mqjz.network.model.PayInfoRes
import com.calranex.mqjz.network.model.Res
import com.calranex.mqjz.network.model.UpdateInfoRes
import com.calranex.mqjz.ui.accessibility.service.model.AutoBillConfig
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.Response
import retrofit2.await
import java.io.IOException

object CloudApiRepository {

    /**
     * Built on first access and reused afterwards; internal so other classes in this module can
     * call it directly.
     */
    internal val service: ICloudApi by lazy(CloudApiRepositoryServiceClosure2)

    // Tries appkey + channel, then appkey only, then the helper's query.
    suspend fun getAdInfo(): Res<List<AdInfoRes>> = withContext(Dispatchers.IO) {
        // Any exception, from the network or from an HTTP error raised by await, moves on to the
        // next attempt; a failure in the last step is not caught here.
        return@withContext try {
            service.getAdInfo(AppManager.appkey, AppManager.channel).await()
        } catch (e: Exception) {
            try {
                service.getAdInfo(AppManager.appkey).await()
            } catch (e: Exception) {
                ApiServiceHelper.query { service.getAdInfo().await() }
            }
        }
    }

    // Falls back to the bundled config file when the request fails.
    suspend fun getAutoBillConfig(): Res<List<AutoBillConfig>> = withContext(Dispatchers.IO) {
        try {
            service.getAutoBillConfig().await()
        } catch (e: Exception) {
            // The TypeToken keeps the generic List element type that Gson would otherwise lose,
            // and !! throws if parsing yields null, for example on empty asset content.
            Gson().fromJson<Res<List<AutoBillConfig>>>(
                FileUtil.instance.loadJsonFromAsset(AppManager.context, "auto_bill/auto_bill_config.json"),
                object : TypeToken<Res<List<AutoBillConfig>>>() {}.type
            )!!
        }
    }

    suspend fun getAutoBillRegular(): Res<List<AutoBillRegularRes>> = withContext(Dispatchers.IO) {
        try {
            // Same three-step fallback as getAdInfo: appkey with channel, then appkey alone, then
            // the helper's query with no arguments.
            service.getAutoBillRegularInfo(
                AppManager.appkey,
                AppManager.channel
            ).await()
        } catch (e: Exception) {
            try {
                service.getAutoBillRegularInfo(AppManager.appkey).await()
            } catch (e: Exception) {
                ApiServiceHelper.query { service.getAutoBillRegularInfo().await() }
            }
        }
    }


    /**
     * Each of these getters runs its block object on the IO dispatcher and returns whatever that
     * block returns.
     */
    suspend fun getMessageInfo(): Res<List<MessageInfoRes>> =
        withContext(Dispatchers.IO, CloudApiRepositoryGetMessageInfoClosure2())

    suspend fun getPayInfo(): Res<PayInfoRes> =
        withContext(Dispatchers.IO, CloudApiRepositoryGetPayInfoClosure2())

    suspend fun getServiceInfo(): Res<CloudInfoRes> =
        withContext(Dispatchers.IO, CloudApiRepositoryGetServiceInfoClosure2())

    suspend fun getTaskInfo(): Res<List<TaskModel>> =
        withContext(Dispatchers.IO, CloudApiRepositoryGetTaskInfoClosure2())

    suspend fun getUpdateInfo(): Res<UpdateInfoRes> =
        withContext(Dispatchers.IO, CloudApiRepositoryGetUpdateInfoClosure2())

    @Throws(IOException::class)
    fun loadJsonFromUrl(url: String): String? {
        // execute() blocks the calling thread; unlike the getters above, this function does not
        // switch dispatchers itself.
        val client = OkHttpClient()
        val request: Request = Request.Builder().url(url).build()
        val response: Response = client.newCall(request).execute()
        // isSuccessful covers only 2xx codes, so redirects left unresolved or error statuses give
        // null instead of throwing.
        return if (response.isSuccessful) {
            response.body?.string()
        } else {
            null
        }
    }
}
