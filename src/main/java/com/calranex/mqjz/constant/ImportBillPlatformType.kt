/*
 * Fixes the four platforms a bill import can name, each paired with the text users see.
 */
package com.calranex.mqjz.constant

/**
 * 导入账单的来源平台，label 是界面上显示的名称
 */
enum class ImportBillPlatformType(val label: String) {
    ZFB("支付宝"), WX("微信"), LOCAL("本地"), OTHER("其他")
}
