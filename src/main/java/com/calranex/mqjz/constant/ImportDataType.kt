/*
 * Integer codes for the source of imported data, where 0 means unknown.
 */
package com.calranex.mqjz.constant

/**
 * 数据导入类型：未知、支付宝、微信、本地
 */
object ImportDataType {
    const val UN_KNOW = 0
    const val ZFB = 1
    const val WX = 2
    const val LOCAL = 3
}
