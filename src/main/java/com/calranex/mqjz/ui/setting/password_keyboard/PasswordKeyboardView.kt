/*
 * Turns taps on a ten-digit keypad into a numeric string of at most four characters and reports
 * every change to one registered Listener. The only state is mPrint: digit keys append to it,
 * delete drops its last character, and the empty key, a long press on delete and clear() all reset
 * it to "". Each change that alters mPrint calls onChange with the new value, and clear() reports
 * even when it was already empty. Changes made before setListener is called are not replayed
 * later.
 */
package com.calranex.mqjz.ui.setting.password_keyboard

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import com.calranex.mqjz.databinding.WidgetPasswordKeyboardViewBinding
import com.calranex.mqjz.util.CustomUtil

class PasswordKeyboardView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0

) : FrameLayout(context, attrs, defStyleAttr) {
    /**
     * Passing this with attachToParent true makes the inflated keypad layout a child of this
     * FrameLayout.
     */
    private val binding= WidgetPasswordKeyboardViewBinding.inflate(LayoutInflater.from(context),this,true)
    /**
     * Holds the digits entered so far; it is only changed in this class and its length stays
     * between 0 and mMaxNumberLength.
     */
    private var mPrint=""
    private val mMaxNumberLength=4
    private var mListener:Listener?=null

    init {
        binding.bt1.setOnClickListener { onClickNumber("1"); CustomUtil.performHapticFeedback(context) }
        binding.bt2.setOnClickListener { onClickNumber("2"); CustomUtil.performHapticFeedback(context) }
        binding.bt3.setOnClickListener { onClickNumber("3"); CustomUtil.performHapticFeedback(context) }
        binding.bt4.setOnClickListener { onClickNumber("4"); CustomUtil.performHapticFeedback(context) }
        binding.bt5.setOnClickListener { onClickNumber("5"); CustomUtil.performHapticFeedback(context) }
        binding.bt6.setOnClickListener { onClickNumber("6"); CustomUtil.performHapticFeedback(context) }
        binding.bt7.setOnClickListener { onClickNumber("7"); CustomUtil.performHapticFeedback(context) }
        binding.bt8.setOnClickListener { onClickNumber("8"); CustomUtil.performHapticFeedback(context) }
        binding.bt9.setOnClickListener { onClickNumber("9"); CustomUtil.performHapticFeedback(context) }
        // Resets the entry and reports it; unlike the digit and delete keys it does not call
        // performHapticFeedback.
        binding.btEmpty.setOnClickListener {
            mPrint=""
            mListener?.onChange(mPrint)
        }
        binding.bt0.setOnClickListener { onClickNumber("0"); CustomUtil.performHapticFeedback(context) }
        binding.btDelete.setOnClickListener { onClickDelete(); CustomUtil.performHapticFeedback(context) }
        // Returning true consumes the long press, so the ordinary click that deletes one character
        // does not also fire.
        binding.btDelete.setOnLongClickListener {
            mPrint=""
            mListener?.onChange(mPrint)
            true
        }
    }

    private fun onClickDelete() {
        // With nothing entered the press is ignored and the listener is not called.
        if (mPrint.isEmpty())return
        mPrint=mPrint.substring(0,mPrint.length-1)
        mListener?.onChange(mPrint)
    }
    private fun onClickNumber(number:String){
        // Once four digits are held, further presses are dropped silently: "1234" plus "5" stays
        // "1234" with no onChange call.
        if (mPrint.length>=mMaxNumberLength)return
        mPrint+=number
        mListener?.onChange(mPrint)
    }
    fun clear(){
        mPrint=""
        mListener?.onChange(mPrint)
    }
    /**
     * Keeps only one listener, replacing any set before.
     */
    fun setListener(listener: Listener){this.mListener=listener}

    interface Listener{
        fun onChange(print: String)
    }
}
