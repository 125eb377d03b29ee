/*
 * Bottom sheet keypad that builds a simple add/subtract expression in mPrint, reports every edit
 * through Listener.onChange and passes a final amount to onFinish. The key handlers wired in
 * initView edit mPrint. getMath splits mPrint into signed terms, and calc sums them to a string
 * with at most two decimals. Pressing an operator first collapses the expression to its running
 * total. onClickFinish relies on mIsFinish, which toggleFinishButton derives from mPrint and shows
 * on the button as "=" or "完成".
 */
package com.calranex.mqjz.ui.dialog

import android.app.Dialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.FrameLayout
import com.google.android.material.R
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.calranex.base.base.BaseBottomSheetDialog
import com.calranex.base.extensions.roundToDecimalPlaces
import com.calranex.mqjz.databinding.DialogNumberInputBinding
import com.calranex.mqjz.util.CustomUtil
import com.calranex.mqjz.util.Tips
import java.text.DecimalFormat
import java.text.DecimalFormatSymbols
import java.util.Locale

class NumberInputDialog : BaseBottomSheetDialog<DialogNumberInputBinding>() {

    /**
     * Set by setPrint so that the next digit or dot replaces the loaded expression instead of
     * appending to it. The operator and delete keys clear it.
     */
    private var isEdit = false
    private var mListener: Listener? = null
    /**
     * The expression as typed from digits, '.', '+' and '-', e.g. "12.5+3-4". An empty string
     * means nothing has been entered.
     */
    private var mPrint = ""
    /**
     * Limit on the characters before the dot in the last term. A later term's sign is part of that
     * term, so "+1234567" already blocks further digits.
     */
    private val mMaxNumberLength = 8
    /**
     * When true, onClickFinish delivers the amount. When false, it first replaces the expression
     * with its result.
     */
    private var mIsFinish = true

    companion object {
        @JvmStatic
        fun newInstance(): NumberInputDialog {
            return NumberInputDialog()
        }
    }

    interface Listener {
        fun onChange(print: String)
        /**
         * onFinish is reached only when the summed amount is not negative.
         */
        fun onFinish(print: String, amount: Double, isContinue: Boolean)
    }

    override fun getViewBinding(inflater: LayoutInflater, container: ViewGroup?): DialogNumberInputBinding {
        return DialogNumberInputBinding.inflate(inflater, container, false)
    }

    /**
     * 计算算式
     */
    private fun calc(): String {
        // Terms that fail to parse count as 0.0. This covers the empty first term of "-5" and a
        // lone trailing "+", so "5+" sums to 5.
        val list = getMath()
        if (list.isEmpty()) return ""
        val sum = list.map {
            var value = 0.0
            try {
                value = it.toDouble()
            } catch (_: Exception) {

            }
            value
        }.reduce { acc, value -> acc + value }
        // US symbols force '.' as the decimal separator on any device locale. "#.##" keeps at most
        // two decimals and drops trailing zeros, so 3.50 becomes "3.5".
        val df = DecimalFormat("#.##", DecimalFormatSymbols(Locale.US))
        return df.format(sum)
    }

    /**
     * 判断最后一位是否是运算字符
     */
    private fun getLastCharIsOperator(): Boolean {
        if (mPrint.length > 0) {
            return mPrint.last().isOperator()
        }
        return false
    }

    /**
     * 格式化算式
     */
    private fun getMath(): List<String> {
        // Each '+' or '-' closes the current term and starts a new one that carries the sign. So
        // "12+3-4" gives ["12", "+3", "-4"], and a leading '-' first adds an empty term.
        val list = mutableListOf<String>()
        var number = ""
        val count = mPrint.length
        for (i in 0 until count) {
            val char = mPrint[i]
            if (char == '+' || char == '-') {
                list.add(number)
                number = char.toString()
            } else {
                number += char
            }
        }
        if (number.isNotEmpty()) {
            list.add(number)
        }
        return list
    }

    private fun String.isContainsOperator(): Boolean {
        return contains("[\\+\\-]".toRegex())
    }

