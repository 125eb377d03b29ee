/*
 * Shows a non-cancelable dialog that binds a phone number to the current user. The code button
 * starts a 60-second countdown on itself and requests an SMS code, and the confirm button sends
 * the phone number and code to the bind endpoint. On success the dialog stores the returned token,
 * reloads user info, hands the phone number to the listener and closes. Each request runs in its
 * own Main-dispatcher coroutine kept in a Job field, and dismiss cancels all of them and resets
 * the buttons.
 */
package com.calranex.mqjz.ui.dialog

import android.content.Context
import android.view.LayoutInflater
import android.view.WindowManager
import com.calranex.base.base.BaseWindowDialog
import com.calranex.base.util.ValidateUtil
import com.calranex.mqjz.databinding.DialogBindPhoneBinding
import com.calranex.mqjz.manager.UserManager
import com.calranex.mqjz.network.repository.UserApiRepository
import com.calranex.mqjz.util.Tips
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class BindPhoneDialog(val context: Context) : BaseWindowDialog<DialogBindPhoneBinding>(context) {

    private var mListener: Listener? = null
    private var mCountJob: Job? = null
    private var mCodeJob: Job? = null
    private var mLoginJob: Job? = null
    /**
     * Seconds left on the code button; 60 is the resting value, restored when a countdown ends or
     * the dialog closes.
     */
    private var mCount: Int = 60

    interface Listener {
        fun onConfirm(value: String)
    }

    override fun getViewBinding(): DialogBindPhoneBinding =
        DialogBindPhoneBinding.inflate(LayoutInflater.from(context))

    fun setListener(listener: Listener) {
        mListener = listener
    }

    /**
     * Cancels any pending code request, countdown or bind call so none of them updates the views
     * after closing, then puts the buttons back in their idle state.
     */
    override fun dismiss() {
        super.dismiss()
        mCodeJob?.cancel()
        mCountJob?.cancel()
        mLoginJob?.cancel()
        mCount = 60
        binding.btCode.isEnabled = true
        binding.btCode.text = "获取验证码"
        binding.btConfirm.isEnabled = true
    }

    init {
        setCancelable(false)
        mCount = 60
    }

    override fun initView() {
        super.initView()

        binding.etPhone.setOnFocusChangeListener { _, hasFocus ->
            if (hasFocus) {
                window?.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_VISIBLE)
            }
        }
        binding.etPhone.requestFocus()
        binding.btCancel.setOnClickListener {
            dismiss()
        }
        binding.btConfirm.setOnClickListener {
            val phone = binding.etPhone.text.toString()
            val code = binding.etCode.text.toString()
            // Only emptiness is checked here; the phone format is validated only by the code
            // button.
            if (phone.isEmpty()) {
                Tips.show("请输入手机号码！")
            } else if (code.isEmpty()) {
                Tips.show("请输入验证码！")
            } else {
                bindPhone(phone, code)
            }
        }
        initCodeButtonView()
    }

    /**
     * Confirm stays disabled while the request runs so it can't be submitted twice, and a failure
     * re-enables it for a retry.
     */
    private fun bindPhone(phone: String, code: String) {
        binding.btConfirm.isEnabled = false
        mLoginJob =
            CoroutineScope(Dispatchers.Main).launch {
                val res = UserApiRepository.bindPhone(phone, code)
                if (!res.isSuccess) {
                    Tips.show(res.msg)
                    binding.btConfirm.isEnabled = true
                    return@launch
                }
                // The bind response data becomes the held user's token, if a user is held, before
                // user info is reloaded.
                UserManager.userInfo?.token = res.data ?: ""

                // 更新用户信息
                updateUserInfo()

                mListener?.onConfirm(phone)
                Tips.show("绑定成功！")
                dismiss()
                binding.btConfirm.isEnabled = true
            }
    }

    /**
     * With mCount at 60 the button shows 60 s, then 59 s each second down to 0 s, after which
     * mCount returns to 60 and the button is enabled again. If mCount is already zero or below on
     * entry, the button resets at once.
     */
    private fun countDown(){
        mCountJob =
            CoroutineScope(Dispatchers.Main).launch {
                binding.btCode.isEnabled = false
                binding.btCode.text = "$mCount s"
                if(mCount <= 0) {
                    mCount = 60
                    binding.btCode.isEnabled = true
                    binding.btCode.text = "获取验证码"
                }else{
                    delay(1000)
                    mCount--
                    while (true) {
                        binding.btCode.text = "$mCount s"
                        if (mCount <= 0) break
                        delay(1000)
                        mCount--
                    }
                    mCount = 60
                    binding.btCode.isEnabled = true
                    binding.btCode.text = "获取验证码"
                }
            }
    }

    private fun getCode(phone: String) {
        // The countdown starts before the request returns, so the button locks at once; a failed
        // send sets mCount to 0, which ends the loop at its next check.
        countDown()
        mCodeJob =
            CoroutineScope(Dispatchers.Main).launch {
                val res = UserApiRepository.smsBindCode(phone)
                if (res.isSuccess) {
                    Tips.show("验证码发送成功，请留意短信通知")
                } else {
                    Tips.show(res.msg)
                    mCount = 0
                }
            }
    }

    private fun initCodeButtonView() {
        binding.btCode.setOnClickListener {
            val phone = binding.etPhone.text.toString()
            if (ValidateUtil.isValidPhone(phone)){
                getCode(phone)
            }else{
                Tips.show("请输入有效的手机号码！")
            }
        }
    }

    /**
     * On failure the held user object stays as it is, with the token set in bindPhone.
     */
    private suspend fun updateUserInfo() {
        val res = UserApiRepository.info()
        if (res.isSuccess) {
            UserManager.userInfo = res.data
        }
    }
}
