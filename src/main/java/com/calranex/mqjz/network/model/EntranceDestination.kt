/*
 * Chinese text labels for an entrance's destination kind: link or membership.
 */
package com.calranex.mqjz.network.model

object EntranceDestination {
    const val LINK = "链接"
    const val VIP = "会员"
}
