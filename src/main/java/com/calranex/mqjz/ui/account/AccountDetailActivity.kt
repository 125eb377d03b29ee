/*
 * Shows one account's bills for a chosen month, along with its amount, and lets the user edit or
 * delete the account or start a bill or transfer from it. The account id arrives as an intent
 * extra and is read before any view is wired. The view model holds the account, its amount, the
 * bill list and the picker's zone and time. The screen observes these, and onResume reloads all
 * three data sets each time it returns, so changes made in the screens it opens appear here.
 */
package com.calranex.mqjz.ui.account

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.RecyclerView
import com.calranex.base.extensions.hideView
import com.calranex.base.extensions.setOnThrottleClickListener
import com.calranex.base.util.AnimationUtil
import com.calranex.mqjz.R
import com.calranex.mqjz.base.BaseActivity
import com.calranex.mqjz.database.entity.BillEntity
import com.calranex.mqjz.databinding.ActivityAccountDetailBinding
import com.calranex.mqjz.event.AccountEvent
import com.calranex.mqjz.manager.SpManager
import com.calranex.mqjz.ui.account.dialog.AccountDeleteDialog
import com.calranex.mqjz.ui.adapter.BillItemAdapter
import com.calranex.mqjz.ui.bill.BillAddActivity
import com.calranex.mqjz.ui.bill.BillTransferActivity
import com.calranex.mqjz.ui.widget.year_month_picker.YearMonthPickerView
import kotlinx.coroutines.launch
import org.greenrobot.eventbus.EventBus

class AccountDetailActivity : BaseActivity<ActivityAccountDetailBinding>() {
    val vm by lazy { ViewModelProvider(this)[AccountDetailViewModel::class.java] }
    private var mAdapter: BillItemAdapter? = null

    /**
     * Stays empty until initData runs. If the extra is missing it remains empty, and every load
     * and the edit screen receive that empty id.
     */
    private var mAccountId = ""

    companion object {
        fun actionStart(context: Context, accountId: String) {
            val intent = Intent(context, AccountDetailActivity::class.java)
            intent.putExtra("accountId", accountId)
            context.startActivity(intent)
        }
    }

    override fun getViewBinding(): ActivityAccountDetailBinding {
        return ActivityAccountDetailBinding.inflate(layoutInflater)
    }

    private fun initButtonView(){
        binding.btAdd.setOnThrottleClickListener {
            // Uses editData once it has been loaded. A tap before loadAccount emits a value is
            // ignored.
            vm.editData.value?.let { BillAddActivity.actionStart(this, it.id) }
        }
        binding.btTransfer.setOnThrottleClickListener {
            vm.editData.value?.let { BillTransferActivity.actionStart(this, it.id) }
        }
    }

    private fun initData() {
        // The key must match the one written in actionStart.
        mAccountId = intent.getStringExtra("accountId") ?: ""
    }

    private fun initEditButtonView() {
        binding.btEdit.setOnClickListener {
            AccountAddActivity.actionStart(this,mAccountId)
        }
    }

    private fun initDeleteButtonView() {
        binding.btDelete.setOnClickListener {
            showDeleteDialog()
        }
    }

