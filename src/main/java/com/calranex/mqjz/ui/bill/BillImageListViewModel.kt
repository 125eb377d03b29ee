/*
 * Holds the image list's paging state: a total bill count loaded once from the repository, a
 * running count of fetched bills, and a year cursor.
 */
package com.calranex.mqjz.ui.bill

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.calranex.mqjz.database.repository.BillRepository
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch

class BillImageListViewModel : ViewModel() {

    val dataTotal: MutableStateFlow<Int> = MutableStateFlow(0)
    val currentDataTotal: MutableStateFlow<Int> = MutableStateFlow(0)
    /**
     * The activity moves this back one year after each load.
     */
    val datetime: MutableStateFlow<Long> = MutableStateFlow(System.currentTimeMillis())

    fun loadDataTotal() {
        viewModelScope.launch {
            dataTotal.value = BillRepository.countAll()
        }
    }
}
