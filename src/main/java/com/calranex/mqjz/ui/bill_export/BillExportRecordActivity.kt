/*
 * Lists the exported bill files kept in a cache subfolder and lets the user open, share or delete
 * one, or clear them all. On start, initView builds the adapter, wires the clear-all dialog,
 * starts collecting vm.recordList and then asks the view model to load records. Each non-null list
 * that arrives replaces the adapter contents and shows the clear-all button only when the list has
 * items. Each delete action removes files on disk first and then calls loadRecord again.
 */
package com.calranex.mqjz.ui.bill_export

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import com.calranex.base.extensions.hideView
import com.calranex.base.extensions.setOnThrottleClickListener
import com.calranex.base.extensions.showView
import com.calranex.mqjz.R
import com.calranex.mqjz.base.BaseActivity
import com.calranex.mqjz.databinding.ActivityBillExportRecordBinding
import com.calranex.mqjz.manager.AppManager
import com.calranex.mqjz.ui.bill_export.adapter.ExportRecordItemAdapter
import com.calranex.mqjz.ui.bill_export.adapter.ExportRecordModel
import com.calranex.mqjz.ui.dialog.ConfirmDialog
import kotlinx.coroutines.launch
import java.io.File

class BillExportRecordActivity : BaseActivity<ActivityBillExportRecordBinding>() {

    companion object {
        fun actionStart(context: Context) {
            context.startActivity(Intent(context, BillExportRecordActivity::class.java))
        }
    }

    /**
     * Created on first access and scoped to this activity through ViewModelProvider.
     */
    val vm by lazy { ViewModelProvider(this)[BillExportViewModel::class.java] }

    var mAdapter: ExportRecordItemAdapter? = null

    override fun getViewBinding() = ActivityBillExportRecordBinding.inflate(layoutInflater)

    private fun initDeleteAllButtonView() {
        with(binding.btDeleteAll) {
            setOnThrottleClickListener {
                val dialog = ConfirmDialog(this@BillExportRecordActivity)
                dialog.content = "是否清空全部导出记录？"
                dialog.confirm = "删除"
                dialog.setListener(object : ConfirmDialog.Listener {
                    override fun onCancel() {}
                    override fun onConfirm() {
                        // 清空导出记录目录，并重新加载列表
                        File(cacheDir, AppManager.exportRecordFolder).deleteRecursively()
                        vm.loadRecord(this@BillExportRecordActivity)
                    }
                })
                dialog.build()
                dialog.show()
            }
        }
    }

    private fun initRecyclerView() {
        mAdapter = ExportRecordItemAdapter()
        // The empty-state layout stays off until watchData gets the first list, so the no-data
        // view does not show before loading finishes.
        mAdapter?.isStateViewEnable = false
        mAdapter?.setStateViewLayout(this, R.layout.list_common_nodata)
        mAdapter?.addOnItemChildClickListener(R.id.bt_open) { a, _, position ->
            val model = (a.items[position] as ExportRecordModel)
            val file = File(model.filepath)
            vm.openFile(this, file)
        }
        mAdapter?.addOnItemChildClickListener(R.id.bt_delete) { a, _, position ->
            lifecycleScope.launch {
                val model = (a.items[position] as ExportRecordModel)
                val file = File(model.filepath)
                file.delete()
                // 重新加载
                vm.loadRecord(this@BillExportRecordActivity)
                // Drops the clicked row from the adapter right away, alongside the reload request
                // above.
                a.removeAt(position)
            }
        }
        mAdapter?.addOnItemChildClickListener(R.id.bt_share) { a, _, position ->
            lifecycleScope.launch {
                val model = (a.items[position] as ExportRecordModel)
                val file = File(model.filepath)
                vm.shareFile(this@BillExportRecordActivity, file)
            }
        }
        binding.recycler.adapter = mAdapter
    }

    private fun loadData() {
        vm.loadRecord(this)
    }

    private fun watchData() {
        lifecycleScope.launch {
            vm.recordList.collect {
                // Null means no list has been loaded yet, so it is skipped. An empty list still
                // goes through: the state view shows list_common_nodata and the clear-all button
                // is hidden.
                if (it == null) {
                    return@collect
                }
                mAdapter?.let { a ->
                    with(a) {
                        isStateViewEnable = true
                        submitList(it)
                    }
                }
                if (it.isEmpty()) {
                    binding.btDeleteAll.hideView()
                } else {
                    binding.btDeleteAll.showView()
                }
            }
        }
    }

    override fun initView(savedInstanceState: Bundle?) {
        super.initView(savedInstanceState)
        initRecyclerView()
        initDeleteAllButtonView()
        // The collector starts before the first load is requested.
        watchData()
        loadData()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Pads the root view by the system bar insets so content is not drawn under the status or
        // navigation bars. The insets are returned, so child views still receive them.
        ViewCompat.setOnApplyWindowInsetsListener(findViewById(R.id.page)) { v, insets ->
            val systemBars = insets.getInsets(WindowInsetsCompat.Type.systemBars())
            v.setPadding(systemBars.left, systemBars.top, systemBars.right, systemBars.bottom)
            insets
        }
    }
}
