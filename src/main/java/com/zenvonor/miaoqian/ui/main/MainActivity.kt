/*
 * Hosts the app's main screen, a four-page ViewPager2 that only the bottom nav bar can switch,
 * plus an app-lock dialog and an auto-bill tip. MainViewModel's StateFlows hold the shared UI
 * state: the back callback writes them, and watchData collects them to hide or show the nav bar
 * and the tip. Lock prompts come at startup and through EventBus events, and a flag keeps at most
 * one lock dialog open. The EventBus registration in initView is undone in onDestroy.
 */
package com.zenvonor.miaoqian.ui.main

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.activity.OnBackPressedCallback
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.viewpager2.adapter.FragmentStateAdapter
import com.zenvonor.base.base.BaseActivity
import com.zenvonor.miaoqian.databinding.ActivityMainBinding
import com.zenvonor.miaoqian.event.AppLifecycleEvent
import com.zenvonor.miaoqian.manager.SpManager
import com.zenvonor.miaoqian.ui.dialog.LockScreenDialog
import com.zenvonor.miaoqian.ui.main.account.AccountFragment
import com.zenvonor.miaoqian.ui.main.bill.BillFragment
import com.zenvonor.miaoqian.ui.main.nav_item.NavItemAdapter
import com.zenvonor.miaoqian.ui.main.statistic.StatisticFragment
import com.zenvonor.miaoqian.ui.main.user.UserFragment
import com.zenvonor.miaoqian.update.OKHttpUpdateHttpService
import com.xuexiang.xupdate.XUpdate
import ext.hide
import ext.show
import helper.NavBarAnimator
import helper.ScreenLockChecker
import kotlinx.coroutines.flow.drop
import kotlinx.coroutines.launch
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import startup.AppInitializer

class MainActivity : BaseActivity<ActivityMainBinding>() {
    companion object {

        /** 打开主页面 */
        fun actionStart(context: Context) {
            context.startActivity(Intent(context, MainActivity::class.java))
        }
    }

    /**
     * Enabled from creation, each press clears one layer in order: edit mode first, then the
     * auto-bill tip. Only when neither is active does it move the task to the background instead
     * of finishing the activity.
     */
    private val onBackPress = object : OnBackPressedCallback(true) {
        override fun handleOnBackPressed() {
            if (vm.isEditMode.value) {
                vm.isEditMode.value = false// 编辑状态则返回到普通状态
            } else if (vm.isShowAutoBillTip.value) {
                vm.isShowAutoBillTip.value = false
            } else {
                moveTaskToBack(true)
            }
        }
    }
    /**
     * Activity-scoped ViewModel, created on first access from the back callback or watchData.
     */
    private val vm by lazy { ViewModelProvider(this)[MainViewModel::class.java] }

    override fun initView(savedInstanceState: Bundle?) {
        super.initView(savedInstanceState)
        EventBus.getDefault().register(this)
        onBackPressedDispatcher.addCallback(this, onBackPress)
        AppInitializer.init(application)
        // Checked here at creation; later lock prompts arrive through onMessageEvent.
        if (SpManager.passwordLock) {
            showLockScreenDialog()
        }
        initViewPager()
        initNavBarView()
        initUpdate()
        watchData()

        lifecycleScope.launch {

        }
    }

    override fun getViewBinding() = ActivityMainBinding.inflate(layoutInflater)

    override fun onDestroy() {
        super.onDestroy()
        EventBus.getDefault().unregister(this)
    }

    fun hideNavBar() = binding.navBar.hide()
    fun showNavBar() = NavBarAnimator.show(this, binding.navBar, NavBarAnimator.Direction.SLIDE_BOTTOM_IN)

    /**
     * Set when a lock dialog is shown and cleared by its dismiss listener, so a second dialog
     * cannot stack on top.
     */
    private var mIsLockScreenDialogVisible = false

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMessageEvent(event: AppLifecycleEvent) {
        if (event.type == 0) {// 显示应用锁
            if (SpManager.passwordLock) {
                showLockScreenDialog()
            }
        }
    }

    /** 显示锁屏弹窗 */
    private fun showLockScreenDialog() {
        if (mIsLockScreenDialogVisible) return
        // Even with the lock setting on, nothing is shown when the checker reports no lock is
        // required. The flag is set only after both checks pass, so a refusal leaves it false.
        if (!ScreenLockChecker.isLockRequired(this)) return
        mIsLockScreenDialogVisible = true

        LockScreenDialog.newInstance().also {
            it.listener = object : LockScreenDialog.Listener {
                override fun onDismiss() {
                    mIsLockScreenDialogVisible = false
                }
            }
        }.show(supportFragmentManager, "锁屏")
    }

    private fun initViewPager() {
        val adapter = object : FragmentStateAdapter(supportFragmentManager, lifecycle) {
            override fun getItemCount() = 4
            // Positions match the ids 0..3 in vm.navBar, so a nav index goes straight to
            // setCurrentItem. With an item count of 4, the else branch is never reached.
            override fun createFragment(position: Int) = when (position) {
                0 -> BillFragment.newInstance()
                1 -> StatisticFragment.newInstance()
                2 -> AccountFragment.newInstance()
                3 -> UserFragment.newInstance()
                else -> BillFragment.newInstance()
            }
        }
        // With swiping off, the nav bar is the only way to change pages.
        binding.viewPager.isUserInputEnabled = false
        binding.viewPager.adapter = adapter
        // A limit equal to the page count keeps every created page attached rather than recreated.
        binding.viewPager.offscreenPageLimit = 4
    }

    private fun initNavBarView() {
        binding.navBar.adapter = NavItemAdapter(this, vm.navBar).also {
            it.listener = object : NavItemAdapter.Listener {
                override fun onItemSelected(position: Int) {
                    // Passing false jumps straight to the page with no scroll animation.
                    binding.viewPager.setCurrentItem(position, false)
                }
            }
        }
    }

    private fun initUpdate() {
        XUpdate.get()
            .setIUpdateHttpService(OKHttpUpdateHttpService())
            .init(application)
    }

    private fun watchData() {
        lifecycleScope.launch {
            // drop(1) skips the StateFlow's initial false so the nav bar isn't re-animated at
            // startup. After that, true hides the bar and false slides it in from the bottom.
            vm.isEditMode.drop(1).collect { value ->
                if (value) {
                    hideNavBar()// 编辑状态无导航
                } else {
                    showNavBar()
                }
            }
        }
        lifecycleScope.launch {
            // The initial value is skipped here too, and later changes toggle the tip layout.
            vm.isShowAutoBillTip.drop(1).collect { value ->
                if (value) {
                    binding.lyAutoBillTip.show()
                } else {
                    binding.lyAutoBillTip.hide()
                }
            }
        }
    }

}
