/*
 * Holds one matched bill: a price above zero gives billType 1 and anything else gives 0, and
 * presetId joins that type with the category (e.g. "1_food"), or is empty when the category is
 * empty.
 */
package com.calranex.mqjz.ui.accessibility.service.model

data class AutoBillMatchRes(val price: Double, val category: String, val date: Long, val remark: String) {
    val billType: Int get() = if (price > 0) 1 else 0

    val presetId: String get() = if (category.isEmpty()) "" else "${billType}_${category}"
}
