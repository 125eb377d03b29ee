/*
 * Builds the user settings screen as one list, made of a header adapter followed by three titled
 * sections, all combined by a QuickAdapterHelper and set on the recycler. A profile area opens the
 * user-info screen or the login screen, depending on UserManager.isLogin. Each section's listener
 * passes row clicks to itemClick and switch changes to itemSwitch. Both of those choose what to do
 * by matching the row's title string, so the titles in the section lists must match the when
 * branches character for character. Switch rows take their first state from SpManager when they
 * are built, and the password-lock switch writes back to SpManager through togglePasswordLock.
 */
package com.zenvonor.miaoqian.ui.main.user

import extension.click
import common.AppVersion
import common.ScreenLockChecker
import android.content.Intent
import android.os.Bundle
import android.text.InputType
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.lifecycle.lifecycleScope
import com.chad.library.adapter4.QuickAdapterHelper
import com.zenvonor.base.base.BaseFragment
import com.zenvonor.miaoqian.R
import com.zenvonor.miaoqian.databinding.FragmentUserBinding
import com.zenvonor.miaoqian.manager.SpManager
import com.zenvonor.miaoqian.manager.UserManager
import com.zenvonor.miaoqian.ui.accessibility.AccessibilitySettingActivity
import com.zenvonor.miaoqian.ui.adapter.HeaderAdapter
import com.zenvonor.miaoqian.ui.app_widget.AppWidgetActivity
import com.zenvonor.miaoqian.ui.bill_export.BillExportActivity
import com.zenvonor.miaoqian.ui.bill_import.BillImportActivity
import com.zenvonor.miaoqian.ui.book.BookManagerActivity
import com.zenvonor.miaoqian.ui.dialog.ConfirmDialog
import com.zenvonor.miaoqian.ui.dialog.InputDialog
import com.zenvonor.miaoqian.ui.login.LoginActivity
import com.zenvonor.miaoqian.ui.main.user.adapter.UserSectionAdapter
import com.zenvonor.miaoqian.ui.main.user.adapter.UserSectionVipAdapter
import com.zenvonor.miaoqian.ui.main.user.adapter.setting_item.SettingItemAdapter
import com.zenvonor.miaoqian.ui.main.user.adapter.setting_item.SettingItemModel
import com.zenvonor.miaoqian.ui.main.user.adapter.setting_item.SettingItemType
import com.zenvonor.miaoqian.ui.period.PeriodManagerActivity
import com.zenvonor.miaoqian.ui.subscription.SubscriptionActivity
import com.zenvonor.miaoqian.ui.user_info.UserInfoActivity
import com.zenvonor.miaoqian.ui.web.WebActivity
import com.zenvonor.miaoqian.util.Tips
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

/**
 * Nothing is built in getViewBinding; the list and the click handlers are set up only when
 * lazyLoad runs.
 */
class UserFragment : BaseFragment<FragmentUserBinding>() {
    /**
     * Stays null until initRecyclerView assigns it. Every section init reaches it through a safe
     * call, so an init run before the assignment does nothing and raises no error.
     */
    private var mHelper: QuickAdapterHelper? = null

    /**
     * Passes false for attachToRoot, so the parent container is not given the view here.
     */
    override fun getViewBinding(inflater: LayoutInflater, container: ViewGroup?): FragmentUserBinding {
        return FragmentUserBinding.inflate(inflater, container, false)
    }

    /**
     * The helper must exist before the section inits run. Sections appear in the order they are
     * added (One, then Two, then Three), and the combined adapter is set on the recycler only
     * after all of them are in.
     */
    private fun initRecyclerView() {
        mHelper = QuickAdapterHelper.Builder(HeaderAdapter()).build()
        initSectionOne()
        initSectionTwo()
        initSectionThree()
        binding.recycler.adapter = mHelper?.adapter
    }

