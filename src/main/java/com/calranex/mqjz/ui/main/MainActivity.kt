/*
 * Main screen of the app, built on BaseActivity with a view binding. When the privacy policy has
 * been accepted, initView wires back handling, routes the launching intent's "from" extra to
 * another screen, shows either the lock dialog or notices, builds the pager and nav bar, starts
 * the update check and the ViewModel flow collectors, and later registers a launcher shortcut;
 * otherwise only the agreement dialog is shown. The ViewModel flows isEditMode, isShowAutoBillTip
 * and isHideNavBar are shared by the back handler and the collectors. Notice loading can be
 * reached from initView or from the lock dialog's dismissal, and a flag makes it run once.
 */
package com.calranex.mqjz.ui.main

import android.content.Context
import android.content.Intent
import android.content.pm.ShortcutInfo
import android.content.pm.ShortcutManager
import android.graphics.drawable.Icon
import android.os.Bundle
import androidx.activity.OnBackPressedCallback
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import com.calranex.base.extensions.hideView
import com.calranex.base.extensions.showView
import com.calranex.base.extensions.setOnThrottleClickListener
import com.calranex.base.util.AnimationUtil
import com.calranex.mqjz.R
import com.calranex.mqjz.base.BaseActivity
import com.calranex.mqjz.databinding.ActivityMainBinding
import com.calranex.mqjz.manager.AdManager
import com.calranex.mqjz.manager.NoticeManager
import com.calranex.mqjz.manager.ReportManager
import com.calranex.mqjz.manager.SpManager
import com.calranex.mqjz.manager.UpdateManager
import com.calranex.mqjz.manager.UserManager
import com.calranex.mqjz.ui.accessibility.AccessibilitySettingActivity
import com.calranex.mqjz.ui.bill.BillAddActivity
import com.calranex.mqjz.ui.bill.BillDetailActivity
import com.calranex.mqjz.ui.budget.BudgetManagerActivity
import com.calranex.mqjz.ui.dialog.LockScreenDialog
import com.calranex.mqjz.ui.dialog.UserAgreementDialog
import com.calranex.mqjz.ui.main.nav_item.NavItemAdapter
import com.calranex.mqjz.ui.user.UserSubscriptionActivity
import com.calranex.mqjz.update.OKHttpUpdateHttpService
import com.xuexiang.xupdate.XUpdate
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch

/**
 * Host activity holding a four-page pager driven by a bottom nav bar.
 */
class MainActivity : BaseActivity<ActivityMainBinding>() {

    companion object {

        /**
         * Plain explicit start with no extras, so neither initView nor onNewIntent routes
         * anywhere.
         */
        fun actionStart(context: Context) {
            context.startActivity(Intent(context, MainActivity::class.java))
        }
    }

    /**
     * Resolved on first use and scoped to this activity, so the back callback and the collectors
     * share one instance.
     */
    private val vm: MainViewModel by lazy {
        ViewModelProvider(this)[MainViewModel::class.java]
    }

    /**
     * 是否已初始化公告
     */
    private var isInitNotice = false

    /**
     * Set before the lock dialog is shown and cleared in its dismiss listener, so repeated calls
     * cannot stack a second dialog.
     */
    private var mIsLockScreenDialogVisible = false

    /**
     * 是否显示升级弹窗
     */
    var isShowUpgradeDialog = false

    override fun getViewBinding(): ActivityMainBinding {
        return ActivityMainBinding.inflate(layoutInflater)
    }

    /**
     * Back steps out one layer at a time: edit mode first, then the auto-bill tip, then a hidden
     * nav bar when auto-hide is on; only when none applies does the task move to the background
     * instead of finishing.
     */
    private val onBackPress = object : OnBackPressedCallback(true) {
        override fun handleOnBackPressed() {
            if (vm.isEditMode.value) {
                vm.isEditMode.value = false
                return
            }
            if (vm.isShowAutoBillTip.value) {
                vm.isShowAutoBillTip.value = false
                return
            }
            // With auto-hide on, a press while the bar is hidden only reveals it; a second press
            // backgrounds the task.
            if (SpManager.isAutoHideNav) {
                if (vm.isHideNavBar.value) {
                    vm.isHideNavBar.value = false
                    return
                }
                moveTaskToBack(true)
                return
            }
            moveTaskToBack(true)
        }

    }

