/*
 * Supplies the fixed catalogue of bill-icon prize bundles, each a PrizeModel in the "bill_icon"
 * category.
 */
package com.calranex.mqjz.manager

import com.calranex.mqjz.R
import com.calranex.mqjz.model.PrizeModel

internal object BillIconPrizeList : () -> List<PrizeModel> {
    /**
     * Invoking the object, as BillIconPrizeList(), builds a fresh list on every call, so nothing
     * is cached or shared between callers.
     */
    override fun invoke(): List<PrizeModel> {
        // Only the first entry is marked "default" and passes 0 as its final number, while the
        // "coin" entries pass 528, 672 and 486. The icon counts in the descriptions are plain text
        // and are not checked against any icon data.
        return listOf(
            // 会员
            PrizeModel(
                "BILL_ICON_1", "bill_icon", "default", "记账图标_会员", "" +
                        "该图标集合包含了 20 个记账图标\n" +
                        "可在「分类管理 >> 新建 >> 已兑换」中选择需要新建的分类图标",
                R.mipmap.c_baozi, 0
            ),

            // 交通
            PrizeModel(
                "BILL_ICON_2", "bill_icon", "coin", "记账图标_交通", "" +
                        "该图标集合包含了 11 个记账图标\n" +
                        "兑换后需在「分类管理 >> 新建 >> 已兑换」中选择需要新建的分类图标",
                R.mipmap.c_acyc, 528
            ),

            // 其他
            PrizeModel(
                "BILL_ICON_3", "bill_icon", "coin", "记账图标_其他", "" +
                        "该图标集合包含了 14 个记账图标\n" +
                        "兑换后需在「分类管理 >> 新建 >> 已兑换」中选择需要新建的分类图标",
                R.mipmap.c_bx, 672
            ),

            // 收入
            PrizeModel(
                "BILL_ICON_4", "bill_icon", "coin", "记账图标_收入", "" +
                        "该图标集合包含了 5 个记账图标\n" +
                        "兑换后需在「分类管理 >> 新建 >> 已兑换」中选择需要新建的分类图标",
                R.mipmap.c_bangong, 486
            )
        )
    }

}
