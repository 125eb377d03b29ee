/*
 * Lowercase string keys for the two supported payment channels.
 */
package com.calranex.mqjz.constant

//支持的支付方式
object PayWay {
    const val ZFB="alipay"
    const val WX="wechat"
}
