/*
 * Shows one store prize in a bottom sheet, with its name, description, coin price and a grid of
 * icon previews, plus one action button that depends on the user's state. newInstance stores the
 * prize type and id in the arguments, and initView reads them back and wires the buttons. It then
 * loads the prize in a coroutine, and only when a model comes back does it fill the views and set
 * status. A tap on the confirm button reaches onConfirm, which uses status to choose the Listener
 * callback. Coin-priced prizes swap in the purchase button, which calls onPurchase. Callbacks fire
 * only if the host called setListener first.
 */
package com.calranex.mqjz.ui.store.dialog

import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.lifecycle.lifecycleScope
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.calranex.base.base.BaseBottomSheetDialog
import com.calranex.base.extensions.hideView
import com.calranex.base.extensions.setOnThrottleClickListener
import com.calranex.base.extensions.showView
import com.calranex.mqjz.database.repository.BookRepository
import com.calranex.mqjz.database.repository.CategoryRepository
import com.calranex.mqjz.databinding.DialogIconPrizeDetailBinding
import com.calranex.mqjz.manager.StoreManager
import com.calranex.mqjz.manager.UserManager
import com.calranex.mqjz.model.PrizeModel
import com.calranex.mqjz.ui.category.CategoryAddData
import com.calranex.mqjz.ui.store.adapter.IconImageItemAdapter
import kotlinx.coroutines.launch

private const val ARG_PRIZE_ID = "prizeId"
private const val ARG_PRIZE_TYPE = "prizeType"

class IconPrizeDialog : BaseBottomSheetDialog<DialogIconPrizeDetailBinding>() {
    private var mAdapter: IconImageItemAdapter?= null
    private var mPrizeModel: PrizeModel ?= null
    private var mListener: Listener? = null
    private var mPrizeId = ""
    private var mPrizeType = ""
    /**
     * Starts as NOT_LOGIN, so a confirm tap before the prize loads, or after it loads as null,
     * calls onLogin.
     */
    private var status: IconPrizeStatus = IconPrizeStatus.NOT_LOGIN
    /**
     * The dialog calls each callback only after it has dismissed itself.
     */
    interface Listener {
        fun onDetail(prizeId: String)
        fun onPurchase()
        fun onLogin()
        fun onVip()
    }

    companion object {

        @JvmStatic
        fun newInstance(prizeType: String, prizeId: String) =
            IconPrizeDialog().apply {
                arguments = Bundle().apply {
                    putString(ARG_PRIZE_TYPE, prizeType)
                    putString(ARG_PRIZE_ID, prizeId)
                }
            }
    }

    override fun getViewBinding(
        inflater: LayoutInflater,
        container: ViewGroup?
    ): DialogIconPrizeDetailBinding {
        return DialogIconPrizeDetailBinding.inflate(inflater, container, false)
    }

    /**
     * Maps the prize id to (label, drawable resource id) pairs. For the bill icon sets, the label
     * is the text after the last underscore, so a name like "a_b_c" gives "c". Book icons keep the
     * full name. Any other id gives an empty grid.
     */
    private fun getRecourseList(): List<Pair<String, Int>> {
        return when(mPrizeId) {
            "BILL_ICON_1" -> CategoryAddData.vipBillIconNames.map {
                it.split("_").last() to CategoryRepository.getResourceId(it)
            }
            "BOOK_ICON_1" -> BookRepository.redeemedBookResourceNames.map {
                it to BookRepository.getResourceId(it)
            }
            "BILL_ICON_2" -> CategoryAddData.redeemedBillResourceNames2.map {
                it.split("_").last() to CategoryRepository.getResourceId(it)
            }
            "BILL_ICON_3" -> CategoryAddData.redeemedBillResourceNames3.map {
                it.split("_").last() to CategoryRepository.getResourceId(it)
            }
            "BILL_ICON_4" -> CategoryAddData.redeemedBillResourceNames4.map {
                it.split("_").last() to CategoryRepository.getResourceId(it)
            }
            else -> {
                listOf()
            }
        }
    }

