/*
 * Helpers here format bill amounts and bind bill and category data to Android views, with a few
 * theme-color and haptic helpers alongside. Amount text comes from the Double extensions such as
 * toNumberPrice. The masked variants replace the digits with asterisk glyphs after SpManager's
 * amount unit. The bill badge setters each read a BillEntity's coupon, refund and reimburse fields
 * to decide whether a TextView is shown and how it is styled. Three theme colors are read once
 * through MaterialColors and kept in fields of the object for all later calls.
 */
package com.calranex.mqjz.util

import android.content.Context
import android.content.res.ColorStateList
import android.graphics.Color
import android.graphics.Paint
import android.os.Build
import android.os.VibrationEffect
import android.os.Vibrator
import android.text.SpannableString
import android.text.Spanned
import android.text.style.AbsoluteSizeSpan
import android.util.TypedValue
import android.view.View
import android.view.ViewGroup
import android.view.animation.Animation
import android.view.animation.AnimationUtils
import android.widget.ImageView
import android.widget.TextView

import androidx.core.content.ContextCompat

import com.bumptech.glide.load.resource.bitmap.CenterCrop
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.bumptech.glide.request.RequestOptions
import com.google.android.material.R
import com.google.android.material.color.MaterialColors
import com.google.android.material.tabs.TabLayout
import com.calranex.base.extensions.dpToPx
import com.calranex.base.extensions.hideView
import com.calranex.base.extensions.showView
import com.calranex.base.util.AnimationUtil
import com.calranex.base.util.DateTimeUtil
import com.calranex.mqjz.database.entity.BillEntity
import com.calranex.mqjz.database.entity.CategoryEntity
import com.calranex.mqjz.database.repository.CategoryRepository
import com.calranex.mqjz.manager.AppManager
import com.calranex.mqjz.manager.FontManager
import com.calranex.mqjz.manager.ImageManager
import com.calranex.mqjz.manager.SpManager

import kotlin.math.abs

object CustomUtil {
    /**
     * Cache for getPrimaryColor. It stays null until the first call; after that, the context
     * passed to later calls is no longer read.
     */
    private var colorPrimary: Int? = null

    /**
     * Cache for getBackgroundColor, filled on the first call and kept for later calls.
     */
    private var colorBackground: Int? = null
    private var colorBackground1: Int? = null

    /**
     * Computed once, when the object is first used. It is applied on all four sides of tinted
     * category icons.
     */
    private val categoryIconPadding = 6.dpToPx()

    /**
     * Returns early only when the view is already INVISIBLE, so a GONE view still plays the fade
     * and ends INVISIBLE. Visibility changes at once while the animation runs on the view.
     */
    private fun hideFab(context: Context, fab: View) {
        if (fab.visibility == View.INVISIBLE) {
            return
        }
        val outAnim: Animation = AnimationUtils.loadAnimation(
            context, AnimationUtil.AnimationType.FADE_OUT.animRes
        )
        fab.startAnimation(outAnim)
        fab.visibility = View.INVISIBLE
    }

    /**
     * Works like hideFab in reverse: any state other than VISIBLE, GONE included, fades in and
     * becomes VISIBLE.
     */
    private fun showFab(context: Context, fab: View) {
        if (fab.visibility == View.VISIBLE) {
            return
        }
        AnimationUtils.loadAnimation(
            context, AnimationUtil.AnimationType.FADE_IN.animRes
        ).let {
            fab.startAnimation(it)
            fab.visibility = View.VISIBLE
        }
    }

    /**
     * Adds the reimbursed and refunded amounts back onto the bill amount, with a null refund
     * counting as zero; for example, amount -80, reimburseAmount 30 and no refund give -50.
     */
    fun billExpenseAmount(item: BillEntity): Double = item.amount + item.reimburseAmount + (item.refundAmount ?: 0.0)

