/*
 * Shows one reimbursement record and lets the user edit or delete it. The bill id comes in as an
 * intent extra and setData stores it on the view model. onResume then asks the view model to load,
 * and watchData collects its editData, account and book flows into the text views. Deleting waits
 * for the view model, posts a BillEvent and closes the screen. A loaded record whose deleted flag
 * is 1 instead shows a dialog that can only close the screen.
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
import com.calranex.base.util.DateTimeUtil
import com.calranex.mqjz.R
import com.calranex.mqjz.base.BaseActivity
import com.calranex.mqjz.database.entity.BillEntity
import com.calranex.mqjz.databinding.ActivityBillReimburseDetailBinding
import com.calranex.mqjz.event.BillEvent
import com.calranex.mqjz.ui.dialog.ConfirmDialog
import com.calranex.mqjz.util.toNumberPrice
import kotlinx.coroutines.launch
import org.greenrobot.eventbus.EventBus

class BillReimburseDetailActivity : BaseActivity<ActivityBillReimburseDetailBinding>() {

    /**
     * ViewModelProvider(this) scopes the view model to this activity, so it survives configuration
     * changes.
     */
    private val vm: BillReimburseDetailViewModel by lazy {
        ViewModelProvider(this)[BillReimburseDetailViewModel::class.java]
    }


    private fun initDeleteButtonView() {
        binding.btDelete.setOnThrottleClickListener {
            val dialog = ConfirmDialog(this)
            dialog.content = "是否删除该报销记录"
            dialog.confirm = "删除"
            dialog.setListener(object : ConfirmDialog.Listener {
                override fun onCancel() {

                }

                override fun onConfirm() {
                    // The event post and finish run only after vm.delete() returns, and the
                    // coroutine is cancelled if the activity is destroyed first.
                    lifecycleScope.launch {
                        vm.delete()
                        EventBus.getDefault().post(BillEvent(2))
                        finish()
                    }
                }
            })
            dialog.build()
            dialog.show()
        }
    }

    private fun initDetailButtonView() {
        binding.btEdit.setOnThrottleClickListener {
            // This needs editData to hold a loaded record and billId to be set; otherwise the !!
            // assertions throw.
            BillReimburseAddActivity.actionStart(
                this,
                vm.editData.value!!.reimburseOriginBillId,
                vm.billId!!
            )
        }
    }

    override fun getViewBinding(): ActivityBillReimburseDetailBinding {
        return ActivityBillReimburseDetailBinding.inflate(layoutInflater)
    }

    override fun initView(savedInstanceState: Bundle?) {
        super.initView(savedInstanceState)
        initDeleteButtonView()
        initDetailButtonView()
        binding.tvOriginBill.setOnThrottleClickListener {
            BillDetailActivity.actionStart(this, vm.editData.value!!.reimburseOriginBillId)
        }
        watchData()
        setData()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // This pads the root view by the system bar insets so content stays clear of the status
        // and navigation bars. Returning the insets unchanged passes them on to child views.
        ViewCompat.setOnApplyWindowInsetsListener(findViewById(R.id.bill_reimburse_detail)) { v, insets ->
            val systemBars = insets.getInsets(WindowInsetsCompat.Type.systemBars())
            v.setPadding(systemBars.left, systemBars.top, systemBars.right, systemBars.bottom)
            insets
        }
    }

    override fun onResume() {
        super.onResume()
        // Loading here, not once in onCreate, refreshes the fields after returning from the edit
        // screen.
        vm.loadData()
    }

    fun setData() {
        // This is null when the intent has no "billId" extra.
        vm.billId = intent.getStringExtra("billId")
    }

    private fun setBillView(billEntity: BillEntity) {
        binding.tvRemarkValue.text = billEntity.remark
        binding.tvAmountValue.text =
            billEntity.amount.toNumberPrice()
        binding.tvDateValue.text =
            DateTimeUtil.formatDate(billEntity.datetime, "yyyy-MM-dd HH:mm")
    }

    fun watchData() {
        lifecycleScope.launch {
            vm.editData.collect {
                // A null value leaves the fields as they were and skips the deleted check.
                if (it == null)
                    return@collect
                setBillView(it)
                if (it.deleted == 1) {
                    // 当前账单已经被删除了
                    showAlreadyDeleteDialog()
                }
            }
        }
        lifecycleScope.launch {
            vm.account.collect {
                // A null account clears the text.
                binding.tvAccountValue.text = it?.name
            }
        }
        lifecycleScope.launch {
            vm.book.collect {
                binding.tvBookValue.text = it?.name
            }
        }
    }

    private fun showAlreadyDeleteDialog() {
        val dialog = ConfirmDialog(this)
        dialog.content = "该报销记录已被删除"
        // The dialog has no cancel button and cannot be dismissed, so confirming and finishing is
        // the only way out.
        dialog.isHideCancel = true
        dialog.setCancelable(false)
        dialog.setListener(object : ConfirmDialog.Listener {
            override fun onCancel() {

            }

            override fun onConfirm() {
                finish()
            }
        })
        dialog.build()
        dialog.show()
    }

    companion object {
        fun actionStart(context: Context, billId: String) {
            val intent = Intent(context, BillReimburseDetailActivity::class.java)
            // The key must match the one read in setData.
            intent.putExtra("billId", billId)
            context.startActivity(intent)
        }
    }
}
