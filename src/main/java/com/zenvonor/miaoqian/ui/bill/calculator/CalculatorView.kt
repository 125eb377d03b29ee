/*
 * A keypad view that builds an expression string of decimal numbers joined by '+' and '-', kept in
 * mPrint and reported through Listener.onChange after most edits. The digit, operator and delete
 * handlers change mPrint. calc() splits the expression with getMath() and sums the parts. The
 * finish button switches between "=", which collapses the expression to its total, and "完成", which
 * hands the total to onFinish and clears the input. After setPrint, the next digit replaces the
 * preloaded text instead of appending to it. The date button opens a DateTimeDialog and forwards
 * the chosen timestamp.
 */
package com.zenvonor.miaoqian.ui.bill.calculator

import android.content.Context
import android.os.VibrationEffect
import android.os.Vibrator
import android.util.AttributeSet
import android.util.Log
import android.view.LayoutInflater
import android.widget.FrameLayout

import androidx.core.content.ContextCompat

import com.zenvonor.miaoqian.databinding.WidgetCalculatorViewBinding
import com.zenvonor.miaoqian.manager.SpManager
import com.zenvonor.miaoqian.ui.dialog.DateTimeDialog
import com.zenvonor.miaoqian.util.Tips

import datetime.DateFormatter
import ext.NumberFormatter

import java.text.DecimalFormat
import java.text.DecimalFormatSymbols
import java.util.Locale

import kotlin.jvm.JvmOverloads

class CalculatorView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {
    /**
     * Inflated with attachToParent true, so the keypad layout becomes a child of this FrameLayout.
     */
    private val binding = WidgetCalculatorViewBinding.inflate(LayoutInflater.from(context), this, true)

    interface Listener {
        fun onChange(print: String)
        fun onFinish(print: String, amount: Double)
        fun onDatetimeChange(datetime: Long)
    }

    private var mListener: Listener? = null
    private var mPrint: String = ""

    /**
     * Upper limit on the characters before the dot in the last number.
     */
    private val mMaxNumberLength = 8
    /**
     * Starts true because an empty expression has no operator to evaluate.
     */
    private var mIsFinish: Boolean = true
    /**
     * Seeds the date dialog. The button text only changes once setDatetime runs.
     */
    private var mDatetime: Long = System.currentTimeMillis()
    private var mVibrator: Vibrator? = ContextCompat.getSystemService(context, Vibrator::class.java)

    /**
     * Set by setPrint. Delete and the operator keys clear it, and so does the first digit pressed
     * after it.
     */
    private var isEdit = false




    init {

        binding.apply {

            bt7.setOnClickListener { onClickNumber("7") }
            bt8.setOnClickListener { onClickNumber("8") }
            bt9.setOnClickListener { onClickNumber("9") }
            btDelete.setOnClickListener { onClickDelete() }
            // Returning true consumes the long press, so the normal delete click does not also
            // fire.
            btDelete.setOnLongClickListener {
                mPrint = ""
                mListener?.onChange("")
                true
            }

            bt4.setOnClickListener { onClickNumber("4") }
            bt5.setOnClickListener { onClickNumber("5") }
            bt6.setOnClickListener { onClickNumber("6") }
            btPlus.setOnClickListener { onClickOperator("+") }
            bt1.setOnClickListener { onClickNumber("1") }
            bt2.setOnClickListener { onClickNumber("2") }
            bt3.setOnClickListener { onClickNumber("3") }
            btMinus.setOnClickListener { onClickOperator("-") }
            btDate.setOnClickListener { onClickDate() }
            bt0.setOnClickListener { onClickNumber("0") }
            btDot.setOnClickListener { onClickNumber(".") }
            btFinish.setOnClickListener { onClickFinish() }


        }

    }


    /**
     * 格式化为月/日，今天显示为“今天”
     */
    fun toCalculatorMonthDay(timestamp: Long): String {

        return if (DateFormatter.isToday(timestamp)) "今天"
        else DateFormatter.format(timestamp, "MM/dd")

    }

