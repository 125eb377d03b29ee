/*
 * Builds the floating overlay window where a user reviews an automatically captured bill before it
 * is saved. createDialog first looks up a stored bill with the same amount and type in the same
 * minute. It then fills a themed layout from the category, book and account repositories. Each row
 * opens a picker or input dialog that writes the choice back into the same BillEntity and
 * refreshes its view, and the bottom buttons pass that entity to the AutoBillListener. Every
 * window here gets the application-overlay type so it can appear above other apps, and isToasting
 * is shared across showTips calls.
 */
package com.calranex.mqjz.service.auto_bill_service

import com.calranex.base.extensions.hideView
import com.calranex.base.extensions.roundToDecimalPlaces
import com.calranex.base.extensions.setOnThrottleClickListener
import com.calranex.base.extensions.showView

import com.calranex.base.util.AnimationUtil
import com.calranex.base.util.DateTimeUtil

import android.app.AlertDialog
import android.content.Context
import android.graphics.drawable.ColorDrawable
import android.icu.util.Calendar
import android.view.LayoutInflater
import android.view.WindowManager
import android.widget.TextView

import androidx.appcompat.view.ContextThemeWrapper

import com.calranex.mqjz.R
import com.calranex.mqjz.database.entity.BillEntity
import com.calranex.mqjz.database.repository.AccountRepository
import com.calranex.mqjz.database.repository.BillRepository
import com.calranex.mqjz.database.repository.BookRepository
import com.calranex.mqjz.database.repository.CategoryRepository
import com.calranex.mqjz.databinding.FloatingWindowAutoBillBinding
import com.calranex.mqjz.databinding.FloatingWindowToastBinding
import com.calranex.mqjz.manager.SpManager
import com.calranex.mqjz.ui.dialog.InputDialog
import com.calranex.mqjz.ui.dialog.datetime_picker.DatetimePickerDialog
import com.calranex.mqjz.util.CustomUtil
import com.calranex.mqjz.util.toNumberPrice

import kotlin.math.abs

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

object AutoBillViewUtil {

    // Set while a tip toast is on screen, so only one is shown at a time
    internal var isToasting = false

    /**
     * Returns the id of a stored bill with the same amount and type whose time lies within the
     * minute of the given bill, or null when there is none. For example, 12:30:41 gives bounds of
     * 12:30:00 and 12:30:59, with the original milliseconds kept on both ends.
     */
    private suspend fun loadAlikeId(billEntity: BillEntity): String? {

        // 加载相似账单
        var calendar = Calendar.getInstance()
        calendar.timeInMillis = billEntity.datetime
        // Only the seconds field moves, and timeInMillis is read after each assignment, so one
        // Calendar yields both bounds in turn.
        calendar[Calendar.SECOND] = 0
        val startTime = calendar.timeInMillis
        calendar[Calendar.SECOND] = 59
        val endTime = calendar.timeInMillis

        return BillRepository.loadAlike(
            amount = billEntity.amount, type = billEntity.type, startTime = startTime,
            endTime = endTime
        )?.id
    }

    /**
     * Shows the magnitude and signals direction by colour. For example, -12.5 displays as 12.5 in
     * the expense colour, while zero and positive amounts use the income colour.
     */
    internal fun setAmountView(tvAmount: TextView, amount: Double) {
        tvAmount.text = abs(amount).toNumberPrice()
        if (amount < 0) {
            tvAmount.setTextColor(SpManager.expenseAmountColor)
        } else {
            tvAmount.setTextColor(SpManager.incomeAmountColor)
        }
    }

    internal fun showTips(context: Context, text: String) {
        // While a tip is showing, further calls return at once, so their text is dropped rather
        // than queued.
        if (isToasting) {
            return
        }
        isToasting = true
        val binding = FloatingWindowToastBinding.inflate(LayoutInflater.from(context))
        binding.tvToastText.text = text
        val builder = AlertDialog.Builder(context, R.style.TransparentAlertDialog)
        builder.setView(binding.root)
        val dialog = builder.create()
        // A transparent ColorDrawable(0) removes the default dialog background, leaving only the
        // toast layout visible.
        dialog.window?.setBackgroundDrawable(ColorDrawable(0))
        dialog.window?.setType(WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY)
        dialog.window?.attributes?.windowAnimations = R.style.DialogAnimation
        dialog.show()
        // The shown dialog is passed to a coroutine on the main dispatcher, started in a new scope
        // that is not tied to any lifecycle.
        CoroutineScope(Dispatchers.Main).launch(block = AutoBillViewUtilShowTipsClosure(dialog))
    }

    /**
     * Checks category id, category type, account and book in that order and stops at the first
     * empty one, shaking its row. If both the category and the book are missing, only the category
     * row shakes. Returns true only when all four are non-empty.
     */
    internal fun validate(binding: FloatingWindowAutoBillBinding, billEntity: BillEntity): Boolean {
        if (billEntity.categoryId.isEmpty()) {
            AnimationUtil.shake(binding.llCategory)
            return false
        }
        if (billEntity.categoryType.isEmpty()) {
            AnimationUtil.shake(binding.llCategory)
            return false
        }
        if (billEntity.accountId.isEmpty()) {
            AnimationUtil.shake(binding.llAccount)
            return false
        }
        if (billEntity.bookId.isEmpty()) {
            AnimationUtil.shake(binding.llBook)
            return false
        }
        return true
    }

