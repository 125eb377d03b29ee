/*
 * Hands each task list emitted by the flow to the fragment's adapter; nothing happens while the
 * adapter is null.
 */
package com.calranex.mqjz.ui.store.task

import com.calranex.mqjz.model.TaskModel

import kotlinx.coroutines.flow.FlowCollector

internal class StoreTaskFragmentWatchDataClosure1x1(private val fragment: StoreTaskFragment) : FlowCollector<List<TaskModel>> {

    override suspend fun emit(value: List<TaskModel>) {
        fragment.mAdapter?.submitList(value)
    }
}
