/*
 * Callback contract with two methods that receive a bill entity and one that takes nothing.
 */
package com.calranex.mqjz.service.auto_bill_service

import com.calranex.mqjz.database.entity.BillEntity

interface AutoBillListener {
    fun onDraft(billEntity: BillEntity)
    fun onSave(billEntity: BillEntity)
    fun onClose()
}
