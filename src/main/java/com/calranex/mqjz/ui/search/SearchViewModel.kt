/*
 * Runs bill searches for the search screen and publishes the result through billList. Callers set
 * keyword, order and searchFilter, then call search, which loads keyword matches from
 * BillRepository on viewModelScope and narrows them through a chain of filters. deleteAll removes
 * bills through the same repository but leaves billList unchanged, so the list shows deleted bills
 * until search runs again.
 */
package com.calranex.mqjz.ui.search

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.calranex.mqjz.database.entity.BillEntity
import com.calranex.mqjz.database.repository.BillRepository
import com.calranex.mqjz.ui.search.dialog.SearchFilterModel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch
import kotlin.math.abs

class SearchViewModel : ViewModel() {

    /**
     * Read only when search runs, so changes take effect on the next search call.
     */
    var keyword = ""
    var order = 0
    val billList = MutableLiveData<List<BillEntity>>()

    val isEditMode = MutableStateFlow(false)

    fun search() {
        viewModelScope.launch {
            // With no keyword and no filter set, the result is cleared instead of loading every
            // bill.
            if (keyword.isEmpty() && !searchFilter.hasData){
                billList.value = listOf()
                return@launch
            }
            billList.value = BillRepository.loadByKeyword(keyword)
                .filter {
                    // Hide refund entries that belong to a reimbursed origin bill
                    !(it.reimburseOriginBillId != "" && it.isRefund == 1)
                }.let {
                // Sorting runs before the filters, and filter keeps order, so the final list stays
                // sorted; any order other than 1 keeps the repository's order.
                if (order == 1) {
                    it.sortedByDescending { d->
                        abs(d.amount)
                    }
                } else {
                    it
                }
            }.let {
                // Amount bounds are inclusive and compare absolute values, so with minAmount 10 a
                // bill of -15 passes and one of 8 does not.
                if (searchFilter.minAmount!=null){
                    it.filter { d->
                        abs(d.amount) >= searchFilter.minAmount!!
                    }
                }else{
                    it
                }
            }.let {
                if (searchFilter.maxAmount!=null){
                    it.filter { d->
                        abs(d.amount) <= searchFilter.maxAmount!!
                    }
                }else{
                    it
                }
            }.let {
                // Time bounds are inclusive on both ends.
                if (searchFilter.startTime!=null){
                    it.filter { d->
                        d.datetime >= searchFilter.startTime!!
                    }
                }else{
                    it
                }
            }.let {
                if (searchFilter.endTime!=null){
                    it.filter { d->
                        d.datetime <= searchFilter.endTime!!
                    }
                }else{
                    it
                }
            }.let {
                // An empty set means no restriction on that field, not no matches.
                if (searchFilter.types.isNotEmpty()){
                    it.filter { d->
                        searchFilter.types.contains(d.type)
                    }
                }else{
                    it
                }
            }.let {
                if (searchFilter.bookIds.isNotEmpty()){
                    it.filter { d->
                        searchFilter.bookIds.contains(d.bookId)
                    }
                }else{
                    it
                }
            }.let {
                if (searchFilter.accountIds.isNotEmpty()){
                    it.filter { d->
                        searchFilter.accountIds.contains(d.accountId)
                    }
                }else{
                    it
                }
            }
        }
    }

    var searchFilter = SearchFilterModel()

    suspend fun deleteAll(
        items: List<BillEntity>,
    ) {
        BillRepository.delete(items)
    }
}
