/*
 * Three fixed states, with ordinals 0 to 2 in declaration order.
 */
package com.calranex.mqjz.ui.store.dialog

enum class IconPrizeStatus {
    NOT_LOGIN,
    NOT_VIP,
    DETAIL
}