    /**
     * 设置算式初始化数据
     */
    fun setPrint(print: String) {
        isEdit = true
        mPrint = print
        mListener?.onChange(print)
    }


    /**
     * 设置日期
     */
    fun setDatetime(datetime: Long) {
        this.mDatetime = datetime
        binding.btDate.text = DateFormatter.format(datetime, "MM/dd")
    }


    /**
     * 设置回调
     */
    fun setListener(listener: Listener) {
        this.mListener = listener
    }


    /**
     * 将算式拆分为带符号的数字
     */
    private fun getMath(): List<String> {
        // Example: "12+3-4" gives ["12", "+3", "-4"] and "5-" gives ["5", "-"]. Each sign stays
        // attached to the number after it.
        val numbers = mutableListOf<String>()
        var currentNumber = ""

        for (char in mPrint) {
            if (char == '+' || char == '-') {
                // If the expression starts with an operator, an empty string is added first.
                // calc() counts it as 0.
                numbers.add(currentNumber)
                currentNumber = char.toString() // 保留正负号
            } else {
                currentNumber += char
            }
        }

        if (currentNumber.isNotEmpty()) {
            numbers.add(currentNumber)
        }

        return numbers
    }

    /**
     * 判断结尾是不是操作符
     */
    private fun getLastCharIsOperator(): Boolean {
        return if (mPrint.isNotEmpty()) isOperator(mPrint.last()) else false
    }

    /**
     * 判断是不是操作符
     */
    private fun isOperator(char: Char): Boolean {
        return char == '+' || char == '-'
    }

    /**
     * 判断算式中是否包含操作符
     */
    private fun isContainsOperator(str: String): Boolean {

        return str.contains("[\\+\\-]".toRegex())
    }


    /**
     * 计算算式
     */
    private fun calc(): String {
        // Every part that fails to parse ("", "+", "-") counts as 0.0 and the rest are summed.
        // Example: "12.5+3-4" gives 11.5, formatted as "11.5".
        val math = getMath()
        if (math.isEmpty()) return ""
        // reduce cannot see an empty list here, because of the check above.
        val numbers = math.map {
            try {
                it.toDouble()
            } catch (e: Exception) {
                0.0
            }
        }.reduce { a, b -> a + b }
        // "#.##" keeps at most two decimals with no grouping. Root-locale symbols keep '.' as the
        // separator, so the result can be parsed again and appended to.
        val formatter = DecimalFormat("#.##", DecimalFormatSymbols(Locale.ROOT))
        val formattedSum = formatter.format(numbers)
        return formattedSum
    }

    // ========================= 按钮震动
    private fun vibrate() {


        if (!SpManager.isButtonVibration()) {
            return
        }
        // 创建一次性震动，持续时间为 100 毫秒，振幅为 100
        val vibrationEffect = VibrationEffect.createOneShot(100, 100)

        mVibrator?.vibrate(vibrationEffect)

    }

    /**
     * 切换完成按钮
     */
    private fun toggleFinishButton(isFinish: Boolean = false) {
        // Example: "3+4" shows "=", while "7" shows "完成". A leading minus such as "-2" counts as
        // an operator unless isFinish forces "完成".
        this.mIsFinish = isFinish || !isContainsOperator(mPrint)
        binding.btFinish.text = if (mIsFinish) "完成" else "="
    }

    // ========================= 按钮点击

    // 点击日期
    private fun onClickDate() {

        showDateDialog()

    }


    // 点击删除
    private fun onClickDelete() {
        vibrate()
        // isEdit is cleared even when there is nothing to delete, so the next digit appends.
        isEdit = false
        if (mPrint.length == 0) return
        mPrint = mPrint.substring(0, mPrint.length - 1)
        toggleFinishButton()
        mListener?.onChange(mPrint)
    }

