/*
 * Covers the whole screen until the user passes the system biometric or device-credential prompt.
 * initView builds the prompt and shows it right away, and the unlock button shows it again on
 * demand. Only a successful check, or a device with no screen lock, dismisses it; the back key and
 * outside taps cannot. onDismiss then tells the Listener.
 */
package com.zenvonor.miaoqian.ui.dialog

import android.content.DialogInterface
import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.biometric.BiometricManager
import androidx.biometric.BiometricPrompt
import androidx.core.content.ContextCompat
import com.zenvonor.base.base.BaseDialog
import com.zenvonor.miaoqian.R
import com.zenvonor.miaoqian.databinding.DialogLockScreenBinding

class LockScreenDialog : BaseDialog<DialogLockScreenBinding>() {

    interface Listener {
        fun onDismiss()
    }

    companion object {
        @JvmStatic
        fun newInstance(): LockScreenDialog {
            return LockScreenDialog()
        }
    }

    private var mListener: Listener? = null

    private var biometricPrompt: BiometricPrompt? = null
    private var promptInfo: BiometricPrompt.PromptInfo? = null

    override fun getViewBinding(inflater: LayoutInflater, container: ViewGroup?): DialogLockScreenBinding {
        return DialogLockScreenBinding.inflate(inflater, container, false)
    }

    /**
     * Must run before showPasswordLock, which unwraps promptInfo; initView keeps that order.
     */
    private fun initBiometric() {
        val executor = ContextCompat.getMainExecutor(requireContext())
        // Callbacks run on the main thread through the main executor, so they can call dismiss
        // directly.
        biometricPrompt = BiometricPrompt(this, executor, object : BiometricPrompt.AuthenticationCallback() {
            override fun onAuthenticationError(
                errorCode: Int,
                errString: CharSequence
            ) {
                super.onAuthenticationError(errorCode, errString)
                // No screen lock is set up on the device, so there is nothing to verify against
                if (errorCode == BiometricPrompt.ERROR_NO_DEVICE_CREDENTIAL) {
                    dismiss()
                }
                // Otherwise keep the lock screen so it can be retried
            }

            override fun onAuthenticationFailed() {
                super.onAuthenticationFailed()
            }

            override fun onAuthenticationSucceeded(
                result: BiometricPrompt.AuthenticationResult
            ) {
                super.onAuthenticationSucceeded(result)
                dismiss()
            }
        })

        promptInfo = BiometricPrompt.PromptInfo.Builder()
            .setTitle("应用解锁")
            .setSubtitle("使用您的生物识别凭证解锁")
            .setAllowedAuthenticators(
                BiometricManager.Authenticators.DEVICE_CREDENTIAL or
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) BiometricManager.Authenticators.BIOMETRIC_STRONG
                    else BiometricManager.Authenticators.BIOMETRIC_WEAK
            )
            .build()

        showPasswordLock()
    }

    private fun showPasswordLock() {
        biometricPrompt?.authenticate(promptInfo!!)
    }

    override fun initView() {
        initBiometric()
        binding.unlock.setOnClickListener {
            showPasswordLock()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Blocks dismissal by back press and outside tap, so only the authentication callbacks can
        // close the dialog.
        isCancelable = false
        setStyle(STYLE_NORMAL, R.style.FullScreenDialog)
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        if (mListener != null) {
            mListener!!.onDismiss()
        }
    }

    override fun onStart() {
        super.onStart()
        // Set in onStart, once the dialog window exists, so the full-screen size takes effect.
        dialog?.window?.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
    }

    fun setListener(listener: Listener) {
        this.mListener = listener
    }
}
