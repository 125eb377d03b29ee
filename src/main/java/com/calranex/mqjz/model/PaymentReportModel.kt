package com.calranex.mqjz.model

/**
 * Plain class, not data: no structural equality, copy or toString.
 */
class PaymentReportModel(
    val from:String, //账单来源ID BillFrom
    val amount:Int, //账单金额，以分为单位，多人AA时为共计金额
    val payWay:String, //支付方式ID PampasData里的值
    val name: String //如淘宝18.00元
)
