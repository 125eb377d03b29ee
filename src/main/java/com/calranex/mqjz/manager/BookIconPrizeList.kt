/*
 * Supplies the single book-icon prize, a "coin" PrizeModel with final number 380, built afresh on
 * each invoke() call.
 */
package com.calranex.mqjz.manager

import com.calranex.mqjz.R
import com.calranex.mqjz.model.PrizeModel

internal object BookIconPrizeList : () -> List<PrizeModel> {
    override fun invoke(): List<PrizeModel> {
        // 账本图标
        return listOf(
            PrizeModel(
                "BOOK_ICON_1", "book_icon", "coin", "账本图标", "" +
                        "该图标集合包含了 6 个账本图标\n" +
                        "兑换后可在新建账本时选择更多账本图标",
                R.mipmap.b_love, 380
            )
        )
    }

}
