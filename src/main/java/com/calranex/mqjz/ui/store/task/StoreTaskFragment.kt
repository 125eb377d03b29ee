/*
 * Shows the store's task list and lets a logged-in user start a task or claim its award. lazyLoad
 * builds the adapter, starts collecting the shared StoreViewModel task list, and then loads the
 * list from StoreManager into that view model, so rows appear once the collector handles the
 * emitted value. Row buttons route to startTask, which opens an ad, an activity or a share dialog
 * by task type, or to getTaskAward, which checks StoreManager.taskProgress before launching the
 * claim. Ad callbacks mark tasks finished in StoreManager and refresh only the affected row.
 */
package com.calranex.mqjz.ui.store.task

import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import com.calranex.base.base.BaseFragment
import com.calranex.base.extensions.hideView
import com.calranex.base.extensions.setOnThrottleClickListener
import com.calranex.base.extensions.showView
import com.calranex.mqjz.R
import com.calranex.mqjz.databinding.FragmentStoreTaskBinding
import com.calranex.mqjz.manager.AdManager
import com.calranex.mqjz.manager.OnAdLoadListener
import com.calranex.mqjz.manager.StoreManager
import com.calranex.mqjz.manager.UserManager
import com.calranex.mqjz.model.TaskModel
import com.calranex.mqjz.ui.bill.BillAddActivity
import com.calranex.mqjz.ui.dialog.ConfirmDialog
import com.calranex.mqjz.ui.game.GameListActivity
import com.calranex.mqjz.ui.store.StoreViewModel
import com.calranex.mqjz.ui.store.adapter.TaskItemAdapter
import com.calranex.mqjz.ui.store.dialog.AppShareDialog
import com.calranex.mqjz.ui.store.dialog.TaskAwardDialog
import com.calranex.mqjz.ui.user.UserLoginActivity
import com.calranex.mqjz.ui.user.UserSubscriptionActivity
import com.calranex.mqjz.util.LoadingUtil
import com.calranex.mqjz.util.Tips
import kotlinx.coroutines.launch

class StoreTaskFragment : BaseFragment<FragmentStoreTaskBinding>() {
    companion object {
        @JvmStatic
        fun newInstance(): StoreTaskFragment {
            return StoreTaskFragment()
        }
    }

    /**
     * Scoped to the host activity, so every fragment in that activity that asks for StoreViewModel
     * the same way gets this same instance and its task list.
     */
    val vm: StoreViewModel by lazy {
        ViewModelProvider(requireActivity()).get(StoreViewModel::class.java)
    }
    var mAdapter: TaskItemAdapter? = null
    /**
     * Lets onResume skip the first resume, when lazyLoad has just filled the list, and refresh
     * only on later returns.
     */
    private var firstEnter: Boolean = true

    /**
     * Guards against a second claim while one is pending; getTaskAward sets it before any check
     * and clears it itself only on its early-failure returns.
     */
    internal var isGatTaskAwardLoading = false
    /**
     * Allows a claim only when a task type has more finishes than awards already taken. Any type
     * not listed, including "VIP", is rejected with the failure tip, because VIP rewards are
     * granted through showVipRewardAd instead.
     */
    private fun getTaskAward(position: Int, item: TaskModel) {
        if (isGatTaskAwardLoading) {
            return
        }
        isGatTaskAwardLoading = true
        val taskProgress = StoreManager.taskProgress
        when (item.type) {
            "AD" -> {
                // Example: adFinishCount 3 and adAwardCount 3 gives 3 <= 3, so the claim fails;
                // with adFinishCount 4 it passes and falls through to the launch.
                if (taskProgress.adFinishCount <= taskProgress.adAwardCount) {
                    Tips.show("领取失败")
                    isGatTaskAwardLoading = false
                    return
                }
            }

            "BILL" -> {
                if (taskProgress.billFinishCount <= taskProgress.billAwardCount) {
                    Tips.show("领取失败")
                    isGatTaskAwardLoading = false
                    return
                }
            }

            "GAME" -> {
                if (taskProgress.gameFinishCount <= taskProgress.gameAwardCount) {
                    Tips.show("领取失败")
                    isGatTaskAwardLoading = false
                    return
                }
            }

            "SHARE" -> {
                if (taskProgress.shareFinishCount <= taskProgress.shareAwardCount) {
                    Tips.show("领取失败")
                    isGatTaskAwardLoading = false
                    return
                }
            }

            else -> {
                Tips.show("领取失败")
                isGatTaskAwardLoading = false
                return
            }
        }
        // The flag stays set when the block is launched; the block receives the fragment and the
        // row position along with the item.
        lifecycleScope.launch(block = StoreTaskFragmentGetTaskAwardClosure(item, this, position))
    }

