/*
 * Feeds the user tab with four flows. userInfo comes from UserManager, settingList holds a fixed
 * settings menu, moreList is built from cloud addresses, and hasUnread is the unread-message flag.
 * Each load method replaces its flow's whole value, and null in settingList or moreList means the
 * list is not loaded yet.
 */
package com.calranex.mqjz.ui.main.user

import android.net.Uri
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.calranex.mqjz.R
import com.calranex.mqjz.manager.AppManager
import com.calranex.mqjz.manager.CloudManager
import com.calranex.mqjz.manager.MessageManager
import com.calranex.mqjz.manager.UserManager
import com.calranex.mqjz.network.model.UserInfoRes
import com.calranex.mqjz.ui.main.user.adapter.setting_item.SettingItemModel
import com.calranex.mqjz.ui.main.user.adapter.setting_item.SettingItemType
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch

class UserFragmentViewModel : ViewModel() {

    //当前用户，null 为未登录
    val userInfo = MutableStateFlow<UserInfoRes?>(null)

    //功能菜单，section 不为空的一项是分组标题
    val settingList = MutableStateFlow<List<SettingItemModel>?>(null)

    //更多功能，地址由云端配置
    val moreList = MutableStateFlow<List<SettingItemModel>?>(null)

    //是否有未读消息
    val hasUnread = MutableStateFlow(false)

    /**
     * 先显示本地保存的用户，登录时再从服务器刷新（完成后发送 UserEvent）
     */
    fun loadUserInfo() {
        userInfo.value = UserManager.userInfo
        if (UserManager.isLogin) {
            UserManager.updateUserInfo()
        }
    }

    /**
     * Header rows fill only the first field; link rows leave it empty and set the title,
     * description and icon instead.
     */
    private fun section(name: String) = SettingItemModel(name, "", "", "", 0, true)

    private fun link(title: String, description: String, icon: Int) =
        SettingItemModel("", title, "", description, icon, true)

    /**
     * Each more row is paired with its cloud address only for filtering; the address is dropped
     * after the check and is not stored in the row.
     */
    fun loadSettingList() {
        // List order is display order, and AppManager.versionName is read when the list is built.
        settingList.value = listOf(
            section("记账管理"),
            link("账本管理", "删除 查看 添加账本", R.mipmap.s_zhangben),
            link("分类管理", "自定义收支分类", R.mipmap.s_fenlei),
            link("周期记账", "自动进行周期性记账", R.mipmap.s_zhouq),
            link("存钱计划", "按计划存下每一笔", R.mipmap.s_by1),
            link("报销", "待报销账单一目了然", R.mipmap.s_baoxiao),
            link("倒数日", "重要日子不错过", R.mipmap.s_riqi),
            link("小组件", "实用小组件便捷操作", R.mipmap.s_xzj),
            section("数据管理"),
            link("账单导入", "导入微信、支付宝账单", R.drawable.s_daoru),
            link("账单导出", "导出账单到表格文件", R.drawable.s_daochu),
            link("账单相册", "查看账单里的图片", R.drawable.s_picture),
            link("数据恢复", "云端备份与恢复", R.mipmap.s_tongbu),
            link("密码锁", "需要输入密码开启应用", R.mipmap.s_suo),
            section("其他"),
            link("杂货店", "做任务领圆币换奖励", R.mipmap.s_shop),
            link("意见反馈", "告诉我们你的建议", R.drawable.s_yinxiao),
            link("给个好评", "去应用商店评分", R.mipmap.s_pfen),
            link("关于我们", "版本号：${AppManager.versionName}", R.mipmap.s_maot),
        )
        // 地址为空的功能不显示；小游戏的标题取自地址中的 title 参数
        moreList.value = listOf(
            SettingItemModel("", "省钱助手", "", "", R.mipmap.a_hb, true, SettingItemType.DISCOUNT) to CloudManager.discountAddress,
            SettingItemModel("", "用户手册", "", "", R.mipmap.s_fwxy, true, SettingItemType.GUIDE) to CloudManager.guideAddress,
            SettingItemModel("", "活动中心", "", "", R.mipmap.a_huiyuanka, true, SettingItemType.ACTIVITY) to CloudManager.activityAddress,
            SettingItemModel("", gameTitle(CloudManager.gameAddress), "", "", R.drawable.game_icon, true, SettingItemType.GAME) to CloudManager.gameAddress,
            SettingItemModel("", gameTitle(CloudManager.game2Address), "", "", R.drawable.game_icon_2, true, SettingItemType.GAME) to CloudManager.game2Address,
        ).filter { it.second.isNotEmpty() }.map { it.first }
    }

    /**
     * An address with no title query parameter gives an empty title; for example, an address
     * ending in ?title=abc gives abc.
     */
    private fun gameTitle(address: String) = Uri.parse(address).getQueryParameter("title") ?: ""

    fun updateMessageList() {
        viewModelScope.launch {
            MessageManager.updateMessageList()
            // hasUnread is read only after the update finishes, so the flag reflects the refreshed
            // list.
            hasUnread.value = MessageManager.hasUnread()
        }
    }
}
