/*
 * Wraps the payment endpoints: listing recharge options, creating and querying an order, and
 * fetching a pay sign. Each call awaits its Retrofit call and turns any exception into a Res with
 * a fixed network-error message, so callers never have to catch.
 */
package com.calranex.mqjz.network.repository

import com.calranex.mqjz.manager.AppManager
import com.calranex.mqjz.manager.CloudManager
import com.calranex.mqjz.network.api.IPayApi
import com.calranex.mqjz.network.helper.ApiServiceHelper
import com.calranex.mqjz.network.model.CreateOrderReq
import com.calranex.mqjz.network.model.CreateOrderRes
import com.calranex.mqjz.network.model.GetWxPaySignReq
import com.calranex.mqjz.network.model.MemberRechargeInfoRes
import com.calranex.mqjz.network.model.QueryOrderReq
import com.calranex.mqjz.network.model.Res
import retrofit2.await

object PayApiRepository {
    /**
     * Built lazily against the business address, which is read at first use.
     */
    private val service by lazy {
        ApiServiceHelper.createRetrofit(
            IPayApi::class.java, CloudManager.businessAddress
        )
    }

    suspend fun getOpenList(): Res<List<MemberRechargeInfoRes>> {
        return try {
            // Passes AppManager.channel first; any exception from this call triggers the
            // unfiltered retry.
            service.getOpenList(AppManager.channel).await()
        } catch (e: Exception) {
            // Fall back to the list without a channel filter
            try {
                service.getOpenList().await()
            } catch (e: Exception) {
                // Reached only when both requests throw.
                Res(null, 0, "", "网络出错", 0L)
            }
        }
    }

    /**
     * Sends actionId, payWay and appId as one CreateOrderReq body and returns the server's Res
     * unchanged.
     */
    suspend fun createPayOrder(
        actionId: String,
        payWay: String,
        appId: String
    ): Res<CreateOrderRes> {
        return try {
            service.createPayOrder(
                CreateOrderReq(actionId, payWay, appId)
            ).await()
        } catch (e: Exception) {
            Res(null, 0, "", "网络出错", 0L)
        }
    }

    /**
     * The Boolean is whatever the server reports for this tradeNo.
     */
    suspend fun queryPayOrder(tradeNo: String): Res<Boolean> {
        return try {
            service.queryPayOrder(
                QueryOrderReq(tradeNo)
            ).await()
        } catch (e: Exception) {
            Res(null, 0, "", "网络出错", 0L)
        }
    }

    suspend fun getWxPaySign(
        randomCode: String,
        appid: String,
        time: Long,
        orderId: String
    ): Res<String> {
        return try {
            service.getWxPaySign(
                GetWxPaySignReq(randomCode, appid, time, orderId)
            ).await()
        } catch (e: Exception) {
            Res(null, 0, "", "网络出错", 0L)
        }
    }
}