    private fun initRecyclerView() {
        mAdapter = BillItemAdapter().apply {
            this.setAccountId(mAccountId)
            setStateViewLayout(this@AccountDetailActivity, R.layout.list_account_nodata)
            // Kept off until the first bill list arrives in watchData, so the no-data layout is
            // not shown before loading finishes.
            isStateViewEnable = false
            this.setOnItemClickListener { _, _, position ->
                toDetail((items[position] as BillEntity))
            }
        }
        binding.recycler.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)
                // A positive dy means the list moved toward its end, so the footer is hidden. A
                // zero or negative dy fades it back in.
                if (dy > 0) {
                    hideFooter()
                } else {
                    showFooter()
                }
            }
        })
        binding.recycler.adapter = mAdapter
    }

    private fun initDatePickerView() {
        binding.datetimePicker.setTimeZone(vm.timeZone.value)
        binding.datetimePicker.setViewType(2)
        binding.datetimePicker.setDatetime(vm.datetime.value)
        binding.datetimePicker.setListener(object : YearMonthPickerView.Listener {
            // Stores the picked zone and timestamp in the view model before reloading, so the bill
            // list is fetched for the new month. Only the bill list reloads here, not the account
            // or its amount.
            override fun onChange(zoneId: Int, timestamp: Long) {
                vm.timeZone.value = zoneId
                vm.datetime.value = timestamp
                vm.loadBillList(mAccountId)
            }

            override fun onRangeSelect(zoneId: Int, startDate: Long, endDate: Long) {

            }
        })
    }


    private fun watchData() {
        lifecycleScope.launch {
            // editData and amount are collected in lifecycleScope, so collection lasts until the
            // activity is destroyed. billList is LiveData tied to this activity's lifecycle.
            vm.editData.collect(EditDataCollector(this@AccountDetailActivity))
        }
        lifecycleScope.launch {
            vm.amount.collect(AmountCollector(this@AccountDetailActivity))
        }
        vm.billList.observe(this) { data ->
            mAdapter?.isStateViewEnable = true
            mAdapter?.submitList(data)
        }
    }

    private fun showDeleteDialog() {
        val dialog = AccountDeleteDialog(this)
        dialog.isCountDown = true
        dialog.title = "删除资产账户"
        dialog.content = "您确定要删除该资产账号吗？"
        dialog.confirm = "删除"
        dialog.isCountDown = true
        dialog.setListener(object : AccountDeleteDialog.Listener {
            override fun onCancel() {

            }

            // The checkbox value is negated before it reaches delete. If the deleted account is
            // the one stored in SpManager, that stored id is cleared first. If editData has not
            // loaded yet, nothing happens and the screen stays open.
            override fun onConfirm(reserve: Boolean) {
                lifecycleScope.launch {
                    val account = vm.editData.value
                    account?.let {
                        if (account.id == SpManager.accountId) {
                            SpManager.accountId = ""
                        }
                        vm.delete(account, !reserve)
                        // Event type 2 carries the deleted account to other EventBus subscribers,
                        // and finish only follows it.
                        val msg = AccountEvent(2, account)
                        EventBus.getDefault().post(msg)
                        finish()
                    }
                }

            }

        })

        // build comes before show, after all fields and the listener are set.
        dialog.build()
        dialog.show()
    }

    private fun hideFooter() {
        binding.llFooter.hideView()
    }

    private fun showFooter() {
        AnimationUtil.startAnimation(this, binding.llFooter, AnimationUtil.AnimationType.FADE_IN)
    }


    override fun initView(savedInstanceState: Bundle?) {
        // initData must run before initRecyclerView so the adapter gets the id. watchData runs
        // last so mAdapter exists when billList first emits; otherwise the safe calls would drop
        // that list.
        super.initView(savedInstanceState)
        //初始化数据
        initData()
        //初始化编辑按钮
        initEditButtonView()
        //初始化删除的按钮
        initDeleteButtonView()
        //初始化列表
        initRecyclerView()
        //初始化日期选择器
        initDatePickerView()
        //初始化下部功能
        initButtonView()
        //监听记账数据变化
        watchData()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Pads the root view by the system bar insets so content is not drawn under the status or
        // navigation bars. The insets are returned unconsumed so child views still see them.
        ViewCompat.setOnApplyWindowInsetsListener(findViewById(R.id.account_detail)) { v, insets ->
            val systemBars = insets.getInsets(WindowInsetsCompat.Type.systemBars())
            v.setPadding(systemBars.left, systemBars.top, systemBars.right, systemBars.bottom)
            insets
        }
    }

    override fun onResume() {
        super.onResume()
        // Runs on first show and on every return, so the account, its amount and its bills all
        // reload.
        vm.loadAccount(mAccountId)
        vm.loadAccountAmount(mAccountId)
        vm.loadBillList(mAccountId)
    }
}
