/*
 * Shows the unread indicator on the user page when true is emitted and hides it when false is
 * emitted, so the indicator always follows the latest value.
 */
package com.calranex.mqjz.ui.main.user

import com.calranex.base.extensions.hideView
import com.calranex.base.extensions.showView

import kotlinx.coroutines.flow.FlowCollector

internal class UserFragmentWatchDataClosure4x1(private val userFragment: UserFragment) :
    FlowCollector<Boolean> {
    override suspend fun emit(value: Boolean) {
        if (value) {
            userFragment.binding.ivUnread.showView()
        } else {
            userFragment.binding.ivUnread.hideView()
        }
    }
}
