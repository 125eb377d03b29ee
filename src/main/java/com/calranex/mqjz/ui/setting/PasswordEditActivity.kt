/*
 * Drives a screen for setting or changing a four-character lock code, picking its mode in initView
 * from SpManager.passwordLock. Set mode asks for a new code twice. Edit mode first checks the
 * stored SpManager.accessCode. Each keyboard change goes into the view model's inputText. One
 * collector redraws four indicator icons and, once four characters are entered, advances the view
 * model's step flags or shakes and clears on a mismatch. A matching confirmation turns the lock
 * on, saves the code and finishes the activity.
 */
package com.calranex.mqjz.ui.setting

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.widget.ImageView
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.ViewModelProvider
import com.calranex.base.extensions.showView
import com.calranex.base.util.AnimationUtil
import com.calranex.mqjz.R
import com.calranex.mqjz.base.BaseActivity
import com.calranex.mqjz.databinding.ActivityPasswordEditBinding
import com.calranex.mqjz.manager.SpManager
import com.calranex.mqjz.ui.setting.password_keyboard.PasswordKeyboardView
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.launch

class PasswordEditActivity : BaseActivity<ActivityPasswordEditBinding>() {

    /**
     * Created through ViewModelProvider, so the step flags and the partly entered code survive
     * configuration changes instead of restarting the flow.
     */
    val vm: PasswordEditViewModel by lazy {
        ViewModelProvider(this)[PasswordEditViewModel::class.java]
    }

    companion object {
        fun actionStart(context: Context) {
            val intent = Intent(context, PasswordEditActivity::class.java)
            context.startActivity(intent)
        }
    }

    override fun getViewBinding(): ActivityPasswordEditBinding {
        return ActivityPasswordEditBinding.inflate(layoutInflater)
    }

    /**
     * Maps a 1-based position to its indicator icon; anything outside 1 to 4 throws, and
     * updateImageViews only passes 1 to 4.
     */
    private fun getImageViewById(id: Int): ImageView {
        return when (id) {
            1 -> binding.iv1
            2 -> binding.iv2
            3 -> binding.iv3
            4 -> binding.iv4
            else -> throw IllegalArgumentException("Invalid ID: $id")
        }
    }

    private fun initKeyboardView() {
        binding.keyboard.setListener(
            object : PasswordKeyboardView.Listener {
                // Each change replaces inputText with the keyboard's whole current string, which
                // runs the inputText collector in watchData.
                override fun onChange(print: String) {
                    vm.inputText.value = print
                }
            })
    }

    /**
     * 密码输入框抖动，并且清空密码
     */
    private fun passwordWrapShake() {
        AnimationUtil.shake(binding.passwordWrap)
        // The 500 ms delay lets the shake play before the code is wiped; the emptied inputText
        // then also clears the keyboard through the collector.
        lifecycleScope.launch {
            delay(500)
            vm.inputText.value = ""
        }
    }

    // 点亮小icon
    private fun updateImageViews() {
        // Input "12" lights icons 1 and 2 and leaves icons 3 and 4 as empty circles.
        for (index in 0 until 4) {
            val imageView = getImageViewById(index + 1)
            if (index < vm.inputText.value.length) {
                imageView.setImageResource(R.mipmap.deco_paw)
            } else {
                imageView.setImageResource(R.drawable.ic_circle_24)
            }
        }
    }

    private fun watchData() {
        lifecycleScope.launch {
            // Updates the prompt only when isEdit or isEnterAgain changes; isEnterOldPassword is
            // read but not combined, so the old-code step sets its prompt text directly.
            combine(vm.isEdit, vm.isEnterAgain) { isEdit, isEnterAgain -> isEdit to isEnterAgain }.collect { (isEdit, isEnterAgain) ->
                if (isEdit) {
                    if (vm.isEnterOldPassword.value) {
                        binding.tvTips.text = "请输入原密码"
                    } else if (!isEnterAgain) {
                        binding.tvTips.text = "请输入新密码"
                    } else {
                        binding.tvTips.text = "请再次输入密码"
                    }
                }

                if (!isEdit) {
                    if (!isEnterAgain) {
                        binding.tvTips.text = "现在设置解锁密码吧!"
                        // In set mode the warning block is shown together with the first prompt.
                        binding.lyWarningTips.showView()
                    } else {
                        binding.tvTips.text = "请再次输入密码"
                    }
                }
            }
        }
        lifecycleScope.launch {
            vm.inputText.collect { password ->
                updateImageViews()

                if (password.isEmpty()) {
                    // Emptying the input also resets the keyboard's own buffer, so the next digits
                    // start from nothing.
                    binding.keyboard.clear()
                }

                // Only a full four-character code moves to the next step; shorter input just
                // redraws the icons.
                if (password.length != 4) {
                    return@collect
                }

                if (vm.isEdit.value) {
                    if (vm.isEnterOldPassword.value) {
                        if (password == SpManager.accessCode) {
                            // A correct old code moves to new-code entry. The prompt is set here
                            // because changing isEnterOldPassword does not rerun the combined
                            // collector.
                            vm.isEnterOldPassword.value = false
                            vm.inputText.value = ""
                            binding.tvTips.text = "请输入新密码"
                        } else {
                            passwordWrapShake()
                            binding.tvTips.text = "原密码错误"
                        }
                    } else if (!vm.isEnterAgain.value) {
                        // The first new entry is kept in newPassword and the input is reset.
                        // Setting isEnterAgain switches the prompt to the confirmation text
                        // through the combined collector.
                        vm.newPassword.value = password
                        vm.inputText.value = ""
                        vm.isEnterAgain.value = true
                    } else {
                        // A mismatch keeps newPassword and stays on the confirmation step, so only
                        // the second entry has to be typed again.
                        if (vm.newPassword.value == password) {
                            SpManager.passwordLock = true
                            SpManager.accessCode = password
                            finish()
                        } else {
                            passwordWrapShake()
                            binding.keyboard.clear()
                        }
                    }
                }

                // Set mode has the same two steps as edit mode, without the old-code check.
                if (!vm.isEdit.value) {
                    if (!vm.isEnterAgain.value) {
                        vm.newPassword.value = password
                        vm.inputText.value = ""
                        vm.isEnterAgain.value = true
                    } else {
                        if (vm.newPassword.value == password) {
                            SpManager.passwordLock = true
                            SpManager.accessCode = password
                            finish()
                        } else {
                            passwordWrapShake()
                        }
                    }
                }
            }
        }
    }

    override fun initView(savedInstanceState: Bundle?) {
        super.initView(savedInstanceState)

        // The mode flags are set before watchData starts collecting, so the first values it
        // collects already show the right prompt.
        if (SpManager.passwordLock) {
            vm.isEdit.value = true
            vm.isEnterOldPassword.value = true
        } else {
            vm.isEdit.value = false
        }

        initKeyboardView()
        watchData()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Pads the page root by the system bar insets so content is not drawn under the status or
        // navigation bars.
        ViewCompat.setOnApplyWindowInsetsListener(findViewById(R.id.page)) { v, insets ->
            val systemBars = insets.getInsets(WindowInsetsCompat.Type.systemBars())
            v.setPadding(systemBars.left, systemBars.top, systemBars.right, systemBars.bottom)
            insets
        }
    }
}
