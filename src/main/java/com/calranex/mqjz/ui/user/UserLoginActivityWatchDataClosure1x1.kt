/*
 * Maps each emitted Boolean to the loading dialog: true shows it with the 登录中... text on the
 * activity's fragment manager, and false hides it.
 */
package com.calranex.mqjz.ui.user

import com.calranex.mqjz.util.LoadingUtil
import kotlinx.coroutines.flow.FlowCollector

/**
 * 加载控制的flowCollector实现
 */
class UserLoginActivityWatchDataClosure1x1(private val activity: UserLoginActivity) : FlowCollector<Boolean> {

    override suspend fun emit(value: Boolean) {
        if (value) {
            LoadingUtil.show(activity.supportFragmentManager, "登录中...")
        } else {
            LoadingUtil.hide()
        }
    }
}
