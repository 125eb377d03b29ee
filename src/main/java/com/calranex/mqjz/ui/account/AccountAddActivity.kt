/*
 * Provides a form for creating or editing an asset account. Each field lives in an activity
 * property that a dialog or switch updates, and onSave hands all of them to AccountAddViewModel.
 * initView runs the setup in a fixed order: initData reads the optional accountId extra first,
 * because the title and loadData both depend on it. watchData collects editData, and when a record
 * is loaded it overwrites the local fields and views. Saving checks that a type and a name are
 * set, may require a role action for a new account, then suspends on vm.save and closes the
 * screen.
 */
package com.calranex.mqjz.ui.account

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.InputType
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import com.calranex.base.extensions.roundToDecimalPlaces
import com.calranex.base.extensions.setOnThrottleClickListener
import com.calranex.base.util.AnimationUtil
import com.calranex.mqjz.R
import com.calranex.mqjz.base.BaseActivity
import com.calranex.mqjz.database.repository.AccountRepository
import com.calranex.mqjz.databinding.ActivityAccountAddBinding
import com.calranex.mqjz.manager.UserManager
import com.calranex.mqjz.ui.dialog.InputDialog
import com.calranex.mqjz.ui.dialog.account_type.AccountTypeDialog
import com.calranex.mqjz.util.Tips
import com.calranex.mqjz.util.toNumberPrice
import kotlinx.coroutines.launch

class AccountAddActivity : BaseActivity<ActivityAccountAddBinding>() {

    val vm by lazy { ViewModelProvider(this)[AccountAddViewModel::class.java] }

    /**
     * An empty id means create mode, and a non-empty id means edit mode. Only initData sets it,
     * from the "accountId" extra.
     */
    private var mAccountId: String = ""
    private var mResourceName = ""
    private var name = ""
    private var remark = ""
    private var amount: Double = 0.0
    /**
     * Stored as 0 when the switch is checked and 1 when it is unchecked, the reverse of the usual
     * boolean mapping.
     */
    private var isExclude: Int = 0

    override fun getViewBinding(): ActivityAccountAddBinding {
        return ActivityAccountAddBinding.inflate(layoutInflater)
    }


    // 初始化账户余额视图
    private fun initAmountView() {
        // Shows the default 0.0 until watchData replaces it with a loaded amount.
        binding.tvAmount.text = amount.toNumberPrice()
        binding.llAmount.setOnThrottleClickListener {
            InputDialog(this).apply {
                maxLength = 10
                title = "账户余额"
                // The dialog is prefilled with the amount after rounding, so it shows the same
                // value that would be stored on confirm.
                setValue(amount.roundToDecimalPlaces())
                // Auto-close is turned off so the dialog stays open on invalid input; onConfirm
                // calls dismiss() itself only after a successful parse.
                isAutoClose = false
                setListener(object : InputDialog.Listener {
                    override fun onConfirm(value: String) {
                        try {
                            // The entered text is parsed, passed through roundToDecimalPlaces() and parsed again, so
                            // the stored amount is the value roundToDecimalPlaces() produces; a parse failure keeps
                            // the dialog open and shows a tip instead.
                            amount = value.toDouble().roundToDecimalPlaces().toDouble()
                            this@AccountAddActivity.binding.tvAmount.text = amount.toNumberPrice()
                            dismiss()
                        } catch (e: Exception) {
                            Tips.show("请输入有效数字")
                        }
                    }

                })
                build()
                show()
            }
        }
    }

    // 初始化数据
    private fun initData() {
        // A missing extra becomes "", which switches the whole screen into create mode.
        mAccountId = intent.getStringExtra("accountId") ?: ""
    }

    // 初始化账户名称视图
    private fun initNameView() {
        binding.llName.setOnThrottleClickListener {
            InputDialog(this).apply {
                maxLength = 10
                title = "账户名称"
                setValue(name)
                setListener(object : InputDialog.Listener {
                    override fun onConfirm(value: String) {
                        name = value
                        this@AccountAddActivity.binding.tvName.text = name
                    }

                })
                build()
                show()
            }
        }

    }

    // 初始化备注视图
    private fun initRemarkView() {
        binding.llRemark.setOnThrottleClickListener {
            showRemarkDialog()
        }

        binding.tvRemark.setOnThrottleClickListener {
            showRemarkDialog()
        }
    }

    // 初始化保存按钮视图
    private fun initSaveButtonView() {
        binding.btSave.setOnThrottleClickListener {
            // Editing an existing record always saves without any gate.
            if (vm.editData.value != null) {
                onSave()
            } else {
                // For a new account with vm.size at 5 or below, the save goes ahead directly. With
                // vm.size at 6, onSave runs only if UserManager.doRoleAction returns true.
                if (vm.size <= 5) {
                    onSave()
                } else {
                    if (UserManager.doRoleAction(this, "新建资产帐户")) {
                        onSave()
                    }
                }
            }
        }
    }

    // 初始化开关视图
    private fun initSwitchView() {
        binding.swIsExclude.setOnThrottleClickListener {
            // The click handler reads isChecked after the toggle. Turning the switch on gives
            // isChecked true and stores 0; turning it off stores 1.
            isExclude = if (binding.swIsExclude.isChecked) 0 else 1
        }
    }

