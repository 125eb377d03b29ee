/*
 * Fixes the three countdown kinds and their Chinese labels.
 */
package com.calranex.mqjz.constant

/**
 * 日子类型；存入数据库的是枚举名，label 是界面上显示的名称
 */
enum class CountdownType(val label: String) {
    LIVE("生活"), ANNIVERSARY("纪念日"), BIRTHDAY("生日")
}