    /**
     * Runs only after the model has loaded, so the grid stays empty when no prize is found.
     */
    private fun initRecyclerView() {
        mAdapter = IconImageItemAdapter()
        binding.recycler.adapter = mAdapter
        mAdapter?.submitList(getRecourseList())
    }


    fun setListener(listener: Listener) {
        mListener = listener
    }


    override fun initView() {
        super.initView()
        (dialog as BottomSheetDialog).behavior.apply {
            // 这里可以设置BottomSheet的行为
            // 例如，设置BottomSheet展开时的状态
            skipCollapsed = true // 不允许拖动到中间状态
            state = BottomSheetBehavior.STATE_EXPANDED
        }

        binding.btCancel.setOnThrottleClickListener {
            dismiss()
        }
        // Dismisses before calling back so the host's next screen does not open under this sheet.
        // Which callback fires depends on status.
        binding.btConfirm.setOnThrottleClickListener {
            dismiss()
            onConfirm()
        }
        binding.btPurchase.setOnThrottleClickListener {
            dismiss()
            mListener?.onPurchase()
        }
        // Defaults before the data arrives. Only a coin-locked prize swaps these two buttons.
        binding.btConfirm.showView()
        binding.btPurchase.hideView()
        // Missing arguments become empty strings, which match no case in getRecourseList.
        mPrizeId = arguments?.getString(ARG_PRIZE_ID) ?: ""
        mPrizeType = arguments?.getString(ARG_PRIZE_TYPE) ?: ""

        // The load runs in lifecycleScope, so it stops if the dialog is destroyed. Views change
        // only after loadPrizeById returns.
        lifecycleScope.launch {
            mPrizeModel = StoreManager.loadPrizeById(mPrizeType, mPrizeId)
            mPrizeModel?.let { model ->
                binding.tvName.text = model.name
                binding.tvDescription.text = model.description
                binding.tvPrice.text = model.coin.toString()
                initRecyclerView()

                // The checks run in order: login first, then whether the prize is already
                // unlocked, then the lock type. A coin prize the user already owns therefore gets
                // the detail action, not the purchase button.
                if (!UserManager.isLogin) {
                    binding.btConfirm.text = "前往登录"
                    status = IconPrizeStatus.NOT_LOGIN
                } else {
                    if (StoreManager.checkPrizeIdIsUnlock(model)) {
                        binding.btConfirm.text = "已兑换，前往查看"
                        status = IconPrizeStatus.DETAIL
                    } else if ("default" == model.lockType) {
                        if (UserManager.isVip) {
                            binding.btConfirm.text = "会员权益，前往查看"
                            status = IconPrizeStatus.DETAIL
                        } else {
                            binding.btConfirm.text = "会员免费领取"
                            status = IconPrizeStatus.NOT_VIP
                        }
                    } else if ("coin" == model.lockType) {
                        binding.btConfirm.hideView()
                        binding.btPurchase.showView()
                        // The comparison is strictly less-than. A balance of 50 with a price of 80
                        // disables purchase, while a balance of 80 with a price of 80 allows it.
                        if (StoreManager.coin < model.coin) {
                            binding.btPurchase.text = "余额不足"
                            binding.btPurchase.isEnabled = false
                        } else {
                            binding.btPurchase.text = "确认兑换"
                        }
                    }
                }
            }
        }
    }

    /**
     * Uses the status set in initView. A status with no matching case, or a missing listener, does
     * nothing.
     */
    private fun onConfirm() {
        when(status) {
            IconPrizeStatus.NOT_VIP -> {
                mListener?.onVip()
            }
            IconPrizeStatus.NOT_LOGIN -> {
                mListener?.onLogin()
            }
            IconPrizeStatus.DETAIL -> {
                mListener?.onDetail(mPrizeId)
            }
            else -> {

            }
        }
    }


}
