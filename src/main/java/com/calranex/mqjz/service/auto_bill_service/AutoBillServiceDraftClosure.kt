/*
 * A suspend block, run with a coroutine scope, that copies a bill entity field by field into a
 * draft entity and inserts it through the app database's draft DAO.
 */
package com.calranex.mqjz.service.auto_bill_service

import com.calranex.mqjz.database.AppDatabase
import com.calranex.mqjz.database.entity.AutoBillDraftEntity
import com.calranex.mqjz.database.entity.BillEntity
import kotlinx.coroutines.CoroutineScope

/**
 * Stores the detected bill as a draft, under the bill's id.
 */
internal class AutoBillServiceDraftClosure(private val billEntity: BillEntity) : suspend (CoroutineScope) -> Unit {
    /**
     * Fields are passed by position, so reordering either this list or the entity's constructor
     * silently swaps values of the same type.
     */
    override suspend fun invoke(scope: CoroutineScope) {
        AppDatabase.getInstance().autoBillDraftDao().insert(
            AutoBillDraftEntity(
                billEntity.id,
                billEntity.type,
                billEntity.amount,
                billEntity.datetime,
                billEntity.remark,
                billEntity.categoryId,
                billEntity.categoryType,
                billEntity.bookId,
                billEntity.accountId
            )
        )
    }
}
