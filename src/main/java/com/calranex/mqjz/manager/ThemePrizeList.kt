/*
 * Lists the theme prizes as PrizeModel entries, building a new list each time the object is
 * invoked.
 */
package com.calranex.mqjz.manager

import com.calranex.mqjz.R
import com.calranex.mqjz.model.PrizeModel

// 奖励主题列表
internal object ThemePrizeList : () -> List<PrizeModel> {
    override fun invoke(): List<PrizeModel> {
        // The "coin" themes pass 396, while the "default" blue entry and the "none" default entry
        // omit the final argument and rely on PrizeModel accepting the shorter call. theme_pink
        // uses the theme_red drawable.
        return listOf(
            PrizeModel(
                "theme_blue", "theme", "default", "蓝色主题",
                "蓝色", R.drawable.theme_blue
            ),

            PrizeModel(
                "theme_green", "theme", "coin", "绿色主题",
                "绿色", R.drawable.theme_green, 396
            ),

            PrizeModel(
                "theme_pink", "theme", "coin", "红色主题",
                "红色", R.drawable.theme_red, 396
            ),

            PrizeModel(
                "theme_purple", "theme", "coin", "紫色主题",
                "紫色", R.drawable.theme_purple, 396
            ),

            PrizeModel(
                "theme_default", "theme", "none", "默认主题",
                "默认", R.drawable.theme_default
            )
        )

    }
}
