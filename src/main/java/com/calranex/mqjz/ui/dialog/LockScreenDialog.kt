/*
 * Blocks the screen with a full-screen, non-cancelable dialog until the user enters the stored
 * four-character access code or passes a fingerprint check. initView wires the help label and the
 * keypad. When both the saved fingerprint setting and the device allow it, initView also starts a
 * fingerprint prompt and shows a button to retry it. Every unlock or reset path ends in close(),
 * and onDismiss then notifies the listener given to setListener.
 */
package com.calranex.mqjz.ui.dialog

import android.app.Dialog
import android.content.DialogInterface
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.ImageView
import androidx.biometric.BiometricPrompt
import androidx.lifecycle.lifecycleScope
import com.calranex.base.base.BaseDialog
import com.calranex.base.extensions.hideView
import com.calranex.base.extensions.setOnThrottleClickListener
import com.calranex.base.extensions.showView
import com.calranex.base.util.AnimationUtil
import com.calranex.base.util.ViewUtil
import com.calranex.mqjz.R
import com.calranex.mqjz.databinding.DialogLockScreenBinding
import com.calranex.mqjz.manager.CloudManager
import com.calranex.mqjz.manager.SpManager
import com.calranex.mqjz.sdk.WxSDK
import com.calranex.mqjz.ui.setting.password_keyboard.PasswordKeyboardView
import com.calranex.mqjz.ui.web.WebActivity
import com.calranex.mqjz.util.BiometricUtil
import com.calranex.mqjz.util.Tips
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class LockScreenDialog : BaseDialog<DialogLockScreenBinding>() {

    companion object {
        @JvmStatic
        fun newInstance() : LockScreenDialog {
            return LockScreenDialog()
        }
    }

    interface Listener {
        fun onDismiss()
    }

    /**
     * Stays null until setListener is called, in which case dismissal notifies nobody.
     */
    private var mListener: Listener? = null

    override fun getViewBinding(inflater: LayoutInflater, container: ViewGroup?) :
            DialogLockScreenBinding {
        return DialogLockScreenBinding.inflate(inflater, container, false)
    }

    /**
     * Plain dismiss throws once the fragment state is saved, so in that case, or when not added,
     * it falls back to dismissAllowingStateLoss and late callbacks such as a biometric result can
     * still close the dialog.
     */
    internal fun close() {
        if (isAdded && !isStateSaved) {
            dismiss()
        } else {
            dismissAllowingStateLoss()
        }
    }

    private val imageViewList: List<ImageView>
        get() = listOf(binding.iv1, binding.iv2, binding.iv3, binding.iv4)

    private fun initHelpView() {
        // The window uses FLAG_LAYOUT_NO_LIMITS and extends under the status bar, so this top
        // margin keeps the help label below it.
        val statusBarHeight = ViewUtil.statusBarHeight(requireContext())
        val layoutParams = binding.tvHelp.layoutParams as ViewGroup.MarginLayoutParams
        layoutParams.topMargin = statusBarHeight
        binding.tvHelp.layoutParams = layoutParams
        binding.tvHelp.setOnThrottleClickListener {
            val wxCustomer = CloudManager.wxCustomer
            // An empty customer id falls back to opening the temporary customer address in
            // WebActivity, with an empty second argument.
            if (wxCustomer.isNotEmpty()) {
                WxSDK.openCustomer(wxCustomer)
            } else {
                WebActivity.actionStart(
                    requireActivity(),
                    "",
                    CloudManager.wxTempCustomer
                )
            }
        }

        // Long press offers a reset: confirming turns the password lock off, empties the stored
        // access code and closes the dialog; returning true consumes the press.
        binding.tvHelp.setOnLongClickListener {
            val dialog = ConfirmDialog(requireActivity())
            dialog.title = "提示"
            dialog.content = "是否重置锁屏密码？"
            dialog.setListener(object : ConfirmDialog.Listener {
                override fun onCancel() {}

                override fun onConfirm() {
                    SpManager.passwordLock = false
                    SpManager.accessCode = ""
                    close()
                }
            })
            dialog.build()
            dialog.show()
            true
        }
    }

    private fun initKeyboardView() {
        binding.keyboard.setListener(object : PasswordKeyboardView.Listener {
            override fun onChange(print: String) {
                updateImageViews(print)
                // Only a full four-character entry is checked: with a stored code of 1234,
                // entering 1234 closes the dialog, while 1235 shakes the dots and clears the
                // keypad 500 ms later.
                if(print.length == 4) {
                    if (print == SpManager.accessCode) {
                        close()
                    } else {
                        AnimationUtil.shake(binding.passwordWrap)
                        // Runs in lifecycleScope, so the delayed clear is cancelled if the
                        // lifecycle is destroyed first.
                        lifecycleScope.launch {
                            delay(500)
                            binding.keyboard.clear()
                        }
                    }
                }
            }
        })
    }

    private fun showFingerprintLock() {
        val instance = BiometricUtil.instance
        val fingerprintAvailable = instance.isFingerprintAvailable(requireActivity())
        if (fingerprintAvailable) {
            val handler = Handler(Looper.getMainLooper())
            // Posting defers the prompt to a later pass of the main looper instead of starting it
            // inside the current call.
            handler.post {
                instance.authenticate(requireActivity(),
                    object : BiometricPrompt.AuthenticationCallback() {
                        override fun onAuthenticationSucceeded(result: BiometricPrompt.AuthenticationResult) {
                            close()
                        }

                        // Any error, including the user cancelling the prompt, leaves the keypad
                        // as the only way in and hides the retry button.
                        override fun onAuthenticationError(
                            errorCode: Int,
                            errString: CharSequence
                        ) {
                            binding.tvTips.text = "请使用密码解锁"
                            binding.unlock.hideView()
                        }

                        override fun onAuthenticationFailed() {

                        }
                    })
            }
        } else {
            Tips.show("指纹不可用，请改用密码方式登录")
        }

    }

    /**
     * Fills one dot per entered character: with print "12", iv1 and iv2 show the paw image and iv3
     * and iv4 keep the empty circle.
     */
    private fun updateImageViews(print: String) {
        for (i in 0..3) {
            val imageView = imageViewList[i]
            if (i < print.length) {
                imageView.setImageResource(R.mipmap.deco_paw)
            } else {
                imageView.setImageResource(R.drawable.ic_circle_24)
            }
        }
    }

    override fun initView() {
        initHelpView()
        initKeyboardView()
        val fingerprintAvailable = BiometricUtil().isFingerprintAvailable(requireActivity())
        // The fingerprint prompt starts at once only when the user has enabled it and the device
        // supports it. Otherwise the retry button is hidden and only the code unlocks.
        if(SpManager.fingerprintLock && fingerprintAvailable) {
            showFingerprintLock()
            binding.tvTips.text = "请输入密码或指纹解锁"
            binding.unlock.showView()
            binding.unlock.setOnClickListener {
                showFingerprintLock()
            }
        } else {
            binding.tvTips.text = "请使用密码解锁"
            binding.unlock.hideView()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Not cancelable, so back presses and outside touches cannot bypass the lock; only close()
        // dismisses it.
        setCancelable(false)
        // Must run before onCreateDialog, which builds the dialog with this style.
        setStyle(STYLE_NORMAL, R.style.FullScreenDialog)
    }


    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        // The layout flag lets the window cover the status bar area, and MATCH_PARENT makes it
        // fill the screen.
        val dialog: Dialog = super.onCreateDialog(savedInstanceState)
        dialog.window?.setFlags(
            WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS,
            WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS
        )
        dialog.window?.setLayout(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.MATCH_PARENT
        )
        return dialog
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        mListener?.onDismiss()
    }

    fun setListener(listener: Listener) {
        this.mListener = listener
    }

}
