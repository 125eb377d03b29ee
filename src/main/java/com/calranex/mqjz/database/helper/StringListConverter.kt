/*
 * Room converters that store a string list as one comma-joined column and split it back on read.
 */
package com.calranex.mqjz.database.helper

import androidx.room.TypeConverter

class StringListConverter {
    @TypeConverter
    fun fromList(list: List<String>): String = list.joinToString(",")

    @TypeConverter
    fun toList(string: String): List<String> =
        if (string.isEmpty()) listOf() else string.split(",")
}