    private fun Char.isOperator(): Boolean {
        return this == '+' || this == '-'
    }

    /**
     * 点击继续记账
     */
    private fun onClickContinue() {
        val transaction = calc()
        var amount = 0.0
        try {
            amount = transaction.toDouble()
        } catch (_: Exception) {

        }
        if (!mIsFinish) {
            Tips.show("请输入有效数字")
            return
        }

        if (amount < 0) {
            Tips.show("请输入有效数字")
            return
        } else {
            mListener?.onFinish(mPrint, amount, true)
        }
    }

    /**
     * 点击删除
     *
     */
    private fun onClickDelete() {
        isEdit = false
        // Deleting from an empty expression does nothing. Otherwise the last character is removed
        // and the button state is recomputed.
        if (mPrint.isEmpty()) return
        mPrint = mPrint.substring(0, mPrint.length - 1)
        toggleFinishButton()
        mListener?.onChange(mPrint)
    }

    private fun onClickFinish() {
        val transaction = calc()
        var amount = 0.0
        try {
            amount = transaction.toDouble()
        } catch (_: Exception) {

        }

        // On the first press with a pending operation, the result is shown instead: "12+3" becomes
        // "15". The state is forced to finished because a negative result such as "-3" still
        // contains '-'.
        if (!mIsFinish) {
            mPrint = transaction
            toggleFinishButton(true)
            mListener?.onChange(mPrint)
        } else if (amount < 0) {
            Tips.show("请输入有效数字")
            return
        } else {
            mListener?.onFinish(mPrint, amount, false)
        }
    }

    /**
     * 点击输入数字
     * @param number String
     */
    private fun onClickNumber(number: String) {

        // After setPrint, the first digit starts a fresh expression. A dot becomes "0." so that
        // the term still parses.
        if (isEdit) {
            isEdit = false
            val result = if (number == ".") {
                "0."
            } else {
                number
            }
            mPrint = result
            mListener?.onChange(result)
            return
        }

        val math = getMath()
        val lastNumber = if (math.isNotEmpty()) math.last() else ""

        val integerPart = lastNumber.split(".").first()
        runCatching {
            if (integerPart.length >= mMaxNumberLength) {
                // This return leaves onClickNumber itself, because runCatching is inline.
                return
            }
        }

        val decimalPart = lastNumber.substringAfter('.')
        val isContainsDot = lastNumber.contains(".")


        if (isContainsDot) {
            // At most two decimal places, which matches calc's output format.
            if (decimalPart.length >= 2) {
                return
            }
        }


        // True when the last term is a zero with no dot, such as "0" or "+0". An empty term or a
        // bare sign fails to parse and gives false.
        var isZero = try {
            lastNumber.toFloat().roundToDecimalPlaces() == "0" && !isContainsDot
        } catch (_: Exception) {
            false
        }
        if (number == "0") {
            if (isZero) {
                // The zero is replaced rather than extended: "5+0" followed by "3" becomes "5+3",
                // and "0" followed by "0" stays "0".
                mPrint = mPrint.substring(0, mPrint.length - 1)
            }
            mPrint += number
        } else if (number == ".") {
            if (isContainsDot) {
                return
            }
            // A dot typed right after an operator or on empty input gets a leading zero, so "5+"
            // followed by "." gives "5+0.".
            val result: String = if (getLastCharIsOperator() || mPrint.isEmpty()) {
                "0."
            } else {
                number
            }
            mPrint += result
        } else {
            if (isZero) {
                mPrint = mPrint.substring(0, mPrint.length - 1)
            }
            mPrint += number
        }
        toggleFinishButton()
        mListener?.onChange(mPrint)
    }

    /**
     * 点击操作符
     *
     */
    private fun onClickOperator(operator: String) {
        isEdit = false
        // A new operator replaces a trailing one. The rest is then summed, so "12+3" followed by
        // "-" gives "15-".
        if (getLastCharIsOperator()) {
            mPrint = mPrint.substring(0, mPrint.length - 1)
        }
        // On empty input this yields just the operator, e.g. "-", which getMath later reads as the
        // sign of a negative term.
        mPrint = calc() + operator
        toggleFinishButton()
        mListener?.onChange(mPrint)
    }

