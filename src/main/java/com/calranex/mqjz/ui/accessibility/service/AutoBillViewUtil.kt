/*
 * Builds the floating overlay UI for reviewing a bill captured by auto-bookkeeping. createDialog
 * fills a form from the bill and the category, book and account repositories. Its row listeners
 * open sub-dialogs that write edits straight back into the same BillEntity. The draft and confirm
 * buttons validate that entity, then report through AutoBillListener, close, and show a short tip
 * through showTips. Every window is given TYPE_APPLICATION_OVERLAY so it can appear above other
 * apps. createDialog is a suspend function, so it must run inside a coroutine, and it returns the
 * dialog without showing it.
 */
package com.calranex.mqjz.ui.accessibility.service

import android.app.AlertDialog
import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.view.LayoutInflater
import android.view.WindowManager
import android.widget.TextView
import androidx.appcompat.view.ContextThemeWrapper
import com.calranex.base.extensions.hideView
import com.calranex.base.extensions.setOnThrottleClickListener
import com.calranex.base.extensions.roundToDecimalPlaces
import com.calranex.base.extensions.showView
import com.calranex.base.util.AnimationUtil
import com.calranex.base.util.DateTimeUtil
import com.calranex.mqjz.R
import com.calranex.mqjz.database.repository.AccountRepository
import com.calranex.mqjz.database.repository.BillRepository
import com.calranex.mqjz.database.repository.BookRepository
import com.calranex.mqjz.database.repository.CategoryRepository
import com.calranex.mqjz.database.entity.BillEntity
import com.calranex.mqjz.databinding.FloatingWindowAutoBillBinding
import com.calranex.mqjz.databinding.FloatingWindowToastBinding
import com.calranex.mqjz.manager.SpManager
import com.calranex.mqjz.ui.dialog.InputDialog
import com.calranex.mqjz.ui.dialog.datetime_picker.DatetimePickerDialog
import com.calranex.mqjz.util.CustomUtil
import java.text.DecimalFormat
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

object AutoBillViewUtil {

    // Set while a tip is on screen, so further tips are ignored
    internal var isToasting = false

    /**
     * Only the sign picks the colour: a negative amount gets the expense colour, while zero or a
     * positive amount gets the income colour. For example, -12.5 shows in the expense colour with
     * text from toNumberPrice.
     */
    internal fun setAmountView(textView: TextView, amount: Double) {
        textView.text = toNumberPrice(amount)
        if (amount < 0) {
            textView.setTextColor(SpManager.expenseAmountColor)
        } else {
            textView.setTextColor(SpManager.incomeAmountColor)
        }
    }

    internal fun showTips(context: Context, content: String) {
        // The flag is set before anything is inflated. After that, every call returns silently
        // until something resets isToasting. The shown dialog is handed to a closure launched on
        // the main dispatcher.
        if (isToasting) {
            return
        }
        isToasting = true
        val binding = FloatingWindowToastBinding.inflate(LayoutInflater.from(context))
        binding.tvToastText.text = content
        val builder = AlertDialog.Builder(context, R.style.TransparentAlertDialog)
        builder.setView(binding.root)
        val dialog = builder.create()
        dialog.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        // The overlay window type lets the tip show from a non-activity context above other apps.
        dialog.window?.setType(WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY)
        dialog.window?.attributes?.windowAnimations = R.style.DialogAnimation
        dialog.show()
        CoroutineScope(Dispatchers.Main).launch(block = AutoBillViewUtilShowTipsClosure(dialog))
    }