    override fun getViewBinding(
        inflater: LayoutInflater,
        container: ViewGroup?,
    ): FragmentStoreTaskBinding {
        return FragmentStoreTaskBinding.inflate(layoutInflater, container, false)
    }

    /**
     * Child clicks read adapter.items at the clicked position, so the list the adapter holds must
     * match what the rows show.
     */
    private fun initRecyclerView() {
        val adapter = TaskItemAdapter()
        mAdapter = adapter
        adapter.addOnItemChildClickListener(R.id.bt_start) { _, _, position ->
            startTask(position, adapter.items[position])
        }
        adapter.addOnItemChildClickListener(R.id.bt_award) { _, _, position ->
            getTaskAward(position, adapter.items[position])

        }
        binding.recycler.adapter = mAdapter

    }

    /**
     * The loading overlay covers the suspend load, and the result is pushed into the view model,
     * where watchData's collector picks it up.
     */
    private fun loadData() {
        lifecycleScope.launch {
            LoadingUtil.show(childFragmentManager)
            StoreManager.loadTaskInfo()
            vm.taskList.value = StoreManager.taskList
            LoadingUtil.hide()
        }
    }

    /**
     * An ad config that is missing or has show turned off stops here with a tip and no loading
     * overlay. Otherwise every callback hides the overlay, so it never stays up after the ad
     * starts, fails or ends.
     */
    private fun showRewardAd(position: Int) {
        val messyAdInfo = AdManager.loadUsableAdInfo("ADSETTINGS_TASK_REWARD")
        if (messyAdInfo == null || !messyAdInfo.show) {
            Tips.show("加载视频失败")
            return
        }
        LoadingUtil.show(childFragmentManager, "视频加载中...")
        AdManager.showRewardAd(requireActivity(), messyAdInfo, object : OnAdLoadListener {
            override fun onError(action: String, msg: String) {
                LoadingUtil.hide()
                Tips.show(msg)
            }

            override fun onSuccess(action: String, msg: String) {
                LoadingUtil.hide()
                // Only the "success" action counts as finishing the AD task; any other action only
                // shows the message.
                if (action == "success") {
                    StoreManager.finishTask("AD")
                    mAdapter?.notifyItemChanged(position)
                } else {
                    Tips.show(msg)
                }
            }

            override fun onShow() {
                LoadingUtil.hide()
            }
        })
    }

    private fun showShareDialog() {
        val dialog = AppShareDialog.newInstance()
        dialog.setListener(StoreTaskFragmentShowShareDialogClosure())
        dialog.show(childFragmentManager, "分享 app")
    }


    /**
     * The dialog is built from the task's value, and its VIP button opens the subscription screen
     * tagged with the store-task source string.
     */
    internal fun showTaskAwardDialog(position: Int, item: TaskModel) {
        val dialog = TaskAwardDialog.newInstance(item.value)
        dialog.setListener(object : TaskAwardDialog.Listener {
            override fun onVip() {
                UserSubscriptionActivity.actionStart(requireContext(), "商店任务")
            }

        })
        dialog.show(childFragmentManager, "分享 app")
    }

