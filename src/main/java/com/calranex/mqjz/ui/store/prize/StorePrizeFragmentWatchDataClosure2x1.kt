/*
 * Passes each emitted prize list to the fragment's theme adapter; if that adapter is null, the
 * list is ignored.
 */
package com.calranex.mqjz.ui.store.prize

import com.calranex.mqjz.model.PrizeModel
import kotlinx.coroutines.flow.FlowCollector

class StorePrizeFragmentWatchDataClosure2x1(private val fragment: StorePrizeFragment) :
    FlowCollector<List<PrizeModel>> {
    override suspend fun emit(value: List<PrizeModel>) {
        fragment.mThemeAdapter?.submitList(value)
    }
}