    // 点击最终按钮
    private fun onClickFinish() {
        vibrate()
        val amountResult = calc()
        // calc() returns "" for an empty expression, which ends up as an amount of 0.0.
        val amount = try {
            amountResult.toDouble()
        } catch (e: Exception) {
            0.0
        }


        Log.d("onClickFinish", "mIsFinish: $mIsFinish , amount: $amount")
        // In the "完成" state a negative total is refused with a tip and the expression is kept.
        // Zero is accepted.
        if (mIsFinish) {
            if (amount < 0.0) {
                Tips.show("请输入有效数字")
                return
            }
            mPrint = ""
            mListener?.onFinish("", amount)

        } else {
            // In the "=" state the result replaces the expression and "完成" is forced. Example:
            // "3-5" becomes "-2", and a second press then shows the tip.
            mPrint = amountResult
            toggleFinishButton(true)
            mListener?.onChange(mPrint)

        }

    }

    // 点击数字和小数点
    private fun onClickNumber(number: String) {
        vibrate()
        if (isEdit) {
            isEdit = false
            // The preloaded text is discarded, and a dot becomes "0.". toggleFinishButton is not
            // called on this path.
            mPrint = (if (number == ".") "0." else number)
            mListener?.onChange(mPrint)

            return
        }

        // All the length and dot checks below look only at the last signed number.
        val numbers = getMath()

        val lastNumber: String = if (numbers.isNotEmpty()) numbers.last() else ""
        // 限制数字长度
        try {

            // Example: with "12345678" as the last number, every further key (digits, "0" and ".")
            // is ignored.
            if (lastNumber.split(".").first().length >= mMaxNumberLength) return
        } catch (e: Throwable) {
        }


        // 限制小数点位数
        val hasDot = lastNumber.contains(".")

        if (hasDot) {
            val lastNumber2 = lastNumber.substringAfter('.')
            // Example: "3.25" ignores further digits and another dot.
            if (lastNumber2.length >= 2) return
        }


        // 打印的是0 ,或者是小数点, 第一次点击数字,则使用当前数字替换0

        val isSingleZero = try {
            // True when the last number formats as "0" and has no dot. An empty or sign-only
            // number fails to parse and gives false.
            NumberFormatter.format(lastNumber.toFloat()) == "0" && !hasDot
        } catch (e: Exception) {
            false
        }


        if (number == "0") {
            // This keeps a lone zero from growing: "5+0" followed by "0" stays "5+0".
            if (isSingleZero) mPrint = mPrint.substring(0, mPrint.length - 1)
            mPrint += number
        } else if (number == ".") {
            if (hasDot) return

            // Example: "5+" followed by "." becomes "5+0.", and an empty expression becomes "0.".
            mPrint += if (getLastCharIsOperator() || mPrint.isEmpty()) {
                "0$number"
            } else {

                number
            }

        } else {
            // Example: "0" followed by "7" becomes "7", and "3+0" followed by "5" becomes "3+5".
            if (isSingleZero) mPrint = mPrint.substring(0, mPrint.length - 1)
            mPrint += number
        }
        toggleFinishButton()
        mListener?.onChange(mPrint)
    }

    // 点击操作符
    private fun onClickOperator(operator: String) {

        vibrate()
        isEdit = false
        // 如果末尾是操作符,就丢弃这个操作符,然后在末尾添加新的操作符
        if (getLastCharIsOperator()) {
            // Pressing two operators in a row swaps the operator: "5+" followed by "-" becomes
            // "5-".
            mPrint = mPrint.substring(0, mPrint.length - 1)
        }
        // The expression is collapsed to its total before the operator is added: "3+4" followed by
        // "-" becomes "7-". An empty expression gives just "-", which lets the input start with a
        // minus.
        mPrint = calc() + operator
        toggleFinishButton()
        mListener?.onChange(mPrint)


    }


    // 显示日期选择器
    private fun showDateDialog() {

        val dialog = DateTimeDialog(context)
        dialog.setStartTime(mDatetime)
        dialog.setListener(object : DateTimeDialog.Listener {
            override fun onConfirm(timestamp: Long) {
                // The listener hears the new timestamp before setDatetime stores it and relabels
                // the button.
                mListener?.onDatetimeChange(timestamp)
                setDatetime(timestamp)

            }
        })
        dialog.build()
        dialog.show()
    }
}
