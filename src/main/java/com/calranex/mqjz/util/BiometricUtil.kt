/*
 * Wraps the AndroidX biometric library: one call reports whether strong-class biometrics can
 * authenticate, and another shows a prompt limited to those authenticators. The prompt reports its
 * results to the caller's callback on the main thread. One lazily created instance is shared.
 */
package com.calranex.mqjz.util

import android.content.Context
import androidx.biometric.BiometricManager
import androidx.biometric.BiometricPrompt
import androidx.core.content.ContextCompat
import androidx.fragment.app.FragmentActivity

class BiometricUtil {

    private fun createUi(): BiometricPrompt.PromptInfo {
        // 设计界面
        return BiometricPrompt.PromptInfo.Builder()
            .setTitle("指纹验证")
            .setNegativeButtonText("取消")
            .setAllowedAuthenticators(
                BiometricManager.Authenticators.BIOMETRIC_STRONG
            )
            .build()
    }

    /**
     * 指纹验证
     * @param callBack BiometricPrompt.AuthenticationCallback
     */
    fun authenticate(
        activity: FragmentActivity?,
        callBack: BiometricPrompt.AuthenticationCallback?
    ) {
        //启动验证
        createUi().let {
            // Both arguments are force-unwrapped, so a null activity or callback throws before any
            // prompt appears.
            BiometricPrompt(activity!!, ContextCompat.getMainExecutor(activity), callBack!!).authenticate(it)
        }
    }

    fun isFingerprintAvailable(context: Context?): Boolean {
        return BiometricManager.from(context!!)
            .canAuthenticate(BiometricManager.Authenticators.BIOMETRIC_STRONG) == BiometricManager.BIOMETRIC_SUCCESS
    }

    companion object {
        val instance by lazy { BiometricUtil() }
    }

}
