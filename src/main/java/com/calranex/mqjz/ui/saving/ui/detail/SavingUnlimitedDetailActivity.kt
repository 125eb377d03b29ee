/*
 * Shows one saving plan, chosen by the "id" extra, as a header above a list of its saving records,
 * with buttons to deposit, share, rename and delete the plan. initView reads the id, builds the
 * adapters and button handlers, starts collecting the view model's editData and savingRecordList
 * flows, and then asks the view model to load the plan. A deposit goes through SavingClockInDialog
 * and then vm.addRecord inside lifecycleScope. The new record is inserted at the top of the list
 * and the header is refreshed. Tapping a record opens a confirm dialog, and confirming it launches
 * a coroutine block that gets the activity, the record and its position.
 */
package com.calranex.mqjz.ui.saving.ui.detail

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import com.chad.library.adapter4.QuickAdapterHelper
import com.calranex.base.extensions.setOnThrottleClickListener
import com.calranex.base.util.DateTimeUtil
import com.calranex.mqjz.R
import com.calranex.mqjz.base.BaseActivity
import com.calranex.mqjz.database.entity.SavingRecordEntity
import com.calranex.mqjz.database.repository.AccountRepository
import com.calranex.mqjz.databinding.ActivitySavingUnlimitedDetailBinding
import com.calranex.mqjz.ui.dialog.ConfirmDialog
import com.calranex.mqjz.ui.dialog.DeleteDialog
import com.calranex.mqjz.ui.dialog.InputDialog
import com.calranex.mqjz.ui.saving.adapter.SavingHeaderAdapter
import com.calranex.mqjz.ui.saving.adapter.SavingUnlimitedItemAdapter
import com.calranex.mqjz.ui.saving.dialog.SavingClockInDialog
import com.calranex.mqjz.ui.saving.dialog.SavingShareDialog
import com.calranex.mqjz.util.Tips
import com.calranex.mqjz.util.toNumberPrice
import kotlinx.coroutines.launch

class SavingUnlimitedDetailActivity : BaseActivity<ActivitySavingUnlimitedDetailBinding>() {

    /**
     * ViewModelProvider(this) scopes the view model to this activity, so it outlives configuration
     * changes; lazy creates it on first access.
     */
    internal val vm by lazy {
        ViewModelProvider(this).get(SavingDetailViewModel::class.java)
    }
    /**
     * Both adapters stay null until initRecyclerView runs, and the !! uses there and in the helper
     * setup depend on that order.
     */
    internal var mAdapter: SavingUnlimitedItemAdapter? = null
    internal var mHeaderAdapter: SavingHeaderAdapter? = null
    private var mHelper: QuickAdapterHelper? = null

    override fun getViewBinding(): ActivitySavingUnlimitedDetailBinding {
        return ActivitySavingUnlimitedDetailBinding.inflate(layoutInflater)
    }
    /**
     * Stays null if the activity was started without an "id" extra, in which case the !! in
     * loadData and in the share click throw a NullPointerException.
     */
    private var mId: String? = null

    /**
     * initData must run before loadData and before any share click, because both read mId; the
     * collectors are started before loadData is called.
     */
    override fun initView(savedInstanceState: Bundle?) {
        super.initView(savedInstanceState)
        initData()
        initRecyclerView()
        initShareButtonView()
        initEditButtonView()
        initDeleteButtonView()
        watchData()
        loadData()
        binding.btDeposit.setOnThrottleClickListener {
            // false puts the dialog in deposit mode, so the success tip uses the deposit wording.
            clockIn(false)
        }
    }

    private fun initDeleteButtonView() {
        binding.btDelete.setOnThrottleClickListener {
            val dialog = DeleteDialog(this)
            dialog.apply {
                // isCountDown is set twice; the second assignment repeats the same value.
                isCountDown = true
                content = "您确定要删除该存钱计划吗？（已存入账单仍会保留）"
                confirm = "删除"
                isCountDown = true
                setListener(SavingUnlimitedDetailActivityInitDeleteButtonViewDialogClosure1x1x1(this@SavingUnlimitedDetailActivity))
                build()
                show()
            }
        }
    }

    private fun initEditButtonView() {
        binding.btEdit.setOnThrottleClickListener {
            val dialog = InputDialog(this)
            dialog.apply {
                title = "编辑计划名称"
                hint = "请输入计划名称"
                isAutoClose = false
                // Prefills the current plan name, or an empty field when editData has no value
                // yet.
                setValue(vm.editData.value?.name ?: "")
                // The listener is handed the dialog itself along with the activity.
                setListener(SavingUnlimitedDetailActivityInitEditButtonViewDialogClosure1x1x1(this@SavingUnlimitedDetailActivity, dialog))
                build()
                show()
            }
        }
    }

