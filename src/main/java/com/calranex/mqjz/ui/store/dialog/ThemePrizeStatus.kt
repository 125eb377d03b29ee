/*
 * Three fixed states, ordinals 0 to 2, ending in APPLY.
 */
package com.calranex.mqjz.ui.store.dialog

enum class ThemePrizeStatus {
    NOT_LOGIN,
    NOT_VIP,
    APPLY
}
