/*
 * Keeps one shared list of bill entities; clear swaps in a new empty list.
 */
package com.calranex.mqjz.ui.bill_import

import com.calranex.mqjz.database.entity.BillEntity

object BillImportData {
    var list:MutableList<BillEntity> =ArrayList()

    fun clear(){
        list=ArrayList()
    }
}