    private fun initRecyclerView() {
        mHeaderAdapter = SavingHeaderAdapter()
        mAdapter = SavingUnlimitedItemAdapter()
        mAdapter!!.apply {
            setStateViewLayout(this@SavingUnlimitedDetailActivity, R.layout.list_saving_record_nodata)
            // The empty-state layout is registered but starts disabled.
            isStateViewEnable = false
            // The position is local to mAdapter, so it indexes that adapter's own items list
            // rather than a row that includes the header.
            setOnItemClickListener { _, _, position ->
                unClockIn(position, items[position])
            }
        }
        // The helper puts the header adapter ahead of the item adapter, and the recycler gets the
        // combined adapter, so the header fills the first row.
        mHelper = QuickAdapterHelper.Builder(mAdapter!!).build()
        mHelper?.addBeforeAdapter(mHeaderAdapter!!)
        binding.recycler.adapter = mHelper?.adapter
    }

    private fun initShareButtonView() {
        binding.btShare.setOnThrottleClickListener {
            SavingShareDialog.newInstance(mId!!).show(supportFragmentManager, "存钱分享弹窗")
        }
    }

    private fun clockIn(isWithdraw: Boolean) {
        val dialog = SavingClockInDialog(this)
        dialog.setFromAccountId(vm.editData.value?.fromAccountId)
        dialog.setToAccountId(vm.editData.value?.toAccountId)
        dialog.setIsWithdraw(isWithdraw)
        dialog.setListener(object : SavingClockInDialog.Listener {
            override fun onConfirm(
                amount: Double,
                datetime: Long,
                fromAccountId: String,
                toAccountId: String
            ) {
                // The coroutine belongs to the activity's lifecycle, so if the activity is
                // destroyed before addRecord returns, no row is inserted and no tip is shown.
                lifecycleScope.launch {
                    val savingRecord = vm.addRecord(
                        amount,
                        DateTimeUtil.formatDate(datetime),
                        datetime,
                        fromAccountId,
                        toAccountId
                    )
                    mAdapter?.add(0, savingRecord)
                    // Only mAdapter received the new row, so the header adapter has to be told
                    // separately to rebind.
                    mHeaderAdapter?.notifyDataSetChanged()
                    if (isWithdraw) {
                        Tips.show("已取出 ${amount.toNumberPrice()}")
                    } else {
                        Tips.show("已存入 ${amount.toNumberPrice()}")
                    }
                }
            }
        })
        dialog.build()
        dialog.show()
    }

    private fun unClockIn(position: Int, item: SavingRecordEntity) {
        // Both lookups run directly on the calling thread, and either one can return null, which
        // the string template renders as the text null.
        val from = AccountRepository.loadById(item.fromAccountId)
        val to = AccountRepository.loadById(item.toAccountId)
        val dialog = ConfirmDialog(this)
        dialog.title = "已存入 ${item.amount.toNumberPrice()}"
        dialog.content = "${from?.name} >> ${to?.name}"
        dialog.confirm = "取消存入"
        dialog.cancel = "关闭"
        dialog.setListener(object : ConfirmDialog.Listener {
            // Cancel has no extra action.
            override fun onCancel() {}

            override fun onConfirm() {
                lifecycleScope.launch(
                    block = SavingUnlimitedDetailActivityUnClockInDialogOnConfirmClosure1x1x1(
                        this@SavingUnlimitedDetailActivity,
                        item,
                        position
                    )
                )
            }
        })
        dialog.build()
        dialog.show()
    }

    private fun initData() {
        // The key must match the one written by actionStart.
        mId = intent.getStringExtra("id")
    }

    private fun loadData() {
        vm.loadData(mId!!)
    }

    private fun watchData() {
        // Each collect suspends for as long as its flow stays active, so the two flows need
        // separate coroutines; in one coroutine the second collect would never start.
        lifecycleScope.launch {
            vm.editData.collect(SavingUnlimitedDetailActivityWatchDataClosure1x1(this@SavingUnlimitedDetailActivity))
        }
        lifecycleScope.launch {
            vm.savingRecordList.collect(SavingUnlimitedDetailActivityWatchDataClosure2x1(this@SavingUnlimitedDetailActivity))
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // findViewById needs the content view to be set by this point, so this call comes after
        // super.onCreate; the system bar insets become padding on the root view.
        ViewCompat.setOnApplyWindowInsetsListener(findViewById(R.id.saving_detail)) { v, insets ->
            val systemBars = insets.getInsets(WindowInsetsCompat.Type.systemBars())
            v.setPadding(systemBars.left, systemBars.top, systemBars.right, systemBars.bottom)
            // The insets are returned unconsumed, so child views still receive them.
            insets
        }
    }

    companion object {
        /**
         * Puts the plan id under the "id" key that initData reads back.
         */
        fun actionStart(context: Context, id: String) {
            val intent = Intent(context, SavingUnlimitedDetailActivity::class.java)
            intent.putExtra("id", id)
            context.startActivity(intent)
        }
    }
}
