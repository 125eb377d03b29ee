/*
 * Provides a keypad view that builds a running expression of decimal numbers joined by + and -.
 * Every key edits the expression string `mPrint` and reports it through `Listener.onChange`.
 * `getMath` splits the expression into signed terms, and `calc` sums them and formats the total
 * with at most two decimals. The finish key reads "=" while an operator remains; pressing it
 * collapses the expression to its sum, and in "完成" mode the finish and continue keys report the
 * total through `onFinish`. `setPrint` loads an existing value, and the next digit then replaces
 * that value instead of extending it.
 */
package com.calranex.mqjz.ui.bill.calculator

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import com.calranex.base.extensions.roundToDecimalPlaces
import com.calranex.mqjz.databinding.WidgetCalculatorViewBinding
import com.calranex.mqjz.util.CustomUtil
import com.calranex.mqjz.util.Tips
import java.text.DecimalFormat
import java.text.DecimalFormatSymbols
import java.util.Locale

class CalculatorView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {
    private val binding = WidgetCalculatorViewBinding.inflate(LayoutInflater.from(context), this, true)
    /**
     * Holds the whole expression, e.g. "12.5+3-1". It is the only input state, and each handler
     * changes it and then notifies the listener.
     */
    private var mPrint = ""

    /**
     * Sets the maximum length of the integer part of the term being typed.
     */
    private val mMaxNumberLength = 8
    /**
     * True while the finish key shows "完成" and submits. False while it shows "=" and evaluates.
     */
    private var mIsFinish = true
    private var mListener: Listener? = null
    /**
     * Set by `setPrint`. The next digit or dot replaces all of `mPrint`, while an operator or a
     * delete clears this flag and keeps the loaded value.
     */
    private var isEdit = false

    init {
        binding.bt7.setOnClickListener {
            this.onClickNumber("7")
            CustomUtil.performHapticFeedback(context)
        }
        binding.bt8.setOnClickListener {
            this.onClickNumber("8")
            CustomUtil.performHapticFeedback(context)
        }
        binding.bt9.setOnClickListener {
            this.onClickNumber("9")
            CustomUtil.performHapticFeedback(context)
        }
        binding.btDelete.setOnClickListener {
            this.onClickDelete()
            CustomUtil.performHapticFeedback(context)
        }

        // A long press clears the whole expression and consumes the event.
        binding.btDelete.setOnLongClickListener {
            mPrint = ""
            mListener?.onChange(mPrint)
            true
        }

        binding.bt4.setOnClickListener {
            this.onClickNumber("4")
            CustomUtil.performHapticFeedback(context)
        }
        binding.bt5.setOnClickListener {
            this.onClickNumber("5")
            CustomUtil.performHapticFeedback(context)
        }

        binding.bt6.setOnClickListener {
            this.onClickNumber("6")
            CustomUtil.performHapticFeedback(context)
        }
        binding.btPlus.setOnClickListener {
            this.onClickOperator("+")
            CustomUtil.performHapticFeedback(context)
        }

        binding.bt1.setOnClickListener {
            this.onClickNumber("1")
            CustomUtil.performHapticFeedback(context)
        }
        binding.bt2.setOnClickListener {
            this.onClickNumber("2")
            CustomUtil.performHapticFeedback(context)
        }
        binding.bt3.setOnClickListener {
            this.onClickNumber("3")
            CustomUtil.performHapticFeedback(context)
        }
        binding.btMinus.setOnClickListener {
            this.onClickOperator("-")
            CustomUtil.performHapticFeedback(context)
        }

        binding.btContinue.setOnClickListener {
            this.onClickContinue()
            CustomUtil.performHapticFeedback(context)
        }
        binding.bt0.setOnClickListener {
            this.onClickNumber("0")
            CustomUtil.performHapticFeedback(context)
        }
        binding.btDot.setOnClickListener {
            this.onClickNumber(".")
            CustomUtil.performHapticFeedback(context)
        }
        binding.btFinish.setOnClickListener {
            this.onClickFinish()
            CustomUtil.performHapticFeedback(context)
        }
    }


    /**
     * Any trailing operator is dropped first, and then the expression collapses to its sum. For
     * example, "5+3" followed by "-" gives "8-", and "5+" followed by "-" gives "5-". An empty
     * expression sums to "", so "+" gives "+".
     */
    private fun onClickOperator(operator: String) {
        isEdit = false
        if (getLastCharIsOperator()) {
            mPrint =
                mPrint.toCharArray().copyOfRange(0, mPrint.length - 1).joinToString("")
        }
        mPrint = calc() + operator
        toggleFinishButton()
        mListener?.onChange(mPrint)
    }

    private fun getLastCharIsOperator(): Boolean {
        return if (mPrint.isNotEmpty()) {
            isOperator(mPrint.last())
        } else {
            false
        }
    }

    private fun isOperator(c: Char): Boolean {
        return c == '+' || c == '-'
    }

    /**
     * A negative result such as "-3" also matches, so the finish key shows "=" for it.
     */
    private fun isContainsOperator(str: String): Boolean {
        val regex = Regex("[\\+\\-]")
        return regex.containsMatchIn(str)
    }

