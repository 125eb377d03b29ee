/*
 * Builds the settings screen, where each row loads its current value from SpManager into a view
 * and saves the user's change back to SpManager. initView wires every row, and initData runs first
 * inside it, so a start with action "code" opens the activation code dialog straight away. Longer
 * work, such as the update check, the debug action and redeeming a code, is handed to separate
 * suspend closure classes launched in lifecycleScope. The notification switch is synced again on
 * every onResume, because its state depends on a system permission the user can change outside the
 * app.
 */
package com.calranex.mqjz.ui.setting

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.os.VibrationEffect
import android.os.Vibrator
import androidx.core.content.ContextCompat
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import androidx.lifecycle.lifecycleScope
import com.calranex.base.extensions.hideView
import com.calranex.base.extensions.setOnThrottleClickListener
import com.calranex.base.extensions.showView
import com.calranex.base.util.AppUtil
import com.calranex.mqjz.R
import com.calranex.mqjz.base.BaseActivity
import com.calranex.mqjz.databinding.ActivitySettingBinding
import com.calranex.mqjz.manager.AdManager
import com.calranex.mqjz.manager.AppManager
import com.calranex.mqjz.manager.SpManager
import com.calranex.mqjz.manager.UserManager
import com.calranex.mqjz.ui.accessibility.AccessibilitySettingActivity
import com.calranex.mqjz.ui.dialog.ConfirmDialog
import com.calranex.mqjz.ui.dialog.DeleteDialog
import com.calranex.mqjz.ui.dialog.InputDialog
import com.calranex.mqjz.ui.setting.dialog.AmountColorDialog
import com.calranex.mqjz.ui.setting.dialog.AmountUnitDialog
import com.calranex.mqjz.ui.user.UserLoginActivity
import com.calranex.mqjz.util.NotificationHelper
import com.calranex.mqjz.util.Tips
import kotlinx.coroutines.launch

class SettingActivity : BaseActivity<ActivitySettingBinding>() {

    companion object {
        /**
         * Only the value "code" has an effect, in initData; the default empty action opens the
         * plain settings screen.
         */
        fun actionStart(context: Context, action: String = "") {
            val intent = Intent(context, SettingActivity::class.java)
            intent.putExtra("action", action)
            context.startActivity(intent)
        }
    }

