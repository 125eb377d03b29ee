/*
 * Shows one bill's details and the actions on it. A caller starts it through actionStart with the
 * bill id as an extra. initView reads that id, wires the buttons and starts three coroutines that
 * collect the view model's bill, reimbursement-record and refund-record streams. onResume asks the
 * view model to load the bill for that id each time the screen returns to the front. The collector
 * objects receive this activity, and the internal render methods rebuild the account, category,
 * book, record-type, refund, reimbursement and image sections from the current data, while edit,
 * refund and reimburse open other activities and delete, share and the record lists use dialogs.
 */
package com.calranex.mqjz.ui.bill

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.util.Log
import androidx.appcompat.view.ContextThemeWrapper
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import com.calranex.base.extensions.hideView
import com.calranex.base.extensions.setOnThrottleClickListener
import com.calranex.base.extensions.showView
import com.calranex.base.util.DateTimeUtil
import com.calranex.mqjz.R
import com.calranex.mqjz.base.BaseActivity
import com.calranex.mqjz.database.entity.BillEntity
import com.calranex.mqjz.database.repository.AccountRepository
import com.calranex.mqjz.database.repository.BookRepository
import com.calranex.mqjz.database.repository.CategoryRepository
import com.calranex.mqjz.databinding.ActivityBillDetailBinding
import com.calranex.mqjz.manager.ImageManager
import com.calranex.mqjz.manager.ReportManager
import com.calranex.mqjz.ui.bill.adapter.BillImageItemAdapter
import com.calranex.mqjz.ui.bill.dialog.BillShareDialog
import com.calranex.mqjz.ui.bill.dialog.RefundRecordDialog
import com.calranex.mqjz.ui.bill.dialog.ReimburseRecordDialog
import com.calranex.mqjz.ui.dialog.ConfirmDialog
import com.calranex.mqjz.ui.dialog.DeleteDialog
import com.calranex.mqjz.ui.widget.photo_selector.GlideEngine
import com.calranex.mqjz.ui.widget.photo_selector.PhotoSelectorUtil
import com.calranex.mqjz.util.CustomUtil
import com.luck.picture.lib.basic.PictureSelector
import com.luck.picture.lib.entity.LocalMedia
import com.luck.picture.lib.interfaces.OnExternalPreviewEventListener
import com.umeng.socialize.UMShareAPI
import kotlinx.coroutines.launch

class BillDetailActivity : BaseActivity<ActivityBillDetailBinding>() {
    /**
     * Id of the bill shown. It is empty until initData runs, and stays empty when the intent has
     * no "billId" extra; that empty id is still passed to loadData, the add activities and the
     * record dialogs.
     */
    private var mBillId = ""
    override fun getViewBinding(): ActivityBillDetailBinding {
        return ActivityBillDetailBinding.inflate(layoutInflater)
    }

    /**
     * Created on first access and scoped to this activity by ViewModelProvider, so it survives
     * configuration changes; being internal, code elsewhere in the module can read it.
     */
    internal val vm by lazy {
        ViewModelProvider(this)[BillDetailViewModel::class.java]
    }

    /**
     * Replaced with a new adapter each time setBillView gets a bill with images; it stays null for
     * a bill without any.
     */
    var mAdapter: BillImageItemAdapter? = null

    private fun initRecyclerView() {
        mAdapter = BillImageItemAdapter()
        mAdapter?.setOnItemClickListener { _, _, position ->
            val currentUser = vm.editData.value!!
            previewImage(this, currentUser.images, position)
        }
        binding.recycler.adapter = mAdapter
    }

    /**
     * Each stored path is first resolved through ImageManager.resolveImagePath and turned into a
     * LocalMedia, and the preview opens at the given position; the mapped list is copied into an
     * ArrayList for startActivityPreview.
     */
    private fun previewImage(context:Context,paths:List<String>,position:Int){
        val localMedias = paths.map { path ->
                LocalMedia.generateLocalMedia(context, ImageManager.resolveImagePath(path))
        }
        PictureSelector.create(context).openPreview()
            .setImageEngine(GlideEngine.createGlideEngine())
            .setSelectorUIStyle(PhotoSelectorUtil.createSelectorStyle(context))
            .setExternalPreviewEventListener(object : OnExternalPreviewEventListener {
                override fun onPreviewDelete(position: Int) {

                }
                // Returns false without acting when the context or media is missing; otherwise it
                // shows the save confirmation and returns true.
                override fun onLongPressDownload(
                    context: Context?,
                    media: LocalMedia?
                ): Boolean {
                    Log.d("onLongPressDownload", "onLongPressDownload,"+media?.path)
                    if (context == null || media == null) {
                        return false
                    }
                    saveImage(context, media)
                    return true
                }
            })
            .startActivityPreview(position, false, ArrayList(localMedias))
    }

