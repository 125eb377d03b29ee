/*
 * Collects a deposit or withdrawal entry in a dialog (amount, date, source account and destination
 * account) and hands it to a Listener. The public setters only store values in the m-fields.
 * initView reads those fields once to fill the views, so any setter meant to prefill the dialog
 * must be called before initView. After that, the amount text watcher, the date picker and the two
 * account pickers write back into the same fields. The confirm button validates the fields, signs
 * the amount by mode, calls the listener and dismisses.
 */
package com.calranex.mqjz.ui.saving.dialog

import android.content.Context
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.WindowManager
import com.calranex.base.base.BaseWindowDialog
import com.calranex.base.extensions.roundToDecimalPlaces
import com.calranex.base.extensions.setOnThrottleClickListener
import com.calranex.base.extensions.showView
import com.calranex.base.util.AnimationUtil
import com.calranex.base.util.DateTimeUtil
import com.calranex.mqjz.database.entity.AccountEntity
import com.calranex.mqjz.database.repository.AccountRepository
import com.calranex.mqjz.databinding.DialogSavingClockInBinding
import com.calranex.mqjz.manager.SpManager
import com.calranex.mqjz.ui.dialog.account_option.AccountOptionDialog
import com.calranex.mqjz.ui.dialog.datetime_picker.DatetimePickerDialog
import com.calranex.mqjz.util.Tips
import kotlin.math.abs

class SavingClockInDialog(val context: Context) : BaseWindowDialog<DialogSavingClockInBinding>(context) {

    /**
     * Kept non-negative by setAmount, but the watcher stores whatever the text parses to, so the
     * check on confirm is what rejects negatives; the sign is applied only on confirm.
     */
    private var mAmount: Double = 0.0
    /**
     * Epoch milliseconds; it defaults to the time the dialog is constructed, through init.
     */
    private var mDatetime: Long = 0
    private var mFromAccountId: String? = null
    private var mIsWithdraw = false
    private var mListener: Listener? = null
    private var mToAccountId: String? = null

    init {
        mDatetime = System.currentTimeMillis()
    }


    override fun getViewBinding(): DialogSavingClockInBinding = DialogSavingClockInBinding
        .inflate(LayoutInflater.from(context))


    private fun initDatetimeView() = binding.run {
        llSavingDate.showView()
        // The same pattern is used on open and after a pick, so both paths render the date alike.
        tvSavingDate.text = DateTimeUtil.formatDate(mDatetime, "yyyy-MM-dd HH:mm")
        llSavingDate.setOnThrottleClickListener {
            DatetimePickerDialog(context).apply {
                isHideTimeButton = true
                setStartTime(mDatetime)
                setListener(object : DatetimePickerDialog.Listener {
                    override fun onConfirm(timestamp: Long) {
                        mDatetime = timestamp
                        tvSavingDate.text = DateTimeUtil.formatDate(timestamp, "yyyy-MM-dd HH:mm")
                    }

                    // Clearing in the picker is ignored, and mDatetime keeps its previous value.
                    override fun onEmpty() {

                    }
                })
                build()
                show()
            }
        }
    }


    private fun initFromAccountView() = binding.run {
        // The name is prefilled only outside withdraw mode, and only when loadById yields an
        // account. The id given to setFromAccountId stays in mFromAccountId either way until a
        // pick replaces it.
        if (!mIsWithdraw) mFromAccountId?.let { AccountRepository.loadById(it) }?.let { setFromAccountView(it) }
        tvFromAccount.setOnThrottleClickListener {
            AccountOptionDialog(context).apply {
                setListener(object : AccountOptionDialog.Listener {
                    override fun onItemSelected(item: AccountEntity) {
                        setFromAccountView(item)
                    }
                })
                build()
                show()
            }
        }
    }


    private fun initSavingAmountView() = binding.run {
        // The text is set before the watcher is added, so this initial value does not reach
        // onTextChanged; mAmount already holds it.
        etSavingAmount.setText(mAmount.roundToDecimalPlaces())
        etSavingAmount.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                mAmount = try {
                    s.toString().toDouble()
                } catch (_: Exception) {
                    0.0
                }
            }

