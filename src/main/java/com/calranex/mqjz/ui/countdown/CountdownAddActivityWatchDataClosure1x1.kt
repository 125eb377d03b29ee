package com.calranex.mqjz.ui.countdown

/**
 * 构造日期+是否农历的组合
 *
 * 参数 date 为日期（毫秒时间戳），isLunar 为是否农历，返回 日期 to 是否农历
 */
internal class CountdownAddActivityWatchDataClosure1x1 : suspend (Long, Boolean) -> Pair<Long, Boolean> {
    /**
     * Pairs the latest date and lunar flag, so one collector redraws whenever either changes.
     */
    override suspend fun invoke(date: Long, isLunar: Boolean): Pair<Long, Boolean> = date to isLunar
}
