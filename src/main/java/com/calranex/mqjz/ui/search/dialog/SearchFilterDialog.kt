/*
 * Shows a bottom sheet where the user edits a SearchFilterModel and returns it through
 * Listener.onConfirm. newInstance puts the starting model in the arguments Bundle, and initView
 * reads it into mSearchFilterModel before any control is built, so every chip group, amount field
 * and date label starts from it. Each chip tap, keystroke or picker result writes straight into
 * that one shared model, so there is no separate apply step. Confirm dismisses the sheet and
 * passes that same model object to the listener, but only when UserManager.doRoleAction returns
 * true.
 */
package com.calranex.mqjz.ui.search.dialog

import android.content.res.ColorStateList
import android.os.Build
import android.os.Bundle
import android.os.Parcelable
import android.text.Editable
import android.text.TextWatcher
import android.util.Log
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.appcompat.view.ContextThemeWrapper
import androidx.core.content.ContextCompat
import com.calranex.base.base.BaseBottomSheetDialog
import com.calranex.base.extensions.dpToPx
import com.calranex.base.extensions.roundToDecimalPlaces
import com.calranex.base.extensions.setOnThrottleClickListener
import com.calranex.base.util.DateTimeUtil
import com.calranex.mqjz.R
import com.calranex.mqjz.database.repository.AccountRepository
import com.calranex.mqjz.database.repository.BookRepository
import com.calranex.mqjz.databinding.DialogSearchFilterBinding
import com.calranex.mqjz.manager.FontManager
import com.calranex.mqjz.manager.UserManager
import com.calranex.mqjz.model.OptionModel
import com.calranex.mqjz.ui.dialog.datetime_picker.DatetimePickerDialog
import com.calranex.mqjz.ui.widget.YaTextView
import com.calranex.mqjz.util.CustomUtil