    /**
     * Relies on the TabLayout's first child being a ViewGroup of per-tab ViewGroups, and any other
     * layout makes the casts throw. Only TextViews that are direct children of a tab item get
     * FontManager.yab, and tabs added after the call keep their font.
     */
    fun changeTabsFont(tabView: TabLayout) {
        val tabStrip = tabView.getChildAt(0) as ViewGroup
        for (i in 0 until tabStrip.childCount) {
            val tabItem = tabStrip.getChildAt(i) as ViewGroup
            val tabViewChildCount = tabItem.childCount
            for (j in 0 until tabViewChildCount) {
                val tabViewChild = tabItem.getChildAt(j)
                if (tabViewChild is TextView) {
                    tabViewChild.typeface = FontManager.yab
                }
            }
        }
    }

    /** The amount as [toNumberPrice] gives it, the integer part at [integerSize] sp and the rest at [decimalSize] sp. */
    fun createIntegerDecimal(amount: Double, integerSize: Float, decimalSize: Float): CharSequence {
        val text = amount.toNumberPrice()
        // Splits at the last dot, or at the end of the text when there is none. The currency
        // prefix therefore goes with the integer part and the dot with the decimals. Sizes are
        // truncated to whole sp, so 14.5 becomes 14.
        val dot = text.lastIndexOf('.').takeIf { it >= 0 } ?: text.length
        return SpannableString(text).apply {
            setSpan(AbsoluteSizeSpan(integerSize.toInt(), true), 0, dot, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
            setSpan(AbsoluteSizeSpan(decimalSize.toInt(), true), dot, text.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        }
    }

    // timeZone 0 keys the budget by month, 1 by year
    fun createBudgetId(bookId: String, timeZone: Int, datetime: Long): String? {
        // The date is formatted from datetime as yyyyMM or yyyy and joined to bookId with a dash.
        // Any timeZone other than 0 or 1 yields null.
        return if (timeZone == 0) {
            "$bookId-${DateTimeUtil.formatDate(datetime, "yyyyMM")}"
        } else if (timeZone == 1) {
            "$bookId-${DateTimeUtil.formatDate(datetime, "yyyy")}"
        } else {
            null
        }
    }

    /**
     * The masked output is the amount unit, a narrow space and two asterisk glyphs, so its length
     * does not depend on the amount.
     */
    fun getAmountString(amount: Double, isShowAmount: Boolean = true): String {
        return if (isShowAmount) {
            amount.toNumberPrice()
        } else {
            "${SpManager.amountUnit}\u2005\u2731\u2731"
        }
    }

    /**
     * Returns the theme's colorPrimaryContainer, or 0 if the attribute is absent, and caches it on
     * the first call.
     */
    fun getBackgroundColor(context: Context): Int {
        if (colorBackground == null) {
            colorBackground = MaterialColors.getColor(context, R.attr.colorPrimaryContainer, 0)
        }
        return colorBackground!!
    }

    /**
     * Same caching as getBackgroundColor, but for colorSecondaryContainer.
     */
    fun getBackgroundColor1(context: Context): Int {
        if (colorBackground1 == null) {
            colorBackground1 = MaterialColors.getColor(context, R.attr.colorSecondaryContainer, 0)
        }
        return colorBackground1!!
    }

    fun getPrimaryColor(context: Context): Int {
        if (colorPrimary == null) {
            colorPrimary = MaterialColors.getColor(context, R.attr.colorPrimary, 0)
        }
        return colorPrimary!!
    }

    /**
     * Without editBill the bound is abs(amount + refundAmount). With editBill, the edited bill's
     * amount is also subtracted: amount -100, refundAmount 30 and an editBill amount of 20 give
     * abs(-90) = 90. A null refund counts as zero.
     */
    fun maxRefundAmount(originBill: BillEntity, editBill: BillEntity? = null): Double {
        return abs(
            if (editBill == null) {
                originBill.amount + (originBill.refundAmount ?: 0.0)
            } else {
                originBill.amount + (originBill.refundAmount ?: 0.0) - editBill.amount
            }
        )
    }

    /**
     * Does nothing when the button-vibration setting is off or no Vibrator service is returned.
     * API 29 and up play the predefined click effect; older versions vibrate for 100 ms.
     */
    fun performHapticFeedback(context: Context) {
        if (!SpManager.isButtonVibration) {
            return
        }

        val vibrator = ContextCompat.getSystemService(context, Vibrator::class.java)
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            vibrator?.vibrate(VibrationEffect.createPredefined(VibrationEffect.EFFECT_CLICK))
        } else {
            @Suppress("DEPRECATION")
            vibrator?.vibrate(100)
        }
    }

    /**
     * A negative amount takes the expense color, and zero or a positive amount takes the income
     * color. The masked branch shows three asterisk glyphs and leaves the current text color
     * unchanged.
     */
    fun setAmountView(textView: TextView, amount: Double, isShowAmount: Boolean = true) {
        if (isShowAmount) {
            textView.text = amount.toNumberPrice()
            if (amount < 0.0) {
                textView.setTextColor(SpManager.expenseAmountColor)
            } else {
                textView.setTextColor(SpManager.incomeAmountColor)
            }
        } else {
            textView.text = "${SpManager.amountUnit}\u2005\u2731\u2731\u2731"
        }
    }

    /**
     * User categories load resourceName as an image through ImageManager, center-cropped with
     * corners of the given px radius and using the application context. Every other source
     * resolves resourceName to a drawable id through CategoryRepository.
     */
    fun setCategoryIconView(imageView: ImageView, item: CategoryEntity, corners: Int = 8.dpToPx()) {
        if (item.from == "user") {
            var options = RequestOptions()
            options = options.transform(CenterCrop(), RoundedCorners(corners))
            ImageManager.loadIntoView(AppManager.context, item.resourceName, imageView, options)
        } else {
            imageView.setImageResource(CategoryRepository.getResourceId(item.resourceName))
        }

        // App and user icons are drawn untinted and unpadded. Other icons get categoryIconPadding
        // and a tint from item.color, with an empty color falling back to black; a non-empty value
        // must be one Color.parseColor accepts, or it throws. Both branches set padding and tint,
        // so a reused view never keeps the previous item's values.
        if (item.from == "app" || item.from == "user") {
            imageView.setPadding(0, 0, 0, 0)
            imageView.imageTintList = null
        } else {
            imageView.setPadding(
                categoryIconPadding, categoryIconPadding, categoryIconPadding, categoryIconPadding
            )
            imageView.imageTintList = ColorStateList.valueOf(
                Color.parseColor(
                    item.color.ifEmpty { "#000000" })
            )
        }
    }

    /**
     * Shows the label only for a coupon above zero; a null, zero or negative coupon hides the
     * view.
     */
    fun setCouponTextView(context: Context, view: TextView, item: BillEntity) {
        if (item.coupon != null && item.coupon!! > 0.0) {
            view.showView()
            view.text = "优惠 ${item.coupon?.toNumberPrice()}"
            view.setTextColor(context.getColor(com.calranex.mqjz.R.color.orange))
            view.setBackgroundResource(com.calranex.mqjz.R.drawable.border_bg_orange)
        } else {
            view.hideView()
        }
    }

    /**
     * The struck-through amount is item.amount when the bill is reimbursed with a positive amount
     * or has a nonzero refund, and it is then reduced by any positive coupon. A coupon alone also
     * yields amount minus coupon, so amount -45 with coupon 5 gives -50. With none of these fields
     * set, the result stays 0 and the view is hidden.
     */
    fun setOriginAmountTextView(view: TextView, item: BillEntity) {
        var originAmount = 0.0
        var isReimburse = false
        var isRefund = false
        if (item.isReimburse == 1 && item.reimburseAmount > 0) {
            originAmount = item.amount
            isReimburse = true
        }
        if (item.refundAmount != null && item.refundAmount != 0.0) {
            originAmount =
                if (isReimburse) originAmount else item.amount
            isRefund = true
        }
        if (item.coupon != null && item.coupon!! > 0.0) {
            originAmount -= item.coupon!!
            if (!isReimburse && !isRefund) {
                originAmount += item.amount
            }
        }
        if (originAmount == 0.0) {
            view.hideView()
        } else {
            view.showView()
            view.text = originAmount.toNumberPrice()
            view.paintFlags = view.paintFlags or Paint.STRIKE_THRU_TEXT_FLAG
        }
    }

    /**
     * A nonzero refund, negative included, takes priority over the linked-bill label, which needs
     * isRefund to be exactly 1; otherwise the view is hidden.
     */
    fun setRefundTextView(context: Context, view: TextView, item: BillEntity) {
        if (item.refundAmount != null && item.refundAmount != 0.0) {
            view.showView()
            view.text = "退款 ${item.refundAmount?.toNumberPrice()}"
            view.setTextColor(context.getColor(com.calranex.mqjz.R.color.green))
            view.setBackgroundResource(com.calranex.mqjz.R.drawable.border_bg_green)
        } else {
            if (item.isRefund != null && item.isRefund!! == 1) {
                view.showView()
                view.text = "已关联账单"
                view.setTextColor(context.getColor(com.calranex.mqjz.R.color.text_3))
                view.setBackgroundResource(com.calranex.mqjz.R.drawable.border_bg_gray)
            } else {
                view.hideView()
            }
        }
    }

    /**
     * For reimbursed bills the view is always shown: with the amount when it is positive, and with
     * the pending label otherwise. Non-reimbursed bills show the linked-bill label only when
     * reimburseOriginBillId is set and isRefund is 0, not null.
     */
    fun setReimburseTextView(context: Context, view: TextView, item: BillEntity) {
        if (item.isReimburse == 1) {
            view.showView()
            if (item.reimburseAmount > 0) {
                view.text = "报销 ${item.reimburseAmount.toNumberPrice()}"
                view.setTextColor(context.getColor(com.calranex.mqjz.R.color.blue))
                view.setBackgroundResource(com.calranex.mqjz.R.drawable.border_bg_blue)
            } else {
                view.text = "未报销"
                view.setTextColor(context.getColor(com.calranex.mqjz.R.color.text_3))
                view.setBackgroundResource(com.calranex.mqjz.R.drawable.reimburse_border_bg)
            }
        } else {
            if (item.reimburseOriginBillId.isNotEmpty() && item.isRefund != null && item.isRefund == 0) {
                view.showView()
                view.text = "已关联账单"
                view.setTextColor(context.getColor(com.calranex.mqjz.R.color.text_3))
                view.setBackgroundResource(com.calranex.mqjz.R.drawable.border_bg_gray)
            } else {
                view.hideView()
            }
        }
    }

    /**
     * Shows the absolute value, dropping the sign, and shrinks the text as the string grows: 14 or
     * more characters get 14dp, 13 get 15dp, 12 get 16dp and shorter strings get 18dp. The length
     * includes the unit and its space, so with a one-character unit, 1,234,567.89 counts as 14
     * characters. The masked branch uses four asterisks and keeps the current size.
     */
    fun setTotalAmountView(view: TextView, amount: Double, isShowAmount: Boolean = true) {
        if (isShowAmount) {
            val amountString = abs(amount).toNumberPrice()
            view.text = amountString
            if (amountString.length >= 14) {
                view.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 14.0F)
            } else if (amountString.length >= 13) {
                view.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 15.0F)
            } else if (amountString.length >= 12) {
                view.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 16.0F)
            } else {
                view.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 18.0F)
            }
        } else {
            view.text = "${SpManager.amountUnit}\u2005\u2731\u2731\u2731\u2731"
        }
    }
}