    private fun saveImage(
        context: Context,
        media: LocalMedia,
    ){
        // Wraps the given context in Theme_MiaoQian_Default so the dialog is styled by that theme
        // whatever context the preview hands in.
        val dialog = ConfirmDialog(ContextThemeWrapper(context,R.style.Theme_MiaoQian_Default))
        dialog.title = "提示"
        dialog.content = "是否保存图片至手机？"
        dialog.confirm = "确定"
        dialog.setListener(BillDetailActivitySaveImageDialogClosure1x1(media, this))
        dialog.build()
        dialog.show()
    }


    /**
     * Fills the detail rows from one bill. Transfers get a pair of from/to account rows and other
     * bills a single account row. The book row, the images section and most buttons are shown or
     * hidden from the bill's fields on every call, so a re-emitted bill updates the screen in
     * place.
     */
    internal fun setBillView(billEntity: BillEntity) {

        CustomUtil.setAmountView(binding.tvAmount, CustomUtil.billExpenseAmount(billEntity))
        val transferAccountId = billEntity.transferAccountId
        Log.d("transferAccountId", "${transferAccountId == null}")

        // The split rows are used only when the bill has a transfer account and its categoryId is
        // not "手续费". A "转出" bill shows its own account as From and transferAccountId as To, and a
        // "转入" bill shows the reverse. A transfer bill with any other categoryId shows both rows
        // but leaves their text unset.
        if (!transferAccountId.isNullOrEmpty() && billEntity.categoryId != "手续费") {
            binding.llAccountFrom.showView()
            binding.llAccountTo.showView()
            binding.llAccount.hideView()
            if (billEntity.categoryId == "转出") {
                binding.tvAccountFromValue.text =
                    AccountRepository.loadById(billEntity.accountId)?.name
                binding.tvAccountToValue.text =
                    AccountRepository.loadById(transferAccountId)?.name ?: null
            } else if (billEntity.categoryId == "转入") {
                binding.tvAccountFromValue.text =
                    AccountRepository.loadById(transferAccountId)?.name
                binding.tvAccountToValue.text =
                    AccountRepository.loadById(billEntity.accountId)?.name ?: null
            }
        } else {
            // Falls back to "无账户" when accountId matches no stored account.
            binding.tvAccountValue.text =
                AccountRepository.loadById(billEntity.accountId)?.name ?: "无账户"


            binding.llAccount.showView()
            binding.llAccountFrom.hideView()
            binding.llAccountTo.hideView()
        }
        // An unknown category id leaves the previous name and icon in place.
        val category = CategoryRepository.loadById(billEntity.categoryId)
        if (category != null) {
            binding.tvCategoryName.text = category.name
            CustomUtil.setCategoryIconView(binding.ivCategory, category)
        }
        binding.tvRemarkValue.text = billEntity.remark
        binding.tvDateValue.text =
            DateTimeUtil.formatDate(billEntity.datetime, "yyyy/MM/dd HH:mm")
        // An empty bookId hides both this row and, further down, the edit button.
        if (billEntity.bookId.isNotEmpty()) {
            binding.llBook.showView()
            binding.tvBookValue.text = BookRepository.loadById(billEntity.bookId)?.name ?: ""
        } else {
            binding.llBook.hideView()
        }
        // Record types 1 to 4 get their own labels; 0 or any other number falls back to "手动记账".
        if (billEntity.recordType == 1) {
            binding.tvRecordTypeValue.text = "自动记账"
        } else if (billEntity.recordType == 2) {
            binding.tvRecordTypeValue.text = "周期记账"
        } else if (billEntity.recordType == 3) {
            binding.tvRecordTypeValue.text = "数据导入"
        } else if (billEntity.recordType == 4) {
            binding.tvRecordTypeValue.text = "存钱计划"
        } else {
            binding.tvRecordTypeValue.text = "手动记账"
        }
        //报销情况
        CustomUtil.setReimburseTextView(this, binding.tvReimburse, billEntity)
        //原金额
        CustomUtil.setOriginAmountTextView(binding.tvOriginAmount, billEntity)
        //是否不计收支
        if (billEntity.isExclude == 1) {
            binding.tvIsExclude.showView()
        } else {
            binding.tvIsExclude.hideView()
        }
        //优惠券
        CustomUtil.setCouponTextView(this, binding.tvCoupon, billEntity)
        //退款
        CustomUtil.setRefundTextView(this, binding.tvRefund, billEntity)

        //按钮操作
        if (billEntity.isReimburse == 0) {
            // Only hides the button here; setReimburseView is the one place in this class that
            // shows it again.
            binding.btReimburse.hideView()
        }
        // Refund starts visible only for type 0 bills that are not reimbursement bills;
        // setRefundView then applies its own maxRefundAmount rule.
        if (billEntity.type == 0 && billEntity.isReimburse == 0) {
            binding.btRefund.showView()
        } else {
            binding.btRefund.hideView()
        }
        if (billEntity.bookId.isNotEmpty()) {
            binding.btEdit.showView()
        } else {
            binding.btEdit.hideView()
        }
        // A bill with images gets a fresh adapter before the list is submitted, so earlier items
        // and click handling are replaced.
        if (billEntity.images.isEmpty()){
            binding.imageWrap.hideView()
        }else{
            binding.imageWrap.showView()
            initRecyclerView()
            mAdapter?.submitList(billEntity.images)

        }
    }

