/*
 * Callbacks for an auto-bill flow: a drafted bill, a saved bill, and closing.
 */
package com.calranex.mqjz.ui.accessibility.service

import com.calranex.mqjz.database.entity.BillEntity

interface AutoBillListener {

    fun onDraft(billEntity: BillEntity)

    fun onSave(billEntity: BillEntity)

    fun onClose()
}
