/*
 * Room row keyed by its unique name, storing package, class, enable flag and analyze string.
 */
package com.calranex.mqjz.database.entity

import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity
data class AutoBillRegularEntity(
    @PrimaryKey
    val name: String,
    val packageName: String,
    val className: String,
    val enable: Boolean,
    val analyze: String,
)