    private fun toggleFinishButton(isFinish: Boolean = false) {
        // Any '+' or '-' in mPrint switches the button to "=", including the sign of a negative
        // total like "-3", unless isFinish forces the finished state.
        mIsFinish = if (isFinish || !mPrint.isContainsOperator()) {
            true
        } else {
            false
        }
        if (mIsFinish) {
            binding.btFinish.text = "完成"
        } else {
            binding.btFinish.text = "="
        }
    }

    override fun initView() {
        super.initView()
        binding.bt7.setOnClickListener {
            onClickNumber("7")
            CustomUtil.performHapticFeedback(requireContext())
        }
        binding.bt8.setOnClickListener {
            onClickNumber("8")
            CustomUtil.performHapticFeedback(requireContext())
        }
        binding.bt9.setOnClickListener {
            onClickNumber("9")
            CustomUtil.performHapticFeedback(requireContext())
        }
        binding.btDelete.setOnClickListener {
            onClickDelete()
            CustomUtil.performHapticFeedback(requireContext())
        }
        // A long press clears the whole expression. Returning true consumes the event, so no click
        // follows it.
        binding.btDelete.setOnLongClickListener {
            mPrint = ""
            mListener?.onChange(mPrint)
            true
        }
        binding.bt4.setOnClickListener {
            onClickNumber("4")
            CustomUtil.performHapticFeedback(requireContext())
        }
        binding.bt5.setOnClickListener {
            onClickNumber("5")
            CustomUtil.performHapticFeedback(requireContext())
        }
        binding.bt6.setOnClickListener {
            onClickNumber("6")
            CustomUtil.performHapticFeedback(requireContext())
        }
        binding.btPlus.setOnClickListener {
            onClickOperator("+")
            CustomUtil.performHapticFeedback(requireContext())
        }
        binding.bt1.setOnClickListener {
            onClickNumber("1")
            CustomUtil.performHapticFeedback(requireContext())
        }
        binding.bt2.setOnClickListener {
            onClickNumber("2")
            CustomUtil.performHapticFeedback(requireContext())
        }
        binding.bt3.setOnClickListener {
            onClickNumber("3")
            CustomUtil.performHapticFeedback(requireContext())
        }
        binding.btMinus.setOnClickListener {
            onClickOperator("-")
            CustomUtil.performHapticFeedback(requireContext())
        }
        binding.btClose.setOnClickListener {
            dismiss()
        }
        binding.bt0.setOnClickListener {
            onClickNumber("0")
            CustomUtil.performHapticFeedback(requireContext())
        }
        binding.btDot.setOnClickListener {
            onClickNumber(".")
            CustomUtil.performHapticFeedback(requireContext())
        }
        binding.btFinish.setOnClickListener {
            onClickFinish()
            CustomUtil.performHapticFeedback(requireContext())
        }
    }

    /**
     * Dimming is turned off. The window is made transparent, and once the dialog is shown the
     * Material bottom sheet container found by design_bottom_sheet is made transparent too, so its
     * default background does not show behind the layout.
     */
    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState)
        dialog.window?.setDimAmount(0f)
        dialog.setOnShowListener { dialogInterface ->
            val bottomSheetDialog = dialogInterface as BottomSheetDialog
            val bottomSheet = bottomSheetDialog.findViewById<FrameLayout>(
                R.id.design_bottom_sheet
            )
            bottomSheet?.setBackgroundColor(android.graphics.Color.TRANSPARENT)
        }
        dialog.window?.setBackgroundDrawableResource(android.R.color.transparent)
        return dialog
    }

    fun setListener(listener: Listener) {
        mListener = listener
    }

    /**
     * Loads an existing expression and marks it to be replaced by the next digit or dot.
     */
    fun setPrint(print: String) {
        isEdit = true
        mPrint = print
        mListener?.onChange(print)
    }

}