    /**
     * These rows are built without a type or value argument, unlike the switch rows in
     * initSectionTwo.
     */
    private fun initSectionOne() {
        val list = listOf(
            SettingItemModel("账本管理", "删除 查看 添加账本", R.mipmap.s_zhangben),
            SettingItemModel("周期记账", "自动进行周期性记账", R.mipmap.s_zhouq),
            SettingItemModel("小组件", "实用小组件便捷操作", R.mipmap.s_xzj),
        )
        val adapter = UserSectionAdapter("记账管理", list)
        adapter.setListener(object : UserSectionAdapter.Listener {
            override fun onItemClick(item: SettingItemModel) {
                itemClick(item)
            }

            override fun onItemSwitch(item: SettingItemModel, value: Boolean): Boolean {
                return itemSwitch(item, value)
            }
        })
        mHelper?.b(adapter)
    }

    private fun initSectionThree() {
        // The version name in the last row's description is read once, when the list is built.
        val list = listOf(
            SettingItemModel("用户协议", "点击查看详细服务协议", R.mipmap.s_fwxy),
            SettingItemModel("隐私政策", "点击查看详细隐私政策", R.mipmap.s_fwxy),
            SettingItemModel("关于我们", "版本号：${AppVersion.versionName(requireContext())}", R.mipmap.s_maot),
        )
        val adapter = UserSectionAdapter("其他信息", list)
        adapter.setListener(object : UserSectionAdapter.Listener {
            override fun onItemClick(item: SettingItemModel) {
                itemClick(item)
            }

            override fun onItemSwitch(item: SettingItemModel, value: Boolean): Boolean {
                return itemSwitch(item, value)
            }
        })
        mHelper?.b(adapter)
    }

    /**
     * Each switch's starting state is a snapshot of the SpManager value taken when this list is
     * built. This file does not read it again after that.
     */
    private fun initSectionTwo() {
        val list = listOf(
            SettingItemModel(
                "密码锁",
                "需要输入密码开启应用",
                R.mipmap.s_suo,
                SettingItemType.SWITCH,
                SpManager.passwordLock
            ),
            SettingItemModel(
                "数据同步",
                "记账数据自动与账号关联同步",
                R.mipmap.s_tongbu,
                SettingItemType.SWITCH,
                SpManager.dataSync
            ),
        )
        val adapter = UserSectionAdapter("数据管理", list)
        adapter.setListener(object : UserSectionAdapter.Listener {
            override fun onItemClick(item: SettingItemModel) {
                itemClick(item)
            }

            override fun onItemSwitch(item: SettingItemModel, value: Boolean): Boolean {
                return itemSwitch(item, value)
            }
        })
        mHelper?.b(adapter)
    }

    /**
     * Only a tap on the child view with id bt_subscribe opens the subscription screen.
     */
    private fun initSectionVip() {
        val adapter = UserSectionVipAdapter()
        adapter.addOnItemChildClickListener(R.id.bt_subscribe) { _, _, _ ->
            SubscriptionActivity.actionStart(requireContext())
        }
        mHelper?.b(adapter)
    }

    private fun initUserInfoView() {
        // The login state is checked at tap time rather than at setup, so logging in or out later
        // changes where the next tap goes.
        binding.userInfo.click {
            if (UserManager.isLogin) {
                UserInfoActivity.actionStart(requireContext())
            } else {
                LoginActivity.actionStart(requireContext())
            }
        }
    }

    /**
     * Looks up the row by its exact title text. A title with no branch, or whose branch is empty,
     * does nothing. For example, "关于我们" opens the about dialog, while "评分" currently does nothing.
     */
    private fun itemClick(item: SettingItemModel) {
        when (item.title) {
            "自动记账" -> {
                AccessibilitySettingActivity.actionStart(requireContext())
            }

            "周期记账" -> {
                PeriodManagerActivity.actionStart(requireContext())
            }

            "账本管理" -> {
                BookManagerActivity.actionStart(requireContext())
            }
            "每月起始日期" -> {

            }
            "记账分类管理" -> {

            }
            "报销" -> {

            }
            "账单导出" -> {
                BillExportActivity.actionStart(requireContext())
            }
            "账单导入" -> {
                BillImportActivity.actionStart(requireContext())
            }
            "用户协议" -> {
                toWeb("用户协议", requireContext().getString(R.string.user_agreement_link))
            }
            "隐私政策" -> {
                toWeb("隐私政策", requireContext().getString(R.string.user_privacy_link))
            }
            "关于我们" -> {
                showAboutDialog()
            }
            "小组件" -> {
                AppWidgetActivity.actionStart(requireContext())
            }
            "评分" -> {

            }
        }
    }

