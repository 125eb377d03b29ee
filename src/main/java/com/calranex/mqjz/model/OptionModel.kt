/*
 * Pairs a string label with a value of generic type T.
 */
package com.calranex.mqjz.model

data class OptionModel<T>(val label: String, val value:T)
