package com.calranex.mqjz.ad.listener

/**
 *  激励广告加载监听
 */
interface RewardVideoAdLoadListener {
    /**
     * 加载成功回调
     */
    fun onRewardVideoAdLoad()

    /**
     * 加载失败回调
     * @param code 错误码
     * @param message 错误描述信息
     */
    fun onRewardVideoLoadFail(code: Int, message: String?)

    /**
     * 视频缓存到本地的回调，本地缓存成功才能播放广告
     */
    fun onRewardVideoCached()

    /**
     * 重复加载
     */
    fun onRewardRepeatedLoad()
}
