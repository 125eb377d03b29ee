/*
 * Shows one account and its bills. The account arrives as the "data" extra and goes into the view
 * model, which then loads the bill list. The editData flow and the billList LiveData push the
 * results back into this screen and its adapter. Deleting a bill from its dialog updates the list
 * locally, and deleting the account clears the stored account id and closes the page. An
 * AccountEvent of type 1 only sets a flag, and onResume turns that flag into a single reload of
 * the account.
 */
package com.zenvonor.miaoqian.ui.account

import dateformat.DateFormatter

import android.content.Context
import android.content.Intent
import android.os.Bundle

import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope

import com.zenvonor.base.base.BaseActivity
import com.zenvonor.base.extensions.parcelableCompat
import com.zenvonor.miaoqian.R
import com.zenvonor.miaoqian.database.account.AccountEntity
import com.zenvonor.miaoqian.database.bill.BillEntity
import com.zenvonor.miaoqian.databinding.ActivityAccountDetailBinding
import com.zenvonor.miaoqian.event.AccountEvent
import com.zenvonor.miaoqian.manager.SpManager
import com.zenvonor.miaoqian.ui.adapter.BillItemAdapter
import com.zenvonor.miaoqian.ui.dialog.BillDetailDialog
import com.zenvonor.miaoqian.ui.dialog.ConfirmDialog

import kotlinx.coroutines.launch

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class AccountDetailActivity: BaseActivity<ActivityAccountDetailBinding>() {

    companion object {
        /**
         * 开启页面
         * @param context 当前Activity对象
         * @param data 数据
         */
        fun actionStart(context: Context, data: AccountEntity) {
            val intent = Intent(context, AccountDetailActivity::class.java)
            // The key "data" must match the key read back in loadData, or the page opens with
            // nothing loaded.
            intent.putExtra("data", data)
            context.startActivity(intent)
        }
    }

    val vm by lazy { ViewModelProvider(this)[AccountDetailViewModel::class.java] }

    // 是否需要重新加载
    private var mIsReload = false

    // 适配器
    private var mAdapter: BillItemAdapter? = null

    override fun getViewBinding() = ActivityAccountDetailBinding.inflate(layoutInflater)

    /**
     * 删除按钮
     */
    private fun initDeleteButtonView() {
        binding.btDelete.setOnClickListener {
            showDeleteDialog()
        }
    }

    /**
     * 编辑按钮
     */
    private fun initEditButtonView() {
        binding.btEdit.setOnClickListener {
            // Passes the view model's current editData value, not the original intent extra, so
            // edits already reloaded are carried into the edit page.
            AccountAddActivity.actionStart(this, vm.editData.value!!)
        }
    }

    /**
     * 初始化列表
     */
    private fun initRecyclerView() {
        mAdapter = BillItemAdapter()
        // 空布局
        mAdapter?.setStateViewLayout(this, R.layout.list_account_nodata)
        // The empty-state view stays off until the first bill list arrives, where it is switched
        // on, so the placeholder is not shown while loading.
        mAdapter?.setStateViewEnable(false)
        // 点击详情
        mAdapter?.setOnItemClickListener { _, _, position ->
            showBillDetailDialog(position, mAdapter!!.items[position] as BillEntity)
        }
        // 设置
        binding.recycler.setAdapter(mAdapter)
    }

    /**
     * 加载数据
     */
    private fun loadData() {
        intent.parcelableCompat<AccountEntity>("data")?.let {
            // The account is stored on the view model before its bills are requested by id.
            vm.data = it
            vm.loadBillList(it.id)
        }
    }

    /**
     * 显示账单详情
     * @param position 当前下标
     * @param data 数据
     */
    private fun showBillDetailDialog(position: Int, data: BillEntity) {
        BillDetailDialog.newInstance(data).apply {
            setListener(object : BillDetailDialog.Listener{
                override fun onDelete() {
                    dismiss()
                    this@AccountDetailActivity.lifecycleScope.launch {
                        vm.deleteBill(data)
                        mAdapter?.apply {
                            // After removeAt, every later row shifts up by one, so two rows are
                            // re-bound below.
                            removeAt(position)
                            val index = items.indexOfFirst {
                                // Re-binds the first remaining bill with the same datetime as the
                                // deleted one; indexOfFirst gives -1 when no bill matches.
                                DateFormatter.isSameDatetime(it.datetime, data.datetime)
                            }
                            notifyItemChanged(index)
                            // Re-binds the row that moved into the freed slot. For example,
                            // removing position 4 of 5 leaves size 4, so the guard skips this
                            // call.
                            if (position < items.size) notifyItemChanged(position)
                        }
                    }
                }
            })
            show(supportFragmentManager, "账单详情弹窗")
        }
    }

    /**
     * 显示删除提示框
     */
    private fun showDeleteDialog() {
        ConfirmDialog(this).apply {
            setTitle("删除")
            setContent("您确定要删除该资产账号吗？（相关账单仍会保留）")
            setConfirm("删除")
            setListener(object : ConfirmDialog.Listener {
                override fun onCancel() {}
                override fun onConfirm() {
                    this@AccountDetailActivity.lifecycleScope.launch {
                        vm.editData.value?.let {
                            // If the deleted account is the one saved in SpManager, the saved id
                            // is cleared before the delete runs.
                            if (it.id == (SpManager.accountId)) SpManager.accountId = ""
                            vm.delete(it)
                            // The page only closes after the suspending delete returns. Nothing
                            // happens at all when editData has no value.
                            finish()
                        }
                    }
                }
            })
            build()
            show()
        }
    }

    /**
     * 监听数据变化
     */
    private fun watchData() {
        lifecycleScope.launch {
            // Collection runs in lifecycleScope, so it stops when the activity is destroyed.
            vm.editData.collect(AccountDetailActivityWatchDataClosure1x1(this@AccountDetailActivity))
        }

        // 账单列表
        vm.billList.observe(this) {
            mAdapter?.apply {
                setStateViewEnable(true)
                submitList(it)
            }
        }
    }

    override fun initView(savedInstanceState: Bundle?) {
        super.initView(savedInstanceState)
        // Registration here is paired with unregister in onDestroy.
        EventBus.getDefault().register(this)
        initEditButtonView()
        initDeleteButtonView()
        initRecyclerView()
        watchData()
        // Runs after watchData so the observers already exist when the data arrives.
        loadData()
    }

    override fun onDestroy() {
        super.onDestroy()
        EventBus.getDefault().unregister(this)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMessageEvent(event: AccountEvent) {
        // Other event types are ignored, and the reload itself waits until onResume.
        if (event.type == 1) {
            mIsReload = true
        }
    }

    override fun onResume() {
        super.onResume()
        if (mIsReload) {
            // The flag is cleared first, so several events received while paused cause only one
            // reload.
            mIsReload = false
            vm.reloadAccount()
        }
    }
}
