package com.calranex.mqjz.network.model

/**
 * 广告位配置 (cloud appadg.json), copied into AdInfoEntity by CloudManager.
 */
data class AdInfoRes(
    val id: String = "",
    val key: String = "",
    val name: String = "",
    val description: String? = null,
    val show: Boolean = false,
    val freeTime: Long = 0,
    val codeId: String = "",
    val gdtCodeId: String = "",
    val baiduCodeId: String = "",
    val showInterval: Long = 0,
    val preloadInterval: Long = 0,
    val csjWeight: Int = 0,
    val gdtWeight: Int = 0,
    val baiduWeight: Int = 0,
    val maxShowCount: Int = 0,
    val adType: String = "default",
    val rewardDuration: Long = 0,
)
