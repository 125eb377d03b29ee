/*
 * Loads countdown events from the repository in viewModelScope and publishes them through
 * LiveData: the pinned list, the common list, their combined size, and the events that have
 * reminders but an eventId of -1. Observers read these fields after calling loadList, and a
 * successful call replaces all four values.
 */
package com.calranex.mqjz.ui.countdown

import android.util.Log
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.calranex.mqjz.database.entity.CountdownEntity
import com.calranex.mqjz.database.repository.CountdownRepository
import kotlinx.coroutines.launch

class CountdownViewModel : ViewModel() {
    var totalSize = MutableLiveData(0)
    var commonList = MutableLiveData<List<CountdownEntity>>(listOf())
    var pinnedList = MutableLiveData<List<CountdownEntity>>(listOf())
    var needCalendarPermissionList = MutableLiveData<List<CountdownEntity>>(listOf())

    fun loadList() {
        viewModelScope.launch {
            try {
                // The repository returns a pair with the pinned list first; these local names
                // shadow the LiveData properties, hence the this@ qualifier below.
                val (pinnedList, commonList) = CountdownRepository.getEventList()
                totalSize.value = pinnedList.size + commonList.size
                this@CountdownViewModel.pinnedList.value = pinnedList
                this@CountdownViewModel.commonList.value = commonList

                val newList = pinnedList + commonList
                val tempList = mutableListOf<CountdownEntity>()
                newList.forEach {
                    Log.d(
                        "TAG_TEST",
                        "需要权限 $it ${it.reminderList.isNotEmpty()} ${it.eventId == -1L}"
                    )
                    // Only events with at least one reminder and eventId exactly -1 are kept,
                    // pinned ones ahead of common ones.
                    if (it.reminderList.isNotEmpty() && it.eventId == -1L) {
                        tempList.add(it)
                    }
                }
                this@CountdownViewModel.needCalendarPermissionList.value = tempList

                val value = this@CountdownViewModel.needCalendarPermissionList.value
                Log.d("TAG_TEST", "需要权限 ${value?.size}")
            } catch (e: Exception) {
                Log.e("TAG_TEST", "错误EventScheduler.getDatesAround error: ${e.message}")
            }
        }
    }
}
