/*
 * Lets the user pick a date range and a set of books, then writes the matching bills to a CSV file
 * under the cache directory and offers to open or share it. The range and book selection live in
 * BillExportViewModel as flows (startTime, endTime, bookIds): the chips, pickers and book dialog
 * write to them, and watchData collects them back into the UI. Export reads the bill list and
 * totals from the view model and writes rows on the IO dispatcher. It then shows a result dialog
 * whose open and share actions hand the file back to the view model. initView(Bundle) sets the
 * default range before watchData starts collecting.
 */
package com.calranex.mqjz.ui.bill_export

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import com.calranex.base.extensions.setOnThrottleClickListener
import com.calranex.base.util.DateTimeUtil
import com.calranex.mqjz.R
import com.calranex.mqjz.base.BaseActivity
import com.calranex.mqjz.database.repository.AccountRepository
import com.calranex.mqjz.database.repository.BookRepository
import com.calranex.mqjz.database.repository.CategoryRepository
import com.calranex.mqjz.databinding.ActivityBillExportBinding
import com.calranex.mqjz.manager.AppManager
import com.calranex.mqjz.manager.UserManager
import com.calranex.mqjz.ui.bill_export.dialog.DataExportDialog
import com.calranex.mqjz.ui.dialog.datetime_picker.DatetimePickerDialog
import com.calranex.mqjz.ui.dialog.multi_book_option.MultiBookOptionDialog
import com.calranex.mqjz.util.LoadingUtil
import com.opencsv.CSVWriter
import java.io.File
import kotlin.math.abs
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * 账单导出：选择时间范围和账本，导出为csv文件（列与导入模板相同）
 */
class BillExportActivity : BaseActivity<ActivityBillExportBinding>() {

    companion object {
        fun actionStart(context: Context) {
            context.startActivity(Intent(context, BillExportActivity::class.java))
        }
    }

    /**
     * Resolved lazily, so ViewModelProvider is only queried after the activity exists; every
     * listener below reads and writes this one instance.
     */
    val vm by lazy { ViewModelProvider(this)[BillExportViewModel::class.java] }

    override fun getViewBinding() = ActivityBillExportBinding.inflate(layoutInflater)

    private fun initView() {
        binding.chipMonth.setOnThrottleClickListener {
            // Sets the whole current month. Writing the flows is enough, because the collectors
            // started in watchData refresh the shown range.
            vm.startTime.value = DateTimeUtil.startOfMonth(System.currentTimeMillis())
            vm.endTime.value = DateTimeUtil.endOfMonth(System.currentTimeMillis())
        }
        binding.chipYear.setOnThrottleClickListener {
            vm.startTime.value = DateTimeUtil.startOfYear(System.currentTimeMillis())
            vm.endTime.value = DateTimeUtil.endOfYear(System.currentTimeMillis())
        }
        binding.lyStartTime.setOnThrottleClickListener {
            DatetimePickerDialog(this).apply {
                isHideTimeButton = true
                // The picker opens on the stored start time, and its result comes back through a
                // listener object built from this activity.
                setStartTime(vm.startTime.value)
                setListener(BillExportActivityInitViewDialogClosure1x1x1(this@BillExportActivity))
                build()
                show()
            }
        }
        binding.lyEndTime.setOnThrottleClickListener {
            DatetimePickerDialog(this).apply {
                isHideTimeButton = true
                // setStartTime here only seeds the picker's initial value, using the current end
                // time, since the same picker class serves both bounds.
                setStartTime(vm.endTime.value)
                setListener(BillExportActivityInitViewDialogClosure2x1x1(this@BillExportActivity))
                build()
                show()
            }
        }
        binding.llRecord.setOnThrottleClickListener {
            BillExportRecordActivity.actionStart(this)
        }
        binding.btExport.setOnThrottleClickListener {
            // Export runs only when doRoleAction returns true for this action name.
            if (UserManager.doRoleAction(this, "账单导出")) {
                export()
            }
        }
    }

    private fun initMultiBookView() {
        binding.lyBook.setOnThrottleClickListener {
            // The dialog is seeded with the current selection of book ids, and its result returns
            // through a listener built from this activity.
            val dialog = MultiBookOptionDialog.newInstance(vm.bookIds.value)
            dialog.setListener(BillExportActivityInitMultiBookViewClosure1x1(this))
            dialog.show(supportFragmentManager, "多选账本弹窗")
        }
    }

