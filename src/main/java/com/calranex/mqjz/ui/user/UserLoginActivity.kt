/*
 * Runs the login screen: phone number plus SMS code, or sign-in through the WEIXIN or QQ platforms
 * via UMShareAPI, all gated on an agreement checkbox whose state persists in SpManager. initView
 * wires every click handler. Each login path sets vm.isLogin to true and then hands its work to a
 * separate closure object, while watchData collects isLogin for the screen's lifetime. Code
 * requests start a 60-second countdown on the code button, with getCode and countDown sharing
 * mCount. loginSuccess stores and broadcasts the user, and toNext opens MainActivity on first
 * entry or just closes.
 */
package com.calranex.mqjz.ui.user

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import com.calranex.base.extensions.hideView
import com.calranex.base.extensions.setOnThrottleClickListener
import com.calranex.base.extensions.showView
import com.calranex.base.util.ValidateUtil
import com.calranex.mqjz.R
import com.calranex.mqjz.base.BaseActivity
import com.calranex.mqjz.databinding.ActivityUserLoginBinding
import com.calranex.mqjz.event.UserEvent
import com.calranex.mqjz.manager.ReportManager
import com.calranex.mqjz.manager.SpManager
import com.calranex.mqjz.manager.UserManager
import com.calranex.mqjz.network.model.UserInfoRes
import com.calranex.mqjz.network.repository.UserApiRepository
import com.calranex.mqjz.ui.main.MainActivity
import com.calranex.mqjz.ui.web.WebActivity
import com.calranex.mqjz.util.Tips
import com.umeng.socialize.UMShareAPI
import com.umeng.socialize.bean.SHARE_MEDIA
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import org.greenrobot.eventbus.EventBus

class UserLoginActivity : BaseActivity<ActivityUserLoginBinding>() {

    override fun getViewBinding(): ActivityUserLoginBinding =
        ActivityUserLoginBinding.inflate(layoutInflater)

    companion object {
        fun actionStart(context: Context) {
            context.startActivity(Intent(context, UserLoginActivity::class.java))
        }
    }

