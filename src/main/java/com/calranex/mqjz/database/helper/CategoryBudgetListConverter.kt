/*
 * Room type converters that store a CategoryBudgetModel list as a single JSON string column and
 * rebuild it on read, with a Gson TypeToken carrying the generic element type.
 */
package com.calranex.mqjz.database.helper

import androidx.room.TypeConverter
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.calranex.mqjz.model.CategoryBudgetModel

class CategoryBudgetListConverter {
    @TypeConverter
    fun fromCategoryBudgetList(value: List<CategoryBudgetModel>): String {
        val gson = Gson()
        val type = object : TypeToken<List<CategoryBudgetModel>>() {}.type
        return gson.toJson(value, type)
    }

    @TypeConverter
    fun toCategoryBudgetList(value: String): List<CategoryBudgetModel> {
        // An empty column becomes an empty list without calling Gson.
        return if (value.isEmpty()) listOf()
        else Gson().fromJson(value, object : TypeToken<List<CategoryBudgetModel>>() {}.type)
    }
}
