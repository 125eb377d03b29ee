/*
 * Shows the store with the coin balance above a two-page ViewPager2: position 0 is
 * StoreTaskFragment and any other position is StorePrizeFragment. The balance is read from
 * StoreManager.coin when the view is built and again on each StoreEvent. For that, the activity is
 * registered with EventBus from initView until beforeDestroy.
 */
package com.calranex.mqjz.ui.store

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter
import com.calranex.mqjz.base.BaseActivity
import com.calranex.mqjz.databinding.ActivityStoreBinding
import com.calranex.mqjz.event.StoreEvent
import com.calranex.mqjz.manager.StoreManager
import com.calranex.mqjz.ui.store.prize.StorePrizeFragment
import com.calranex.mqjz.ui.store.task.StoreTaskFragment
import com.google.android.material.tabs.TabLayoutMediator
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * 杂货店: the coin balance over two pages, tasks that earn coins and prizes bought with them.
 */
class StoreActivity : BaseActivity<ActivityStoreBinding>() {

    companion object {
        /**
         * Starts the store from any context; it needs no extras.
         */
        fun actionStart(context: Context) {
            context.startActivity(Intent(context, StoreActivity::class.java))
        }
    }

    /**
     * Its size sets the page count and its order the tab labels, so it must stay in step with
     * createFragment.
     */
    private val titles = listOf("任务", "兑换")

    override fun getViewBinding(): ActivityStoreBinding = ActivityStoreBinding.inflate(layoutInflater)

    override fun initView(savedInstanceState: Bundle?) {
        super.initView(savedInstanceState)
        EventBus.getDefault().register(this)
        binding.tvTitle.text = "杂货店"
        binding.tvCoin.text = StoreManager.coin.toString()
        // Passing the activity ties the pages to its fragment manager and lifecycle.
        binding.viewPager.adapter = object : FragmentStateAdapter(this) {
            override fun getItemCount() = titles.size

            override fun createFragment(position: Int): Fragment =
                if (position == 0) StoreTaskFragment.newInstance() else StorePrizeFragment.newInstance()
        }
        // attach() needs the pager's adapter to be set already, which is why it comes after.
        TabLayoutMediator(binding.tabLayout, binding.viewPager) { tab, position ->
            tab.text = titles[position]
        }.attach()
    }

    // 领取奖励、兑换后刷新喵币余额
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMessageEvent(event: StoreEvent) {
        // Nothing is read from the event; the balance is taken fresh from StoreManager. MAIN
        // thread mode lets the handler update the view.
        binding.tvCoin.text = StoreManager.coin.toString()
    }

    override fun beforeDestroy() {
        super.beforeDestroy()
        // Unregistering stops events from reaching a destroyed view.
        EventBus.getDefault().unregister(this)
    }
}