    /**
     * The checks run in a fixed order: category id, category type, account, then book. The first
     * empty field shakes its row and returns false, so each call shakes at most one row. Both
     * category checks shake the same llCategory row.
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

    suspend fun createDialog(
        context: Context,
        billEntity: BillEntity,
        listener: AutoBillListener
    ): AlertDialog {
        val themeContext = ContextThemeWrapper(context, R.style.Theme_MiaoQian_Default)
        val binding = FloatingWindowAutoBillBinding.inflate(LayoutInflater.from(themeContext))
        // If a bill with this id is already stored, the "alike" bar is shown with cancel, continue
        // and detail actions. Otherwise that bar is hidden.
        val oldBillEntity = BillRepository.loadById(billEntity.id)
        if (oldBillEntity != null) {
            binding.llAlike.showView()
            binding.btCancel2.setOnThrottleClickListener(onClick = AutoBillViewUtilCreateDialogClosure2(listener))
            binding.btContinue.setOnThrottleClickListener(onClick = AutoBillViewUtilCreateDialogClosure3(binding))
            binding.btDetail.setOnThrottleClickListener(
                onClick = AutoBillViewUtilCreateDialogClosure4(listener, themeContext, oldBillEntity, context)
            )
        } else {
            binding.llAlike.hideView()
        }
        // This plain two-decimal text is replaced a few lines below by setAmountView, which adds
        // the unit and the colour.
        binding.tvAmount.text = billEntity.amount.roundToDecimalPlaces(2)
        binding.tvRemark.text = billEntity.remark
        val categoryEntity = CategoryRepository.loadById(billEntity.categoryId)
        // When the category is not found, the icon and category name keep their layout defaults.
        if (categoryEntity != null) {
            binding.ivResource.showView()
            binding.ivResource.setImageResource(
                CategoryRepository.getResourceId(categoryEntity.resourceName)
            )
            binding.tvCategoryValue.text = categoryEntity.name
        }
        setAmountView(binding.tvAmount, billEntity.amount)
        val bookEntity = BookRepository.loadById(billEntity.bookId)
        // A missing book or account passes null, so the TextView shows no text.
        binding.tvBook.text = bookEntity?.name
        val accountEntity = AccountRepository.loadById(billEntity.accountId)
        binding.tvAccount.text = accountEntity?.name
        binding.tvDate.text = DateTimeUtil.formatDate(billEntity.datetime, "yyyy-MM-dd HH:mm")
        binding.llCategory.setOnThrottleClickListener(onClick = AutoBillViewUtilCreateDialogClosure6(themeContext, billEntity, binding))
        binding.llBook.setOnThrottleClickListener(onClick = AutoBillViewUtilCreateDialogClosure7(themeContext, billEntity, binding))
        binding.llAccount.setOnThrottleClickListener(onClick = AutoBillViewUtilCreateDialogClosure8(themeContext, billEntity, binding))
        binding.llAmount.setOnThrottleClickListener(onClick = AutoBillViewUtilCreateDialogClosure9(themeContext, billEntity, binding))
        // The picker starts at the bill's current datetime. On confirm it stores the chosen epoch
        // value in billEntity and refreshes the label. onEmpty changes nothing.
        binding.llDate.setOnThrottleClickListener {
            val datetimePickerDialog = DatetimePickerDialog(themeContext)
            datetimePickerDialog.setStartTime(billEntity.datetime)
            datetimePickerDialog.setListener(object : DatetimePickerDialog.Listener {
                override fun onConfirm(datetime: Long) {
                    billEntity.datetime = datetime
                    binding.tvDate.text =
                        DateTimeUtil.formatDate(billEntity.datetime, "yyyy-MM-dd HH:mm")
                    datetimePickerDialog.dismiss()
                }

                override fun onEmpty() {
                }
            })
            datetimePickerDialog.build()
            // The sub-dialogs also need the overlay type, or they could not show over the overlay
            // form.
            datetimePickerDialog.window?.setType(WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY)
            datetimePickerDialog.show()
        }
        // On confirm the input dialog is dismissed first, then the value goes into
        // billEntity.remark and the label.
        binding.llRemark.setOnThrottleClickListener {
            val inputDialog = InputDialog(themeContext)
            inputDialog.setValue(billEntity.remark)
            inputDialog.title = "备注"
            inputDialog.hint = "请输入备注"
            inputDialog.setListener(object : InputDialog.Listener {
                override fun onConfirm(value: String) {
                    inputDialog.dismiss()
                    billEntity.remark = value
                    binding.tvRemark.text = value
                }
            })
            inputDialog.build()
            inputDialog.window?.setType(WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY)
            inputDialog.show()
        }
        binding.btCancel.setOnThrottleClickListener {
            listener.onClose()
        }
        // After validation passes, the order is onDraft, then onClose, then the tip. If validation
        // fails, haptic feedback is added to the row shake from validate.
        binding.btDraft.setOnThrottleClickListener {
            if (validate(binding, billEntity)) {
                listener.onDraft(billEntity)
                listener.onClose()
                showTips(context, "已保存到「自动记账-草稿箱」")
            } else {
                CustomUtil.performHapticFeedback(context)
            }
        }
        // Same flow as the draft button, except the entity goes to onSave.
        binding.btConfirm.setOnThrottleClickListener {
            if (validate(binding, billEntity)) {
                listener.onSave(billEntity)
                listener.onClose()
                showTips(context, "账单保存成功")
            } else {
                CustomUtil.performHapticFeedback(context)
            }
        }
        // The form was inflated with the themed wrapper, but the dialog itself is built on the
        // plain context.
        val builder = AlertDialog.Builder(context)
        builder.setView(binding.root)
        val dialog = builder.create()
        dialog?.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        dialog?.window?.setType(WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY)
        return dialog!!
    }

    /**
     * The pattern groups thousands and keeps exactly two decimals, using the default locale's
     * symbols. For example, 1234.5 becomes "1,234.50" and -3 becomes "-3.00". The result is
     * prefixed with the amount unit and a four-per-em space (U+2005). A new formatter is created
     * on each call.
     */
    fun toNumberPrice(number: Double): String {
        val df = DecimalFormat("#,##0.00")
        return SpManager.amountUnit + "\u2005" + df.format(number)
    }

}
