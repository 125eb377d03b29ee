/*
 * Settings screen that turns the app's password lock on or off and, while it is on, manages
 * fingerprint unlock, password change and a choice between two lock types. Every onResume re-reads
 * the stored SpManager flags and rebinds all listeners, so the screen shows saved state again
 * after returning from PasswordEditActivity. This screen never sets passwordLock to true. Turning
 * the switch on only opens PasswordEditActivity, and the switch shows on only if the flag is true
 * at the next resume. Fingerprint unlock is stored as on only after a successful biometric prompt.
 */
package com.calranex.mqjz.ui.setting

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.util.Log

import androidx.biometric.BiometricPrompt
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat

import com.calranex.base.extensions.hideView
import com.calranex.base.extensions.setOnThrottleClickListener
import com.calranex.base.extensions.showView
import com.calranex.mqjz.R
import com.calranex.mqjz.base.BaseActivity
import com.calranex.mqjz.databinding.ActivityPasswordLockBinding
import com.calranex.mqjz.manager.SpManager
import com.calranex.mqjz.manager.UserManager
import com.calranex.mqjz.util.BiometricUtil
import com.calranex.mqjz.util.Tips

class PasswordLockActivity : BaseActivity<ActivityPasswordLockBinding>() {
    companion object {
        fun actionStart(context: Context) {
            context.startActivity(Intent(context, PasswordLockActivity::class.java))
        }
    }

    override fun getViewBinding(): ActivityPasswordLockBinding =
        ActivityPasswordLockBinding.inflate(layoutInflater)

    override fun initView(savedInstanceState: Bundle?) {
        super.initView(savedInstanceState)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        ViewCompat.setOnApplyWindowInsetsListener(findViewById(R.id.page)) { v, insets ->
            val systemBars = insets.getInsets(WindowInsetsCompat.Type.systemBars())
            v.setPadding(systemBars.left, systemBars.top, systemBars.right, systemBars.bottom)
            insets
        }
    }

    override fun onResume() {
        super.onResume()
        // Rebuilding here instead of in initView picks up changes made in PasswordEditActivity.
        initPasswordLockSwitchView()
    }

    /**
     * 初始化密码锁开关
     */
    private fun initPasswordLockSwitchView() {
        // 如果密码锁开启，显示相关设置
        if (SpManager.passwordLock) {
            binding.llMoreSetting.showView()
            //初始化指纹锁开关
            initFingerprintSwitchView()
            //初始化修改密码
            initChangeView()
            //初始化效率模式
            binding.llType.showView()
            initEfficientModeView()
            // 初始化安全模式
            initSafeModeView()
        } else {
            binding.llMoreSetting.hideView()
            binding.llType.hideView()
        }

        // The listener from the previous resume is still attached, but the switch is set to the
        // stored value, so neither of that listener's branches changes anything.
        binding.swPasswordLock.isChecked = SpManager.passwordLock
        binding.swPasswordLock.setOnCheckedChangeListener { _, isChecked ->
            if (!SpManager.passwordLock && isChecked) {
                // The lock flow only continues when doRoleAction returns true.
                if (UserManager.doRoleAction(this@PasswordLockActivity, "密码锁")) {
                    // 要开启密码锁
                    // 去设置密码
                    binding.swPasswordLock.isChecked = false
                    // 指纹锁重置
                    SpManager.fingerprintLock = false

                    PasswordEditActivity.actionStart(this@PasswordLockActivity)
                }

            } else if (SpManager.passwordLock && !isChecked) {
                // 关闭密码锁
                SpManager.passwordLock = false
                // Switching off takes effect right away and hides the extra settings without a
                // resume.
                binding.llMoreSetting.hideView()
                binding.llType.hideView()
            }
        }
    }

    private fun initChangeView() {
        binding.llChange.setOnThrottleClickListener {
            PasswordEditActivity.actionStart(this@PasswordLockActivity)
        }
    }

    /**
     * 效率模式
     */
    private fun initEfficientModeView() {
        // The two radio buttons work as a pair: lockType 2 checks rbEfficient and lockType 1
        // checks rbSafe. Any other value leaves both unchecked.
        binding.rbEfficient.isChecked = SpManager.lockType == 2
        binding.llEfficientType.setOnClickListener {
            // Clicking the type that is already chosen writes nothing.
            if (SpManager.lockType != 2) {
                SpManager.lockType = 2
                binding.rbEfficient.isChecked = true
                binding.rbSafe.isChecked = false
            }
        }
    }

    /**
     * 安全模式初始化
     */
    private fun initSafeModeView() {
        binding.rbSafe.isChecked = SpManager.lockType == 1
        binding.llSafeType.setOnClickListener {
            if (SpManager.lockType != 1) {
                SpManager.lockType = 1
                binding.rbSafe.isChecked = true
                binding.rbEfficient.isChecked = false
            }
        }
    }

    /**
     * 初始化指纹开关
     */
    private fun initFingerprintSwitchView() {
        binding.swFingerprint.isChecked = SpManager.fingerprintLock
        binding.swFingerprint.setOnCheckedChangeListener { _, isChecked ->
            if (!SpManager.fingerprintLock && isChecked) {
                // The prompt runs asynchronously. The switch goes back to off at once and turns on
                // only in onAuthenticationSucceeded.
                checkFingerprintSupport()
                // This calls the listener again with false, so the else branch stores false, which
                // the flag already was.
                binding.swFingerprint.isChecked = false
            } else {
                // Turning off is stored straight away without authentication.
                SpManager.fingerprintLock = isChecked
            }
        }
    }

    /**
     * 检查指纹支持
     */
    private fun checkFingerprintSupport() {
        BiometricUtil.instance.authenticate(this, object : BiometricPrompt.AuthenticationCallback() {
            override fun onAuthenticationError(errorCode: Int, errString: CharSequence) {
                // Error codes not listed here give no message, and the switch stays off.
                when(errorCode) {
                    BiometricPrompt.ERROR_NO_SPACE -> Tips.show("可用空间不足")
                    BiometricPrompt.ERROR_TIMEOUT -> Tips.show("验证超时")
                    BiometricPrompt.ERROR_LOCKOUT_PERMANENT -> Tips.show("失败次数太多，指纹验证已锁定")
                    BiometricPrompt.ERROR_LOCKOUT -> Tips.show("失败5次，已锁定，请30秒后在试")
                    BiometricPrompt.ERROR_USER_CANCELED -> Log.d("TAG", "取消验证")
                    BiometricPrompt.ERROR_NO_BIOMETRICS -> Tips.show("系统尚未设置指纹密码，请使用密码方式登录")
                }
            }

            // A single failed match changes nothing. The prompt stays open for another try.
            override fun onAuthenticationFailed() {

            }

            override fun onAuthenticationSucceeded(result: BiometricPrompt.AuthenticationResult) {
                SpManager.fingerprintLock = true
                // This calls the listener again with true. fingerprintLock is already true, so the
                // else branch stores true again.
                binding.swFingerprint.isChecked = true
            }

        })
    }
}
