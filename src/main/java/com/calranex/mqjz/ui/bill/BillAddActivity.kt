/*
 * Hosts the screen for adding a new bill or editing an existing one. Launch extras are read into
 * fields, and each control writes into a flow on BillAddViewModel. Nine collectors started in
 * watchData push those flows back into the views. The calculator supplies the amount, and its
 * finish event validates the input before handing off to a coroutine. The camera button either
 * previews the attached images or opens the gallery behind quota, role and permission-notice
 * checks. Picked files are uploaded one by one, cached under filesDir, and stored in vm.images.
 */
package com.calranex.mqjz.ui.bill

import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.text.InputType

import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.ViewModelProvider
import androidx.viewpager2.widget.ViewPager2

import com.google.android.material.tabs.TabLayout
import com.calranex.base.base.BaseFragment
import com.calranex.base.extensions.dpToPx
import com.calranex.base.extensions.roundToDecimalPlaces
import com.calranex.base.extensions.setOnThrottleClickListener
import com.calranex.base.util.AnimationUtil
import com.calranex.mqjz.R
import com.calranex.mqjz.base.BaseActivity
import com.calranex.mqjz.databinding.ActivityBillAddBinding
import com.calranex.mqjz.manager.AppManager
import com.calranex.mqjz.manager.ImageManager
import com.calranex.mqjz.manager.SpManager
import com.calranex.mqjz.manager.UserManager
import com.calranex.mqjz.model.ImageModel
import com.calranex.mqjz.network.repository.FileApiRepository
import com.calranex.mqjz.ui.bill.calculator.CalculatorView
import com.calranex.mqjz.ui.bill.view_pager.ExpenseFragment
import com.calranex.mqjz.ui.bill.view_pager.IncomeFragment
import com.calranex.mqjz.ui.category.CategoryManagerActivity
import com.calranex.mqjz.ui.dialog.ConfirmDialog
import com.calranex.mqjz.ui.dialog.InputDialog
import com.calranex.mqjz.ui.dialog.account_option.AccountOptionDialog
import com.calranex.mqjz.ui.dialog.book_option.BookOptionDialog
import com.calranex.mqjz.ui.dialog.datetime_picker.DatetimePickerDialog
import com.calranex.mqjz.ui.widget.photo_selector.GlideEngine
import com.calranex.mqjz.ui.widget.photo_selector.PhotoSelectorUtil
import com.calranex.mqjz.util.CustomUtil
import com.calranex.mqjz.util.LoadingUtil
import com.calranex.mqjz.util.Tips
import com.luck.picture.lib.basic.PictureSelector
import com.luck.picture.lib.config.SelectMimeType
import com.luck.picture.lib.entity.LocalMedia
import com.luck.picture.lib.interfaces.OnExternalPreviewEventListener
import com.sxu.shadowdrawable.ShadowDrawable

import java.io.File
import kotlin.math.abs

import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.launch

class BillAddActivity : BaseActivity<ActivityBillAddBinding>() {

    /**
     * Launch datetime, defaulting to the current time in initData. It is copied into the view
     * model only for a new bill.
     */
    private var mDatetime = 0L
    /**
     * Account from the launch extra, falling back to SpManager.accountId when none was passed.
     */
    private var mAccountId = ""
    /**
     * An empty value means a new bill. A non-empty value switches to edit mode, which limits the
     * tabs and pages to one type and loads the stored bill.
     */
    private var mBillId = ""
    /**
     * Only read in edit mode: 0 shows the first-tab expense page, and any other value shows the
     * income page.
     */
    private var mBillType = 0
    /**
     * Registered once in initView and handed to every gallery opening through forResult, so picked
     * images always return to the callback built in createActivityResultLauncher.
     */
    private var mPhotoLauncher: ActivityResultLauncher<Intent>? = null

    /**
     * Obtained through ViewModelProvider, so the instance is scoped to this activity and survives
     * configuration changes.
     */
    val vm by lazy { ViewModelProvider(this)[BillAddViewModel::class.java] }

    override fun getViewBinding(): ActivityBillAddBinding {
        return ActivityBillAddBinding.inflate(layoutInflater)
    }

