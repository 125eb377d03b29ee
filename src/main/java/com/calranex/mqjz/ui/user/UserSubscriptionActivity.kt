/*
 * Sells membership. It shows the user and their benefits, loads the price list from
 * PayApiRepository and selects the first entry, then on purchase creates an order for the selected
 * price and opens Alipay or WeChat. The payment app's answer arrives as a PayEvent. On success the
 * order is checked with the server by tradeNo, then the payment is reported, the user refreshed
 * and the screen closed. mVipPrice and mOrder carry the state from selection to purchase to the
 * event.
 */
package com.calranex.mqjz.ui.user

import android.content.Context
import android.content.Intent
import android.os.Bundle

import androidx.lifecycle.lifecycleScope

import com.calranex.base.extensions.roundToDecimalPlaces
import com.calranex.base.extensions.setOnThrottleClickListener
import com.calranex.base.util.DateTimeUtil
import com.calranex.mqjz.base.BaseActivity
import com.calranex.mqjz.constant.PayWay
import com.calranex.mqjz.databinding.ActivityUserSubscriptionBinding
import com.calranex.mqjz.event.PayEvent
import com.calranex.mqjz.event.PayEventType
import com.calranex.mqjz.manager.ImageManager
import com.calranex.mqjz.manager.ReportManager
import com.calranex.mqjz.manager.SpManager
import com.calranex.mqjz.manager.UserManager
import com.calranex.mqjz.model.PaymentReportModel
import com.calranex.mqjz.network.model.CreateOrderRes
import com.calranex.mqjz.network.model.MemberRechargeInfoRes
import com.calranex.mqjz.network.repository.PayApiRepository
import com.calranex.mqjz.sdk.AliSDK
import com.calranex.mqjz.sdk.WxSDK
import com.calranex.mqjz.ui.main.user.adapter.equity_item.EquityItemAdapter
import com.calranex.mqjz.ui.user.adapter.PriceItemAdapter
import com.calranex.mqjz.util.Tips

import kotlinx.coroutines.launch
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/*
 * @Description 订阅
 */
class UserSubscriptionActivity : BaseActivity<ActivityUserSubscriptionBinding>() {

    //适配器
    private var mAdapter: PriceItemAdapter? = null

    //当前价格
    private var mVipPrice: MemberRechargeInfoRes? = null

    //来源（被拒绝的会员功能）
    private var mAction = ""

    //当前订单与支付方式
    internal var mOrder: CreateOrderRes? = null
    /**
     * Purchase overwrites this from the radio buttons before each order, and the payment report
     * reads it back.
     */
    private var mPayWay = PayWay.WX

    override fun getViewBinding(): ActivityUserSubscriptionBinding {
        return ActivityUserSubscriptionBinding.inflate(layoutInflater)
    }

    companion object {
        /**
         * action names the refused member feature and reaches only the payment report.
         */
        fun actionStart(context: Context, action: String) {
            val intent = Intent(context, UserSubscriptionActivity::class.java)
            intent.putExtra("action", action)
            context.startActivity(intent)
        }
    }

    /** 初始化价格列表布局 */
    private fun initPriceRecyclerView() {
        val activity = this
        val adapter = PriceItemAdapter()
        mAdapter = adapter
        // A tap marks the row and makes it the price that purchase uses.
        adapter.setOnItemClickListener { _, _, position ->
            adapter.select(position)
            activity.setCurrentVipPrice(adapter.items[position])
        }

        binding.listPrice.adapter = mAdapter

        // The list loads asynchronously. Until it arrives mVipPrice is null and purchase does
        // nothing.
        lifecycleScope.launch {
            val res = PayApiRepository.getOpenList()
            val data = res.data
            // A null or empty list shows the server message and leaves no price selected.
            if (!data.isNullOrEmpty()) {
                mAdapter?.submitList(data)
                activity.setCurrentVipPrice(data.first())
            } else {
                Tips.show(res.msg)
            }
        }
    }

