/*
 * Displays two lists of store prizes, bill icons and theme backgrounds, fed by flows from a
 * StoreViewModel shared with the host activity, and opens a detail dialog when an item is tapped.
 * A purchase takes coins first through StoreManager.addCoin with a negative amount, then records
 * the prize id with addPrizeId. If recording fails, the coins are added back. Success is broadcast
 * as StoreEvent(2) on EventBus. initView builds both adapters, then starts collecting the lists.
 */
package com.calranex.mqjz.ui.store.prize

import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import com.calranex.base.base.BaseFragment
import com.calranex.mqjz.databinding.FragmentStorePrizeBinding
import com.calranex.mqjz.event.StoreEvent
import com.calranex.mqjz.manager.StoreManager
import com.calranex.mqjz.manager.UserManager
import com.calranex.mqjz.model.PrizeModel
import com.calranex.mqjz.ui.book.BookAddActivity
import com.calranex.mqjz.ui.category.CategoryManagerActivity
import com.calranex.mqjz.ui.store.StoreViewModel
import com.calranex.mqjz.ui.store.adapter.IconPrizeItemAdapter
import com.calranex.mqjz.ui.store.adapter.ThemePrizeItemAdapter
import com.calranex.mqjz.ui.store.dialog.IconPrizeDialog
import com.calranex.mqjz.ui.store.dialog.ThemePrizeDialog
import com.calranex.mqjz.ui.user.UserLoginActivity
import com.calranex.mqjz.ui.user.UserSubscriptionActivity
import com.calranex.mqjz.util.LoadingUtil
import com.calranex.mqjz.util.Tips
import kotlinx.coroutines.launch
import org.greenrobot.eventbus.EventBus

class StorePrizeFragment : BaseFragment<FragmentStorePrizeBinding>() {

    /**
     * Scoped to requireActivity(), so every fragment in the same activity gets the same
     * StoreViewModel; lazy, so it is only created on first use after attachment.
     */
    val vm by lazy {
        ViewModelProvider(requireActivity())[StoreViewModel::class.java]
    }

    companion object {
        @JvmStatic
        fun newInstance(): StorePrizeFragment {
            return StorePrizeFragment()
        }
    }

    /**
     * Null until initRecyclerView runs; the icon purchase callback uses it to redraw the bought
     * row.
     */
    var mIconAdapter:IconPrizeItemAdapter? = null

    var mThemeAdapter:ThemePrizeItemAdapter? = null

    override fun getViewBinding(
        inflater: LayoutInflater,
        container: ViewGroup?
    ): FragmentStorePrizeBinding {
        return FragmentStorePrizeBinding.inflate(layoutInflater, container,false)
    }

    private fun initRecyclerView() {
        // 账单图标列表
        mIconAdapter = IconPrizeItemAdapter().apply {
            // position indexes the adapter's own items, which are cast to PrizeModel before the
            // dialog opens.
            setOnItemClickListener { adapter, view, position ->
                showIconPrizeDialog(position, this.items[position] as PrizeModel)
            }
        }
        binding.recycler.adapter = mIconAdapter
    }

    private fun initThemeRecyclerView() {
        // 主题背景列表
        mThemeAdapter = ThemePrizeItemAdapter().apply {
            setOnItemClickListener { adapter, view, position ->
                showThemePrizeDialog(position, this.items[position] as PrizeModel)
            }
        }
        binding.themeRecycler.adapter = mThemeAdapter
    }

    private fun loadData() {
    }