    /**
     * 开启任务，页面路由跳转之类的逻辑
     */
    private fun startTask(position: Int, item: TaskModel) {
        // A logged-out user gets a login prompt and the method returns before any routing, so no
        // task starts without login.
        val checkLogin = UserManager.isLogin
        if (!checkLogin) {
            val dialog = ConfirmDialog(requireContext())
            dialog.content = "还没登录哦，是否前往登录？"
            dialog.confirm = "前往登录"
            dialog.setListener(object : ConfirmDialog.Listener {
                override fun onConfirm() {
                    UserLoginActivity.actionStart(requireContext())
                }

                override fun onCancel() {

                }

            })
            dialog.build()
            dialog.show()
        }
        if (!checkLogin) return
        // Types not listed here, such as an unknown string, do nothing when started.
        when (item.type) {
            "AD" -> {
                showRewardAd(position)
            }

            "VIP" -> {
                showVipRewardAd(position, item)
            }

            "BILL" -> {
                BillAddActivity.actionStart(requireContext())
            }

            "GAME" -> {
                GameListActivity.actionStart(requireContext())
            }

            "SHARE" -> {
                showShareDialog()
            }
        }
    }

    /**
     * Works like showRewardAd but uses the VIP ad settings. On success it also refreshes user info
     * and tells the user how many VIP days item.value granted.
     */
    private fun showVipRewardAd(position: Int, item: TaskModel) {
        val messyAdInfo = AdManager.loadUsableAdInfo("ADSETTINGS_VIP_REWARD")
        if (messyAdInfo == null || !messyAdInfo.show) {
            Tips.show("视频加载失败！")
            return
        }
        LoadingUtil.show(childFragmentManager, "视频加载中...")
        AdManager.showVipRewardAd(requireActivity(), messyAdInfo, object : OnAdLoadListener {
            override fun onError(action: String, msg: String) {
                LoadingUtil.hide()
                Tips.show(msg)
            }

            override fun onSuccess(action: String, msg: String) {
                LoadingUtil.hide()
                if (action == "success") {
                    StoreManager.finishTask("VIP")
                    mAdapter?.notifyItemChanged(position)

                    UserManager.updateUserInfo()
                    val dialog = ConfirmDialog(requireContext())
                    dialog.title = "领取成功"
                    dialog.content = "恭喜获得" + item.value + "天VIP会员奖励"
                    dialog.build()
                    dialog.show()
                } else {
                    Tips.show(msg)
                }
            }

            override fun onShow() {
                LoadingUtil.hide()
            }
        })
    }

    /**
     * The collector runs in the fragment's lifecycleScope for as long as that scope lives.
     */
    private fun watchData() {
        lifecycleScope.launch {
            vm.taskList.collect(StoreTaskFragmentWatchDataClosure1x1(this@StoreTaskFragment))
        }
    }


    override fun initView(savedInstanceState: Bundle?) {
        super.initView(savedInstanceState)
    }

    /**
     * The views and data are set up here rather than in initView, so the list loads only when
     * lazyLoad is called.
     */
    override fun lazyLoad() {
        super.lazyLoad()
        binding.llUserTips.setOnThrottleClickListener {
            UserManager.jumpToAccess(requireContext(), "商店任务")
        }
        initRecyclerView()
        watchData()
        loadData()
    }

    override fun onResume() {
        super.onResume()
        // Later resumes redraw every row so they reflect progress made in the activities that
        // startTask opened.
        if (firstEnter) {
            firstEnter = false
        } else {
            mAdapter?.notifyDataSetChanged()
        }
        // The access banner is shown only to users who are not VIP, and this is checked again on
        // every resume.
        if (UserManager.isVip) {
            binding.llUserTips.hideView()
        } else {
            binding.llUserTips.showView()
        }

    }
}
