/*
 * Shows one saving plan as a header above a three-column grid of clock-in cells. The plan id
 * arrives as the "id" intent extra, and the view model loads the plan and its records from it. Two
 * coroutines collect the plan (editData) and the record list (savingRecordClockInList) through
 * collector objects that receive this activity. Tapping a cell that is not yet clocked in opens a
 * clock-in dialog; tapping one that is opens a confirm dialog to undo it. The steps in initView
 * run in a set order, so mId is read before anything uses it.
 */
package com.calranex.mqjz.ui.saving.ui.detail

import android.content.Context
import android.content.Intent
import android.os.Bundle

import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.ViewModelProvider

import com.chad.library.adapter4.QuickAdapterHelper
import com.chad.library.adapter4.layoutmanager.QuickGridLayoutManager
import com.calranex.base.extensions.setOnThrottleClickListener
import com.calranex.mqjz.R
import com.calranex.mqjz.base.BaseActivity
import com.calranex.mqjz.database.entity.SavingRecordEntity
import com.calranex.mqjz.database.repository.AccountRepository
import com.calranex.mqjz.databinding.ActivitySavingClockInDetailBinding
import com.calranex.mqjz.ui.dialog.ConfirmDialog
import com.calranex.mqjz.ui.dialog.DeleteDialog
import com.calranex.mqjz.ui.dialog.InputDialog
import com.calranex.mqjz.ui.saving.adapter.SavingClockInItemAdapter
import com.calranex.mqjz.ui.saving.adapter.SavingHeaderAdapter
import com.calranex.mqjz.ui.saving.dialog.SavingClockInDialog
import com.calranex.mqjz.ui.saving.dialog.SavingShareDialog
import com.calranex.mqjz.util.Tips
import com.calranex.mqjz.util.toNumberPrice

import kotlinx.coroutines.launch

class SavingClockInDetailActivity : BaseActivity<ActivitySavingClockInDetailBinding>() {
    /**
     * Stays null until initData runs; loadData and the share button both dereference it with !!,
     * so they must run after initData.
     */
    private var mId: String? = null

    /**
     * Created on first access and scoped to this activity, so ViewModelProvider returns the same
     * instance across configuration changes.
     */
    internal val vm by lazy {
        ViewModelProvider(this)[SavingDetailViewModel::class.java]
    }

    /**
     * Internal, so code elsewhere in the module, such as the collector and listener objects given
     * this activity, can reach it.
     */
    internal var mHeaderAdapter: SavingHeaderAdapter? = null

    internal var mAdapter: SavingClockInItemAdapter? = null

    /**
     * Joins the header adapter and the grid adapter into the single adapter the RecyclerView uses.
     */
    private var mHelper: QuickAdapterHelper? = null

    private fun initData() {
        mId = intent.getStringExtra("id")
    }

    override fun getViewBinding() = ActivitySavingClockInDetailBinding.inflate(layoutInflater)

