/*
 * Load listener for feed ads that ignores success and repeated loads and only logs a failure's
 * code and message.
 */
package com.calranex.mqjz.ad.listener

import com.calranex.base.util.LogUtil

/**
 * 信息流广告，默认
 */
class DefaultFlowAdLoadListener : FlowAdLoadListener {
    override fun onAdLoad() {
    }

    override fun onLoadFail(code: Int, message: String?) {
        LogUtil.e(msg = { "信息流广告加载失败：$code,$message" })
    }

    override fun onRepeatedLoad() {
    }
}
