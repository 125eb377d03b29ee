/*
 * Shows the saved period records in a list where each row's status can be toggled or the row
 * deleted, and a floating button opens the add screen. Rows come from PeriodManagerViewModel.list,
 * which is reloaded on every resume. Status toggles write straight to PeriodRepository, while
 * deletes go through the view model and then remove the row from the adapter.
 */
package com.zenvonor.miaoqian.ui.period

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import com.zenvonor.base.base.BaseActivity
import com.zenvonor.miaoqian.R
import com.zenvonor.miaoqian.database.period.PeriodEntity
import com.zenvonor.miaoqian.databinding.ActivityPeriodManagerBinding
import com.zenvonor.miaoqian.repository.PeriodRepository
import com.zenvonor.miaoqian.ui.dialog.ConfirmDialog
import com.zenvonor.miaoqian.ui.period.adapter.PeriodItemAdapter
import com.zenvonor.miaoqian.util.CustomUtil
import extension.clickWithDebounce
import kotlinx.coroutines.launch

class PeriodManagerActivity : BaseActivity<ActivityPeriodManagerBinding>() {
    /**
     * Created lazily on first use; ViewModelProvider hands back the same instance after a
     * configuration change, so the loaded list survives rotation.
     */
    val vm: PeriodManagerViewModel by lazy {
        ViewModelProvider(this)[PeriodManagerViewModel::class.java]
    }

    companion object {
        fun actionStart(context: Context) {
            val intent = Intent(context, PeriodManagerActivity::class.java)
            context.startActivity(intent)
        }
    }

    override fun getViewBinding(): ActivityPeriodManagerBinding {
        return ActivityPeriodManagerBinding.inflate(layoutInflater)
    }

    private fun initFabButtonView() {
        binding.fab.clickWithDebounce {
            PeriodAddActivity.actionStart(this)
        }
    }

    var mAdapter: PeriodItemAdapter? = null
    private fun initRecyclerView() {
        mAdapter = PeriodItemAdapter().apply {
            setStateViewEnable(true)
            // This layout is shown in place of the rows when the submitted list is empty.
            setStateViewLayout(this@PeriodManagerActivity, R.layout.list_period_nodata)
        }
        mAdapter?.addOnItemChildClickListener(R.id.sw_status) { adapter, _, position ->
            val item = adapter.items[position] as PeriodEntity
            var bundle = Bundle()
            // The payload carries the new status for a partial rebind: a row at 0 gets 1, and any
            // other value becomes 0.
            bundle.putInt("status",if (item.status==0) 1 else 0)
            // The list item is changed in place, so the adapter shows the new state before the
            // database write finishes.
            item.status = if (item.status==0) 1 else 0
            mAdapter?.notifyItemChanged(position, bundle)
            //将变动数据同步到数据库中
            lifecycleScope.launch {
                // Only the persisted copy gets a fresh updatedAt; the item held by the adapter
                // keeps its old timestamp until the next reload.
                val it=item.copy(status = item.status, updatedAt = System.currentTimeMillis())
                PeriodRepository.update(it)
            }
        }
        mAdapter?.addOnItemChildClickListener(R.id.bt_delete) { adapter, _, position ->
            val item = adapter.getItem(position)!! as PeriodEntity
            // The position is captured now and used later, when the dialog is confirmed.
            showDeleteDialog(position, item)
        }
        binding.recycler.adapter = mAdapter

    }

    private fun loadData() {
        vm.loadList()
    }

    private fun showDeleteDialog(position: Int, item: PeriodEntity) {
        val dialog = ConfirmDialog(this).apply {
            setTitle("删除")
            setContent("确定删除该周期记账？")
            setListener(object : ConfirmDialog.Listener {
                override fun onCancel() {}

                override fun onConfirm() {
                    lifecycleScope.launch {
                        // Deletion is awaited first, so the row is removed from the adapter only
                        // after the repository call returns without throwing.
                        vm.delete(item)
                        mAdapter?.removeAt(position)
                    }
                }
            })
            build()
        }
        dialog.show()
    }

    private fun watchData() {
        vm.list.observe(this) {
            // Re-enabled on every emission so that an empty result shows the no-data layout.
            mAdapter?.setStateViewEnable(true)
            mAdapter?.submitList(it)
        }
    }

    override fun initView(savedInstanceState: Bundle?) {
        super.initView(savedInstanceState)
        initRecyclerView()
        initFabButtonView()
        CustomUtil.combineRecycleFab(this, binding.recycler, binding.fab)
        watchData()
    }

    override fun onResume() {
        super.onResume()
        // Reloading on every resume makes records added in PeriodAddActivity appear on return.
        loadData()
    }
}