    /** 设置当前选中价格 */
    private fun setCurrentVipPrice(item: MemberRechargeInfoRes) {
        mVipPrice = item
        // Amounts are in cents: 1990 becomes 19.9 and shows as "19.9", and 1800 shows as "18".
        setPriceTextView((item.amount / 100f).roundToDecimalPlaces())
    }

    /** 设置价格 */
    private fun setPriceTextView(value: String) {
        // The configured amount unit is put in front with no space.
        binding.tvPrice.text = SpManager.amountUnit + value
    }

    /** 用户信息与会员权益 */
    private fun initUserView() {
        val userInfo = UserManager.userInfo
        binding.userName.text = userInfo?.nickName ?: ""
        userInfo?.avatarUrl?.takeIf { it.isNotEmpty() }?.let {
            ImageManager.loadIntoView(this, it, binding.userPortrait)
        }
        binding.tvVipLabel.text = if (UserManager.isVip) "会员" else "未开通"
        // With no user info, or when the user is not VIP, the prompt is shown. Otherwise a
        // permanent membership shows "永久会员" and any other shows its expiry date.
        binding.userIntro.text = when {
            userInfo == null || !UserManager.isVip -> "开通会员，解锁全部功能"
            userInfo.isPermanent() -> "永久会员"
            else -> DateTimeUtil.formatDate(userInfo.vipExpireTime) + " 到期"
        }
        binding.recycler.adapter = EquityItemAdapter(this, UserManager.getEquityList())
    }

    /** 下单并调起支付，结果由 PayEvent 带回 */
    private fun purchase() {
        // Nothing happens until a price is selected.
        val item = mVipPrice ?: return
        mPayWay = if (binding.radioZfb.isChecked) PayWay.ZFB else PayWay.WX
        // The app id matches the chosen pay way and is sent with the order.
        val appId = if (mPayWay == PayWay.ZFB) AliSDK.aliAppId else WxSDK.wxAppId
        lifecycleScope.launch {
            val res = PayApiRepository.createPayOrder(item.id, mPayWay, appId)
            val order = res.data
            // A failed call or a missing order shows the server message and keeps any earlier
            // mOrder.
            if (!res.isSuccess || order == null) {
                Tips.show(res.msg)
                return@launch
            }
            // Stored before paying, because onPayEvent needs its tradeNo.
            mOrder = order
            if (mPayWay == PayWay.ZFB) {
                AliSDK.pay(this@UserSubscriptionActivity, order.orderId)
            } else if (!WxSDK.pay(order.orderId)) {
                Tips.show("请安装或更新微信后再支付")
            }
        }
    }

    /** 支付应用答复后，以服务端订单状态为准 */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onPayEvent(event: PayEvent) {
        // Any type other than SUCCESS is treated as cancelled.
        if (event.type != PayEventType.SUCCESS) {
            Tips.show("支付已取消")
            return
        }
        // Without a stored order and price the event is ignored, for example when this screen has
        // made no order.
        val order = mOrder ?: return
        val item = mVipPrice ?: return
        lifecycleScope.launch {
            val res = PayApiRepository.queryPayOrder(order.tradeNo)
            // Only an explicit true counts as paid. False or null shows that the payment is not
            // finished.
            if (res.data != true) {
                Tips.show("支付未完成")
                return@launch
            }
            // The report gets the amount in cents, not divided by 100.
            ReportManager.onEventPayment(PaymentReportModel(mAction, item.amount, mPayWay, item.title))
            UserManager.updateUserInfo()
            Tips.show("会员开通成功")
            finish()
        }
    }

    override fun initView(savedInstanceState: Bundle?) {
        super.initView(savedInstanceState)
        mAction = intent.getStringExtra("action") ?: ""
        // WeChat is checked by default; purchase uses Alipay only when its radio button is
        // checked.
        binding.radioWx.isChecked = true
        initUserView()
        initPriceRecyclerView()
        binding.btPurchase.setOnThrottleClickListener {
            purchase()
        }
        // Registered last, after the views and listeners exist; beforeDestroy unregisters it.
        EventBus.getDefault().register(this)
    }

    override fun beforeDestroy() {
        EventBus.getDefault().unregister(this)
    }
}