    // 初始化标题视图
    private fun initTitleView() {
        // Chooses the heading from the id that initData read, so initData must run first.
        if (mAccountId.isEmpty()) {
            binding.tvTitle.text = "新建资产账户"
        } else {
            binding.tvTitle.text = "编辑资产账户"
        }
    }

    // 初始化工具栏视图
    private fun initToolbarView() {
        binding.toolbar.setNavigationOnClickListener {
            finish()
        }
    }

    // 初始化类型视图
    private fun initTypeView() {
        binding.llType.setOnThrottleClickListener {
            AccountTypeDialog.newInstance().apply {
                setListener(object : AccountTypeDialog.Listener {
                    override fun onSelect(name: String) {
                        mResourceName = name
                        this@AccountAddActivity.binding.tvResource.text = mResourceName
                        // The icon is looked up from the chosen type name, the same lookup that
                        // watchData uses for a loaded record.
                        this@AccountAddActivity.binding.ivResource.setImageResource(AccountRepository.getResourceId(mResourceName))
                    }

                })
            }.show(supportFragmentManager, "选择资产类型")
        }
    }

    // 加载数据
    private fun loadData() {
        // Only edit mode fetches a single record. vm.loadList() runs in both modes.
        if (mAccountId.isNotEmpty()) {
            vm.loadData(mAccountId)
        }
        vm.loadList()
    }

    // 保存账户信息
    private fun onSave() {
        if (!validate()) {
            return
        }
        // finish() runs only after the suspending save returns. Because the coroutine is bound to
        // lifecycleScope, it is cancelled if the activity is destroyed first.
        lifecycleScope.launch {
            vm.save(
                resourceName = mResourceName,
                name = name,
                amount = amount,
                isExclude = isExclude,
                remark = remark
            )
            finish()
        }
    }

    // 显示备注对话框
    private fun showRemarkDialog() {
        InputDialog(this).apply {
            maxLength = 50
            title = "备注"
            hint = "请输入备注"
            // Allows line breaks in the remark, up to 50 characters.
            inputType = InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_FLAG_MULTI_LINE
            setValue(remark)
            setListener(object : InputDialog.Listener {
                override fun onConfirm(value: String) {
                    remark = value
                    this@AccountAddActivity.binding.tvRemark.text = remark
                }
            })
            build()
            show()
        }
    }

    // 验证输入
    private fun validate(): Boolean {
        // The type is checked before the name, so only the first missing field shakes and the save
        // stops there.
        if (mResourceName.isEmpty()) {
            AnimationUtil.shake(binding.llType)
            return false
        }

        if (name.isEmpty()) {
            AnimationUtil.shake(binding.llName)
            return false
        }
        return true
    }

    // 观察数据
    private fun watchData() {
        lifecycleScope.launch {
            vm.editData.collect {
                // A null value is skipped, which leaves the create-mode defaults in place.
                if (it == null) {
                    return@collect
                }
                name = it.name
                remark = it.remark
                amount = it.amount
                mResourceName = it.resourceName
                isExclude = it.isExclude
                binding.tvName.text = it.name
                binding.tvRemark.text = it.remark
                binding.tvAmount.text = it.amount.toNumberPrice()
                // Uses the same inverted mapping as initSwitchView, so an isExclude of 0 shows the
                // switch as checked.
                binding.swIsExclude.isChecked = it.isExclude == 0
                binding.tvResource.text = it.resourceName
                binding.ivResource.setImageResource(AccountRepository.getResourceId(it.resourceName))
            }
        }
    }

    override fun initView(savedInstanceState: Bundle?) {
        super.initView(savedInstanceState)
        // Must come before initTitleView and loadData, because both read mAccountId.
        initData()
        initToolbarView()
        initTitleView()
        initTypeView()
        initNameView()
        initRemarkView()
        initAmountView()
        initSwitchView()
        initSaveButtonView()
        // The collector is started before loadData asks the view model for the record, so a loaded
        // record reaches the form fields and views.
        watchData()
        loadData()
    }

    companion object {
        /**
         * Opens the screen in create mode, because no id extra is passed.
         */
        fun actionStart(context: Context) {
            val intent = Intent(context, AccountAddActivity::class.java)
            context.startActivity(intent)
        }

        fun actionStart(context: Context, accountId: String) {
            val intent = Intent(context, AccountAddActivity::class.java)
            // Passes the id under the same "accountId" key that initData reads, which opens the
            // screen in edit mode.
            intent.putExtra("accountId", accountId)
            context.startActivity(intent)
        }
    }

    // 设置窗口插入监听器
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Pads the root view with the system bar insets so the form is not drawn under the status
        // or navigation bars. Returning the insets unchanged lets them keep passing to child
        // views.
        ViewCompat.setOnApplyWindowInsetsListener(findViewById(R.id.account_add)) { v, insets ->
            val systemBars = insets.getInsets(WindowInsetsCompat.Type.systemBars())
            v.setPadding(systemBars.left, systemBars.top, systemBars.right, systemBars.bottom)
            insets
        }
    }
}