    /**
     * Needs the loaded bill for the refund limit and returns without change while it is null. The
     * row shows the record count (two records give "2 条记录") and is hidden when there are none,
     * which also leaves its click handler unreachable.
     */
    internal fun setRefundView(list: List<BillEntity>) {
        val parentBill = vm.editData.value
        if (parentBill == null) {
            return
        }
        if (list.isEmpty()){
            binding.llRefund.hideView()
            binding.tvRefundValue.text = "无记录"
        }else{
            binding.llRefund.showView()
            binding.tvRefundValue.text = list.size.toString()+" 条记录"
        }

        // The refund button stays while CustomUtil.maxRefundAmount is positive, labelled "退款" with
        // no records and "再退款" once one exists; at zero or below it is hidden.
        val maxRefundAmount = CustomUtil.maxRefundAmount(parentBill)
        if (maxRefundAmount > 0) {
            binding.btRefund.showView()
            if (list.isEmpty()) {
                binding.btRefund.text = "退款"
            } else {
                binding.btRefund.text = "再退款"
            }
        } else {
            binding.btRefund.hideView()
        }
    }

    /**
     * Unlike the refund row, the reimbursement row and button are always shown once a bill is
     * loaded: "无记录" and "报销" for an empty list, otherwise the count and "再报销".
     */
    internal fun setReimburseView(list: List<BillEntity>) {
        val parentBill = vm.editData.value
        if (parentBill == null) {
            return
        }

        binding.llReimburse.showView()
        if (list.isEmpty()){
            binding.tvReimburseValue.text = "无记录"
        }else{

            binding.tvReimburseValue.text = list.size.toString()+" 条记录"
        }
        binding.btReimburse.showView()
        if (list.isEmpty()) {
            binding.btReimburse.text = "报销"
        } else {
            binding.btReimburse.text = "再报销"
        }
    }

    /**
     * Logs a share event through ReportManager, then opens the share dialog for the current bill;
     * the !! throws if no bill value is present.
     */
    private fun share() {
        ReportManager.onEventShare("账单")
        BillShareDialog.newInstance(vm.editData.value!!)
            .show(supportFragmentManager, "账单分享弹窗")
    }

    /**
     * Has no cancel button and cannot be dismissed by back or outside touch, so confirming, which
     * finishes the activity, is the only way out.
     */
    internal fun showAlreadyDeleteDialog() {
        val dialog = ConfirmDialog(this)
        dialog.content = "该账单已被删除"
        dialog.isHideCancel = true
        dialog.setCancelable(false)
        dialog.setListener(object : ConfirmDialog.Listener {
            override fun onConfirm() {
                finish()
            }

            override fun onCancel() {}
        })
        dialog.build()
        dialog.show()
    }

    /**
     * On confirm the delete work runs in a coroutine on lifecycleScope, so it is cancelled if the
     * activity is destroyed first.
     */
    private fun showDeleteDialog() {
        val dialog = DeleteDialog(this)
        dialog.confirm = "删除"
        dialog.content = "是否删除该账单？"
        dialog.setListener(object : DeleteDialog.Listener {
            override fun onConfirm() {
                lifecycleScope.launch(block = BillDetailActivityShowDeleteDialogDialogOnConfirmClosure1x1x1(this@BillDetailActivity))
            }

            override fun onCancel() {}
        })
        dialog.build()
        dialog.show()
    }

    /**
     * Both record dialogs are created for mBillId, and their listener objects receive the dialog
     * and this activity.
     */
    private fun showRefundRecordDialog() {
        val dialog = RefundRecordDialog.newInstance(mBillId)
        dialog.setListener(BillDetailActivityShowRefundRecordDialogClosure(dialog, this))
        dialog.show(supportFragmentManager, "退款记录")
    }

