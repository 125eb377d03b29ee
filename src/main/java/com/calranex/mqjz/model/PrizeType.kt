/*
 * String codes for prize categories: theme, navigation, bill, book and account icons, plus two
 * decoration kinds, all written in lowercase with underscores.
 */
package com.calranex.mqjz.model

/**
 * 奖品类型
 *
 */
object PrizeType {
    // 主题
    const val THEME = "theme"

    // 导航（底部、侧边）
    const val NAV = "nav"

    // 账单图标
    const val BILL_ICON = "bill_icon"

    // 账本图标
    const val BOOK_ICON = "book_icon"

    // 账户图标
    const val ACCOUNT_ICON = "account_icon"

    // 装饰物
    const val DECO_HANDLE = "deco_handle"
    const val DECO_BG_1 = "deco_bg_1"
}