    private fun onClickNumber(
        number: String
    ) {
        if (isEdit) {
            isEdit = false
            val value = if (number == ".") "0." else number
            mPrint = value
            mListener?.onChange(value)

            return
        }
        // The rules apply to the last term, which keeps its sign. In "5+1234567", the term
        // "+1234567" already has length 8, so a later term allows 7 digits while the first term
        // allows 8.
        val math = getMath()
        val lastNumber: String = if (math.isNotEmpty()) {
            math.last()
        } else {
            ""
        }
        try {
            val left=lastNumber.split(".").first()
            if(left.length>=mMaxNumberLength){
                return
            }
        }catch (e: Throwable) {
        }
        // A term allows at most two decimals, so once it is "3.45" every further key is ignored.
        val hasDot = lastNumber.contains(".")
        if (hasDot) {
            val indexDot = lastNumber.indexOfFirst { it == '.' }
            if (lastNumber.substring(indexDot+1, lastNumber.length).length>= 2) {
                return
            }
        }
        // A term that compares to "0" after rounding and has no dot is a lone zero, e.g. "0" or
        // "+0". Typing a digit replaces that trailing zero, so "+0" followed by "7" gives "+7",
        // and "00" can never form.
        val isZero: Boolean = try {
            (lastNumber.toFloat().roundToDecimalPlaces()=="0") && !hasDot
        } catch (e: Exception) {
            // 无法解析为数字时(如空串)视为非零
            false
        }
        if (number == "0") {
            if (isZero) {
                mPrint = mPrint.substring(0, mPrint.length - 1)
            }
            mPrint += number
        } else if (number == ".") {
            if (hasDot) {
                return
            }
            // A dot pressed after an operator or on an empty expression becomes "0.", so "5+"
            // becomes "5+0.".
            val ch = if (getLastCharIsOperator() || mPrint.isEmpty()) {
                "0."
            } else {
                number
            }
            mPrint += ch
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
     * In "完成" mode the raw expression and its total are reported, and an unparsable total such as
     * "" counts as 0.0. A negative total shows a tip instead. In "=" mode the expression becomes
     * its sum, and the label is forced to "完成".
     */
    private fun onClickFinish() {
        val amount = calc()
        var amountDouble = 0.0
        try {
            amountDouble = amount.toDouble()
        } catch (e: Exception) {
        }

        if (mIsFinish) {
            if (amountDouble < 0) {
                Tips.show("请输入有效数字")
            } else {
                mListener?.onFinish(mPrint, amountDouble, false)
            }
        } else {
            mPrint = amount
            toggleFinishButton(true)
            mListener?.onChange(mPrint)
        }
    }

    /**
     * With the default `false`, the label follows whether `mPrint` contains an operator. Passing
     * `true` forces "完成" even for a negative result such as "-3".
     */
    private fun toggleFinishButton(isFinish: Boolean = false) {
        mIsFinish = if (isFinish || !isContainsOperator(mPrint)) {
            binding.btFinish.text = "完成"
            true
        } else {
            binding.btFinish.text = "="
            false
        }
    }

    /**
     * Works like finish but passes `isContinue = true`. In "=" mode it only shows the tip and
     * leaves the expression unevaluated.
     */
    private fun onClickContinue() {
        val amount = calc()
        var amountDouble = 0.0
        try {
            amountDouble = amount.toDouble()
        } catch (e: Exception) {
        }
        if (mIsFinish) {
            if (amountDouble < 0) {
                Tips.show("请输入有效数字")
            } else {
                mListener?.onFinish(mPrint, amountDouble, true)
            }
        } else {
            Tips.show("请输入有效数字")
        }
    }

    /**
     * Deleting one character rechecks the label, so "5+" becomes "5" and the key shows "完成" again.
     */
    private fun onClickDelete() {
        isEdit = false
        if (mPrint.isEmpty()) {
            return
        }
        mPrint = mPrint.substring(0, mPrint.length - 1)
        toggleFinishButton()
        mListener?.onChange(mPrint)
    }

    /**
     * Each term is parsed as a double, and an unparsable term such as "" or "+" adds 0. The
     * pattern "#.##" with US symbols keeps at most two decimals and always uses a dot, so
     * "1.25+2.5" gives "3.75" and "0.1+0.2" gives "0.3".
     */
    private fun calc(): String {
        val math = getMath()
        if (math.isEmpty()) {
            return ""
        }
        val result = math.map {
            var resultItem = 0.0
            try {
                resultItem = it.toDouble()
            } catch (e: Exception) {

            }
            resultItem
        }.reduce { acc, item ->
            acc + item
        }

        return DecimalFormat("#.##", DecimalFormatSymbols(Locale.US)).format(result)
    }

    /**
     * The expression is split at each operator, and the operator starts the next term. "12+3.5-4"
     * gives ["12","+3.5","-4"], "-5" gives ["","-5"], and "5+" gives ["5","+"].
     */
    private fun getMath(): MutableList<String> {
        var partial = ""
        var result = mutableListOf<String>()
        mPrint.forEach {
            if (isOperator(it)) {
                result.add(partial)
                partial = it.toString()
            } else {
                partial += it
            }
        }

        if (partial.isNotEmpty()) {
            result.add(partial)
        }
        return result
    }

    fun setListener(listener: Listener) {
        mListener = listener
    }

    interface Listener {
        // 打印内容改变时
        fun onChange(print: String)

        // 点击完成或继续按钮时
        fun onFinish(print: String, amount: Double, isContinue: Boolean)
    }


    /**
     * Loads an existing expression. Because `isEdit` is set, the next digit replaces it, while an
     * operator or a delete continues from it.
     */
    fun setPrint(print: String) {
        isEdit = true
        mPrint = print
        mListener?.onChange(mPrint)
    }

}