    private fun showReimburseRecordDialog() {
        val dialog = ReimburseRecordDialog.newInstance(mBillId)
        dialog.setListener(BillDetailActivityShowReimburseRecordDialogClosure(dialog, this))
        dialog.show(supportFragmentManager, "报销记录")
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Pads the root view by the system-bar insets so content is not drawn under the status and
        // navigation bars; the insets are returned unchanged for other views.
        ViewCompat.setOnApplyWindowInsetsListener(findViewById(R.id.bill_detail)) { v, insets ->
            val systemBars = insets.getInsets(WindowInsetsCompat.Type.systemBars())
            v.setPadding(systemBars.left, systemBars.top, systemBars.right, systemBars.bottom)
            insets
        }
    }

    /**
     * Loading runs on every resume, so changes made in the edit, refund or reimburse activities
     * opened from here show once the user comes back.
     */
    override fun onResume() {
        super.onResume()
        vm.loadData(mBillId)
    }

    /**
     * A missing extra becomes an empty id rather than null.
     */
    fun initData() {
        mBillId = intent.getStringExtra("billId") ?: ""
    }

    override fun initView(savedInstanceState: Bundle?) {
        super.initView(savedInstanceState)
        // The id is read before any listener is set, so every click handler and collector sees it.
        initData()
        binding.btEdit.setOnThrottleClickListener {
            val data = vm.editData.value
            if (data != null) {
                // Editing is blocked while reimbursement or refund records exist, checked in that
                // order, and both cases show the same one-button notice. Only a bill with neither
                // kind of record opens BillAddActivity with its id and type.
                if (vm.reimburseRecordList.value?.isNotEmpty() == true) {
                    val dialog = ConfirmDialog(this@BillDetailActivity)
                    dialog.title = "提示"
                    dialog.content = "需要先删除相关报销记录或退款记录方可编辑"
                    dialog.isHideCancel = true

                    dialog.setListener(BillDetailActivityInitViewDialogClosure1x1x1x1())
                    dialog.build()
                    dialog.show()
                } else if (vm.refundRecordList.value?.isNotEmpty() == true) {
                    val dialog = ConfirmDialog(this@BillDetailActivity)
                    dialog.title = "提示"
                    dialog.content = "需要先删除相关报销记录或退款记录方可编辑"
                    dialog.isHideCancel = true
                    dialog.setListener(BillDetailActivityInitViewDialogClosure1x1x1x1())
                    dialog.build()
                    dialog.show()
                } else {
                    BillAddActivity.actionStart(this@BillDetailActivity, data.id, data.type)
                }
            }
        }
        binding.btDelete.setOnThrottleClickListener {
            showDeleteDialog()
        }
        binding.btReimburse.setOnThrottleClickListener {
            BillReimburseAddActivity.actionStart(this@BillDetailActivity, mBillId)

        }
        // The record rows open their dialogs only when the list has at least one entry; a null or
        // empty list ignores the tap.
        binding.llReimburse.setOnThrottleClickListener {
            val list = vm.reimburseRecordList.value
            if (list != null && list.size > 0) {
                showReimburseRecordDialog()
            }
        }
        binding.btRefund.setOnThrottleClickListener {
            BillRefundAddActivity.actionStart(this@BillDetailActivity, mBillId)

        }
        binding.llRefund.setOnThrottleClickListener {
            val list = vm.refundRecordList.value
            if (list != null && list.size > 0) {
                showRefundRecordDialog()
            }
        }

        binding.btShare.setOnThrottleClickListener {
            share()
        }

        watchData()
    }

    /**
     * Passes each activity result to UMShareAPI as well as to the base class.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data)
    }

    /**
     * Starts three independent collectors on lifecycleScope, one per view-model stream, each given
     * this activity; they run until the lifecycle scope is cancelled.
     */
    fun watchData() {
        lifecycleScope.launch {
            vm.editData.collect(BillDetailActivityWatchDataClosure1x1(this@BillDetailActivity))
        }
        lifecycleScope.launch {
            vm.reimburseRecordList.collect(BillDetailActivityWatchDataClosure2x1(this@BillDetailActivity))
        }
        lifecycleScope.launch {
            vm.refundRecordList.collect(BillDetailActivityWatchDataClosure3x1(this@BillDetailActivity))
        }
    }

    companion object {
        /**
         * The id travels as the "billId" string extra, which initData reads back.
         */
        fun actionStart(context: Context, billId: String) {
            val intent = Intent(context, BillDetailActivity::class.java)
            intent.putExtra("billId", billId)
            context.startActivity(intent)
        }
    }
}
