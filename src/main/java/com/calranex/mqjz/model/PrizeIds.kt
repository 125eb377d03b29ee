/*
 * Fixed string ids for single prizes: four bill icons, one book icon and six themes. Icon ids
 * equal their constant names, while theme ids are lowercase values.
 */
package com.calranex.mqjz.model

object PrizeIds {
    // 账单图标
    const val BILL_ICON_1 = "BILL_ICON_1"
    const val BILL_ICON_2 = "BILL_ICON_2"
    const val BILL_ICON_3 = "BILL_ICON_3"
    const val BILL_ICON_4 = "BILL_ICON_4"

    // 账本图标
    const val BOOK_ICON_1 = "BOOK_ICON_1"

    const val THEME_DEFAULT = "theme_default"
    const val THEME_RED = "theme_pink"
    const val THEME_GREEN = "theme_green"
    const val THEME_BLUE = "theme_blue"
    const val THEME_GRAY = "theme_gray"
    const val THEME_PURPLE = "theme_purple"

}