    public override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Pad the root view so content stays clear of the system bars
        ViewCompat.setOnApplyWindowInsetsListener(findViewById(R.id.bill_add)) { v, insets ->
            val systemBars = insets.getInsets(WindowInsetsCompat.Type.systemBars())
            v.setPadding(systemBars.left, systemBars.top, systemBars.right, systemBars.bottom)
            insets
        }
    }

    override fun initView(savedInstanceState: Bundle?) {
        super.initView(savedInstanceState)
        // initData must run first because the tab, pager and loadData setup all branch on mBillId
        // and mBillType. watchData runs last, after every view it updates has been set up.
        initData()
        mPhotoLauncher = createActivityResultLauncher()
        initTabView()
        initViewPager()
        initRemarkView()
        initCalculatorView()
        setShadow()
        initCategoryButtonView()
        initBookView()
        initDateView()
        initReimburseView()
        initIsExcludeView()
        initCouponView()
        initAccountButtonView()
        initCameraButtonView()
        loadData()
        watchData()
    }

    private fun watchData() {
        // Each flow gets its own coroutine because collect suspends for as long as the flow lives.
        // All nine collectors stop when lifecycleScope is cancelled.
        lifecycleScope.launch { vm.billType.collect(BillAddActivityWatchDataClosure1x1(this@BillAddActivity)) }
        lifecycleScope.launch { vm.isReimburse.collect(BillAddActivityWatchDataClosure2x1(this@BillAddActivity)) }
        lifecycleScope.launch { vm.isExclude.collect(BillAddActivityWatchDataClosure3x1(this@BillAddActivity)) }
        lifecycleScope.launch { vm.coupon.collect(BillAddActivityWatchDataClosure4x1(this@BillAddActivity)) }
        lifecycleScope.launch { vm.remark.collect(BillAddActivityWatchDataClosure5x1(this@BillAddActivity)) }
        lifecycleScope.launch { vm.bookId.collect(BillAddActivityWatchDataClosure6x1(this@BillAddActivity)) }
        lifecycleScope.launch { vm.datetime.collect(BillAddActivityWatchDataClosure7x1(this@BillAddActivity)) }
        lifecycleScope.launch { vm.accountId.collect(BillAddActivityWatchDataClosure8x1(this@BillAddActivity)) }
        lifecycleScope.launch { vm.images.collect(BillAddActivityWatchDataClosure9x1(this@BillAddActivity)) }
    }

    private fun loadData() {
        // Edit mode loads the bill, then shows its amount in the calculator as an absolute value,
        // so a stored -12.5 is displayed from 12.5.
        if (mBillId.isNotEmpty()) {
            lifecycleScope.launch {
                vm.loadData(mBillId)
                binding.calculator.setPrint(abs(vm.amount.value).roundToDecimalPlaces())
            }
            // Returning here keeps the intent's datetime and account from overwriting values that
            // belong to the bill being edited.
            return
        }
        // A new bill starts from the launch datetime and account.
        vm.datetime.value = mDatetime
        vm.accountId.value = mAccountId

    }

    private fun initData() {
        mBillId = intent.getStringExtra("billId") ?: ""
        mBillType = intent.getIntExtra("billType", 0)
        mDatetime = intent.getLongExtra("datetime", System.currentTimeMillis())
        mAccountId = intent.getStringExtra("accountId") ?: SpManager.accountId

        // The camera flow is delayed by 500 ms so it starts after the screen has been built.
        // Because it runs in lifecycleScope, it is dropped if the activity is destroyed first.
        if (intent.getBooleanExtra("openCamera", false)) {
            lifecycleScope.launch {
                kotlinx.coroutines.delay(500)
                openCameraFun()
            }
        }

    }

    private fun initTabView() {
        // Tabs mirror the pager pages one to one: a new bill gets both types, while an edited bill
        // gets only its own type, so tab positions match page indexes.
        if (mBillId.isEmpty()) {
            addNewTab("支出")
            addNewTab("收入")
        } else if (mBillType == 0) {
            addNewTab("支出")
        } else {
            addNewTab("收入")
        }
        binding.tabLayout.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
            override fun onTabSelected(tab: TabLayout.Tab) {
                // Selecting a tab moves the pager, and the pager callback selects the tab again.
                // Reselecting the current tab fires onTabReselected rather than onTabSelected, so
                // the two never loop.
                binding.viewPager.currentItem = tab.position
                CustomUtil.changeTabsFont(binding.tabLayout)

            }

            override fun onTabUnselected(tab: TabLayout.Tab) {}
            override fun onTabReselected(tab: TabLayout.Tab) {}
        })
        CustomUtil.changeTabsFont(binding.tabLayout)
    }

    private fun initViewPager() {
        val fragments: List<BaseFragment<*>> = if (mBillId.isEmpty()) {
            listOf(ExpenseFragment.newInstance(), IncomeFragment.newInstance())
        } else if (mBillType == 0) {
            listOf(ExpenseFragment.newInstance())
        } else {
            listOf(IncomeFragment.newInstance())
        }

        val pagerAdapter = BillAddActivityInitViewPagerAdapterClosure(fragments, supportFragmentManager, lifecycle)
        binding.viewPager.adapter = pagerAdapter

        // With a single page there is nothing to switch, so no callback is registered and paging
        // never changes vm.billType.
        if (fragments.size > 1) {
            binding.viewPager.registerOnPageChangeCallback(object :
                ViewPager2.OnPageChangeCallback() {
                override fun onPageSelected(position: Int) {
                    super.onPageSelected(position)
                    when (position) {
                        // Page order matches the fragment list, so index 0 is expense (type 0) and
                        // index 1 is income (type 1).
                        0 -> vm.billType.value = 0
                        1 -> vm.billType.value = 1
                    }
                    binding.tabLayout.getTabAt(position)?.select()
                }
            })
        }
    }

    private fun addNewTab(title: String) {
        val tab = binding.tabLayout.newTab().apply { text = title }
        binding.tabLayout.addTab(tab)
    }

    private fun initRemarkView() {
        binding.tvRemark.setOnThrottleClickListener {
            val title = "备注"
            val hint = "请输入备注"

            val dialog = InputDialog(this)
            // The dialog opens with the current remark and cannot be dismissed by tapping outside.
            dialog.setValue(vm.remark.value)
            dialog.title = title
            dialog.setCancelable(false)
            dialog.hint = hint
            dialog.inputType = InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_FLAG_MULTI_LINE
            dialog.setListener(BillAddActivityInitRemarkViewDialogClosure1x1x1(dialog, this))
            dialog.build()
            dialog.show()
        }
    }

    private fun initCalculatorView() {
        binding.calculator.setListener(object : CalculatorView.Listener {
            override fun onChange(print: String) {
                binding.tvPrint.text = print
                // Any keypress marks the form dirty, which onFinish requires before it will save.
                vm.isDirty = true
            }

            override fun onFinish(print: String, amount: Double, isContinue: Boolean) {
                // Category validation comes first, so a missing category shows a tip even when
                // nothing has been typed.
                if (!vm.validate()) {
                    Tips.show("请选择分类！")
                    return
                }

                // Shakes the display instead of saving when the activity is finishing, when
                // nothing was typed since opening (isDirty still false), or when the display is
                // empty.
                if (isFinishing || !vm.isDirty || binding.tvPrint.text.isEmpty()) {
                    return AnimationUtil.shake(binding.tvPrint)
                }

                binding.tvPrint.text = print
                // The amount must be set on the view model before the save coroutine starts,
                // because that coroutine receives only the activity and the isContinue flag.
                vm.amount.value = amount

                lifecycleScope.launch(block = BillAddActivityInitCalculatorViewOnFinishClosure1x1(this@BillAddActivity, isContinue))
            }
        })
    }

    private fun setShadow() {
        // Draws a white card with a 26 dp corner radius and a shadow of #1A000000 (black at about
        // 10% alpha), using a 16 dp shadow radius and no x or y offset.
        ShadowDrawable.setShadowDrawable(
            binding.calculateWrap,
            Color.WHITE,
            26.dpToPx(),
            Color.parseColor("#1A000000"),
            16.dpToPx(),
            0,
            0
        )
    }

    // 分类
    private fun initCategoryButtonView() {
        // Passes the current bill type so the category screen matches the active tab.
        binding.btCategory.setOnThrottleClickListener { CategoryManagerActivity.actionStart(this, vm.billType.value) }
    }

    // 账本
    private fun initBookView() {
        binding.btBook.setOnThrottleClickListener {
            val dialog = BookOptionDialog(this)
            dialog.editable = true
            dialog.setListener(BillAddActivityInitBookViewDialogClosure1x1x1(this))
            dialog.build()
            dialog.show()
        }
    }

    // 日期
    private fun initDateView() {
        binding.btDate.setOnThrottleClickListener {
            val dialog = DatetimePickerDialog(this)
            // The picker opens at the currently chosen datetime rather than at now.
            dialog.setStartTime(vm.datetime.value)
            dialog.setListener(BillAddActivityInitDateViewDialogClosure1x1x1(this))
            dialog.build()
            dialog.show()
        }
    }

    // 报销
    private fun initReimburseView() {
        binding.btReimburse.setOnThrottleClickListener {
            // Toggles between 1 and 0. Any value other than 1 becomes 1.
            if (vm.isReimburse.value == 1) {
                vm.isReimburse.value = 0
            } else {
                vm.isReimburse.value = 1
            }
        }
    }

    // 计入收支
    private fun initIsExcludeView() {
        binding.btIsExclude.setOnThrottleClickListener {
            // Uses the same toggle rule as reimbursement: 1 becomes 0, and anything else becomes
            // 1.
            if (vm.isExclude.value == 1) {
                vm.isExclude.value = 0
            } else {
                vm.isExclude.value = 1
            }
        }
    }

    // 优惠
    private fun initCouponView() {
        binding.btCoupon.setOnThrottleClickListener {
            val dialog = InputDialog(this)
            // Input is limited to 8 characters of decimal numbers, prefilled with the current
            // coupon rounded by roundToDecimalPlaces.
            dialog.maxLength = 8
            dialog.title = "优惠金额"
            dialog.isAutoClose = false
            dialog.setValue(vm.coupon.value.roundToDecimalPlaces())
            dialog.inputType = InputType.TYPE_CLASS_NUMBER or InputType.TYPE_NUMBER_FLAG_DECIMAL
            dialog.setListener(BillAddActivityInitCouponViewDialogClosure1x1x1(this, dialog))
            dialog.build()
            dialog.show()
        }
    }

    // 账户
    private fun initAccountButtonView() {
        binding.btAccount.setOnThrottleClickListener {
            val dialog = AccountOptionDialog(this)
            dialog.setListener(BillAddActivityInitAccountButtonViewDialogClosure1x1x1(this))
            dialog.editable = true
            dialog.build()
            dialog.show()
        }
    }

    // 相机
    private fun initCameraButtonView() {
        binding.ivCamera.setOnThrottleClickListener { openCameraFun() }
    }

    private fun openCameraFun() {
        // With no images attached, the gallery opens directly while the remaining bill-image quota
        // is above 0. Otherwise it opens only if UserManager.doRoleAction returns true.
        if (vm.images.value.isEmpty()) {
            if (SpManager.availableBillImageCount > 0) {
                beforeOpenGallery()
                return
            }

            val roleAction = UserManager.doRoleAction(this, "账单图片")
            if (!roleAction) return
            beforeOpenGallery()
            return
        }

        // With images attached, the button previews them instead, preferring the local copy and
        // using the network path when localPath is empty.
        val images = vm.images.value.map {
            if (it.localPath != "") it.localPath else it.networkPath
        }

        previewImage(this, images)
    }

    private fun createActivityResultLauncher(): ActivityResultLauncher<Intent> {
        return registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
            if (it.resultCode == RESULT_OK) {
                // Only an OK result with at least one picked item starts an upload; cancelling the
                // picker changes nothing.
                val selectList = PictureSelector.obtainSelectorList(it.data)
                if (selectList.isNotEmpty()) {
                    // The catch only covers launching the upload coroutine; exceptions inside it
                    // reach uploadFile's CoroutineExceptionHandler.
                    try {
                        uploadFile(selectList)
                    } catch (e: Exception) {
                        Tips.show("图片上传失败")
                    }
                }
            }
        }
    }

    private fun uploadFile(selectList: ArrayList<LocalMedia>) {
        // Failures thrown inside the coroutine are caught by this handler, which hides the loading
        // view and shows the upload-failed tip.
        lifecycleScope.launch(CoroutineExceptionHandler { _, _ ->
            LoadingUtil.hide()
            Tips.show("图片上传失败")
        }) {
            val list = mutableListOf<ImageModel>()
            LoadingUtil.show(supportFragmentManager, "")
            val cacheDir = File(filesDir, "bill_images")
            // Picked files are copied into filesDir/bill_images, so each image keeps a local path
            // after upload.
            if (!cacheDir.exists()) cacheDir.mkdir()
            // Files are uploaded one at a time in selection order. A missing or oversized file
            // returns from the whole coroutine, and images already uploaded in this batch are then
            // not stored.
            for (media in selectList) {

                // Prefers the compressed output, then the cropped output, then the original file
                // path.
                val path = media.compressPath
                    ?: media.cutPath
                    ?: media.realPath
                val file = File(path)

                if (!file.exists()) {
                    LoadingUtil.hide()
                    Tips.show("图片上传失败")
                    return@launch
                }

                // The limit is 2 MiB: 2,097,152 bytes is rejected, while 2,097,151 bytes passes.
                if (file.length() >= 1024 * 1024 * 2) {
                    LoadingUtil.hide()
                    Tips.show("图片大小不能超过2M")
                    return@launch
                }

                val res = FileApiRepository.upload(file)
                // The copy overwrites any earlier file with the same name and happens before the
                // upload result is checked, so it exists even when the upload fails.
                val cacheFile = File(cacheDir, file.name)
                file.copyTo(cacheFile, true)
                if (res.isSuccess) {
                    // Quota is spent for every successful upload, including one whose response has
                    // no path; that item is then skipped by continue.
                    SpManager.availableBillImageCount--
                    val networkPath = res.data as String? ?: continue
                    list.add(
                        ImageModel(
                            cacheFile.path,
                            networkPath,
                            1
                        )
                    )
                } else {
                    Tips.show(res.msg)
                }
            }

            LoadingUtil.hide()
            // The batch replaces vm.images rather than adding to it.
            vm.images.value = list
        }
    }

    private fun beforeOpenGallery() {
        // The permission notice is shown until the user confirms once. Cancelling leaves the flag
        // unset, so the notice appears again next time.
        if (SpManager.hasShowBillImagePermission) {
            openGallery(this)
            return
        }

        val dialog = ConfirmDialog(this)
        dialog.title = "权限使用说明"
        dialog.content = "${AppManager.appName}请求读取图片权限和拍摄权限，用于上传账单图片，是否继续?"
        dialog.setListener(object : ConfirmDialog.Listener {
            override fun onCancel() {}
            override fun onConfirm() {
                openGallery(this@BillAddActivity)
                SpManager.hasShowBillImagePermission = true
            }
        })
        dialog.build()
        dialog.show()
    }

    private fun openGallery(context: Context) {
        // Allows up to 3 images, returns immediately on a single pick, and installs crop and
        // compress engines whose output paths uploadFile reads.
        val model = PictureSelector.create(context)
            .openGallery(SelectMimeType.ofImage())
            .setMaxSelectNum(3)
            .isDirectReturnSingle(true)
            .setCropEngine(PhotoSelectorUtil.ImageFileDefaultCropEngine())
            .setCompressEngine(PhotoSelectorUtil.ImageFileCompressEngine())
        model.setSelectorUIStyle(PhotoSelectorUtil.createSelectorStyle(context))
            .setImageEngine(GlideEngine.createGlideEngine())
            .setEditMediaInterceptListener(PhotoSelectorUtil.getCustomEditMediaEvent(context))
            .forResult(mPhotoLauncher)
    }

    private fun previewImage(context: Context, paths: List<String>) {
        val list = mutableListOf<LocalMedia>()
        paths.forEach {
            // Each path is resolved through ImageManager before being wrapped as LocalMedia for
            // the preview.
            val resolveImagePath = ImageManager.resolveImagePath(it)
            val localMedia = LocalMedia.generateLocalMedia(context, resolveImagePath)
            list.add(localMedia)
        }
        PictureSelector.create(context)
            .openPreview()
            .setImageEngine(GlideEngine.createGlideEngine())
            .setSelectorUIStyle(PhotoSelectorUtil.createSelectorStyle(context))
            .setExternalPreviewEventListener(object : OnExternalPreviewEventListener {
                override fun onPreviewDelete(position: Int) {
                    // Deleting in the preview removes the matching index from vm.images. This
                    // relies on paths being built in the same order as vm.images, as openCameraFun
                    // does.
                    vm.images.value = vm.images.value.filterIndexed { index, _ ->
                        index != position
                    }
                }

                override fun onLongPressDownload(context: Context?, media: LocalMedia?): Boolean {
                    return false
                }
            }).startActivityPreview(0, true, ArrayList<LocalMedia>(list))
    }

    companion object {

        /**
         * Each overload sets at most one extra; initData fills the rest with defaults (now,
         * SpManager.accountId, no bill id, camera closed).
         */
        fun actionStart(context: Context) {
            context.startActivity(Intent(context, BillAddActivity::class.java))
        }

        fun actionStart(context: Context, accountId: String) {
            val intent = Intent(context, BillAddActivity::class.java)
            intent.putExtra("accountId", accountId)
            context.startActivity(intent)
        }

        /**
         * Opens edit mode, where billType chooses the single tab and page shown.
         */
        fun actionStart(context: Context, billId: String, billType: Int) {
            val intent = Intent(context, BillAddActivity::class.java)
            intent.putExtra("billId", billId)
            intent.putExtra("billType", billType)
            context.startActivity(intent)
        }

        fun actionStart(context: Context, datetime: Long) {
            val intent = Intent(context, BillAddActivity::class.java)
            intent.putExtra("datetime", datetime)
            context.startActivity(intent)
        }

        /**
         * With openCamera set to true, the camera flow starts 500 ms after the screen opens.
         */
        fun actionStart(context: Context, openCamera: Boolean) {
            val intent = Intent(context, BillAddActivity::class.java)
            intent.putExtra("openCamera", openCamera)
            context.startActivity(intent)
        }
    }
}
