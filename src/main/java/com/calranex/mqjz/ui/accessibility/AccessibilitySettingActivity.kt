/*
 * Settings screen for automatic bill recording. Each switch mirrors a permission or a preference.
 * Tapping one either opens a system settings page through AccessibilityHelper or writes the
 * auto-record flag to SpManager. Permissions are granted outside the app, so the permission
 * switches undo their own click toggle and are re-read in onResume when the user comes back. The
 * auto-record switch can stay on only while AutoBillService reports itself enabled.
 */
package com.calranex.mqjz.ui.accessibility

import android.content.Context
import android.content.Intent
import android.os.Bundle
import com.calranex.mqjz.base.BaseActivity
import com.calranex.mqjz.databinding.ActivityAccessibilitySettingBinding
import com.calranex.mqjz.manager.SpManager
import com.calranex.mqjz.service.auto_bill_service.AccessibilityHelper
import com.calranex.mqjz.service.auto_bill_service.AutoBillService
import com.calranex.mqjz.util.Tips

class AccessibilitySettingActivity : BaseActivity<ActivityAccessibilitySettingBinding>() {

    override fun getViewBinding(): ActivityAccessibilitySettingBinding =
        ActivityAccessibilitySettingBinding.inflate(layoutInflater)

    /**
     * The initial state comes from whether AutoBillService is an enabled accessibility service,
     * and a click only sends the user to the system page.
     */
    private fun initAccessibilitySwitchView() {
        binding.swAccessibility.isChecked =
            AccessibilityHelper.checkAccessibilityEnabled(this, AutoBillService.SERVICE_NAME)
        binding.swAccessibility.setOnClickListener {
            AccessibilityHelper.openAccessibilitySetting(this)
            // A switch flips itself before this listener runs, so flipping it back keeps the old
            // state until onResume re-checks the real setting.
            binding.swAccessibility.isChecked = !binding.swAccessibility.isChecked
        }
    }

    private fun initBackgroundRunSwitchView() {
        binding.swIsBackgroundRun.isChecked =
            AccessibilityHelper.checkFloatWindowEnabled(this)
        binding.swIsBackgroundRun.setOnClickListener {
            // After the undo, isChecked again holds the state from before the tap, and the branch
            // below picks the page by that: checked goes to the battery optimisation settings,
            // unchecked to the request to ignore optimisations.
            binding.swIsBackgroundRun.isChecked = !binding.swIsBackgroundRun.isChecked

            if (binding.swIsBackgroundRun.isChecked) {
                AccessibilityHelper.openBatteryOptimizationsSetting(this)
            } else {
                AccessibilityHelper.openIgnoreBatteryOptimizations(this)
            }
        }
    }

    private fun initFloatingWindowSwitchView() {
        binding.swIsFloatingWindow.isChecked = AccessibilityHelper.checkFloatWindowEnabled(this)
        binding.swIsFloatingWindow.setOnClickListener {
            AccessibilityHelper.openFloatWindowSetting(this)
            binding.swIsFloatingWindow.isChecked = !binding.swIsFloatingWindow.isChecked
        }
    }

    private fun initIsAutoRecordSwitchView() {
        binding.swIsAutoRecord.isChecked = SpManager.isAutoBillEnable
        binding.swIsAutoRecord.setOnClickListener {
            // Here isChecked already holds the new value, so turning the switch on while the
            // service is not running is rolled back, stored as false and explained with a tip.
            if (binding.swIsAutoRecord.isChecked){
                if (AutoBillService.isEnable){
                    SpManager.isAutoBillEnable = true
                }else{
                    binding.swIsAutoRecord.isChecked = false
                    SpManager.isAutoBillEnable = false
                    Tips.show("请先开启必要权限哦!")
                }
            }else{
                SpManager.isAutoBillEnable = false
            }
        }
    }

    private fun setAccessibilitySwitchView() {
        binding.swAccessibility.isChecked = AccessibilityHelper.checkAccessibilityEnabled(this, AutoBillService.SERVICE_NAME)
    }

    private fun setBackgroundRunSwitchView() {
        binding.swIsBackgroundRun.isChecked = AccessibilityHelper.checkIsIgnoringBatteryOptimizations(this)
    }

    private fun setFloatingWindowSwitchView() {
        binding.swIsFloatingWindow.isChecked = AccessibilityHelper.checkFloatWindowEnabled(this)
    }

    override fun initView(savedInstanceState: Bundle?) {
        super.initView(savedInstanceState)
        // 自动记账开关
        initIsAutoRecordSwitchView()
        // 无障碍开关
        initAccessibilitySwitchView()
        // 悬浮窗开关
        initFloatingWindowSwitchView()
        // 后台运行
        initBackgroundRunSwitchView()

        //查看功能支持
        binding.llSupport.setOnClickListener {
            AccessibilitySupportActivity.actionStart(this)
        }

        //帮助
        binding.llHelp.setOnClickListener {
            AccessibilityHelpActivity.actionStart(this)
        }

        //自启动
        binding.llAutoRun.setOnClickListener {
            AccessibilityHelper.openAppSetting(this)
        }

        //锁定后台
        binding.llLockTask.setOnClickListener {

        }

    }

    /**
     * Refreshes the three permission switches after the user returns from the settings pages
     * opened above.
     */
    override fun onResume() {
        super.onResume()
        setAccessibilitySwitchView()
        setFloatingWindowSwitchView()
        setBackgroundRunSwitchView()
    }

    companion object {

        fun actionStart(context: Context) {
            context.startActivity(Intent(context, AccessibilitySettingActivity::class.java))
        }
    }
}
