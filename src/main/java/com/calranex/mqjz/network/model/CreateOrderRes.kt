/*
 * Holds an order id and trade number, both empty until assigned.
 */
package com.calranex.mqjz.network.model

class CreateOrderRes {
    var orderId: String = ""
    var tradeNo: String = ""
}
