package com.calranex.mqjz.network.model

/**
 * 版本更新信息 (cloud update.json); updateType takes UpdateTypes, upgradeType UpgradeTypes.
 */
data class UpdateInfoRes(
    val latestVersionCode: Int = 0,
    val latestVersionName: String = "",
    val minimumVersionCode: Int = 0,
    val updateType: Int = UpdateTypes.SUGGEST,
    val upgradeType: Int = UpgradeTypes.DOWNLOAD,
    val updateContent: String = "",
    val latestDownloadUrl: String = "",
    val manualUpdateUrl: String = "",
    val shareHtml: String = "",
)
