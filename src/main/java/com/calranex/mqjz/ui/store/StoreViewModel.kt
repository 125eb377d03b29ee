package com.calranex.mqjz.ui.store

import androidx.lifecycle.ViewModel
import com.calranex.mqjz.manager.StoreManager
import com.calranex.mqjz.model.PrizeModel
import com.calranex.mqjz.model.TaskModel
import kotlinx.coroutines.flow.MutableStateFlow

/**
 * Shared by the store's task and prize pages: the task list from task.json, and the icon (bill
 * and book) and theme prizes.
 */
class StoreViewModel : ViewModel() {
    val taskList = MutableStateFlow<List<TaskModel>>(listOf())
    val billIconPrizeList = MutableStateFlow<List<PrizeModel>>(StoreManager.billIconPrizeList + StoreManager.bookIconPrizeList)
    val themePrizeList = MutableStateFlow<List<PrizeModel>>(StoreManager.themePrizeList)
}
