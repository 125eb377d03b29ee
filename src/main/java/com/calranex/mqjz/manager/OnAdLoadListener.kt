/*
 * Callback contract for ad loading: success and failure carry an action and a message.
 */
package com.calranex.mqjz.manager

interface OnAdLoadListener {

    /**
     * 加载成功回调
     */
    fun onSuccess(action: String, msg: String)

    /**
     * 显示回调
     */
    fun onShow()

    /**
     * 加载失败回调
     */
    fun onError(action: String, msg: String)
}
