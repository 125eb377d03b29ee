package com.calranex.mqjz.model

/**
 * 账单相册中的一张图片：所属账单和图片路径
 */
data class BillImageItemModel(val billId: String, val image: String)
