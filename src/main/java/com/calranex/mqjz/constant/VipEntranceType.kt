package com.calranex.mqjz.constant

/**
 * Membership entry types whose values are Chinese display text rather than numeric codes.
 */
object VipEntranceType {
    const val YUAN =  "1元体验会员"
    const val SIX_YUAN = "6元体验会员"
    const val DISCOUNT =  "1折抢会员"
}