class SearchFilterDialog : BaseBottomSheetDialog<DialogSearchFilterBinding>(
) {
    /**
     * Set through setListener. If no caller registers one, it stays null and confirming only
     * dismisses the sheet.
     */
    private var mListener: Listener? = null
    /**
     * The single filter state that every control reads at setup and writes on change. initData
     * replaces this default instance when arguments are present.
     */
    internal var mSearchFilterModel = SearchFilterModel()

    override fun getViewBinding(inflater: LayoutInflater, container: ViewGroup?): DialogSearchFilterBinding {
        return DialogSearchFilterBinding.inflate(inflater, container, false)
    }

    /**
     * These colors are lazy so requireContext() is not called before the fragment is attached. The
     * chip click handlers share them to switch between the selected and unselected looks.
     */
    private val selectedBgColor by lazy {
        ColorStateList.valueOf(CustomUtil.getPrimaryColor(requireContext()))
    }

    private val chipBgColor by lazy {
        ColorStateList.valueOf(ContextCompat.getColor(requireContext(), R.color.chip_bg))
    }

    private val selectTextColor by lazy {
        ColorStateList.valueOf(ContextCompat.getColor(requireContext(), R.color.white))
    }

    private val chipTextColor by lazy {
        ColorStateList.valueOf(ContextCompat.getColor(requireContext(), R.color.text_1))
    }

    /**
     * Builds one chip per option, in the same order as options, so callers can pair a chip's index
     * with its option's index. Only chips whose value is in values get the primary tint and white
     * text here; the rest keep the look from the CustomChip style. Each chip gets 8dp bottom and
     * right margins.
     */
    private fun <T> createChipViews(options: List<OptionModel<T>>, values: List<T>): List<YaTextView> {
        val primaryColor = CustomUtil.getPrimaryColor(requireContext())
        return options.map { model ->
            val view = YaTextView(ContextThemeWrapper(requireContext(), R.style.CustomChip)).apply {
                // Membership uses equals on the option value. For example, with values [3, 5], the
                // chip for id 5 starts selected and the chip for id 4 does not.
                val selected = values.contains(model.value)
                if (selected) {
                    backgroundTintList = ColorStateList.valueOf(primaryColor)
                    setTextColor(selectTextColor)
                }

                text = model.label

                // 设置布局参数
                val params = LinearLayout.LayoutParams(
                        LinearLayout.LayoutParams.WRAP_CONTENT,
                        LinearLayout.LayoutParams.WRAP_CONTENT
                ).apply {
                    bottomMargin = 8.dpToPx()
                    rightMargin = 8.dpToPx()
                }
                layoutParams = params
            }
            view
        }
    }

    private fun initAccountOptionsView(
    ) {
        // Every loaded account becomes an option, labelled by its name, with its id as the value.
        val options = AccountRepository.load().map { OptionModel(it.name, it.id) }
        // A mutable copy, so taps can add and remove ids. It is captured by the click handlers of
        // every chip in this group, so they all edit the same list.
        val selectedValues = mSearchFilterModel.accountIds.toMutableList()
        createChipViews(options, selectedValues).forEachIndexed { index, view ->
            val model = options[index]
            view.setOnClickListener {
                // A tap toggles the chip. With [2] selected, tapping id 7 appends it and tints the
                // chip, giving [2, 7]. Tapping 2 then removes it and restores the chip colors,
                // giving [7].
                if (selectedValues.contains(model.value)) {
                    selectedValues.remove(model.value)
                    view.backgroundTintList = chipBgColor
                    view.setTextColor(chipTextColor)
                } else {
                    selectedValues.add(model.value)
                    view.backgroundTintList = selectedBgColor
                    view.setTextColor(selectTextColor)
                }
                // A fresh immutable copy is written back after every tap, so the model never
                // shares the list that the handlers keep mutating.
                mSearchFilterModel.accountIds = selectedValues.toList()
            }
            binding.llAccount.addView(view)
        }
    }

    private fun initBookOptionsView(
    ) {
        // Uses the same toggle scheme as the account group, but over books, and writes bookIds.
        val options = BookRepository.load().map { OptionModel(it.name, it.id) }
        val selectedValues = mSearchFilterModel.bookIds.toMutableList()
        createChipViews(options, selectedValues).forEachIndexed { index, view ->
            val model = options[index]
            view.setOnClickListener {
                if (selectedValues.contains(model.value)) {
                    selectedValues.remove(model.value)
                    view.backgroundTintList = chipBgColor
                    view.setTextColor(chipTextColor)
                } else {
                    selectedValues.add(model.value)
                    view.backgroundTintList = selectedBgColor
                    view.setTextColor(selectTextColor)
                }
                mSearchFilterModel.bookIds = selectedValues.toList()
            }
            binding.llBook.addView(view)
        }
    }

    private fun initData() {
        // With no arguments, the default SearchFilterModel from the field initializer stays in
        // place.
        val bundle = arguments
        if (bundle != null) {
            // API 33 and later use the typed getParcelable overload. Older versions use the
            // untyped call with an as? cast, which yields null for any other type.
            val searchFilterModel = (if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU)
                bundle.getParcelable("searchFilterModel", SearchFilterModel::class.java)
            else
                bundle.getParcelable<Parcelable>("searchFilterModel") as? SearchFilterModel)
            // A missing or wrongly typed entry falls back to an empty default model.
            mSearchFilterModel = searchFilterModel ?: SearchFilterModel()
            Log.d("mSearchFilterModel",mSearchFilterModel.toString())
            Log.d("mSearchFilterModel",mSearchFilterModel.types.toString())
        }
    }

    private fun initEndTimeEditView() {
        // Shows a stored end time when the sheet opens. With none stored, the label keeps its
        // layout default.
        mSearchFilterModel.endTime?.let {
            binding.tvEndTime.text = DateTimeUtil.formatDate(it.toLong())
        }
        binding.tvEndTime.setOnThrottleClickListener {
            // Each tap creates a new date-only picker with an empty button. It opens on the stored
            // end time, or on the current time if none is set.
            val dialog = DatetimePickerDialog(requireContext())
            dialog.isHideTimeButton = true
            dialog.isShowEmptyButton = true
            dialog.setStartTime(
                    mSearchFilterModel.endTime ?: System.currentTimeMillis()
            )
            dialog.setListener(object : DatetimePickerDialog.Listener {
                override fun onConfirm(timestamp: Long) {
                    // The picked timestamp is passed through DateTimeUtil.endOfDay before it is stored;
                    // the start picker uses startOfDay instead, so the two bounds are normalized
                    // differently.
                    val time = DateTimeUtil.endOfDay(timestamp)
                    mSearchFilterModel.endTime = time
                    binding.tvEndTime.text =
                            DateTimeUtil.formatDate(time)
                }

                // The empty button clears the bound entirely, and the label is blanked to match.
                override fun onEmpty() {
                    mSearchFilterModel.endTime = null
                    binding.tvEndTime.text = ""
                }

            })
            dialog.build()
            dialog.show()
        }
    }

    private fun initMaxAmountEditView() {
        binding.tvMaxAmount.typeface = FontManager.yab
        // The text is restored before the watcher is attached, so restoring it does not trigger a
        // reparse.
        mSearchFilterModel.maxAmount?.let {
            binding.tvMaxAmount.setText(it.roundToDecimalPlaces())
        }
        binding.tvMaxAmount.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

                try {
                    // Runs on every keystroke. Text that does not parse as a number, such as an
                    // empty field or a lone "-", clears maxAmount to null instead of keeping the
                    // last valid value. A parsed value is passed through roundToDecimalPlaces() and parsed again
                    // before it is stored.
                    mSearchFilterModel.maxAmount = s.toString().toDouble().roundToDecimalPlaces().toDouble()
                } catch (e: Exception) {
                    mSearchFilterModel.maxAmount = null
                }
            }

            override fun afterTextChanged(s: Editable?) {

            }
        })
    }

    private fun initMinAmountEditView() {
        binding.tvMinAmount.typeface = FontManager.yab
        mSearchFilterModel.minAmount?.let {
            binding.tvMinAmount.setText(it.roundToDecimalPlaces())
        }
        binding.tvMinAmount.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }

            // Uses the same parse-or-null rule on each keystroke as the max field. The two amounts
            // are stored independently of each other.
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                try {
                    mSearchFilterModel.minAmount = s.toString().toDouble().roundToDecimalPlaces().toDouble()
                } catch (e: Exception) {
                    mSearchFilterModel.minAmount = null
                }
            }

            override fun afterTextChanged(s: Editable?) {

            }
        })
    }

    private fun initStartTimeEditView() {

        // Mirrors the end-time setup for the lower bound. Both pickers read and write only their
        // own field of the model.
        mSearchFilterModel.startTime?.let {
            binding.tvStartTime.text = DateTimeUtil.formatDate(it.toLong())
        }
        binding.tvStartTime.setOnThrottleClickListener {
            val dialog = DatetimePickerDialog(requireContext())
            dialog.isHideTimeButton = true
            dialog.isShowEmptyButton = true
            dialog.setStartTime(
                    mSearchFilterModel.startTime ?: System.currentTimeMillis()
            )
            dialog.setListener(object : DatetimePickerDialog.Listener {
                override fun onConfirm(timestamp: Long) {
                    // The start bound is stored after DateTimeUtil.startOfDay, not the raw picker value.
                    val time = DateTimeUtil.startOfDay(timestamp)
                    mSearchFilterModel.startTime = time
                    binding.tvStartTime.text =
                            DateTimeUtil.formatDate(time)
                }

                override fun onEmpty() {
                    mSearchFilterModel.startTime = null
                    binding.tvStartTime.text = ""
                }

            })
            dialog.build()
            dialog.show()
        }
    }

    private fun initTypeOptionsView(
    ) {
        // Two fixed options with values 0 and 1. The types list stores these integers, not the
        // labels.
        val options = listOf(
                OptionModel("支出", 0),
                OptionModel("收入", 1)
        )
        // Uses the same toggle scheme as the account group, writing types.
        val selectedValues = mSearchFilterModel.types.toMutableList()
        createChipViews(options, selectedValues).forEachIndexed { index, view ->
            val model = options[index]
            view.setOnClickListener {
                if (selectedValues.contains(model.value)) {
                    selectedValues.remove(model.value)
                    view.backgroundTintList = chipBgColor
                    view.setTextColor(chipTextColor)
                } else {
                    selectedValues.add(model.value)
                    view.backgroundTintList = selectedBgColor
                    view.setTextColor(selectTextColor)
                }
                mSearchFilterModel.types = selectedValues.toList()
            }
            binding.llType.addView(view)
        }
    }

    override fun initView() {
        super.initView()
        // initData must run before the init calls below. Each of them reads mSearchFilterModel
        // while building its controls, so running them first would show the default model instead
        // of the passed one.
        initData()
        binding.btConfirm.setOnThrottleClickListener {
            // The result is only delivered when doRoleAction returns true. Otherwise the sheet
            // stays open and the listener is not called.
            if (UserManager.doRoleAction(requireContext(), "搜索筛选")) {
                // The sheet is dismissed before the listener is notified. The listener receives
                // the live mSearchFilterModel instance itself.
                dismiss()
                mListener?.onConfirm(mSearchFilterModel)
            }
        }
        initTypeOptionsView()
        initBookOptionsView()
        initAccountOptionsView()
        initMinAmountEditView()
        initMaxAmountEditView()
        initStartTimeEditView()
        initEndTimeEditView()
    }

    /**
     * 添加监听器
     */
    fun setListener(listener: Listener) {
        // Only one listener is kept, and a later call replaces the earlier one. It must be set
        // before the user confirms, or the result goes nowhere.
        mListener = listener
    }

    /**
     * 确认回调
     */
    interface Listener {
        /**
         * The model reflects the last state of every chip group, amount field and date picker.
         */
        fun onConfirm(searchFilterModel: SearchFilterModel)
    }

    companion object {
        /**
         * 创建一个实例对象
         */
        @JvmStatic
        fun newInstance(searchFilterModel: SearchFilterModel): SearchFilterDialog {
            // The model is stored under "searchFilterModel", the same key initData reads back.
            return SearchFilterDialog().apply {

                arguments = Bundle().apply {
                    putParcelable("searchFilterModel", searchFilterModel)
                }
            }
        }
    }
}
