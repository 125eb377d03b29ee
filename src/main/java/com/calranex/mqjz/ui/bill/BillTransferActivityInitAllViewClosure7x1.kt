/*
 * Suspending block that waits for the view model to save the transfer and only then finishes the
 * activity.
 */
package com.calranex.mqjz.ui.bill

import kotlinx.coroutines.CoroutineScope

/**
 * 保存转账后关闭界面
 */
internal class BillTransferActivityInitAllViewClosure7x1(private val activity: BillTransferActivity) :
    suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        activity.vm.save()
        activity.finish()
    }
}