    /**
     * This is a suspend function because it queries the repositories before building the view. It
     * returns the dialog without showing it.
     */
    suspend fun createDialog(
        context: Context, billEntity: BillEntity, listener: AutoBillListener
    ): AlertDialog {
        // The themed wrapper is used for inflation and for the child dialogs, while the outer
        // AlertDialog and the tips use the caller's plain context.
        val themedContext = ContextThemeWrapper(context, R.style.Theme_MiaoQian_Default)
        val binding =
            FloatingWindowAutoBillBinding.inflate(LayoutInflater.from(themedContext))

        // 加载相似账单
        val alikeId = loadAlikeId(billEntity)
        // The similar-bill row is shown only when a match exists, and only then are its three
        // buttons wired. The detail button receives alikeId.
        if (alikeId != null) {
            binding.llAlike.showView()
            binding.btCancel2.setOnThrottleClickListener(onClick = AutoBillViewUtilCreateDialogClosure2(listener))
            binding.btContinue.setOnThrottleClickListener(onClick = AutoBillViewUtilCreateDialogClosure3(binding))
            binding.btDetail.setOnThrottleClickListener(
                onClick = AutoBillViewUtilCreateDialogClosure4(listener, themedContext, alikeId, context)
            )
        } else {
            binding.llAlike.hideView()
        }
        binding.tvAmount.text = billEntity.amount.roundToDecimalPlaces(2)
        binding.tvRemark.text = billEntity.remark
        // The icon and name are filled only when the id is non-empty and the repository finds the
        // category. Otherwise the layout defaults stay.
        if (billEntity.categoryId.isNotEmpty()) {
            CategoryRepository.loadById(billEntity.categoryId)?.let {
                binding.ivResource.showView()
                binding.ivResource.setImageResource(
                    CategoryRepository.getResourceId(it.resourceName)
                )
                binding.tvCategoryValue.text = it.name
            }
        }
        // A type of 0 is labelled expense, and any other value is labelled income.
        binding.tvCategoryLabel.text = if (billEntity.type == 0) "支出" else "收入"
        // Replaces the rounded text set above with the unsigned price format, coloured by sign.
        setAmountView(binding.tvAmount, billEntity.amount)
        // When the book or account is not found, the name is null and the text is left empty.
        binding.tvBook.text = BookRepository.loadById(billEntity.bookId)?.name
        binding.tvAccount.text = AccountRepository.loadById(billEntity.accountId)?.name
        binding.tvDate.text = DateTimeUtil.formatDate(billEntity.datetime, "yyyy-MM-dd HH:mm")
        // 选择分类
        binding.llCategory.setOnThrottleClickListener(
            onClick = AutoBillViewUtilCreateDialogClosure6(themedContext, billEntity, binding)
        )

        // 选择账本
        binding.llBook.setOnThrottleClickListener(
            onClick = AutoBillViewUtilCreateDialogClosure7(themedContext, billEntity, binding)
        )

        // 选择账户
        binding.llAccount.setOnThrottleClickListener(
            onClick = AutoBillViewUtilCreateDialogClosure8(themedContext, billEntity, binding)
        )

        // 输入金额
        binding.llAmount.setOnThrottleClickListener(
            onClick = AutoBillViewUtilCreateDialogClosure9(themedContext, billEntity, binding)
        )

        // 选择日期
        binding.llDate.setOnThrottleClickListener {
            val builder = DatetimePickerDialog(themedContext)
            builder.setStartTime(billEntity.datetime)
            builder.setListener(object : DatetimePickerDialog.Listener {
                // Clearing the picker does nothing, so the bill keeps its previous time.
                override fun onEmpty() {}

                override fun onConfirm(timestamp: Long) {
                    billEntity.datetime = timestamp
                    binding.tvDate.text =
                        DateTimeUtil.formatDate(billEntity.datetime, "yyyy-MM-dd HH:mm")
                    builder.dismiss()
                }
            })
            // build() runs before the window is read, and the overlay type is set before show().
            builder.build()
            builder.window?.setType(WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY)
            builder.show()
        }

        // 输入备注
        binding.llRemark.setOnThrottleClickListener {
            val builder = InputDialog(themedContext)
            builder.setValue(billEntity.remark)
            builder.title = "备注"
            builder.hint = "请输入备注"
            builder.setListener(object : InputDialog.Listener {

                // The entity and its label are updated together, so a later save uses the edited
                // remark.
                override fun onConfirm(value: String) {
                    builder.dismiss()
                    billEntity.remark = value
                    binding.tvRemark.text = value
                }
            })
            builder.build()
            builder.window?.setType(WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY)
            builder.show()
        }

        // 取消
        binding.btCancel.setOnThrottleClickListener {
            listener.onClose()
        }
        // 保存草稿
        binding.btDraft.setOnThrottleClickListener {
            // The draft is passed on before the window is closed, and the confirmation tip uses
            // the outer context. On validation failure, only haptic feedback follows the shake.
            if (validate(binding, billEntity)) {
                listener.onDraft(billEntity)
                listener.onClose()
                showTips(context, "已保存到「自动记账-草稿箱」")
            } else {
                CustomUtil.performHapticFeedback(context)
            }
        }
        // 确定
        binding.btConfirm.setOnThrottleClickListener(
            onClick = AutoBillViewUtilCreateDialogClosure14(binding, billEntity, listener, context)
        )
        val builder = AlertDialog.Builder(context).setView(binding.root)
        val dialog: AlertDialog? = builder.create()
        dialog?.window?.setBackgroundDrawable(ColorDrawable(0))
        dialog?.window?.setType(WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY)
        // The dialog is returned unshown, so the caller decides when to show and dismiss it.
        return dialog!!
    }

}
