/*
 * Sends each non-null settings list to the fragment's main adapter with submitList. A null
 * emission, or a missing adapter, is ignored.
 */
package com.calranex.mqjz.ui.main.user

import com.calranex.mqjz.ui.main.user.adapter.setting_item.SettingItemModel

import kotlinx.coroutines.flow.FlowCollector

internal class UserFragmentWatchDataClosure2x1(private val userFragment: UserFragment) :
    FlowCollector<List<SettingItemModel>?> {
    override suspend fun emit(value: List<SettingItemModel>?) {
        value ?: return
        userFragment.mAdapter?.submitList(value)
    }
}
