/*
 * Coroutine body that hides the global loading indicator through LoadingUtil and ignores the scope
 * it is given.
 */
package com.calranex.mqjz.ui.bill_import

import com.calranex.mqjz.util.LoadingUtil
import kotlinx.coroutines.CoroutineScope

/**
 * BillImportParseActivity.loadCsvContent 中用于隐藏加载框的协程体。
 */
internal class BillImportParseActivityLoadCsvContentClosure1x2 : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        LoadingUtil.hide()
    }
}
