/*
 * Integer codes for how a bill was recorded, from manual entry to saving.
 */
package com.calranex.mqjz.constant

object BillRecordType {
    const val MANUAL = 0
    const val AUTO = 1
    const val PERIOD = 2
    const val IMPORT = 3
    const val SAVING = 4
}
