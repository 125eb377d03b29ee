/*
 * Login screen with phone and code fields, buttons to request a code and to log in, two
 * third-party login entries, and links that open the agreement pages in WebActivity. initView
 * wires every listener after the base setup. Each button action first requires the agreement
 * checkbox to be ticked and otherwise shows a Tips message. Requesting a code also needs the phone
 * to pass ValidateUtil, while logging in only needs both fields non-empty.
 */
package com.calranex.mqjz.ui.login

import android.content.Context
import android.content.Intent
import android.os.Bundle

import com.calranex.base.util.ValidateUtil
import com.calranex.mqjz.R
import com.calranex.mqjz.base.BaseActivity
import com.calranex.mqjz.databinding.ActivityLoginBinding
import com.calranex.mqjz.ui.web.WebActivity
import com.calranex.mqjz.util.Tips

class LoginActivity : BaseActivity<ActivityLoginBinding>() {
    companion object {
        /**
         * Pass an Activity context, since no FLAG_ACTIVITY_NEW_TASK is added for other contexts.
         */
        fun actionStart(context: Context) {
            val intent = Intent(context, LoginActivity::class.java);
            context.startActivity(intent);
        }
    }

    override fun getViewBinding(): ActivityLoginBinding =
        ActivityLoginBinding.inflate(layoutInflater)

    private fun initCodeButtonView() {
        // The agreement is checked before the phone, so with the box unticked and an invalid
        // number only the agreement message appears.
        binding.btCode.setOnClickListener {
            if (binding.cbAgreement.isChecked) {
                val phone = binding.etPhone.text.toString()
                if (ValidateUtil.isValidPhone(phone)) {
                    getCode()
                } else {
                    Tips.show("请输入有效的手机号码！")
                }
            } else {
                Tips.show("请先阅读并同意《用户协议》与《隐私政策》")
            }
        }
    }

    private fun getCode() {

    }

    private fun validate(): Boolean {
        return binding.etPhone.text.toString().isNotEmpty() &&
                binding.etCode.text.toString().isNotEmpty()
    }

    /**
     * Returns true only when the box is ticked; on false it has already shown the tip, so callers
     * just stop.
     */
    private fun checkAgreement(): Boolean {
        return if (binding.cbAgreement.isChecked) {
            return true;
        } else {
            Tips.show("请先阅读并同意《用户协议》与《隐私政策》")
            return false;
        }
    }

    private fun login(phone: String, code: String) {

    }

    private fun initLoginButtonView() {
        // Checks run in order agreement, phone, code, and stop at the first failure; the phone is
        // only tested for emptiness here, not with ValidateUtil.
        binding.btLogin.setOnClickListener {
            if (!checkAgreement()) {
                return@setOnClickListener
            }
            val phone = binding.etPhone.text.toString()
            val code = binding.etCode.text.toString()
            if (phone.isEmpty()) {
                Tips.show("请输入手机号码！")
                return@setOnClickListener
            }
            if (code.isEmpty()) {
                Tips.show("请输入验证码！")
                return@setOnClickListener
            }
            login(phone, code)
        }
    }

    private fun initLoginByWxView() {
        binding.loginByWx.setOnClickListener {
            // The result is ignored, so the only effect is the tip when the box is unticked.
            checkAgreement();
        }
    }

    private fun initLoginByQqView() {
        binding.loginByQq.setOnClickListener {
            checkAgreement();
        }
    }

    private fun toShowWeb(title: String, url: String) {
        val intent = Intent(this, WebActivity::class.java)
        intent.putExtra("title", title)
        intent.putExtra("url", url)
        startActivity(intent)
    }

    override fun initView(savedInstanceState: Bundle?) {
        super.initView(savedInstanceState)
        initLoginButtonView()
        initCodeButtonView()
        initLoginByWxView()
        initLoginByQqView();
        // 打开用户协议
        binding.tvUserAgreement.setOnClickListener {
            // Both links come from string resources, so changing a URL means editing the
            // resources, not this code.
            val url = getString(R.string.user_agreement_link);
            toShowWeb("用户协议", url);
        }
        binding.tvPrivacy.setOnClickListener {
            val url = getString(R.string.user_privacy_link);
            toShowWeb("隐私政策", url);
        }
    }
}
