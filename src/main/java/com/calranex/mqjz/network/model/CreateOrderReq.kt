/*
 * Bundles the three required values of an order request.
 */
package com.calranex.mqjz.network.model

data class CreateOrderReq constructor(var actionId: String, var payWay: String, var appId: String)
