/*
 * Gives subclasses properties backed by one private SharedPreferences file: each property
 * delegates to fieldDelegate, whose getter reads the key named after the property and whose setter
 * writes it. The stored type is picked at run time, from the default on reads and from the value
 * on writes.
 */
package com.calranex.base.base

import android.content.Context
import android.content.SharedPreferences
import kotlin.properties.ReadWriteProperty
import kotlin.reflect.KProperty

/**
 * SharedPreferences named [name]; each property declared with [fieldDelegate] is stored under its
 * own name, with the type of its default.
 */
open class BasePreferences(val context: Context, name: String) {
    val preferences: SharedPreferences = context.getSharedPreferences(name, Context.MODE_PRIVATE)

    @Suppress("UNCHECKED_CAST")
    fun <T> fieldDelegate(default: T): ReadWriteProperty<Any, T> = object : ReadWriteProperty<Any, T> {
        override fun getValue(thisRef: Any, property: KProperty<*>): T = with(preferences) {
            // Only Boolean, Int, Long, Float and String work; a null default matches no branch and
            // throws. E.g. var count by fieldDelegate(0) reads getInt("count", 0).
            when (default) {
                is Boolean -> getBoolean(property.name, default)
                is Int -> getInt(property.name, default)
                is Long -> getLong(property.name, default)
                is Float -> getFloat(property.name, default)
                is String -> getString(property.name, default)
                else -> throw IllegalArgumentException("Unsupported type of ${property.name}")
            } as T
        }

        override fun setValue(thisRef: Any, property: KProperty<*>, value: T) {
            // The outer apply is Kotlin's scope function; the final apply() is the editor's, which
            // updates memory at once and writes to disk in the background. Assigning null throws.
            preferences.edit().apply {
                when (value) {
                    is Boolean -> putBoolean(property.name, value)
                    is Int -> putInt(property.name, value)
                    is Long -> putLong(property.name, value)
                    is Float -> putFloat(property.name, value)
                    is String -> putString(property.name, value)
                    else -> throw IllegalArgumentException("Unsupported type of ${property.name}")
                }
            }.apply()
        }
    }
}
