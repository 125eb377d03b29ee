/*
 * One setting entry; subTitle, description and value are mutable, type defaults to LINK, value to
 * false.
 */
package com.calranex.mqjz.ui.main.user.adapter.setting_item

data class SettingItemModel(
    val section: String,
    val title: String,
    var subTitle: String,
    var description: String,
    val iconResource: Int,
    val enable: Boolean,
    val type: SettingItemType = SettingItemType.LINK,
    var value: Boolean = false,
)
