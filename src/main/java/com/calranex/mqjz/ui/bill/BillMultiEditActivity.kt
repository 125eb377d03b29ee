/*
 * Lets the user change several bills at once. The bill ids arrive in the launching intent, and
 * each form row opens an option dialog whose pick is written into the view model's flows. The save
 * button hands the ids to the view model. initView reads the ids, wires the clicks, then starts
 * collectors that pass each flow value to helper closure objects. A successful save posts a bill
 * event and closes the screen; otherwise a tip is shown.
 */
package com.calranex.mqjz.ui.bill

import android.content.Context
import android.content.Intent
import android.os.Bundle

import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope

import com.calranex.base.extensions.setOnThrottleClickListener
import com.calranex.mqjz.R
import com.calranex.mqjz.base.BaseActivity
import com.calranex.mqjz.database.entity.AccountEntity
import com.calranex.mqjz.database.entity.BookEntity
import com.calranex.mqjz.database.entity.CategoryEntity
import com.calranex.mqjz.databinding.ActivityBillMultiEditBinding
import com.calranex.mqjz.event.BillEvent
import com.calranex.mqjz.manager.UserManager
import com.calranex.mqjz.ui.dialog.account_option.AccountOptionDialog
import com.calranex.mqjz.ui.dialog.book_option.BookOptionDialog
import com.calranex.mqjz.ui.dialog.category_option.CategoryOptionDialog
import com.calranex.mqjz.ui.dialog.datetime_picker.DatetimePickerDialog
import com.calranex.mqjz.util.Tips

import kotlinx.coroutines.launch

import org.greenrobot.eventbus.EventBus

class BillMultiEditActivity : BaseActivity<ActivityBillMultiEditBinding>() {
    /**
     * Created on first use and scoped to this activity by ViewModelProvider, so picks held in its
     * flows survive a configuration change.
     */
    val vm by lazy {
        ViewModelProvider(this)[BillMultiEditViewModel::class.java]
    }

    @JvmField
    var mIds = listOf<String>()

    override fun getViewBinding(): ActivityBillMultiEditBinding {
        return ActivityBillMultiEditBinding.inflate(layoutInflater)
    }

    private fun initAllView() {
        binding.formCategory.setOnThrottleClickListener {
            val dialog = CategoryOptionDialog(this@BillMultiEditActivity)
            val listener = object : CategoryOptionDialog.Listener {
                // One pick sets both the bill type and the category, so the two flows change
                // together before the dialog closes.
                override fun onSelected(billType: Int, item: CategoryEntity) {
                    vm.billType.value = billType
                    vm.category.value = item
                    dialog.dismiss()
                }
            }
            dialog.setListener(listener)
            // Set before build() so the flag is in place when the dialog builds.
            dialog.switchable = true
            dialog.build()
            dialog.show()
        }

        binding.formBook.setOnThrottleClickListener {
            val dialog = BookOptionDialog(this@BillMultiEditActivity)
            val listener = object : BookOptionDialog.Listener {
                override fun onItemSelected(item: BookEntity) {
                    // Only the book flow changes here; the account row below follows the same
                    // pattern.
                    vm.book.value = item
                }
            }
            dialog.setListener(listener)
            dialog.build()
            dialog.show()
        }

        binding.formAccount.setOnThrottleClickListener {
            val dialog = AccountOptionDialog(this@BillMultiEditActivity)
            val listener = object : AccountOptionDialog.Listener {
                override fun onItemSelected(item: AccountEntity) {
                    vm.account.value = item
                }
            }
            dialog.setListener(listener)
            dialog.build()
            dialog.show()
        }

        binding.formStart.setOnThrottleClickListener {
            val dialog = DatetimePickerDialog(this@BillMultiEditActivity)
            // With no start time chosen yet the picker opens at the current time, e.g. a null
            // startTime shows now.
            val startTime = vm.startTime.value ?: System.currentTimeMillis()
            dialog.setStartTime(startTime)
            val listener = object : DatetimePickerDialog.Listener {
                // An empty choice leaves startTime as it was.
                override fun onEmpty() {
                }

                override fun onConfirm(timestamp: Long) {
                    vm.startTime.value = timestamp
                    dialog.dismiss()
                }
            }
            dialog.setListener(listener)
            dialog.build()
            dialog.show()
        }

        binding.btSave.setOnThrottleClickListener {
            // The save runs only when doRoleAction returns true for this activity and action
            // label.
            if (UserManager.doRoleAction(this@BillMultiEditActivity, "批量编辑")) {
                lifecycleScope.launch {
                    // vm.save suspends inside lifecycleScope, so it is cancelled if the activity
                    // is destroyed first. True posts BillEvent(1) to EventBus subscribers and
                    // closes the screen; false shows a tip instead.
                    if (vm.save(mIds)) {
                        EventBus.getDefault().post(BillEvent(1))
                        finish()
                    } else {
                        Tips.show("没有修改哦")
                    }
                }
            }
        }
    }

    private fun initData() {
        // A missing extra gives an empty list rather than null, so save always receives a list.
        mIds = intent.getStringArrayListExtra("ids")?.toList() ?: emptyList()
    }

    private fun watchData() {
        // Each flow gets its own coroutine because collect suspends while the flow is active.
        // Collectors in one coroutine would run one after another, and the later ones might never
        // start.
        lifecycleScope.launch {
            vm.billType.collect(BillMultiEditActivityWatchDataClosure1x1(this@BillMultiEditActivity))
        }

        lifecycleScope.launch {
            vm.category.collect(BillMultiEditActivityWatchDataClosure2x1(this@BillMultiEditActivity))
        }

        lifecycleScope.launch {
            vm.book.collect(BillMultiEditActivityWatchDataClosure3x1(this@BillMultiEditActivity))
        }

        lifecycleScope.launch {
            vm.account.collect(BillMultiEditActivityWatchDataClosure4x1(this@BillMultiEditActivity))
        }

        lifecycleScope.launch {
            vm.startTime.collect(BillMultiEditActivityWatchDataClosure5x1(this@BillMultiEditActivity))
        }
    }

    override fun initView(savedInstanceState: Bundle?) {
        super.initView(savedInstanceState)
        // Ids must be read before the save click can use them, and the clicks are wired before the
        // collectors start.
        initData()
        initAllView()
        watchData()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Pad the page by the system bar insets
        ViewCompat.setOnApplyWindowInsetsListener(findViewById(R.id.page)) { v, insets ->
            val systemBars = insets.getInsets(WindowInsetsCompat.Type.systemBars())
            v.setPadding(systemBars.left, systemBars.top, systemBars.right, systemBars.bottom)
            insets
        }
    }

    companion object {
        /**
         * ids may contain nulls; they are copied into an ArrayList and stored as the "ids" extra
         * that initData reads back.
         */
        fun actionStart(context: Context, ids: List<String?>) {
            val intent = Intent(context, BillMultiEditActivity::class.java)
            intent.putStringArrayListExtra("ids", ArrayList(ids))
            context.startActivity(intent)
        }
    }
}
