/*
 * Holds search filters as nullable bounds and lists. It is parcelable, so it can travel in a
 * Bundle, and hasData tells whether any filter is set.
 */
package com.calranex.mqjz.ui.search.dialog

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * 搜索筛选条件：时间、金额区间，收支类型、账本和账户
 */
@Parcelize
data class SearchFilterModel(
    var startTime: Long? = null,
    var endTime: Long? = null,
    var minAmount: Double? = null,
    var maxAmount: Double? = null,
    var types: List<Int> = emptyList(),
    var bookIds: List<String> = emptyList(),
    var accountIds: List<String> = emptyList()
) : Parcelable {
    /**
     * A null bound or an empty list counts as unset. The default instance gives false, and a lone
     * minAmount of 0.0 gives true.
     */
    val hasData: Boolean
        get() = startTime != null || endTime != null || minAmount != null || maxAmount != null ||
                types.isNotEmpty() || bookIds.isNotEmpty() || accountIds.isNotEmpty()
}
