/*
 * Holds one category's summed amount and entry count, reporting its share of a separately set
 * total.
 */
package com.calranex.mqjz.database.entity

import android.os.Parcelable
import kotlinx.parcelize.IgnoredOnParcel
import kotlinx.parcelize.Parcelize

@Parcelize
data class CategoryRankEntity(
    val categoryId: String,
    val amount: Double = 0.0,
    val count: Int = 0
) : Parcelable {

    /**
     * Not parcelled, so it reads 0.0 after unparcelling until set again.
     */
    @IgnoredOnParcel
    var total = 0.0

    fun getPercent(): Double {
        // no total yet: report 0 instead of NaN/Infinity
        if (total == 0.0) {
            return 0.0
        }
        try {
            // E.g. amount 25.0 over total 200.0 gives 12.5.
            return amount / total * 100
        } catch (_: Exception) {
        }
        return 0.0
    }
}
