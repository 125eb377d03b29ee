package com.calranex.mqjz.ad.listener

/**
 * 激励广告
 */
interface RewardVideoAdListener {
    /**
     * 广告关闭
     */
    fun onAdClose()

    /**
     * 广告展示
     */
    fun onAdShow()

    /**
     * 跳过广告
     */
    fun onAdSkip()

    /**
     * 奖励抵达
     */
    fun onRewardArrived()
}