    /**
     * 写入导出记录目录，文件名为导出时间
     */
    private fun export() {
        // Runs in lifecycleScope, so the work is tied to this activity's lifecycle. The loader is
        // shown before reading and is hidden only after the file has been written.
        lifecycleScope.launch {
            LoadingUtil.show(supportFragmentManager, "导出中...")
            // Both the bill list and the totals are read before any file I/O. The same list drives
            // the CSV rows and the count shown in the dialog.
            val list = vm.getBillList()
            val (expense, income) = vm.getExpenseAndIncome()
            val file = withContext(Dispatchers.IO) {
                // mkdirs creates the export record folder on first use and does nothing when the
                // folder already exists.
                val folder = File(cacheDir, AppManager.exportRecordFolder).apply { mkdirs() }
                // The name carries the export time down to the second, so names are unique only
                // per second.
                val file = File(folder, "账单导出_${DateTimeUtil.formatDate(System.currentTimeMillis(), "yyyyMMddHHmmss")}.csv")
                // use closes the writer, which flushes the buffered file, before the File is
                // returned from the IO block.
                CSVWriter(file.bufferedWriter()).use { writer ->
                    writer.writeNext(arrayOf("日期", "分类名称", "收支", "金额", "资产帐户", "账本", "备注"))
                    // The category, account and book names are looked up per row inside the IO
                    // block. A missing account or book becomes an empty cell.
                    list.forEach {
                        // Type 0 is written as 支出 and any other type as 收入. The amount is written
                        // as its absolute value, so the 收支 column alone tells the direction. For
                        // example, type 0 with amount -12.5 gives 支出 and 12.5.
                        writer.writeNext(arrayOf(
                            DateTimeUtil.formatDate(it.datetime, "yyyy-MM-dd HH:mm:ss"),
                            CategoryRepository.loadNameById(it.categoryId),
                            if (it.type == 0) "支出" else "收入",
                            abs(it.amount).toString(),
                            AccountRepository.loadById(it.accountId)?.name ?: "",
                            BookRepository.loadById(it.bookId)?.name ?: "",
                            it.remark
                        ))
                    }
                }
                file
            }
            LoadingUtil.hide()
            val dialog = DataExportDialog.newInstance()
            // The expense total is shown as an absolute value and the income total as stored, and
            // a null total shows 0.0. For example, 3 bills with an expense total of -50.0 and a
            // null income give 共导出3笔账单，支出50.0，收入0.0, followed by the file name.
            dialog.content = "共导出${list.size}笔账单，支出${abs(expense?.amount ?: 0.0)}，收入${income?.amount ?: 0.0}\n${file.name}"
            // Open and share both use the same file returned from the IO block.
            dialog.setListener(object : DataExportDialog.Listener {
                override fun onOpen() {
                    vm.openFile(this@BillExportActivity, file)
                }

                override fun onShare() {
                    vm.shareFile(this@BillExportActivity, file)
                }
            })
            dialog.show(supportFragmentManager, "导出成功弹窗")
        }
    }

    private fun watchData() {
        lifecycleScope.launch {
            // Each collect suspends its own coroutine, so each flow needs a separate launch to be
            // watched in parallel.
            vm.bookIds.collect(BillExportActivityWatchDataClosure1x1(this@BillExportActivity))
        }
        lifecycleScope.launch {
            vm.startTime.collect(BillExportActivityWatchDataClosure2x1(this@BillExportActivity))
        }
        lifecycleScope.launch {
            vm.endTime.collect(BillExportActivityWatchDataClosure3x1(this@BillExportActivity))
        }
    }

    override fun initView(savedInstanceState: Bundle?) {
        super.initView(savedInstanceState)
        // 默认导出本月
        vm.startTime.value = DateTimeUtil.startOfMonth(System.currentTimeMillis())
        vm.endTime.value = DateTimeUtil.endOfMonth(System.currentTimeMillis())
        // The default range is written before watchData, so the first values collected already
        // hold the current month.
        initView()
        initMultiBookView()
        watchData()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Pads the root view by the system bar insets so content is not drawn under the status or
        // navigation bars. The insets are returned, not consumed.
        ViewCompat.setOnApplyWindowInsetsListener(findViewById(R.id.page)) { v, insets ->
            val systemBars = insets.getInsets(WindowInsetsCompat.Type.systemBars())
            v.setPadding(systemBars.left, systemBars.top, systemBars.right, systemBars.bottom)
            insets
        }
    }
}
