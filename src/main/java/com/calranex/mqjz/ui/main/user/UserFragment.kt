/*
 * The user tab screen. On first lazy load it wires click handlers on the header views and builds
 * one RecyclerView from a QuickAdapterHelper that joins a header, a VIP section, the setting items
 * and a "more features" menu. It then starts collecting the view model's flows and asks it to load
 * data. Taps are routed by item type, and LINK items by their display title, to activities, the
 * app store or a web page. EventBus user events, registered in initView and unregistered in
 * onDestroy, replace or clear the user info, and each onResume recomputes the unread flag and four
 * item subtitles.
 */
package com.calranex.mqjz.ui.main.user

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter4.QuickAdapterHelper
import com.calranex.base.base.BaseFragment
import com.calranex.base.extensions.setOnThrottleClickListener
import com.calranex.base.util.AppStoreUtil
import com.calranex.base.util.ViewUtil
import com.calranex.mqjz.R
import com.calranex.mqjz.database.repository.BillRepository
import com.calranex.mqjz.database.repository.PeriodRepository
import com.calranex.mqjz.database.repository.SavingRepository
import com.calranex.mqjz.databinding.FragmentUserBinding
import com.calranex.mqjz.event.UserEvent
import com.calranex.mqjz.manager.AppManager
import com.calranex.mqjz.manager.CloudManager
import com.calranex.mqjz.manager.ImageManager
import com.calranex.mqjz.manager.MessageManager
import com.calranex.mqjz.manager.ReportManager
import com.calranex.mqjz.manager.SpManager
import com.calranex.mqjz.manager.StoreManager
import com.calranex.mqjz.manager.UserManager
import com.calranex.mqjz.ui.about_us.AboutUsActivity
import com.calranex.mqjz.ui.adapter.HeaderAdapter
import com.calranex.mqjz.ui.app_widget.AppWidgetActivity
import com.calranex.mqjz.ui.bill.BillImageListActivity
import com.calranex.mqjz.ui.bill_export.BillExportActivity
import com.calranex.mqjz.ui.bill_import.BillImportActivity
import com.calranex.mqjz.ui.book.BookManagerActivity
import com.calranex.mqjz.ui.category.CategoryManagerActivity
import com.calranex.mqjz.ui.countdown.CountdownActivity
import com.calranex.mqjz.ui.game.GameActivity
import com.calranex.mqjz.ui.main.MainViewModel
import com.calranex.mqjz.ui.main.user.adapter.UserSectionVipAdapter
import com.calranex.mqjz.ui.main.user.adapter.function_menu.FunctionMenuAdapter
import com.calranex.mqjz.ui.main.user.adapter.setting_item.SettingItemAdapter
import com.calranex.mqjz.ui.main.user.adapter.setting_item.SettingItemModel
import com.calranex.mqjz.ui.main.user.adapter.setting_item.SettingItemType
import com.calranex.mqjz.ui.message.MessageActivity
import com.calranex.mqjz.ui.period.PeriodManagerActivity
import com.calranex.mqjz.ui.reimburse.ReimburseManagerActivity
import com.calranex.mqjz.ui.saving.ui.SavingActivity
import com.calranex.mqjz.ui.setting.DataSyncActivity
import com.calranex.mqjz.ui.setting.PasswordLockActivity
import com.calranex.mqjz.ui.setting.SettingActivity
import com.calranex.mqjz.ui.store.StoreActivity
import com.calranex.mqjz.ui.user.FeedbackActivity
import com.calranex.mqjz.ui.user.UserDetailActivity
import com.calranex.mqjz.ui.user.UserLoginActivity
import com.calranex.mqjz.ui.user.UserSubscriptionActivity
import com.calranex.mqjz.ui.web.WebActivity
import com.calranex.mqjz.ui.widget.photo_selector.GlideEngine
import com.calranex.mqjz.ui.widget.photo_selector.PhotoSelectorUtil
import com.calranex.mqjz.util.Tips
import com.luck.picture.lib.basic.PictureSelector
import com.luck.picture.lib.entity.LocalMedia
import kotlinx.coroutines.launch
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class UserFragment : BaseFragment<FragmentUserBinding>() {

    /**
     * Holds the setting rows whose subtitles onResume rewrites. It stays null until lazyLoad runs
     * initRecyclerView, so the `?.` calls in onResume do nothing before then.
     */
    var mAdapter: SettingItemAdapter? = null
    private var mHelper: QuickAdapterHelper? = null
    var mSectionVipAdapter: UserSectionVipAdapter? = null
    var moreAdapter: FunctionMenuAdapter? = null
    /**
     * Scoped to this fragment, while vmMain below is scoped to the hosting activity, so writes to
     * vmMain.isHideNavBar reach every other user of that activity's MainViewModel.
     */
    private val vm: UserFragmentViewModel by lazy {
        ViewModelProvider(this)[UserFragmentViewModel::class.java]
    }
    private val vmMain: MainViewModel by lazy {
        ViewModelProvider(requireActivity())[MainViewModel::class.java]
    }
    private var isShowAdPermission = false

    companion object {
        @JvmStatic
        fun newInstance() = UserFragment().apply {
            // The fragment takes no arguments, so it gets an empty bundle.
            arguments = Bundle().apply {
            }
        }
    }

    override fun getViewBinding(inflater: LayoutInflater, container: ViewGroup?): FragmentUserBinding {
        return FragmentUserBinding.inflate(inflater, container, false)
    }

    //读取链接中的 title 和 desc 参数
    private fun getAddressParam(address: String): Pair<String, String> {
        // For a query of title=A&desc=B this returns (A, B). Any missing parameter becomes "", so
        // an address without a title yields an empty first value.
        val uri = Uri.parse(address)
        val title = uri.getQueryParameter("title") ?: ""
        val desc = uri.getQueryParameter("desc") ?: ""
        return Pair(title, desc)
    }

    private fun initNotificationView() {
        binding.ivNotification.setOnThrottleClickListener {
            MessageActivity.actionStart(requireContext())
        }
    }

    private fun initRecyclerView() {
        mAdapter = SettingItemAdapter().also { adapter ->
            // Item 点击事件，点击卡片进入
            adapter.addOnItemChildClickListener(R.id.section_container) { _, _, position ->
                val item = adapter.items[position]
                itemClick(item)
            }

            // Item 开关点击事件
            adapter.addOnItemChildClickListener(R.id.sw_switch) { _, _, position ->
                val item = adapter.items[position]
                // The model is flipped before calling itemSwitch so that it sees the new state. On
                // a false result, a partial rebind with the "switch" = false payload redraws only
                // the switch as off instead of rebinding the whole row.
                item.value = !item.value
                val success = itemSwitch(item, item.value)
                if (!success) {
                    // 修改开关状态
                    val payload = Bundle()
                    payload.putBoolean("switch", false)
                    adapter.notifyItemChanged(position, payload)
                }
            }
        }

        // 创建带头部的adapter
        mHelper = QuickAdapterHelper.Builder(mAdapter!!).build()
        mHelper?.addBeforeAdapter(HeaderAdapter())
        initSectionVip()

        moreAdapter = FunctionMenuAdapter().apply {
            sectionHeader = "更多功能"
            setListener(object : FunctionMenuAdapter.Listener {
                override fun onSelect(item: SettingItemModel) {
                    itemClick(item)
                }
            })
        }
        // The more-features menu goes after the setting items and shares itemClick with them, so
        // both lists route taps the same way.
        mHelper?.addAfterAdapter(moreAdapter!!)

        // The recycler is given the helper's combined adapter, not mAdapter, so the header, VIP,
        // settings and menu sections scroll as one list.
        binding.recycler.adapter = mHelper?.adapter
        binding.recycler.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)
                // Any downward scroll hides the nav bar, and any upward scroll shows it, e.g. dy =
                // 12 gives true and dy = -5 gives false. A callback with dy = 0 also sets it to
                // false.
                vmMain.isHideNavBar.value = dy > 0
            }
        })
    }

    private fun initSectionVip() {
        mSectionVipAdapter = UserSectionVipAdapter().apply {
            // Subscribing needs a logged-in user, so a guest is sent to login first.
            addOnItemChildClickListener(R.id.bt_subscribe) { _, _, position ->
                if (UserManager.isLogin) {
                    UserSubscriptionActivity.actionStart(requireContext(), "开通会员")
                } else {
                    UserLoginActivity.actionStart(requireContext())
                }
            }
        }
        // Unlike subscribe, renew opens the subscription page with no login check.
        mSectionVipAdapter?.addOnItemChildClickListener(R.id.bt_renew) { _, _, position ->
            UserSubscriptionActivity.actionStart(requireContext(), "开通会员")
        }

        mHelper?.addBeforeAdapter(mSectionVipAdapter!!)
    }

    private fun initSettingsView() {
        binding.ivSetting.setOnThrottleClickListener {
            SettingActivity.actionStart(requireContext())
        }
    }

    private fun initUserInfoView() {
        binding.userInfo.setOnThrottleClickListener {
            if (UserManager.isLogin) {
                UserDetailActivity.actionStart(requireContext())
            } else {
                UserLoginActivity.actionStart(requireContext())
            }
        }
    }

    private fun initUserPortraitView() {
        binding.userPortrait.setOnThrottleClickListener {
            if (!UserManager.isLogin) {
                UserLoginActivity.actionStart(requireContext())
                return@setOnThrottleClickListener
            }

            // The avatar preview is shown only for a logged-in user with a non-empty avatar URL;
            // otherwise the tap does nothing.
            val avatarUrl = vm.userInfo.value?.avatarUrl
            if (!avatarUrl.isNullOrEmpty()) {
                val imageList = listOf(avatarUrl)
                previewImage(requireContext(), imageList)
            }
        }
    }

    private fun itemClick(item: SettingItemModel) {
        // LINK items are matched by their exact title text and the when has no else, so a title
        // that doesn't match any branch is ignored silently. Every other item is dispatched by its
        // type.
        if (item.type == SettingItemType.LINK) {
            when (item.title) {
                "密码锁" -> PasswordLockActivity.actionStart(requireContext())
                "账单导入" -> BillImportActivity.actionStart(requireContext())
                "账单导出" -> BillExportActivity.actionStart(requireContext())
                "账单相册" -> BillImageListActivity.actionStart(requireContext())
                "账本管理" -> BookManagerActivity.actionStart(requireContext())
                "存钱计划" -> SavingActivity.actionStart(requireContext())
                "数据恢复" -> DataSyncActivity.actionStart(requireContext())
                "给个好评" -> AppStoreUtil.openAppStore(requireContext())
                "关于我们" -> AboutUsActivity.actionStart(requireContext())
                "意见反馈" -> {
                    // Feedback needs a logged-in user, so a guest is sent to login instead.
                    if (UserManager.isLogin) {
                        FeedbackActivity.actionStart(requireContext())
                    } else {
                        UserLoginActivity.actionStart(requireContext())
                    }
                }

                "报销" -> ReimburseManagerActivity.actionStart(requireContext())
                "杂货店" -> {
                    // The visit is reported before the store opens, so it is logged even if
                    // opening fails.
                    ReportManager.onVisit("杂货店", "")
                    StoreActivity.actionStart(requireContext())
                }

                "分类管理" -> CategoryManagerActivity.actionStart(requireContext(), 0)
                "周期记账" -> PeriodManagerActivity.actionStart(requireContext())
                "小组件" -> AppWidgetActivity.actionStart(requireContext())
                "倒数日" -> CountdownActivity.actionStart(requireContext())
            }
        } else {
            when (item.type) {
                SettingItemType.DISCOUNT -> {
                    ReportManager.onVisit("省钱助手", "")
                    toWeb("省钱助手", CloudManager.discountAddress)
                }

                SettingItemType.GUIDE -> {
                    ReportManager.onVisit("用户手册", "")
                    toWeb("用户手册", CloudManager.guideAddress)
                }

                SettingItemType.ACTIVITY -> {
                    ReportManager.onVisit("活动中心", "")
                    val isLogin = UserManager.isLogin
                    if (isLogin) {
                        // The token and channel are appended as a query that starts with "?", so
                        // the result is only a well-formed query when activityAddress carries no
                        // query of its own. Guests never reach this line and go to login instead.
                        val vipToken = "?token=${UserManager.token}&channel=${AppManager.channel}"
                        ReportManager.onEvent("activity", "参与活动")
                        toWeb("活动中心", CloudManager.activityAddress + vipToken)
                    } else {
                        UserLoginActivity.actionStart(requireContext())
                    }
                }

                SettingItemType.GAME -> {
                    // A game row is matched by comparing its title with the title query parameter
                    // of each configured game address. If both addresses give the same title,
                    // game1 wins. If neither matches, nothing opens.
                    val game1 = CloudManager.gameAddress
                    val game2 = CloudManager.game2Address
                    val game1Title = getAddressParam(game1).first
                    val game2Title = getAddressParam(game2).first
                    if (item.title == game1Title) {
                        GameActivity.actionStart(requireContext(), item.iconResource, game1)
                    } else if (item.title == game2Title) {
                        GameActivity.actionStart(requireContext(), item.iconResource, game2)
                    }
                }

                else -> {}
            }
        }
    }

    /**
     * 开关切换回调，返回 false 时还原开关状态
     */
    private fun itemSwitch(item: SettingItemModel, value: Boolean): Boolean {
        // The when has no branches, so every call returns true and the revert path in
        // initRecyclerView is never taken.
        when (item.title) {
        }
        return true
    }

    private fun loadData() {
        // Triggers the view-model loads whose results reach the screen through the collectors set
        // up in watchData.
        vm.loadSettingList()
        vm.updateMessageList()
    }

    private fun previewImage(context: Context, avatarUrls: List<String>) {
        // Each URL is resolved through ImageManager before being wrapped as LocalMedia. The
        // preview then opens at index 0 of that list.
        val localMediaList = avatarUrls.map {
            LocalMedia.generateLocalMedia(context, ImageManager.resolveImagePath(it))
        }
        PictureSelector.create(context)
            .openPreview()
            .setImageEngine(GlideEngine.createGlideEngine())
            .setSelectorUIStyle(PhotoSelectorUtil.createSelectorStyle(context))
            .startActivityPreview(0, false, ArrayList(localMediaList))
    }


    /**
     * Starts WebActivity with the page title and address as extras under the keys "title" and
     * "url".
     */
    private fun toWeb(title: String, url: String) {
        val intent = Intent(requireContext(), WebActivity::class.java)
        intent.putExtra("title", title)
        intent.putExtra("url", url)
        requireContext().startActivity(intent)
    }

    private fun togglePasswordLock(value: Boolean) {
        // The preference is saved whether or not the device is secure. The tip appears only when
        // enabling the lock on a device with no fingerprint or screen lock set, and turning the
        // lock off never shows it.
        val isLock = ViewUtil.isDeviceSecure(requireContext())
        if (value && !isLock) {
            Tips.show("您还没有设置指纹或锁屏密码哦，设置后生效")
        }
        SpManager.passwordLock = value
    }

    private fun watchData() {
        // collect suspends for as long as the flow keeps emitting, so each flow needs its own
        // coroutine; in a single launch, the first collect would keep the later ones from
        // starting.
        lifecycleScope.launch {
            vm.userInfo.collect(UserFragmentWatchDataClosure1x1(this@UserFragment))
        }
        lifecycleScope.launch {
            vm.settingList.collect(UserFragmentWatchDataClosure2x1(this@UserFragment))
        }
        lifecycleScope.launch {
            vm.moreList.collect(UserFragmentWatchDataClosure3x1(this@UserFragment))
        }
        lifecycleScope.launch {
            vm.hasUnread.collect(UserFragmentWatchDataClosure4x1(this@UserFragment))
        }
    }

    override fun initView(savedInstanceState: Bundle?) {
        super.initView(savedInstanceState)
        // Paired with unregister in onDestroy. EventBus throws if the same subscriber is
        // registered twice, so this must run once per fragment instance.
        EventBus.getDefault().register(this)
        // Runs before lazyLoad starts collecting userInfo, and the collector started later still
        // gets the latest value because the flow keeps its current value.
        vm.loadUserInfo()
    }

    override fun lazyLoad() {
        super.lazyLoad()
        // The adapters are created in initRecyclerView before watchData starts collecting and
        // before loadData asks for the lists, so data that arrives already has adapters to go
        // into.
        initUserPortraitView()
        initUserInfoView()
        initRecyclerView()
        initNotificationView()
        initSettingsView()
        watchData()
        loadData()
    }

    override fun onDestroy() {
        super.onDestroy()
        EventBus.getDefault().unregister(this)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMessageEvent(event: UserEvent) {
        // Types 0 and 2 copy the current user from UserManager, type 1 clears it, and any other
        // type is ignored. MAIN thread mode means the value is set on the main thread.
        when (event.type) {
            0 -> {
                vm.userInfo.value = UserManager.userInfo
            }

            2 -> {
                vm.userInfo.value = UserManager.userInfo
            }

            1 -> {
                vm.userInfo.value = null
            }
        }
    }

    override fun onPause() {
        super.onPause()
        // Paired with onPageStart in onResume, so each visible period of this page is reported as
        // one span.
        ReportManager.onPageEnd("UserFragment")
    }

    override fun onResume() {
        super.onResume()
        ReportManager.onPageStart("UserFragment")
        // This is recomputed on every resume, so coming back from MessageActivity refreshes the
        // unread indicator.
        vm.hasUnread.value = MessageManager.hasUnread()

        // 更新各功能项的副标题
        lifecycleScope.launch {
            // For example, three unreimbursed bills give "3 笔未报销", and none give an empty
            // subtitle. The subtitle is matched by the item title "报销".
            val unReimburseList = BillRepository.loadAllUnReimburse()
            if (unReimburseList.isEmpty()) {
                mAdapter?.updateSubtitle("报销", "")
            } else {
                mAdapter?.updateSubtitle("报销", unReimburseList.size.toString() + " 笔未报销")
            }
        }
        lifecycleScope.launch {
            // Periodic entries with status 0 are counted as in progress. For example, two of them
            // give "2 个进行中".
            val unReimburseList = PeriodRepository.load().filter { it.status == 0 }
            if (unReimburseList.isEmpty()) {
                mAdapter?.updateSubtitle("周期记账", "")
            } else {
                mAdapter?.updateSubtitle("周期记账", unReimburseList.size.toString() + " 个进行中")
            }
        }
        lifecycleScope.launch {
            // A count above zero, e.g. 4, shows "4 个待领取", and zero clears the subtitle.
            if (StoreManager.getUnAwardTaskCount() > 0) {
                mAdapter?.updateSubtitle("杂货店", StoreManager.getUnAwardTaskCount().toString() + " 个待领取")
            } else {
                mAdapter?.updateSubtitle("杂货店", "")
            }
        }

        lifecycleScope.launch {
            // Only saving plans whose endTime is later than the current time in milliseconds are
            // counted as in progress. Plans that have ended don't count, so a list where every
            // plan has ended shows no subtitle.
            val unReimburseList = SavingRepository.load().filter { it.endTime > System.currentTimeMillis() }
            if (unReimburseList.isEmpty()) {
                mAdapter?.updateSubtitle("存钱计划", "")
            } else {
                mAdapter?.updateSubtitle("存钱计划", unReimburseList.size.toString() + " 个进行中")
            }
        }

    }

}