    override fun getViewBinding() = ActivitySettingBinding.inflate(layoutInflater)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Pads the root view by the system bar sizes so content is not drawn under them. The
        // insets are returned unchanged.
        ViewCompat.setOnApplyWindowInsetsListener(findViewById(R.id.setting)) { v, insets ->
            val systemBars = insets.getInsets(WindowInsetsCompat.Type.systemBars())
            v.setPadding(systemBars.left, systemBars.top, systemBars.right, systemBars.bottom)
            insets
        }
    }

    override fun onResume() {
        super.onResume()
        // This runs on every resume, not just once, so the switch reflects any change the user
        // made in the system notification settings opened from initNotificationSwitchView.
        setNotificationSwitchView()
    }

    private fun initData() {
        val action = intent.getStringExtra("action")
        // getStringExtra may return null, and the == comparison treats null as no action.
        if (action == "code") {
            showCdkDialog()
        }
    }

    override fun initView(savedInstanceState: Bundle?) {
        super.initView(savedInstanceState)
        initData()
        initUpdateView()
        initVibrateSwitchView()
        initAmountUnitView()
        initAmountColorView()
        initDebugTestView()
        initDataDestroyView()
        initAutoHideAmountSwitchView()
        initBillImageSwitchView()
        initCdkView()
        initAutoBillView()
        initNotificationSwitchView()
        // The ad test tool row and its listener are set up only for the "dev" channel.
        if (AppManager.channel == "dev") {
            //开发测试渠道
            initTestView()
        }
    }

    private fun initCdkView() {
        binding.llCdk.setOnThrottleClickListener {
            showCdkDialog()
        }
    }

    private fun showCdkDialog() {
        // A logged-out user is offered the login screen instead. The code dialog is not reopened
        // after login, so the user must tap the row again.
        if (UserManager.isLogin) {
            val dialog = InputDialog(this)
            dialog.title = "激活码"
            dialog.hint = "注意区分大小写"
            dialog.setListener(object : InputDialog.Listener {
                override fun onConfirm(value: String) {
                    // The entered value is passed unchanged to the closure, and it runs in
                    // lifecycleScope, so it is cancelled if the activity is destroyed.
                    lifecycleScope.launch(block = SettingActivityShowCdkDialogDialogOnConfirmClosure1x1x1(value))
                }
            })
            dialog.build()
            dialog.show()
        } else {
            val dialog = ConfirmDialog(this)
            dialog.content = "还没登录哦，是否前往登录？"
            dialog.confirm = "前往登录"
            dialog.setListener(object : ConfirmDialog.Listener {
                override fun onCancel() {
                }

                override fun onConfirm() {
                    UserLoginActivity.actionStart(this@SettingActivity)
                }
            })
            dialog.build()
            dialog.show()
        }
    }

    private fun initAutoBillView() {
        // On the "huawei" channel the row and its divider are hidden, but the click listener below
        // is still attached.
        if (AppManager.channel == "huawei") {
            binding.ivToolLine.hideView()
            binding.llAutoBill.hideView()
        }
        binding.llAutoBill.setOnThrottleClickListener {
            AccessibilitySettingActivity.actionStart(this)
        }
    }


    private fun initAutoHideAmountSwitchView() {
        binding.swAutoHideAmount.isChecked = SpManager.autoHideAmount
        binding.swAutoHideAmount.setOnCheckedChangeListener { _, isChecked ->
            SpManager.autoHideAmount = isChecked
        }
    }

    private fun initBillImageSwitchView() {
        binding.swBillImage.isChecked = SpManager.isEnableBillImage
        binding.swBillImage.setOnCheckedChangeListener { _, isChecked ->
            SpManager.isEnableBillImage = isChecked
        }
    }

    private fun initAmountColorView() {
        val mExpenseColor = SpManager.expenseAmountColor
        val mIncomeColor = SpManager.incomeAmountColor
        setAmountColorView(mExpenseColor, mIncomeColor)

        binding.llAmountColor.setOnThrottleClickListener {
            // Reads the stored colors on each click rather than the values captured above, so the
            // dialog opens with the latest saved choice.
            val dialog = AmountColorDialog.newInstance(SpManager.expenseAmountColor, SpManager.incomeAmountColor)
            dialog.setListener(object : AmountColorDialog.Listener {
                override fun onConfirm(expenseAmountColor: Int, incomeAmountColor: Int) {
                    SpManager.expenseAmountColor = expenseAmountColor
                    SpManager.incomeAmountColor = incomeAmountColor
                    // The preview here updates at once, but as the toast says, the rest of the app
                    // shows the new colors only after the app is reopened.
                    setAmountColorView(expenseAmountColor, incomeAmountColor)
                    Tips.show("设置成功，请重进APP查看效果")
                }
            })
            dialog.show(supportFragmentManager, "选择金额颜色弹窗")
        }
    }

    private fun setAmountColorView(expenseColor: Int, incomeColor: Int) {
        binding.tvExpenseAmountColor.setTextColor(expenseColor)
        binding.tvIncomeAmountColor.setTextColor(incomeColor)

    }

    private fun initAmountUnitView() {
        setAmountUnitView(SpManager.amountUnit)
        binding.llAmountUnit.setOnThrottleClickListener {
            val dialog = AmountUnitDialog.newInstance(SpManager.amountUnit)
            dialog.setListener(object : AmountUnitDialog.Listener {
                override fun onConfirm(amountUnit: String) {
                    SpManager.amountUnit = amountUnit
                    setAmountUnitView(amountUnit)
                    Tips.show("设置成功，请重进APP查看效果")
                }
            })
            dialog.show(supportFragmentManager, "选择金额单位弹窗")
        }
    }

    private fun setAmountUnitView(amountUnit: String) {
        // An empty unit means no unit is shown with amounts, so the row shows a "don't show" label
        // instead of a blank value.
        if (amountUnit.isEmpty()) {
            binding.tvAmountUnitValue.text = "不展示"
        } else {
            binding.tvAmountUnitValue.text = amountUnit
        }
    }

    private fun initDataDestroyView() {
        binding.llDataDestory.setOnThrottleClickListener {
            val dialog = DeleteDialog(this)
            // isCountDown is enabled on this dialog. The listener gets a reference to this
            // activity and handles the confirm action that wipes local data.
            dialog.isCountDown = true
            dialog.content = "建议先前往数据备份！\n该操作将清空所有本地数据（账单、账本、资产账户等数据），重置后需重启APP，是否继续？"
            dialog.confirm = "重置"
            dialog.setListener(SettingActivityInitDataDestroyViewDialogClosure1x1x1(this))
            dialog.build()
            dialog.show()
        }
    }

    /**
     * Never reset, so once the title has been tapped more than 10 times, the 11th tap and every
     * tap after it launches the debug closure again.
     */
    private var mTestClickCount = 0
    private fun initDebugTestView() {
        binding.tvTitle.setOnClickListener {
            mTestClickCount++
            if (mTestClickCount > 10) {
                lifecycleScope.launch(block = SettingActivityInitDebugTestViewClosure1x1(this@SettingActivity))
            }
        }
    }


    private fun initVibrateSwitchView() {
        binding.swVibrate.isChecked = SpManager.isButtonVibration
        binding.swVibrate.setOnCheckedChangeListener { _, isChecked ->
            SpManager.isButtonVibration = isChecked
            if (isChecked) {
                // A 200 ms one-shot at amplitude 0xFF (255, the maximum) gives a sample of the
                // feedback only when vibration is turned on. If the Vibrator service is missing,
                // the null-safe call skips it.
                val effect = VibrationEffect.createOneShot(200, 0xFF)
                val vibrator = ContextCompat.getSystemService(this, Vibrator::class.java)
                vibrator?.vibrate(effect)
            }
        }
    }

    private fun initUpdateView() {
        // For example, a version name of 1.2.0 is shown as "v1.2.0".
        binding.tvVersion.text = "v" + AppUtil.getAppVersionName(this)
        binding.llUpdate.setOnThrottleClickListener {
            lifecycleScope.launch(block = SettingActivityInitUpdateViewClosure1x1(this@SettingActivity))
        }
    }

    private fun initTestView() {
        binding.llTest.showView()
        binding.llAdTool.setOnThrottleClickListener {
            AdManager.launchMediationTestTool(this)
        }
    }

    private fun initNotificationSwitchView() {
        // This is a click listener, so by the time it runs the switch has already toggled. If
        // notifications are blocked at system level, the code opens the system settings and flips
        // the switch back without saving. Otherwise it stores the new checked state and schedules
        // or cancels the daily bill notification to match.
        binding.swNotification.setOnThrottleClickListener {
            if (!NotificationHelper.areNotificationsEnabled(this)) {
                NotificationHelper.openNotificationSetting(this)
                binding.swNotification.isChecked = !binding.swNotification.isChecked
            } else {
                SpManager.isNotice = binding.swNotification.isChecked
                if (SpManager.isNotice) {
                    NotificationHelper.sendDailyBillNotification(this)
                } else {
                    NotificationHelper.cancelDailyBillNotification(this)
                }
            }
        }
    }

    private fun setNotificationSwitchView() {
        // The switch shows on only when both the system permission and the saved preference are
        // on. If permission is off, the switch shows off, but isNotice itself is left unchanged.
        if (NotificationHelper.areNotificationsEnabled(this)) {
            binding.swNotification.isChecked = SpManager.isNotice
        } else {
            binding.swNotification.isChecked = false
        }
    }


}
