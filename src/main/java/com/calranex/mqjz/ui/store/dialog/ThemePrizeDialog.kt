/*
 * Shows a bottom sheet with the details of one store theme prize and a single action button whose
 * label and effect depend on the user's state. newInstance stores the prize type and id in the
 * arguments; initView reads them, loads the prize in a coroutine, fills in the name, price and
 * preview images, then picks the button mode. The chosen mode is kept in status, which onConfirm
 * reads on click to pick a Listener callback, so setListener must be called before the user taps.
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
import com.calranex.mqjz.R
import com.calranex.mqjz.databinding.DialogThemePrizeDetailBinding
import com.calranex.mqjz.manager.SpManager
import com.calranex.mqjz.manager.StoreManager
import com.calranex.mqjz.manager.UserManager
import com.calranex.mqjz.model.PrizeModel
import com.calranex.mqjz.ui.store.adapter.ThemeImageItemAdapter
import kotlinx.coroutines.launch

private const val ARG_PRIZE_ID = "prizeId"
private const val ARG_PRIZE_TYPE = "prizeType"

class ThemePrizeDialog : BaseBottomSheetDialog<DialogThemePrizeDetailBinding>() {

    /**
     * Created in initRecyclerView only after the prize loads, so it stays null until then.
     */
    private var mAdapter: ThemeImageItemAdapter? = null
    private var mPrizeModel: PrizeModel? = null
    private var mListener: Listener? = null

    /**
     * Starts at NOT_LOGIN, and the load coroutine only overwrites it on the branches that set it
     * explicitly.
     */
    private var status = ThemePrizeStatus.NOT_LOGIN
    
    companion object {
        /**
         * Arguments go in a Bundle rather than constructor parameters so they can be read again
         * when the dialog is recreated.
         */
        @JvmStatic
        fun newInstance(prizeType: String, prizeId: String) = ThemePrizeDialog().apply {
            arguments = Bundle().apply {
                putString(ARG_PRIZE_TYPE, prizeType)
                putString(ARG_PRIZE_ID, prizeId)
            }
        }
    }

    override fun getViewBinding(inflater: LayoutInflater, container: ViewGroup?): DialogThemePrizeDetailBinding {
        return DialogThemePrizeDetailBinding.inflate(inflater, container, false)
    }

    /**
     * The preview images come from the prize id, not from the prize model; any id not listed,
     * including an empty one, gets the default theme's three images.
     */
    private fun initRecyclerView(prizeId: String) {
        mAdapter = ThemeImageItemAdapter()
        binding.carouselRecyclerView.adapter = mAdapter

        val list = when (prizeId) {
            "theme_purple" -> {
                listOf(
                    R.drawable.theme_purple_1,
                    R.drawable.theme_purple_2,
                    R.drawable.theme_purple_3
                )
            }

            "theme_green" -> {
                listOf(
                    R.drawable.theme_green_1,
                    R.drawable.theme_green_2,
                    R.drawable.theme_green_3
                )
            }

            "theme_blue" -> {
                listOf(
                    R.drawable.theme_blue_1,
                    R.drawable.theme_blue_2,
                    R.drawable.theme_blue_3
                )
            }

            "theme_pink" -> {
                listOf(
                    R.drawable.theme_red_1,
                    R.drawable.theme_red_2,
                    R.drawable.theme_red_3
                )
            }

            else -> {
                listOf(
                    R.drawable.theme_default_1,
                    R.drawable.theme_default_2,
                    R.drawable.theme_default_3
                )
            }
        }
        // The adapter is null-safe here only by form; it was assigned two lines above.
        mAdapter?.submitList(list)
    }

    /**
     * Each status maps to one callback; any other status does nothing, and a missing listener also
     * makes the tap a no-op.
     */
    private fun onConfirm() {
        when (status) {
            ThemePrizeStatus.NOT_LOGIN -> {
                mListener?.onLogin()
            }

            ThemePrizeStatus.NOT_VIP -> {
                mListener?.onVip()
            }

            ThemePrizeStatus.APPLY -> {
                mListener?.onApply()
            }

            else -> {}
        }
    }

    override fun initView() {
        super.initView()
        // The cast holds because the base class is a bottom sheet dialog; expanding fully with
        // skipCollapsed stops the sheet from stopping at a peek height.
        val bottomSheet = dialog as BottomSheetDialog
        val behavior = bottomSheet.behavior

        behavior.skipCollapsed = true
        behavior.state = BottomSheetBehavior.STATE_EXPANDED

        binding.btCancel.setOnThrottleClickListener {
            dismiss()
        }

        // The dialog is dismissed first, then the callback runs with the status decided during
        // loading.
        binding.btConfirm.setOnThrottleClickListener {
            dismiss()
            onConfirm()
        }

        binding.btPurchase.setOnThrottleClickListener {
            dismiss()
            mListener?.onPurchase()
        }

        // Confirm is shown and purchase hidden by default; only the coin branch swaps them.
        binding.btConfirm.showView()
        binding.btPurchase.hideView()

        // Missing arguments become empty strings, which are passed on to the lookup unchanged.
        val prizeId = arguments?.getString(ARG_PRIZE_ID) ?: ""
        val prizeType = arguments?.getString(ARG_PRIZE_TYPE) ?: ""

        // The lookup runs in the fragment's lifecycle scope, so the UI updates below happen after
        // the view is set up and stop if the dialog is destroyed. A null result leaves the name,
        // price, images and buttons untouched.
        lifecycleScope.launch {
            mPrizeModel = StoreManager.loadPrizeById(prizeType, prizeId)

            mPrizeModel?.let { prize ->
                binding.tvName.text = prize.description
                binding.tvPrice.text = prize.coin.toString()

                initRecyclerView(prize.id)

                // Checks run in order login, already unlocked, then lock type, and each early
                // return skips the rest. For example, a logged-out user sees the login label even
                // for a free prize.
                if (!UserManager.isLogin) {
                    binding.btConfirm.text = "前往登录"
                    status = ThemePrizeStatus.NOT_LOGIN
                    return@let
                }

                if (StoreManager.checkPrizeIdIsUnlock(prize)) {
                    binding.btConfirm.text = "应用"
                    // When this prize is the current theme the button is disabled, so status is
                    // not used.
                    if (SpManager.themeId == prize.id) {
                        binding.btConfirm.text = "已应用"
                        binding.btConfirm.isEnabled = false
                    } else {
                        status = ThemePrizeStatus.APPLY
                        binding.btConfirm.text = "应用"
                    }
                    return@let
                }

                // Only for prizes not yet unlocked. Under "default", VIP users can apply directly
                // while others are sent to the VIP flow.
                when (prize.lockType) {
                    "default" -> {
                        if (UserManager.isVip) {
                            if (SpManager.themeId == prize.id) {
                                binding.btConfirm.text = "已应用"
                                binding.btConfirm.isEnabled = false
                            } else {
                                status = ThemePrizeStatus.APPLY
                                binding.btConfirm.text = "应用"
                            }
                        } else {
                            binding.btConfirm.text = "会员免费领取"
                            status = ThemePrizeStatus.NOT_VIP
                        }
                    }

                    "coin" -> {
                        // Coin-locked prizes are bought through the purchase button instead
                        binding.btConfirm.hideView()
                        binding.btPurchase.showView()
                        // With a balance of 50 and a price of 80, the purchase button shows the
                        // low-balance label and is disabled; at 80 or more it offers the exchange.
                        if (StoreManager.coin < prize.coin) {
                            binding.btPurchase.text = "余额不足"
                            binding.btPurchase.isEnabled = false
                        } else {
                            binding.btPurchase.text = "确认兑换"
                        }
                    }

                    "none" -> {
                        status = ThemePrizeStatus.APPLY
                        binding.btConfirm.text = "应用"
                    }
                }
            }
        }
    }

    fun setListener(listener: Listener) {
        mListener = listener
    }

    /**
     * The host implements these to handle login, VIP signup, applying the theme and buying with
     * coins.
     */
    interface Listener {
        fun onLogin()
        fun onVip()
        fun onApply()
        fun onPurchase()
    }
}
