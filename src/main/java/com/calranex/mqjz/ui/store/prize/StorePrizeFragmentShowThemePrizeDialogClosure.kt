/*
 * Handles one theme prize's dialog actions. Applying stores the theme id and restarts the
 * fragment. Login and subscription each open their own screen. Purchasing runs in the fragment's
 * lifecycle scope: it deducts coins first, then records the prize, and refunds the coins if
 * recording fails.
 */
package com.calranex.mqjz.ui.store.prize

import androidx.lifecycle.lifecycleScope
import com.calranex.mqjz.event.StoreEvent
import com.calranex.mqjz.manager.SpManager
import com.calranex.mqjz.manager.StoreManager
import com.calranex.mqjz.model.PrizeModel
import com.calranex.mqjz.ui.store.dialog.ThemePrizeDialog
import com.calranex.mqjz.ui.user.UserLoginActivity
import com.calranex.mqjz.ui.user.UserSubscriptionActivity
import com.calranex.mqjz.util.LoadingUtil
import com.calranex.mqjz.util.Tips
import kotlinx.coroutines.launch
import org.greenrobot.eventbus.EventBus

class StorePrizeFragmentShowThemePrizeDialogClosure(
    private val item: PrizeModel,
    private val fragment: StorePrizeFragment,
    private val position: Int
) : ThemePrizeDialog.Listener {

    override fun onApply() {
        SpManager.themeId = item.id
        // The id is saved before restart() so it is already set when the fragment restarts.
        fragment.restart()
    }

    override fun onLogin() {
        UserLoginActivity.actionStart(fragment.requireContext())
    }

    override fun onPurchase() {
        fragment.lifecycleScope.launch {
            LoadingUtil.show(fragment.childFragmentManager)
            //扣除金币
            val isSuccess = StoreManager.addCoin(-item.coin)
            // The deduction comes first, so if it fails nothing needs undoing and the prize is
            // never recorded.
            if (isSuccess) {
                val isSuccess2 = StoreManager.addPrizeId(item.id)
                if (isSuccess2) {
                    //更新UI
                    Tips.show("兑换成功")
                    // StoreEvent(2) goes to every EventBus subscriber. Only the row at position is
                    // redrawn here, and nothing is redrawn if mThemeAdapter is null.
                    EventBus.getDefault().post(StoreEvent(2))
                    fragment.mThemeAdapter?.notifyItemChanged(position)
                } else {
                    //补回金币
                    StoreManager.addCoin(item.coin)
                    Tips.show("兑换失败，请稍后再试")
                }
            } else {
                Tips.show("兑换失败，请稍后再试")
            }
            // This is reached after any of the three outcomes, so the loading view is hidden
            // whether the exchange succeeded or failed.
            LoadingUtil.hide()
        }
    }

    override fun onVip() {
        UserSubscriptionActivity.actionStart(
            fragment.requireContext(),
            "商店主题"
        )
    }
}
