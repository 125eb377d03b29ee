package com.calranex.mqjz.network.model

/**
 * 升级操作类型
 */
object UpgradeTypes {

    /***
     * 下载
     */
    const val DOWNLOAD = 1

    /***
     * 链接
     */
    const val LINK = 2

    /***
     * 热更新
     */
    const val HOT = 3
}
