/*
 * Collects the settings for a new saving plan and saves them through SavingAddViewModel. The
 * intent's "type" extra picks one of two kinds, a fixed per-cycle plan (1) or a free plan (2), and
 * initData seeds the view model's defaults for that kind before any collector or dialog runs. The
 * dialogs and the preset list write into the view model's flows, and watchData collects four of
 * those flows for as long as the activity's lifecycle scope is alive. The submit button may
 * require a role check before onSave validates the name, decrements the stored saving allowance,
 * saves and closes the screen.
 */
package com.calranex.mqjz.ui.saving.ui.add

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.InputType
import android.text.Spannable
import android.text.SpannableString
import android.text.SpannableStringBuilder
import android.text.style.ForegroundColorSpan
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import com.calranex.base.extensions.roundToDecimalPlaces
import com.calranex.base.extensions.setOnThrottleClickListener
import com.calranex.base.extensions.showView
import com.calranex.base.util.AnimationUtil
import com.calranex.base.util.DateTimeUtil
import com.calranex.mqjz.R
import com.calranex.mqjz.base.BaseActivity
import com.calranex.mqjz.databinding.ActivitySavingAddBinding
import com.calranex.mqjz.manager.SpManager
import com.calranex.mqjz.manager.UserManager
import com.calranex.mqjz.model.OptionModel
import com.calranex.mqjz.ui.dialog.InputDialog
import com.calranex.mqjz.ui.dialog.datetime_picker.DatetimePickerDialog
import com.calranex.mqjz.ui.widget.switcher.SwitcherItemAdapter
import com.calranex.mqjz.util.Tips
import com.calranex.mqjz.util.toNumberPrice
import kotlinx.coroutines.launch

class SavingAddActivity : BaseActivity<ActivitySavingAddBinding>() {
    var mAdapter: SwitcherItemAdapter? = null
    /**
     * Created on first use; ViewModelProvider scoped to this activity keeps the same instance
     * across configuration changes.
     */
    internal val vm: SavingAddViewModel by lazy {
        ViewModelProvider(this)[SavingAddViewModel::class.java]
    }

    companion object {
        /**
         * No "type" extra is added here, so initData falls back to its default of 1.
         */
        fun actionStart(context: Context) {
            context.startActivity(Intent(context, SavingAddActivity::class.java))
        }
    }

    override fun getViewBinding(): ActivitySavingAddBinding =
        ActivitySavingAddBinding.inflate(layoutInflater)

    override fun initView(savedInstanceState: Bundle?) {
        super.initView(savedInstanceState)
        initData()
        initNameView()
        initStartTimeView()
        initDurationView()
        initCycleAmountView()
        initSubmitButtonView()
        watchData()
        loadData()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Pads the root view by the system bar insets and returns the insets unconsumed, so child
        // views still receive them.
        ViewCompat.setOnApplyWindowInsetsListener(findViewById(R.id.saving_add)) { v, insets ->
            val systemBars = insets.getInsets(WindowInsetsCompat.Type.systemBars())
            v.setPadding(systemBars.left, systemBars.top, systemBars.right, systemBars.bottom)
            insets
        }
    }

    private fun initData() {
        // A missing extra reads as 1. A value other than 1 or 2 matches neither branch, so no
        // title or defaults are set.
        val type = intent.getIntExtra("type", 1)
        vm.type.value = type
        when (type) {
            1 -> {
                binding.tvTitle.text = "打卡存钱计划"
                binding.tvCycleAmountLabel.text = "周期存入金额"
                // Only type 1 builds the cycle switcher. Type 2 never calls initRecyclerView, so
                // vm.cycle keeps whatever value the view model starts with.
                vm.strategy.value = 2
                vm.cycleAmount.value = 10.00
                binding.tvCycleAmount.text = vm.cycleAmount.value.roundToDecimalPlaces()
                initRecyclerView()
            }

            2 -> {
                binding.tvTitle.text = "自由存钱计划"
                binding.tvCycleAmountLabel.text = "目标金额"
                vm.strategy.value = 3
                vm.cycleAmount.value = 1000.00
                binding.tvCycleAmount.text = vm.cycleAmount.value.roundToDecimalPlaces()
            }
        }
        initDurationView()
    }

    private fun loadData() {
        vm.loadList()
    }

