/*
 * Holds main screen state as MutableStateFlows for the activity to observe: edit mode, the
 * auto-bill tip, nav bar hiding, amount visibility and the notice list. It also defines the fixed
 * four-item nav bar. loadNoticeList fetches notices in viewModelScope, so the request is cancelled
 * when the ViewModel is cleared.
 */
package com.calranex.mqjz.ui.main

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import com.calranex.mqjz.R
import com.calranex.mqjz.manager.SpManager
import com.calranex.mqjz.network.model.NoticeRes
import com.calranex.mqjz.network.repository.UserApiRepository
import com.calranex.mqjz.ui.main.nav_item.NavItemModel

import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch

class MainViewModel : ViewModel() {

    /**
     * The ids 0 to 3 line up with the positions MainActivityInitViewPagerAdapterClosure maps to
     * the bill, statistic, account and user fragments.
     */
    val navBar: List<NavItemModel> =
        listOf(
            NavItemModel(0, "记账", R.mipmap.nav_home),
            NavItemModel(1, "统计", R.mipmap.nav_statistic),
            NavItemModel(2, "资产", R.mipmap.nav_account),
            NavItemModel(3, "我的", R.mipmap.nav_user)
        )

    // 是否显示记账编辑模式
    val isEditMode = MutableStateFlow(false)

    // 是否显示自动记账提示
    val isShowAutoBillTip = MutableStateFlow(false)

    // 是否隐藏底部导航栏
    val isHideNavBar = MutableStateFlow(false)

    /**
     * When autoHideAmount is set, the amount starts hidden whatever isShowAmount holds; otherwise
     * it starts from the stored isShowAmount value. Both are read once at construction.
     */
    val isShowAmount = MutableStateFlow(if (!SpManager.autoHideAmount) SpManager.isShowAmount else false)

    // 公告数据
    val noticeList = MutableStateFlow<List<NoticeRes>>(emptyList())

    // 加载通知
    fun loadNoticeList() {
        viewModelScope.launch {
            // 获取通知
            val responseStatus = UserApiRepository.notice()
            // A failed response keeps the current list, while a success with null data clears it
            // to empty.
            if (responseStatus.isSuccess) {
                noticeList.value = responseStatus.data ?: emptyList()
            }
        }
    }
}