    override fun initView(savedInstanceState: Bundle?) {
        super.initView(savedInstanceState)
        // Without agreement nothing else is set up, including the back callback, so back keeps the
        // default behaviour.
        if (SpManager.isAgreePrivacyPolicy) {
            SpManager.isFirstEnter = false
            onBackPressedDispatcher.addCallback(this, onBackPress)
            // Route of the launching intent; onNewIntent repeats it for an already running
            // instance and also handles "auto_bill_notification".
            intent.getStringExtra("from")?.also {
                when (it) {
                    "budget" -> {
                        BudgetManagerActivity.actionStart(this)
                    }
                    "bill_add" -> {
                        BillAddActivity.actionStart(this)
                    }
                    "app_widget" -> {
                        if (!UserManager.isVip) {
                            UserSubscriptionActivity.actionStart(this, "小组件")
                        }
                    }
                    "auto_bill" -> {
                        // Without a "bill_id" extra nothing opens.
                        intent.getStringExtra("bill_id")?.let { billId ->
                            BillDetailActivity.actionStart(this, billId)
                        }
                    }
                }
            }
            // With the lock on, notices wait until the lock dialog is dismissed, so they never
            // show beneath it.
            if (SpManager.passwordLock) {
                showLockScreenDialog()
            } else {
                initNotice()
            }
            initViewPager()
            initNavBarView()
            initAccessibilitySettingButtonView()
            checkUpdate()
            watchData()
            // The 500 ms delay lets the first frame settle before the service check and shortcut
            // registration.
            lifecycleScope.launch {
                delay(500)
                if (isActive) {
                    checkAutoBillService()
                }
                initShortcuts()
            }
        } else {
            showAgreementDialog()
        }
    }

    private fun checkAutoBillService() {
    }

    /**
     * 自动检测更新
     */
    private fun checkUpdate() {
        lifecycleScope.launch {
            // The update client is configured on every call, before the throttle check, so it is
            // ready even when the check is skipped.
            XUpdate.get().setIUpdateHttpService(OKHttpUpdateHttpService()).init(application)
            // Checking only starts once the current time reaches the stored next-tip time.
            if (System.currentTimeMillis() < SpManager.nextUpdateTipsTime) {
                // 还不到更新检测时间，不进行操作
                return@launch
            }
            UpdateManager.checkUpdate(block = MainActivityCheckUpdateClosure1x1(this@MainActivity))
        }
    }

    /**
     * 隐藏底部导航栏视图
     */
    fun hideNavBar() {
        // Hiding is immediate, while showNavBar fades the same two views back in.
        binding.navBar.hideView()
        binding.noticeView.hideView()
    }

    private fun initAccessibilitySettingButtonView() {
        binding.btToAccessibilitySetting.setOnThrottleClickListener {
            binding.lyAutoBillTip.hideView()
            AccessibilitySettingActivity.actionStart(this)
        }
    }

    private fun initNavBarView() {
        // Tapping an item jumps the pager without a scroll animation.
        binding.navBar.adapter = NavItemAdapter(this, vm.navBar).apply {
            setListener(object : NavItemAdapter.Listener {
                override fun onItemSelected(position: Int) {
                    binding.viewPager.setCurrentItem(position, false)
                }
            })
        }
        binding.navBar.showView()
    }

    /**
     * 初始化公告视图
     */
    private fun initNotice() {
        // Guard against a second load when the lock dialog is dismissed after initView already
        // ran.
        if (isInitNotice) return
        isInitNotice = true
        lifecycleScope.launch {
            // The class name is the key for both the notice dialogs and the notice bar.
            val pageName = this@MainActivity::class.java.simpleName
            NoticeManager.loadNoticeList()
            val list = NoticeManager.loadDialogList(pageName)
            // Notice dialogs and the interaction ad exclude each other: the ad is tried only when
            // no dialog is queued.
            if (list.isNotEmpty()) {
                // 显示公告
                NoticeManager.showDialog(pageName, supportFragmentManager)
            } else {
                showInteraction()
            }
            // 初始化公告条
            binding.noticeView.initView(pageName)
        }
    }

    private fun initShortcuts() {
        val intent = Intent(this, MainActivity::class.java).apply {
            action = Intent.ACTION_VIEW
            putExtra("from", "bill_add")
        }
        // Fixed id plus setDynamicShortcuts replacing the whole set means repeated launches leave
        // one shortcut, whose "bill_add" extra is routed back through initView or onNewIntent.
        val shortcutInfo = ShortcutInfo.Builder(this, "shortcut_record")
            .setShortLabel("记一笔")
            .setLongLabel("记一笔")
            .setIcon(Icon.createWithResource(this, R.mipmap.iv_edit))
            .setIntent(intent)
            .build()
        getSystemService(ShortcutManager::class.java)?.setDynamicShortcuts(listOf(shortcutInfo))
    }