    /**
     * The Boolean returned here goes back through the section listener's onItemSwitch. "密码锁"
     * stores the new value and then returns true. "数据同步" returns false and changes nothing in
     * SpManager. Any other title falls through and returns true.
     */
    private fun itemSwitch(item: SettingItemModel, value: Boolean): Boolean {
        when (item.title) {
            "密码锁" -> {
                togglePasswordLock(value)
                return true
            }

            "数据同步" -> {
                return false
            }
        }
        return true
    }

    /**
     * The field is filled with the current SpManager.startDay value. On confirm, only the row
     * description at the given position is updated; SpManager.startDay is not written here.
     */
    private fun setStartDay(adapter: SettingItemAdapter, position: Int) {
        val dialog = InputDialog(requireContext())
        dialog.setTitle("设置")
        dialog.setInputType(InputType.TYPE_CLASS_NUMBER)
        dialog.setHint("请输入日期（1~28）")
        dialog.setValue(SpManager.startDay.toString())
        dialog.setListener(object : InputDialog.Listener {
            override fun onConfirm(value: String) {
                try {
                    // toInt throws for input that is not a number or is too large for an Int, and
                    // the catch shows the same tip. Input "30" parses but fails the 1..28 check,
                    // so the dialog stays open. Input "15" closes the dialog and sets the row
                    // description to "每月第15天".
                    val day = value.toInt()
                    if (day !in 1..28) {
                        Tips.show("请输入有效数字")
                        return
                    }
                    dialog.dismiss()
                    adapter.updateDescription(position, "每月第${day}天")
                } catch (e: Exception) {
                    Tips.show("请输入有效数字")
                }
            }
        })
        dialog.build()
        dialog.show()
    }

    private fun showAboutDialog() {
        val dialog = ConfirmDialog(requireContext())
        dialog.setTitle("关于我们")
        dialog.setContent(
            "版本号：${AppVersion.versionName(dialog.context)} " +
                    "\n邮箱：${dialog.context.getString(R.string.email)}"
        )
        dialog.setConfirm("检查更新")
        dialog.setHideCancel(true)
        dialog.setListener(object : ConfirmDialog.Listener {
            override fun onConfirm() {
                // Runs in the fragment's lifecycleScope, so it is cancelled if the fragment is
                // destroyed before the 500 ms delay ends. In that case the tip is never shown.
                lifecycleScope.launch {
                    delay(500)
                    Tips.show("已经是最新版本了")
                }
            }

            // The cancel button is hidden by setHideCancel(true), and this callback is left empty.
            override fun onCancel() {

            }
        })
        dialog.build()
        dialog.show()
    }

    /**
     * Passes the page title and the URL to WebActivity as string extras, then starts it from the
     * fragment's context.
     */
    private fun toWeb(title: String, url: String) {
        val intent = Intent(requireContext(), WebActivity::class.java)
        intent.putExtra("title", title)
        intent.putExtra("url", url)
        requireContext().startActivity(intent)
    }

    /**
     * The preference is saved whatever the result of the device check. The tip appears only when
     * the lock is being turned on and ScreenLockChecker reports no secure lock.
     */
    private fun togglePasswordLock(value: Boolean) {
        val hasPwd = ScreenLockChecker.isSecured(requireContext())
        if (value && !hasPwd) {
            Tips.show("您还没有设置指纹或锁屏密码哦，设置后生效")
        }
        SpManager.passwordLock = value
    }

    /**
     * All list and click setup happens here. Each call builds a new helper and a new adapter and
     * sets them on the recycler.
     */
    override fun lazyLoad() {
        super.lazyLoad()
        initRecyclerView()
        initUserInfoView()
    }

    companion object {
        @JvmStatic
        fun newInstance(): UserFragment {
            return UserFragment().apply {
                // Attaches an empty Bundle; no arguments are put into it.
                arguments = Bundle()
            }
        }
    }

}
