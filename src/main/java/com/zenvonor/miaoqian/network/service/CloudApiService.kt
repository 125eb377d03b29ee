/*
 * Fetches ad, service and update info from the cloud address and returns only each response's
 * data. Every call first passes appkey and channel, then appkey only, then no arguments. It moves
 * to the next form only when the previous attempt throws. If the argument-free attempt also
 * throws, that exception reaches the caller.
 */
package com.zenvonor.miaoqian.network.service

import com.zenvonor.miaoqian.manager.AppManager
import com.zenvonor.miaoqian.manager.CloudManager
import com.zenvonor.miaoqian.network.api.ICloudApi
import com.zenvonor.miaoqian.network.helper.ApiServiceHelper
import com.zenvonor.miaoqian.network.model.AdInfoRes
import com.zenvonor.miaoqian.network.model.CloudInfoRes
import com.zenvonor.miaoqian.network.model.UpdateInfoRes
import retrofit2.await

object CloudApiService {

    /**
     * The proxy is built on first use, so CloudManager.getCloudAddress() is read once then, and
     * later address changes are not picked up.
     */
    private val service by lazy {
        ApiServiceHelper.createRetrofit(ICloudApi::class.java, CloudManager.getCloudAddress())
    }

    suspend fun getAdInfo(): List<AdInfoRes> {
        // For example, if the appkey-and-channel request throws on a network error, the same
        // endpoint is requested up to twice more before giving up.
        val res = try{
        service.getAdInfo(AppManager.appkey,AppManager.channel).await()
        }catch (e: Exception){
            try {
                service.getAdInfo(AppManager.appkey).await()
            }catch (e: Exception){
                service.getAdInfo().await()
            }
        }
        return res.data
    }

    suspend fun getServiceInfo(): CloudInfoRes {
        val res = try{
            service.getServiceInfo(AppManager.appkey,AppManager.channel).await()
        }catch (e: Exception){
            try {
                service.getServiceInfo(AppManager.appkey).await()
            }catch (e: Exception){
                service.getServiceInfo().await()
            }
        }
        return res.data
    }

    suspend fun getUpdateInfo(): UpdateInfoRes {
        val res = try{
            service.getUpdateInfo(AppManager.appkey,AppManager.channel).await()
        }catch (e: Exception){
            try {
                service.getUpdateInfo(AppManager.appkey).await()
            }catch (e: Exception){
                service.getUpdateInfo().await()
            }
        }
        return res.data
    }
}
