/*
 * Enumerates setting item kinds, each paired with a lowercase string value.
 */
package com.calranex.mqjz.ui.main.user.adapter.setting_item

enum class SettingItemType(val value: String) {
    LINK("link"),
    SWITCH("switch"),
    ACTIVITY("activity"),
    GAME("game"),
    DISCOUNT("discount"),
    GUIDE("guide");
}
