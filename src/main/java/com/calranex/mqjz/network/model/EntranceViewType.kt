/*
 * Chinese text labels for how an entrance is shown: dialog or floating.
 */
package com.calranex.mqjz.network.model

object EntranceViewType {
    const val DIALOG = "弹窗"
    const val FLOAT = "悬浮"
}
