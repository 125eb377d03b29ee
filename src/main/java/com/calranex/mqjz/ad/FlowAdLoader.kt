/*
 * Holds the state that all feed ad loaders share and defines their contract: init sets the code
 * and key, load fills the loader, and show is used once isReady holds. The last-load timestamp
 * decides when a loaded batch is stale.
 */
package com.calranex.mqjz.ad

import android.app.Activity
import android.content.Context
import android.view.ViewGroup

import com.calranex.mqjz.ad.listener.FlowAdListener
import com.calranex.mqjz.ad.listener.FlowAdLoadListener

/**
 * 信息流广告加载器抽象
 */
abstract class FlowAdLoader {


    var codeId = ""

    var adKey=""

    var isLoading = false

    var loaded = false

    // 最后一次加载成功的时间戳
    var lastLoadedTime: Long = 0

    // 失效时间差(毫秒)
    var maxLoadedTimeDiff =
        600000

    /**
     * 是否已过期
     */
    fun hasExpires(): Boolean {
        // Example: with a load at t=0, at t=600001 ms the difference exceeds 600000 and the ad
        // counts as expired; a zero timestamp is expired from the start.
        return System.currentTimeMillis() - lastLoadedTime > maxLoadedTimeDiff
    }

    abstract fun init(application: Context, codeId: String, adkey:String)

    /**
     * 是否加载成功并就绪
     * @return Boolean
     */
    abstract fun isReady(): Boolean

    /**
     * 加载广告
     */
    abstract fun load(listener: FlowAdLoadListener)

    /**
     * 展示信息流广告
     * @param activity Activity
     * @param container ViewGroup
     */
    abstract fun show(activity: Activity, container: ViewGroup, listener: FlowAdListener)

}