    /**
     * initData must come before loadData and the share click, which read mId. The adapters are
     * built before watchData starts collecting.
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
    }

    private fun initDeleteButtonView() {
        binding.btDelete.setOnThrottleClickListener {
            // The listener object receives this activity; confirming is handled there, not in this
            // method.
            DeleteDialog(this).apply {
                isCountDown = true
                content = "您确定要删除该存钱计划吗？（已存入账单仍会保留）"
                confirm = "删除"
                isCountDown = true
                setListener(SavingClockInDetailActivityInitDeleteButtonViewDialogClosure1x1x1(this@SavingClockInDetailActivity))
                build()
                show()
            }
        }
    }

    private fun initEditButtonView() {
        binding.btEdit.setOnThrottleClickListener {
            // isAutoClose is false, so confirming does not close the dialog by itself. The
            // listener receives both the activity and this dialog.
            InputDialog(this).apply {
                title = "编辑计划名称"
                hint = "请输入计划名称"
                isAutoClose = false
                // Prefills the current plan name, or an empty field if the plan has not loaded
                // yet.
                setValue(vm.editData.value?.name ?: "")
                setListener(SavingClockInDetailActivityInitEditButtonViewDialogClosure1x1x1(this@SavingClockInDetailActivity, this))
                build()
                show()
            }
        }
    }

    private fun initShareButtonView() {
        binding.btShare.setOnThrottleClickListener {
            SavingShareDialog
                .newInstance(mId!!)
                .show(supportFragmentManager, "存钱分享弹窗")
        }
    }

    private fun initRecyclerView() {
        mHeaderAdapter = SavingHeaderAdapter()
        mAdapter = SavingClockInItemAdapter().apply {
            // The position is an index into this adapter's own items, the same index used for the
            // view model's list in clockIn.
            setOnItemClickListener { _, _, position ->
                val item = items[position]
                // status 1 means this cell has already been clocked in
                if (item.status == 1) {
                    unClockIn(position, item)
                } else {
                    clockIn(position, item)
                }
            }
        }

        // addBeforeAdapter places the header ahead of the cell adapter in the combined list.
        mHelper = QuickAdapterHelper.Builder(mAdapter!!).build()
        mHelper?.addBeforeAdapter(mHeaderAdapter!!)

        // Three columns per row. The span lookup object decides how wide each item is.
        val manager = QuickGridLayoutManager(this, 3)

        manager.spanSizeLookup = SavingClockInDetailActivityInitRecyclerViewClosure2()

        binding.recycler.layoutManager = manager

        binding.recycler.adapter = mHelper?.adapter

    }

    private fun watchData() {

        // Each collect is launched on its own because collecting a StateFlow never returns, so a
        // second collect in the same coroutine would never start.
        lifecycleScope.launch {
            vm.editData.collect(SavingClockInDetailActivityWatchDataClosure1x1(this@SavingClockInDetailActivity))
        }

        lifecycleScope.launch {
            vm.savingRecordClockInList.collect(SavingClockInDetailActivityWatchDataClosure2x1(this@SavingClockInDetailActivity))
        }

    }

    private fun clockIn(position: Int, item: SavingRecordEntity) {
        // The dialog is prefilled with the cell's amount, the plan's two accounts, and the cell's
        // time or, if that is null, the current time.
        val dialog = SavingClockInDialog(this)
        dialog.setAmount(item.amount)
        dialog.setFromAccountId(vm.editData.value?.fromAccountId)
        dialog.setToAccountId(vm.editData.value?.toAccountId)
        dialog.setDatetime(item.datetime ?: System.currentTimeMillis())
        dialog.setListener(object : SavingClockInDialog.Listener {
            override fun onConfirm(
                amount: Double,
                datetime: Long,
                fromAccountId: String,
                toAccountId: String
            ) {
                lifecycleScope.launch {
                    // The new record keeps the cell's date, while amount, time and accounts come
                    // from the dialog.
                    val saving = vm.addRecord(amount, item.date, datetime, fromAccountId, toAccountId)

                    // Replaces the entry in place; tapping cell 4 overwrites list[4]. Mutating the
                    // list does not make the flow emit, so the adapters below are refreshed by
                    // hand.
                    vm.savingRecordClockInList.value?.let { list ->
                        list[position] = saving
                    }

                    mAdapter?.notifyItemChanged(position)

                    // The whole header is redrawn, since its content may depend on every record.
                    mHeaderAdapter?.notifyDataSetChanged()

                    Tips.show("已存入 ${amount.toNumberPrice()}")
                }
            }


        })
        dialog.build()
        dialog.show()

    }

    private fun unClockIn(position: Int, item: SavingRecordEntity) {
        // Either lookup can return null, so the names below are read with safe calls.
        val fromAccount = AccountRepository.loadById(item.fromAccountId)
        val toAccount = AccountRepository.loadById(item.toAccountId)

        ConfirmDialog(this).apply {
            title = "已存入 ${item.amount.toNumberPrice()}"
            content = "${fromAccount?.name} >> ${toAccount?.name}"
            confirm = "取消存入"
            cancel = "关闭"
            setListener(object : ConfirmDialog.Listener {
                override fun onConfirm() {
                    // The block object receives the activity, the record and its position; the
                    // undo itself happens there.
                    lifecycleScope.launch(
                        block = SavingClockInDetailActivityUnClockInDialogOnConfirmClosure1x1x1(
                            this@SavingClockInDetailActivity,
                            item,
                            position
                        )
                    )
                }

                // Closing takes no action of its own.
                override fun onCancel() {

                }
            })
            build()
            show()
        }

    }

    private fun loadData() {
        vm.loadData(mId!!)
    }

    companion object {
        /**
         * 跳转到存钱详情页
         * @param context Context
         * @param id String
         */
        fun actionStart(context: Context, id: String) {
            // The "id" key must match the one read in initData.
            Intent(context, SavingClockInDetailActivity::class.java).run {
                putExtra("id", id)
                context.startActivity(this)
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Pads the root view by the system bar insets and returns the insets unchanged.
        ViewCompat.setOnApplyWindowInsetsListener(findViewById(R.id.saving_detail)) { v, insets ->
            val systemBars = insets.getInsets(WindowInsetsCompat.Type.systemBars())
            v.setPadding(systemBars.left, systemBars.top, systemBars.right, systemBars.bottom)
            insets
        }
    }

}
