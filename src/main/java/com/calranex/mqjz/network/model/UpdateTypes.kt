package com.calranex.mqjz.network.model

/**
 *  升级类型
 */
object UpdateTypes {

    /***
     * 强制升级
     */
    const val FORCE = 1

    /***
     * 部分强制升级
     */
    const val PART_FORCE = 2

    /***
     * 建议升级
     */
    const val SUGGEST = 3

    /***
     * 自动强制升级
     */
    const val AUTO_FORCE = 10

}
