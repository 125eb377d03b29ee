package com.calranex.mqjz.service.auto_bill_service

import kotlinx.coroutines.CoroutineScope

/**
 * The body is empty, so invoking it does nothing.
 */
internal class AutoBillServiceDraftClosure : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
    }
}
