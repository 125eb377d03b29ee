/*
 * Integer codes that separate expense bills (0) from income bills (1).
 */
package com.calranex.mqjz.constant

/**
 * 收入或支出
 */
object BillType {
    const val EXPENSE = 0
    const val INCOME = 1
}
