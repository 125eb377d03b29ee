package com.calranex.mqjz.ad.listener

/**
 * 信息流广告
 */
interface FlowAdListener {
    /**
     * 广告关闭
     */
    fun onAdClose()

    /**
     * 广告展示
     */
    fun onAdShow()
}