    /**
     * Leaves early when the prize is already unlocked, or, after opening the login screen, when
     * the user is not logged in. lockType "default" passes only for VIP users; others are sent to
     * the access page for item.type. "coin" passes only when the balance covers the price: with
     * coin 50 and item.coin 80 it shows the low-balance tip and stops. Any other lockType stops
     * silently.
     */
    private suspend fun prizePurchase(item: PrizeModel) {
        val isUnlock = StoreManager.checkPrizeIdIsUnlock(item.id)
        if (isUnlock) {
            return
        }
        val isLogin = UserManager.isLogin
        if (!isLogin) {
            UserLoginActivity.actionStart(requireContext())
        }
        if (!isLogin) {
            return
        }

        // 1.判断 默认解锁方式还是喵币解锁
        val result = when (item.lockType) {
            "default" -> {
                val isVip = UserManager.isVip
                if (isVip) {
                    true
                } else {
                    // 开通vip

                    UserManager.jumpToAccess(requireContext(), item.type)
                    false
                }
            }

            "coin" -> {
                if (StoreManager.coin >= item.coin) {
                    true
                } else {
                    Tips.show("余额不足哦，完成任务可领取更多喵钱币")
                    false
                }
            }

            else -> {
                false
            }
        }
        if (!result) {
            return
        }
        // 2.扣除 喵币
        var boolean = StoreManager.addCoin(- item.coin)
        if (!boolean) {
            Tips.show("兑换失败")
            return
        }
        // 3.记录已解锁 logo
        boolean = StoreManager.addPrizeId(item.id)
        // If recording the id fails, item.coin is added back as a refund. The StoreEvent(2) below
        // is posted whichever branch runs.
        if (boolean) {
            Tips.show("兑换成功")
        } else {
            //退
            StoreManager.addCoin(item.coin)
            Tips.show("兑换失败")
        }
        // 4.通知
        EventBus.getDefault().post(StoreEvent(2))
    }

    /**
     * Finishes the host activity and starts it again with its original intent.
     */
    fun restart() {
        requireActivity().finish()
        requireActivity().startActivity(requireActivity().intent)
    }

    private fun showIconPrizeDialog(position: Int, item: PrizeModel) {
        val prizeType = item.type

        val prizeIconDialog = IconPrizeDialog.newInstance(prizeType, item.id)
        prizeIconDialog.setListener(object : IconPrizeDialog.Listener {
            override fun onLogin() {
                UserLoginActivity.actionStart(requireContext())
            }

            override fun onVip() {
                UserSubscriptionActivity.actionStart(requireContext(),"商店图标")
            }

            override fun onPurchase() {
                // The loading indicator is hidden on every exit path. On success the row at
                // position is redrawn so it can show its unlocked state.
                lifecycleScope.launch {
                    LoadingUtil.show(childFragmentManager)
                    //1.扣除喵币
                    val result = StoreManager.addCoin(- item.coin)
                    if (!result) {
                        Tips.show("兑换失败，请稍后再试")
                        LoadingUtil.hide()
                        return@launch
                    }
                    // 2.记录已解锁logo
                    val unlock = StoreManager.addPrizeId(item.id)
                    if (unlock) {
                        Tips.show("兑换成功")
                        //通知
                        EventBus.getDefault().post(StoreEvent(2))
                        mIconAdapter?.notifyItemChanged(position)
                    } else {
                        //退款
                        StoreManager.addCoin(item.coin)
                        Tips.show("兑换失败，请稍后再试")
                    }
                    LoadingUtil.hide()
                }
            }

            override fun onDetail(prizeId: String) {
                // "BOOK_ICON_1" opens the bill-add page; any other id is passed to the category
                // manager with 0.
                if (prizeId == "BOOK_ICON_1") {
                    //打开账单页面
                    BookAddActivity.actionStart(requireContext())
                } else {
                    //打开分类管理页面
                    CategoryManagerActivity.actionStart(requireContext(), 0, prizeId)
                }
            }
        })
        prizeIconDialog.show(childFragmentManager, "道具详情弹窗")
    }

    private fun showThemePrizeDialog(position: Int, item: PrizeModel) {
        val prizeType = item.type

        val prizeThemeDialog = ThemePrizeDialog.newInstance(prizeType, item.id)
        // The listener is a separate closure class holding the item, this fragment and the tapped
        // position.
        prizeThemeDialog.setListener(StorePrizeFragmentShowThemePrizeDialogClosure(item, this, position))
        prizeThemeDialog.show(childFragmentManager, "道具详情弹窗")
    }

    private fun watchData() {
        lifecycleScope.launch {
            // collect suspends for as long as the flow runs, so each list gets its own coroutine.
            // lifecycleScope cancels both when the fragment is destroyed.
            vm.billIconPrizeList.collect(StorePrizeFragmentWatchDataClosure1x1(this@StorePrizeFragment))
        }
        lifecycleScope.launch {
            vm.themePrizeList.collect(StorePrizeFragmentWatchDataClosure2x1(this@StorePrizeFragment))
        }
    }

    override fun initView(savedInstanceState: Bundle?) {
        super.initView(savedInstanceState)
        // Both adapters are built before any list is collected.
        initRecyclerView()
        initThemeRecyclerView()
        watchData()
        loadData()
    }
}
