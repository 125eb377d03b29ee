/*
 * Shows one refund record whose id arrives in the "billId" intent extra, and lets the user delete
 * it or open it for editing. The view model reloads the bill and its book on every onResume, and
 * two coroutines started in watchData render each new StateFlow value into the views. Loading does
 * nothing until setData has copied the extra into vm.billId. If a loaded bill carries deleted ==
 * 1, a dialog that cannot be dismissed closes the screen.
 */
package com.calranex.mqjz.ui.bill

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import com.calranex.base.extensions.setOnThrottleClickListener
import com.calranex.base.util.DateTimeUtil
import com.calranex.mqjz.R
import com.calranex.mqjz.base.BaseActivity
import com.calranex.mqjz.database.entity.BillEntity
import com.calranex.mqjz.databinding.ActivityBillRefundDetailBinding
import com.calranex.mqjz.event.BillEvent
import com.calranex.mqjz.ui.dialog.ConfirmDialog
import com.calranex.mqjz.util.toNumberPrice
import kotlinx.coroutines.launch
import org.greenrobot.eventbus.EventBus

class BillRefundDetailActivity : BaseActivity<ActivityBillRefundDetailBinding>() {
    private val vm by lazy { ViewModelProvider(this)[BillRefundDetailViewModel::class.java] }

    companion object {
        /**
         * The extra key "billId" must match the key that setData reads.
         */
        fun actionStart(context: Context, billId: String) {
            val intent = Intent(context, BillRefundDetailActivity::class.java).apply {
                putExtra("billId", billId)
            }
            context.startActivity(intent)
        }
    }

    override fun getViewBinding(): ActivityBillRefundDetailBinding {
        return ActivityBillRefundDetailBinding.inflate(layoutInflater)
    }

    private fun initDeleteButtonView() {
        binding.btDelete.setOnThrottleClickListener {
            ConfirmDialog(this).apply {
                content = "是否删除该退款记录"
                confirm = "删除"
                setListener(object : ConfirmDialog.Listener {
                    override fun onCancel() {
                    }

                    override fun onConfirm() {
                        // Posting the event and finishing wait until the suspend delete has
                        // returned, so anything reacting to BillEvent(2) sees the record already
                        // removed.
                        lifecycleScope.launch {
                            vm.delete()
                            EventBus.getDefault().post(BillEvent(2))
                            finish()
                        }
                    }

                })
                build()
                show()
            }
        }
    }

    private fun initDetailButtonView() {
        binding.btEdit.setOnThrottleClickListener {
            // The original bill id and this refund's id are both passed; the !! calls throw if the
            // button is tapped before loadData has filled editData or set billId.
            BillRefundAddActivity.actionStart(
                this,
                vm.editData.value!!.reimburseOriginBillId,
                vm.billId!!,
            )
        }
    }

    private fun setBillView(bill: BillEntity) {
        binding.tvRemarkValue.text = bill.remark
        binding.tvAmountValue.text = bill.amount.toNumberPrice()
        binding.tvDateValue.text = DateTimeUtil.formatDate(bill.datetime, "yyyy-MM-dd HH:mm")
    }

    private fun showAlreadyDeleteDialog() {
        ConfirmDialog(this).apply {
            content = "该退款记录已被删除"
            // With the cancel button hidden and back-press dismissal disabled, confirming is the
            // only way out, and it finishes the activity.
            isHideCancel = true
            setCancelable(false)
            setListener(object : ConfirmDialog.Listener {
                override fun onCancel() {
                }

                override fun onConfirm() {
                    finish()
                }

            })
            build()
            show()
        }
    }

    override fun initView(savedInstanceState: Bundle?) {
        super.initView(savedInstanceState)
        initDeleteButtonView()
        initDetailButtonView()
        binding.tvOriginBill.setOnThrottleClickListener {
            // Opens the detail screen of the bill this refund was made against; it needs editData
            // to be loaded, like the edit button.
            BillDetailActivity.actionStart(this, vm.editData.value!!.reimburseOriginBillId)
        }
        watchData()
        setData()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        ViewCompat.setOnApplyWindowInsetsListener(findViewById(R.id.bill_refund_detail)) { v, insets ->
            val systemBars = insets.getInsets(WindowInsetsCompat.Type.systemBars())
            v.setPadding(systemBars.left, systemBars.top, systemBars.right, systemBars.bottom)
            insets
        }
    }

    override fun onResume() {
        super.onResume()
        // Reloading on each resume refreshes the flows after returning from the edit or
        // origin-bill screens.
        vm.loadData()
    }

    fun setData() {
        vm.billId = intent.getStringExtra("billId")
    }

    fun watchData() {
        lifecycleScope.launch {
            vm.editData.collect {
                // The StateFlow starts as null, and a lookup can also yield null; both are skipped
                // so the views keep their last content.
                val bill = it ?: return@collect
                setBillView(bill)
                // The record is still shown before the dialog, so the user sees which refund was
                // removed.
                if (bill.deleted == 1) {
                    showAlreadyDeleteDialog()
                }
            }
        }
        lifecycleScope.launch {
            vm.book.collect {
                // A null book sets the text to null, which clears the label.
                binding.tvBookValue.text = it?.name
            }
        }
    }
}
