/*
 * Retrofit declarations for member recharge lists and the payment-order calls. Every call is a
 * POST, and every reply is wrapped in Res.
 */
package com.calranex.mqjz.network.api

import com.calranex.mqjz.network.model.CreateOrderReq
import com.calranex.mqjz.network.model.CreateOrderRes
import com.calranex.mqjz.network.model.GetWxPaySignReq
import com.calranex.mqjz.network.model.MemberRechargeInfoRes
import com.calranex.mqjz.network.model.QueryOrderReq
import com.calranex.mqjz.network.model.Res
import retrofit2.Call
import retrofit2.http.Body
import retrofit2.http.POST
import retrofit2.http.Path

/**
 * getOpenList is overloaded: one form puts the channel into the URL path, and the other posts to
 * the bare path. createPayOrder, queryPayOrder and getWxPaySign send request bodies.
 * queryPayOrder's Res carries a Boolean.
 */
interface IPayApi {

    /**
     * 获取钱包会员充值信息
     */
    @POST("/member/openList/{channel}")
    fun getOpenList(@Path("channel") channel:String): Call<Res<List<MemberRechargeInfoRes>>>

    /**
     * 获取钱包会员充值信息
     */
    @POST("/member/openList")
    fun getOpenList(): Call<Res<List<MemberRechargeInfoRes>>>

    /**
     * 获取钱包会员续费信息
     */
    @POST("/member/renewList")
    fun getRenewList(): Call<Res<List<MemberRechargeInfoRes>>>

    /**
     * 创建支付订单
     */
    @POST("/pay/createOrder")
    fun createPayOrder(@Body params: CreateOrderReq): Call<Res<CreateOrderRes>>

    /**
     * 查询支付订单
     */
    @POST("/pay/queryOrder")
    fun queryPayOrder(@Body params: QueryOrderReq): Call<Res<Boolean>>


    /**
     * 获取微信支付信息
     */
    @POST("/pay/getWxPaySign")
    fun getWxPaySign(@Body params: GetWxPaySignReq): Call<Res<String>>
}
