package com.calranex.mqjz.ad.listener

/**
 * 插屏广告
 */
interface InteractionExpressAdListener {
    /**
     * 广告关闭
     */
    fun onAdClose()

    /**
     * 广告展示
     */
    fun onAdShow()
}
