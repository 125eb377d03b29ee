package com.zenvonor.miaoqian.ui.subscription

import util.AssetLoader

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.SpannableString
import android.text.Spanned
import android.text.style.StrikethroughSpan

import androidx.lifecycle.lifecycleScope

import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.zenvonor.base.base.BaseActivity
import com.zenvonor.miaoqian.databinding.ActivitySubscriptionBinding

import kotlinx.coroutines.launch

/*
 * @Description 订阅
 */
class SubscriptionActivity : BaseActivity<ActivitySubscriptionBinding>() {

    //适配器
    private var mAdapter: PriceItemAdapter? = null

    //当前价格
    private var mVipPrice: VipPriceModel? = null

    override fun getViewBinding(): ActivitySubscriptionBinding {
        return ActivitySubscriptionBinding.inflate(layoutInflater)
    }

    companion object {
        fun actionStart(context: Context) {
            val intent = Intent(context, SubscriptionActivity::class.java)
            context.startActivity(intent)
        }
    }

    /** 初始化价格列表布局 */
    private fun initPriceRecyclerView() {
        val activity = this
        val adapter = PriceItemAdapter()
        mAdapter = adapter
        // Updates the row highlight and the price summary together, so they always show the same
        // item.
        adapter.setOnItemClickListener { _, _, position ->
            adapter.select(position)
            activity.setCurrentVipPrice(adapter.items[position])
        }

        binding.listPrice.adapter = mAdapter

        // Asset reading and parsing run in the activity's lifecycle scope, which cancels them if
        // the activity is destroyed.
        lifecycleScope.launch {
            val json = AssetLoader.readAsset(activity, "json/vip_price.json")
            // The TypeToken keeps the generic type at runtime, so Gson builds VipPriceModel
            // objects rather than maps.
            val listType = object : TypeToken<List<VipPriceModel>>() {}.type
            val data = Gson().fromJson<List<VipPriceModel>>(json, listType)

            // Null or empty data leaves the list empty and no price selected. Otherwise the first
            // item is shown, matching the adapter's default selection at 0.
            if (!data.isNullOrEmpty()) {
                mAdapter?.submitList(data)
                activity.setCurrentVipPrice(data.first())
            }
        }
    }

    /** 设置当前选中价格 */
    private fun setCurrentVipPrice(item: VipPriceModel) {
        mVipPrice = item
        setPriceTextView(item.price)
        setOriginalPriceTextView(item.originalPrice)
    }

    /** 设置原始价格 */
    private fun setOriginalPriceTextView(value: String) {
        val spannableString = SpannableString(value)
        spannableString.setSpan(
            StrikethroughSpan(),
            0,
            spannableString.length,
            Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        binding.tvOriginalPrice.text = spannableString
    }

    /** 设置价格 */
    private fun setPriceTextView(value: String) {
        binding.tvPrice.text = value
    }

    override fun initView(savedInstanceState: Bundle?) {
        super.initView(savedInstanceState)
        initPriceRecyclerView()
    }
}
