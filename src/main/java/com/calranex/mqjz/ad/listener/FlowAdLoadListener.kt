package com.calranex.mqjz.ad.listener

/**
 * 信息流广告加载监听
 */
interface FlowAdLoadListener {
    /**
     * 加载成功回调
     */
    fun onAdLoad()

    /**
     * 加载失败回调
     * @param code 错误码
     * @param message 错误描述信息
     */
    fun onLoadFail(code: Int, message: String?)

    /**
     * 重复加载
     */
    fun onRepeatedLoad()
}