    /**
     * Created on first access and scoped to this activity by ViewModelProvider, so the same
     * instance comes back after a configuration change.
     */
    internal val vm: UserLoginViewModel by lazy {
        ViewModelProvider(this)[UserLoginViewModel::class.java]
    }
    /**
     * Seconds left on the code button countdown; countDown lowers it and restores 60 at the end,
     * and getCode zeroes it to stop early.
     */
    internal var mCount = 60

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Pads the root view by the system bar insets so content is not drawn under the status and
        // navigation bars; the insets are returned unconsumed.
        ViewCompat.setOnApplyWindowInsetsListener(findViewById<View>(R.id.page)) { v, insets ->
            val systemBars = insets.getInsets(WindowInsetsCompat.Type.systemBars())
            v.setPadding(systemBars.left, systemBars.top, systemBars.right, systemBars.bottom)
            insets
        }
    }

    override fun initView(savedInstanceState: Bundle?) {
        super.initView(savedInstanceState)
        initLoginButtonView()
        initCodeButtonView()
        initLoginByWxView()
        initLoginByQqView()
        initAgreementCheckBoxView()
        // On first entry only the skip button is shown; on later entries only the back button.
        if (SpManager.isFirstEnter) {
            binding.btBack.hideView()
            binding.btJump.showView()
        } else {
            binding.btBack.showView()
            binding.btJump.hideView()
        }
        binding.btJump.setOnThrottleClickListener {
            toNext()
        }
        binding.tvUserAgreement.setOnThrottleClickListener {
            toShowWeb("用户协议", getString(R.string.user_agreement_link))
        }
        binding.tvPrivacy.setOnThrottleClickListener {
            toShowWeb("隐私政策", getString(R.string.user_privacy_link))
        }
        watchData()
    }

    private fun initLoginButtonView() {
        // Checks run in the order agreement, phone, code, and the first failure shows a tip and
        // stops; the phone is only checked for emptiness here.
        binding.btLogin.setOnThrottleClickListener {
            if (!checkAgreement()) return@setOnThrottleClickListener
            val phone = binding.etPhone.text.toString()
            val code = binding.etCode.text.toString()
            if (phone.isEmpty()) {
                Tips.show("请输入手机号码！")
                return@setOnThrottleClickListener
            }
            if (code.isEmpty()) {
                Tips.show("请输入验证码！")
                return@setOnThrottleClickListener
            }
            loginByPhone(phone, code)
        }
    }

    private fun initCodeButtonView() {
        binding.btCode.setOnThrottleClickListener {
            // Gives the same agreement tip as checkAgreement, checked inline; the SMS request is
            // sent only for a number ValidateUtil accepts.
            if (binding.cbAgreement.isChecked) {
                val phone = binding.etPhone.text.toString()
                if (ValidateUtil.isValidPhone(phone)) {
                    getCode(phone)
                } else {
                    Tips.show("请输入有效的手机号码！")
                }
            } else {
                Tips.show("请先阅读并同意《用户协议》与《隐私政策》")
            }
        }
    }

    private fun initLoginByWxView() {
        binding.btLoginWx.setOnThrottleClickListener {
            if (!checkAgreement()) return@setOnThrottleClickListener
            // isLogin is raised before the authorization request starts; the outcome goes to the
            // closure object, which is given this activity.
            vm.isLogin.value = true
            UMShareAPI.get(this)
                .getPlatformInfo(this, SHARE_MEDIA.WEIXIN, UserLoginActivityInitLoginByWxViewClosure1x1(this))
        }
    }

    private fun initLoginByQqView() {
        binding.btLoginQq.setOnThrottleClickListener {
            if (!checkAgreement()) return@setOnThrottleClickListener
            vm.isLogin.value = true
            UMShareAPI.get(this)
                .getPlatformInfo(this, SHARE_MEDIA.QQ, UserLoginActivityInitLoginByQqViewClosure1x1(this))
        }
    }

    private fun initAgreementCheckBoxView() {
        binding.cbAgreement.isChecked = SpManager.isLoginAgreePrivacyPolicy
        // Each toggle is written straight to SpManager, so the line above restores it on the next
        // visit.
        binding.cbAgreement.setOnCheckedChangeListener { _, isChecked ->
            SpManager.isLoginAgreePrivacyPolicy = isChecked
        }
    }

    private fun checkAgreement(): Boolean {
        return if (!binding.cbAgreement.isChecked) {
            Tips.show("请先阅读并同意《用户协议》与《隐私政策》")
            false
        } else {
            true
        }
    }

    /**
     * 手机登录
     */
    private fun loginByPhone(phone: String, code: String) {
        vm.isLogin.value = true
        // The request runs inside the closure block on lifecycleScope, so it is cancelled if the
        // activity is destroyed first.
        lifecycleScope.launch(block = UserLoginActivityLoginByPhoneClosure(phone, code, this))
    }

    /**
     * 登录成功
     */
    internal fun loginSuccess(userInfo: UserInfoRes) {
        UserManager.userInfo = userInfo
        ReportManager.onEventLogin(userInfo.id)
        EventBus.getDefault().post(UserEvent(0, userInfo))
        Tips.show("登录成功！欢迎使用${getString(R.string.app_name)}")
        // This scope is not tied to the activity lifecycle, so the IO block keeps running after
        // the activity finishes.
        CoroutineScope(Dispatchers.IO).launch(block = UserLoginActivityLoginSuccessClosure())
    }

    /**
     * 跳转
     */
    internal fun toNext() {
        // On first launch the flag is cleared and MainActivity started before finish; on later
        // visits the activity only finishes, returning to whatever opened it.
        if (SpManager.isFirstEnter) {
            SpManager.isFirstEnter = false
            MainActivity.actionStart(this)
        }
        finish()
    }

    private fun toShowWeb(title: String, url: String) {
        val intent = Intent(this, WebActivity::class.java)
        intent.putExtra("title", title)
        intent.putExtra("url", url)
        startActivity(intent)
    }

    private fun getCode(phone: String) {
        // The countdown starts before the request, so the button is disabled at once while the
        // request is in flight.
        countDown()
        lifecycleScope.launch {
            val result = UserApiRepository.smsLoginCode(phone)
            if (result.isSuccess) {
                Tips.show("验证码发送成功，请留意短信通知")
            } else {
                Tips.show(result.msg)
                // Zeroing mCount makes the countdown loop exit after its pending one-second delay,
                // after which countDown restores 60; the button is re-enabled here right away.
                mCount = 0
                binding.btCode.isEnabled = true
                binding.btCode.text = "获取验证码"
            }
        }
    }

    private fun countDown() {
        lifecycleScope.launch {
            binding.btCode.isEnabled = false
            binding.btCode.text = "${mCount} s"
            // Example: from 60 the label shows "60 s", then drops by one each second to "0 s",
            // about 60 seconds in all, before the label and enabled state are restored.
            while (mCount > 0) {
                delay(1000)
                mCount--
                binding.btCode.text = "${mCount} s"
            }
            mCount = 60
            binding.btCode.isEnabled = true
            binding.btCode.text = "获取验证码"
        }
    }

    private fun watchData() {
        lifecycleScope.launch {
            // collect suspends while the flow stays open, so this coroutine lasts until the flow
            // completes or lifecycleScope is cancelled on destroy.
            vm.isLogin.collect(UserLoginActivityWatchDataClosure1x1(this@UserLoginActivity))
        }
    }

    @Deprecated("Deprecated in Java")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Forwards results to UMShareAPI so the WEIXIN and QQ authorization started above can
        // reach its callbacks.
        UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data)
    }

}