    private fun watchData() {
        // Each flow gets its own coroutine because collect suspends until the scope is cancelled.
        // Sequential collects in one launch would never reach the second flow.
        lifecycleScope.launch {
            vm.startTime.collect(SavingAddActivityWatchDataClosure1x1(this@SavingAddActivity))
        }
        lifecycleScope.launch {
            vm.cycle.collect(SavingAddActivityWatchDataClosure2x1(this@SavingAddActivity))
        }
        lifecycleScope.launch {
            vm.duration.collect(SavingAddActivityWatchDataClosure3x1(this@SavingAddActivity))
        }
        lifecycleScope.launch {
            vm.cycleAmount.collect(SavingAddActivityWatchDataClosure4x1(this@SavingAddActivity))
        }
    }

    internal fun initTipsView() {
        // Both amounts and the end date are wrapped in red spans before being spliced into the
        // sentence, so only the values stand out.
        val cycleAmount = createColorfulSpannableString(vm.cycleAmount.value.toNumberPrice())
        val targetAmount = createColorfulSpannableString(vm.targetAmount.value.toNumberPrice())
        val endTime = createColorfulSpannableString(DateTimeUtil.formatDate(vm.endTime.value))
        when (vm.type.value) {
            // 打卡存
            1 -> {
                // Cycle codes 1, 2 and 3 match those set by the switcher in initRecyclerView. Any
                // other value falls back to the daily unit.
                val cycleText = when (vm.cycle.value) {
                    1 -> {
                        "天"
                    }

                    2 -> {
                        "周"
                    }

                    3 -> {
                        "月"
                    }

                    else -> {
                        "天"
                    }
                }

                val spannableStringBuilder = SpannableStringBuilder().apply {
                    append("每${cycleText}存入 ")
                    append(cycleAmount)
                    append(" ，")
                    // Example: cycle 2, duration 52 and an amount of 100.00 give a sentence with
                    // the weekly unit, 52 periods and the target from setTargetAmount.
                    append("${vm.duration.value}${cycleText}后可存入 ")
                    append(targetAmount)
                    append("。")
                }

                binding.tvTips.text = spannableStringBuilder
            }
            // 自由存
            2 -> {
                val text = SpannableStringBuilder().apply {
                    append("不限制每次存入的金额，")
                    append("\n")
                    append("在 ")
                    append(endTime)
                    append(" 之前存入 ")
                    append(targetAmount)
                    append(" 即可完成计划。")
                }

                binding.tvTips.text = text
            }
        }
    }

    /**
     * The span covers index 0 to length, the whole string. SPAN_EXCLUSIVE_EXCLUSIVE leaves text
     * inserted at either edge uncoloured.
     */
    private fun createColorfulSpannableString(text: String): SpannableString {
        return SpannableString(text).apply {
            setSpan(
                ForegroundColorSpan(getColor(R.color.red)),
                0,
                length,
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
            )
        }
    }

    internal fun initEndTimeView() {
        val duration = vm.duration.value
        // A zero or negative duration shows the placeholder and returns early, leaving vm.endTime
        // at its previous value.
        if (duration <= 0) {
            binding.tvEndTime.text = "设置起始日期与持续时长后自动计算"
            return
        }
        // 起始时间
        val startTime = DateTimeUtil.startOfDay(vm.startTime.value)
        // 结束时间
        vm.endTime.value = when (vm.cycle.value) {
            // 天存
            1 -> {
                // The start day counts as day one, so the end is duration − 1 days later. Example:
                // 365 days from a start at midnight gives midnight 364 days later.
                startTime + (duration - 1) * 86400000L
            }
            // 周存
            2 -> {
                // Fifty-two weeks minus one day. Example: duration 52 lands 363 days after the
                // start, on the last day of the final week.
                startTime + duration * 604800000L - 86400000L
            }
            // 月存
            3 -> {
                // Monthly plan: month lengths vary, so the end is computed by DateTimeUtil.endAfterMonths from
                // the start and the month count rather than by fixed milliseconds.
                DateTimeUtil.endAfterMonths(startTime, vm.duration.value)
            }

            else -> {
                // An unknown cycle code is treated as daily, matching the fallback in
                // initTipsView.
                startTime + (duration - 1) * 86400000L
            }
        }

        val formatDate = DateTimeUtil.formatDate(vm.endTime.value)
        binding.tvEndTime.text = formatDate
    }


    private fun initNameView() {
        binding.llName.setOnThrottleClickListener {
            val dialog = InputDialog(this@SavingAddActivity).apply {
                title = "计划名称"
                // Input is capped at 20 characters. The current name is preloaded so the dialog
                // edits rather than replaces it.
                maxLength = 20
                hint = "请输入激活名称"
                setValue(vm.name.value)
                setListener(SavingAddActivityInitNameViewDialogClosure1x1x1(this@SavingAddActivity))
            }
            dialog.build()
            dialog.show()
        }
    }