            override fun afterTextChanged(s: Editable?) {}
        })
        etSavingAmount.setOnFocusChangeListener { _, hasFocus ->
            if (hasFocus) window?.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE)
        }
        // The focus listener is attached first, so this request triggers it and the soft keyboard
        // is forced visible on open.
        etSavingAmount.requestFocus()
    }


    private fun initToAccountView() = binding.run {
        if (!mIsWithdraw) mToAccountId?.let { AccountRepository.loadById(it) }?.let { setToAccountView(it) }
        tvToAccount.setOnThrottleClickListener {
            AccountOptionDialog(context).apply {
                setListener(object : AccountOptionDialog.Listener {
                    override fun onItemSelected(item: AccountEntity) {
                        setToAccountView(item)
                    }
                })
                build()
                show()
            }
        }
    }


    fun setAmount(amount: Double) {
        // abs keeps the stored value unsigned, and the direction comes only from mIsWithdraw. For
        // example, -12.5 is stored as 12.5.
        mAmount = abs(amount)
    }

    fun setDatetime(datetime: Long) {
        mDatetime = datetime
    }

    fun setFromAccountId(fromAccountId: String?) {
        mFromAccountId = fromAccountId
    }

    fun setIsWithdraw(isWithdraw: Boolean) {
        mIsWithdraw = isWithdraw
    }

    fun setListener(listener: Listener) {
        mListener = listener
    }

    /**
     * Shared by the prefill and the picker callback, so the id and the shown name always change
     * together.
     */
    internal fun setFromAccountView(item: AccountEntity) = binding.run {
        mFromAccountId = item.id
        tvFromAccount.text = item.name
    }

    internal fun setToAccountView(item: AccountEntity) = binding.run {
        mToAccountId = item.id
        tvToAccount.text = item.name
    }

    fun setToAccountId(toAccountId: String?) {
        mToAccountId = toAccountId
    }

    /**
     * The labels depend on mIsWithdraw, so setIsWithdraw must be called before this runs.
     */
    override fun initView() {
        super.initView()
        if (mIsWithdraw) {
            binding.tvSavingAmountLabel.text = "本次取出"
            binding.tvSavingDateLabel.text = "取钱日期"
        } else {
            binding.tvSavingAmountLabel.text = "本次存入"
            binding.tvSavingDateLabel.text = "存钱日期"
        }
        binding.tvUnit.text = SpManager.amountUnit
        initSavingAmountView()
        initFromAccountView()
        initToAccountView()
        initDatetimeView()
        binding.btConfirm.setOnThrottleClickListener {
            // Checks run in the order amount, source, destination. The first failure shows a tip,
            // shakes that field and returns without dismissing.
            if (mAmount <= 0.0) {
                Tips.show("请输入有效金额")
                AnimationUtil.shake(binding.llSavingAmount)
                return@setOnThrottleClickListener
            }
            val fromAccountId = mFromAccountId ?: run {
                Tips.show("请选择扣款账户")
                AnimationUtil.shake(binding.tvFromAccount)
                return@setOnThrottleClickListener
            }
            val toAccountId = mToAccountId ?: run {
                Tips.show("请选择存款账户")
                AnimationUtil.shake(binding.tvToAccount)
                return@setOnThrottleClickListener
            }
            // With 12.5 entered, withdraw mode sends -12.5 and deposit mode sends 12.5.
            val amount = if (mIsWithdraw) -abs(mAmount) else abs(mAmount)
            mListener?.onConfirm(
                amount = amount,
                datetime = mDatetime,
                fromAccountId = fromAccountId,
                toAccountId = toAccountId
            )
            // Dismisses even when no listener was set, in which case the entry is dropped.
            dismiss()
        }
    }

    /**
     * Called only after validation passes, with a signed non-zero amount and two non-null account
     * ids.
     */
    interface Listener {
        fun onConfirm(amount: Double, datetime: Long, fromAccountId: String, toAccountId: String)
    }
}
