/*
 * Suspend block that opens the service's dialog for one bill, passing the service's application
 * context rather than the service itself.
 */
package com.calranex.mqjz.service.auto_bill_service

import com.calranex.mqjz.database.entity.BillEntity
import kotlinx.coroutines.CoroutineScope

internal class AutoBillServiceOnWindowContentChangedClosure1x1x1(
    private val service: AutoBillService,
    private val billEntity: BillEntity
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        service.openDialog(service.applicationContext, billEntity)
    }
}