    private fun initStartTimeView() {
        binding.llStartDate.setOnThrottleClickListener {
            val dialog = DatetimePickerDialog(this@SavingAddActivity).apply {
                // Only a date is chosen. initEndTimeView passes the stored value through
                // startOfDay anyway.
                isHideTimeButton = true
                setStartTime(vm.startTime.value)
                setListener(SavingAddActivityInitStartTimeViewDialogClosure1x1x1(this@SavingAddActivity))
            }
            dialog.build()
            dialog.show()
        }
    }

    private fun initRecyclerView() {
        binding.llCycle.showView()

        mAdapter = SwitcherItemAdapter()
        val adapter = mAdapter ?: return

        // Each position applies a preset: 0 gives 365 × 10.00, 1 gives 52 × 100.00, 2 gives 12 ×
        // 500.00. Duration and amount are written before cycle.
        adapter.setOnItemClickListener { _, _, position ->
            adapter.select(position)
            when (position) {
                0 -> {
                    vm.duration.value = 365
                    vm.cycleAmount.value = 10.00
                    vm.cycle.value = 1
                }
                1 -> {
                    vm.duration.value = 52
                    vm.cycleAmount.value = 100.00
                    vm.cycle.value = 2
                }
                2 -> {
                    vm.duration.value = 12
                    vm.cycleAmount.value = 500.00
                    vm.cycle.value = 3
                }
            }
        }
        binding.cycleRecycler.adapter = mAdapter

        // The option ids 0–2 line up with the adapter positions handled in the click listener
        // above.
        val data = listOf(
            OptionModel("每天存", 0),
            OptionModel("每周存", 1),
            OptionModel("每月存", 2),
        )
        mAdapter?.submitList(data)
    }

    private fun initDurationView() {
        binding.llDuration.setOnThrottleClickListener {
            val dialog = InputDialog(this@SavingAddActivity).apply {
                // TYPE_CLASS_NUMBER alone accepts only unsigned whole numbers, which suits a count
                // of periods.
                inputType = InputType.TYPE_CLASS_NUMBER
                hint = "请输入持续时长"
                isAutoClose = false
                setValue(vm.duration.value.toString())
                // Automatic closing is off, and the dialog itself is handed to the listener
                // together with the activity.
                setListener(SavingAddActivityInitDurationViewDialogClosure1x1x1(this@SavingAddActivity, this))
            }
            dialog.build()
            dialog.show()
        }
    }

    private fun initCycleAmountView() {
        binding.llCycleAmount.setOnThrottleClickListener {
            val dialog = InputDialog(this@SavingAddActivity).apply {
                // The decimal flag allows fractional amounts. The current value is preloaded in
                // its rounded text form.
                inputType = InputType.TYPE_CLASS_NUMBER or InputType.TYPE_NUMBER_FLAG_DECIMAL
                isAutoClose = false
                setValue(vm.cycleAmount.value.roundToDecimalPlaces())
                setListener(SavingAddActivityInitCycleAmountViewDialogClosure1x1x1(this@SavingAddActivity, this))
            }
            dialog.build()
            dialog.show()
        }
    }

    internal fun setTargetAmount() {
        when (vm.type.value) {
            // 打卡存
            1 -> {
                // For the fixed plan the target is periods times per-period amount, e.g. 365 ×
                // 10.00 = 3650.00.
                vm.targetAmount.value = vm.duration.value * vm.cycleAmount.value
            }

            // 自由存
            2 -> {
                // For the free plan the amount field already holds the goal itself, e.g. the
                // default 1000.00.
                vm.targetAmount.value = vm.cycleAmount.value
            }
        }
    }

    private fun initSubmitButtonView() {
        binding.btnSubmit.setOnThrottleClickListener {
            // When vm.size is above zero or the stored allowance is used up, saving goes ahead
            // only if UserManager.doRoleAction returns true. Otherwise onSave runs directly.
            if (vm.size > 0 || SpManager.availableSavingCount <= 0) {
                if (UserManager.doRoleAction(this@SavingAddActivity, "新建资产帐户")) {
                    onSave()
                }
                return@setOnThrottleClickListener
            }

            onSave()
        }
    }

    private fun onSave() {
        lifecycleScope.launch {
            // An empty name shows a tip, shakes the name row and stops before anything is saved or
            // counted.
            if (vm.name.value.isEmpty()) {
                Tips.show("请输入计划名称")
                AnimationUtil.shake(binding.llName)
                return@launch
            }

            // The allowance is decremented before vm.save(), so it drops even on the role-checked
            // path where it was already zero or below.
            SpManager.availableSavingCount--

            vm.save()
            // Runs after vm.save() returns inside the same coroutine, closing the screen once the
            // save call completes.
            finish()
        }
    }
}