    private fun initViewPager() {
        // Four pages with an offscreen limit of four keeps every page alive; swiping is disabled,
        // so only the nav bar changes pages.
        val adapter = MainActivityInitViewPagerAdapterClosure(4, supportFragmentManager, lifecycle)
        binding.viewPager.apply {
            isUserInputEnabled = false
            this.adapter = adapter
            offscreenPageLimit = 4
        }
    }

    private fun showAgreementDialog() {
        val dialog = UserAgreementDialog.newInstance()
        dialog.setListener(MainActivityShowAgreementDialogClosure(dialog, this))
        dialog.show(supportFragmentManager, "用户协议")
    }

    /**
     * 交互广告
     */
    private fun showInteraction() {
        lifecycleScope.launch {
            // 等广告sdk初始化完成
            if (!AdManager.isSdkInit()) delay(250)
            if (!AdManager.isSdkInit()) delay(250)
            if (!AdManager.isSdkInit()) delay(250)

            // A pending upgrade dialog suppresses the ad so the two never overlap.
            if (isShowUpgradeDialog) {
                return@launch
            }
            val adEntity =
                AdManager.loadUsableAdInfo("ADSETTINGS_HOME_INTERACTION")
            adEntity?.let {
                AdManager.showInteraction(this@MainActivity, adEntity)
            }
        }
    }

    fun showNavBar() {
        AnimationUtil.startAnimation(this, binding.navBar, AnimationUtil.AnimationType.FADE_IN)
        AnimationUtil.startAnimation(this, binding.noticeView, AnimationUtil.AnimationType.FADE_IN)
    }

    /**
     * 监听数据变化
     */
    private fun watchData() {
        // Each collect suspends while its flow stays active, so every flow gets its own coroutine;
        // all end with the lifecycle scope.
        lifecycleScope.launch {
            vm.isHideNavBar.collect(MainActivityWatchDataClosure1x1(this@MainActivity))
        }
        lifecycleScope.launch {
            vm.isEditMode.collect(MainActivityWatchDataClosure2x1(this@MainActivity))
        }
        lifecycleScope.launch {
            vm.isShowAutoBillTip.collect(MainActivityWatchDataClosure3x1(this@MainActivity))
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val className = MainActivity::class.java.simpleName
        ReportManager.onVisit(className)

        // The root view is padded by the system bar insets, so content sits inside the status and
        // navigation bars.
        ViewCompat.setOnApplyWindowInsetsListener(findViewById(R.id.main)) { v, insets ->
            val systemBars = insets.getInsets(WindowInsetsCompat.Type.systemBars())
            v.setPadding(systemBars.left, systemBars.top, systemBars.right, systemBars.bottom)
            insets
        }
    }

    /**
     * Extras are read from the new intent parameter, and the activity's own intent property is
     * left unchanged.
     */
    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        intent.getStringExtra("from")?.also {
            when (it) {
                "budget" -> {
                    BudgetManagerActivity.actionStart(this)
                }
                "bill_add" -> {
                    BillAddActivity.actionStart(this)
                }
                "app_widget" -> {
                    if (!UserManager.isVip) {
                        UserSubscriptionActivity.actionStart(this, "小组件")
                    }
                }
                "auto_bill" -> {
                    intent.getStringExtra("bill_id")?.let { billId ->
                        BillDetailActivity.actionStart(this, billId)
                    }
                }
                "auto_bill_notification" -> {
                    AccessibilitySettingActivity.actionStart(this)
                }
            }
        }
    }

    /**
     * Early returns: lock off, dialog already up, or no access code; in the last case the lock
     * flag is also switched off, so an empty code never shows a dialog that cannot be unlocked.
     */
    fun showLockScreenDialog() {
        if (!SpManager.passwordLock) {
            return
        }
        if (mIsLockScreenDialogVisible) {
            return
        }
        if (SpManager.accessCode.isEmpty()) {
            SpManager.passwordLock = false
            return
        }
        mIsLockScreenDialogVisible = true
        val dialog = LockScreenDialog.newInstance()
        dialog.setListener(object : LockScreenDialog.Listener {
            // Dismissal clears the visibility flag and starts the notices deferred by initView; on
            // later dismissals initNotice returns at once.
            override fun onDismiss() {
                mIsLockScreenDialogVisible = false
                initNotice()
            }
        })
        dialog.show(supportFragmentManager, "锁屏")
    }

}
