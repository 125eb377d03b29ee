/*
 * Suspend block that opens the service's dialog for one bill, passing the service itself as the
 * context rather than its application context.
 */
package com.calranex.mqjz.service.auto_bill_service

import com.calranex.mqjz.database.entity.BillEntity
import kotlinx.coroutines.CoroutineScope

internal class AutoBillServiceOnWindowStateChangedClosure1x1x1(
    private val service: AutoBillService,
    private val billEntity: BillEntity
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        service.openDialog(service, billEntity)
    }
}
