/*
 * Runs as a suspend callback that saves the current bill, then shows a success tip.
 */
package com.zenvonor.miaoqian.ui.bill

import com.zenvonor.miaoqian.util.Tips
import kotlinx.coroutines.CoroutineScope

/**
 * 保存账单后提示可以继续添加
 */
internal class BillAddActivityInitCalculatorViewOnFinishClosure1x1(
        private val activity: BillAddActivity
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        // The tip follows only if save returns without throwing.
        activity.vm.save()
        Tips.show("记账成功，还能继续添加哦～")
    }
}
