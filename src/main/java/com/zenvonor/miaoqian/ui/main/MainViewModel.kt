/*
 * Holds main-screen UI state: the fixed four-entry nav menu and two StateFlows that MainActivity
 * sets and observes.
 */
package com.zenvonor.miaoqian.ui.main

import androidx.lifecycle.ViewModel
import com.zenvonor.miaoqian.R
import com.zenvonor.miaoqian.ui.main.nav_item.NavItemModel
import kotlinx.coroutines.flow.MutableStateFlow

/** 主页面 */
class MainViewModel : ViewModel() {

    /** 导航菜单数据 */
    val navBar = listOf(
        NavItemModel(id = 0, text = "记账", res = R.mipmap.nav_home),
        NavItemModel(id = 1, text = "统计", res = R.mipmap.nav_statistic),
        NavItemModel(id = 2, text = "资产", res = R.mipmap.nav_account),
        NavItemModel(id = 3, text = "我的", res = R.mipmap.nav_user),
    )

    /** 编辑中 ***/
    val isEditMode = MutableStateFlow(false)

    /**
     * Whether the auto-bill tip is shown; starts false and back press clears it.
     */
    val isShowAutoBillTip = MutableStateFlow(false)

}
