/*
 * Fills the user page header each time user info is emitted. A null value shows the login prompt
 * and the default logo. Otherwise it shows the nickname with a fixed fallback, the number of days
 * since the account was created, and the avatar when a URL is present. In both cases the value is
 * then passed on to the VIP section adapter.
 */
package com.calranex.mqjz.ui.main.user

import com.calranex.mqjz.R
import com.calranex.mqjz.manager.ImageManager
import com.calranex.mqjz.network.model.UserInfoRes

import kotlinx.coroutines.flow.FlowCollector

internal class UserFragmentWatchDataClosure1x1(private val userFragment: UserFragment) :
    FlowCollector<UserInfoRes?> {
    override suspend fun emit(value: UserInfoRes?) {
        if (value == null) {
            userFragment.binding.userName.text = userFragment.getString(R.string.login_now)
            userFragment.binding.userPortrait.setImageResource(R.drawable.logo)

            userFragment.binding.userIntro.text =
                userFragment.getString(R.string.login_now_tip)

        } else {
            userFragment.binding.userName.text = value.nickName ?: "钱小喵"

            // Whole days elapsed plus one, with createTime in milliseconds. An account created 36
            // hours ago shows 2 days, because 36 / 24 = 1 and 1 + 1 = 2.
            val time =
                ((System.currentTimeMillis() - value.createTime) / (1000 * 60 * 60 * 24)) + 1
            userFragment.binding.userIntro.text = "已记账 $time 天"

            // A null or empty URL leaves the portrait image as it currently is.
            if (value.avatarUrl?.isNotEmpty() == true) {
                ImageManager.loadIntoView(
                    userFragment.requireContext(),
                    value.avatarUrl,
                    userFragment.binding.userPortrait
                )
            }
        }

        userFragment.mSectionVipAdapter?.item = value
    }

}
