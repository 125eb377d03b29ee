/*
 * Sets each non-null settings list as the single item of the fragment's more adapter. A null
 * emission leaves the current item unchanged.
 */
package com.calranex.mqjz.ui.main.user

import com.calranex.mqjz.ui.main.user.adapter.setting_item.SettingItemModel

import kotlinx.coroutines.flow.FlowCollector

internal class UserFragmentWatchDataClosure3x1(private val userFragment: UserFragment) :
    FlowCollector<List<SettingItemModel>?> {
    override suspend fun emit(value: List<SettingItemModel>?) {
        value ?: return
        userFragment.moreAdapter?.item = value
    }
}
