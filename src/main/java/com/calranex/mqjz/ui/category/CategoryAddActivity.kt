/*
 * Lets the user create or edit a bill category by choosing a name, an icon, a colour and an
 * expense or income type, then saves it through CategoryAddViewModel. The intent extras read in
 * initData set the category id, the bill type, the book and the starting icon tab. The click
 * handlers write the choices into the view model's flows, and the collectors in watchData push
 * every change back to the screen. initView fixes the call order: the photo launcher is registered
 * before any gallery can open, and the icon adapter and helper exist before setAddIconAdapter
 * runs. The collectors start before loadData fills the view model.
 */
package com.calranex.mqjz.ui.category

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.os.Build
import android.os.Bundle
import android.os.Parcelable
import android.util.Log
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import com.jaredrummler.android.colorpicker.ColorPickerDialog
import com.jaredrummler.android.colorpicker.ColorPickerDialogListener
import com.calranex.base.extensions.setOnThrottleClickListener
import com.calranex.mqjz.R
import com.calranex.mqjz.base.BaseActivity
import com.calranex.mqjz.database.entity.BookEntity
import com.calranex.mqjz.databinding.ActivityCategoryAddBinding
import com.calranex.mqjz.event.CategoryEvent
import com.calranex.mqjz.manager.AppManager
import com.calranex.mqjz.manager.FontManager
import com.calranex.mqjz.manager.SpManager
import com.calranex.mqjz.manager.UserManager
import com.calranex.mqjz.ui.category.adapter.CategoryTabItemAdapter
import com.calranex.mqjz.ui.category.adapter.CustomCategoryAddAdapter
import com.calranex.mqjz.ui.category.adapter.CustomCategoryItemAdapter
import com.calranex.mqjz.ui.category.model.CustomCategoryItemModel
import com.calranex.mqjz.ui.dialog.ConfirmDialog
import com.calranex.mqjz.ui.dialog.InputDialog
import com.calranex.mqjz.ui.store.StoreActivity
import com.calranex.mqjz.ui.widget.photo_selector.GlideEngine
import com.calranex.mqjz.ui.widget.photo_selector.PhotoSelectorUtil
import com.calranex.mqjz.util.CustomUtil
import com.calranex.mqjz.util.Tips
import com.luck.picture.lib.basic.PictureSelector
import com.luck.picture.lib.config.SelectMimeType
import com.chad.library.adapter4.QuickAdapterHelper
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import org.greenrobot.eventbus.EventBus

class CategoryAddActivity : BaseActivity<ActivityCategoryAddBinding>(), ColorPickerDialogListener {
    internal val vm: CategoryAddViewModel by lazy {
        ViewModelProvider(this)[CategoryAddViewModel::class.java]
    }

    /**
     * An empty id means a new category, and a non-empty id means editing an existing one; validate
     * and loadData both branch on this.
     */
    private var mCategoryId = ""
    /**
     * 0 is expense and 1 is income, matching the radio buttons in setBillTypeView and
     * initRadioView.
     */
    private var mBillType = 0
    private var mPrizeId = ""
    /**
     * Index into vm.tabList; tab 0 is the only tab that shows the add-own-image cell.
     */
    private var mSelectedPosition = 0
    private var mTabAdapter: CategoryTabItemAdapter? = null
    internal var mIconAdapter: CustomCategoryItemAdapter? = null
    private var mAddIconAdapter: CustomCategoryAddAdapter? = null
    /**
     * Wraps mIconAdapter so that the add-image adapter can be placed in front of it and removed
     * again without rebuilding the icon list.
     */
    private var mHelper: QuickAdapterHelper? = null
    private var mPhotoLauncher: ActivityResultLauncher<Intent>? = null

    override fun getViewBinding(): ActivityCategoryAddBinding {
        return ActivityCategoryAddBinding.inflate(layoutInflater)
    }

    // 打开相册前先说明权限用途
    private fun beforeOpenGallery() {
        // The explanation dialog appears only until the user confirms once; after that the gallery
        // opens directly.
        if (SpManager.hasShowBillImagePermission) {
            openGallery(this)
        } else {
            val dialog = ConfirmDialog(this)
            dialog.title = "权限使用说明"
            dialog.content = "${AppManager.appName}请求读取图片权限和拍摄权限，用于上传账单图片，是否继续?"
            dialog.setListener(object : ConfirmDialog.Listener {
                override fun onCancel() {}

                override fun onConfirm() {
                    openGallery(this@CategoryAddActivity)
                    SpManager.hasShowBillImagePermission = true // 标记为已显示
                }
            })
            dialog.build()
            dialog.show()
        }
    }

    private fun createActivityResultLauncher(): ActivityResultLauncher<Intent> {
        // The Activity Result API allows registration only before the activity is started, so the
        // launcher is created once in initView and kept in mPhotoLauncher for openGallery.
        return registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
            if (result.resultCode == Activity.RESULT_OK) {
                // 获取用户选择的媒体文件列表
                val selectList = PictureSelector.obtainSelectorList(result.data)
                if (selectList.isNotEmpty()) {
                    // The gallery is limited to one image, so only the first entry is used.
                    val media = selectList.first()
                    var path = media.compressPath
                    // 为空时改用另一个路径
                    if (path == null) {
                        path = media.realPath
                    }
                    uploadFile(path)
                }
            }
        }
    }

    private fun initAddButtonView() {
        binding.btAdd.setOnThrottleClickListener {
            if (validate()) {
                // Editing an existing category never uses up the free creation quota.
                if (vm.editData.value !== null) {
                    save()
                } else {
                    // 新建图标个数>0, 免费额度-1；可直接新建
                    if (SpManager.availableCategoryCount > 0) {
                        SpManager.availableCategoryCount -= 1
                        save()
                    } else {
                        // 免费额度<=0 时需会员权限
                        if (UserManager.doRoleAction(this,"新建分类")) {
                            save()
                        }
                    }
                }
            }
        }
    }

    private fun initColorTextView() {
        binding.tvColor.setOnThrottleClickListener {
            showColorPicker(vm.color.value)
        }
    }

    private fun initData() {
        mCategoryId = intent.getStringExtra("categoryId") ?: ""
        mBillType = intent.getIntExtra("billType", 0)
        // API 33 and later use the typed overload; older versions cast the untyped extra, which
        // gives null if it is missing or is not a BookEntity.
        vm.book.value =  if (Build.VERSION.SDK_INT >= 33) {
            intent.getParcelableExtra("book", BookEntity::class.java)
        } else {
            intent.getParcelableExtra<Parcelable>("book") as? BookEntity
        }
        mPrizeId  = intent.getStringExtra("prizeId") ?: ""
        Log.d("CategoryAddActivity", "mCategoryId: $mCategoryId, mBillType: $mBillType, mPrizeId: $mPrizeId")
        // Starting from a prize preselects a tab: "BILL_ICON_1" gives tab 1 and any other
        // non-empty id gives tab 2, while no prize keeps tab 0.
        if (mPrizeId.isNotEmpty()) {
            mSelectedPosition = if (mPrizeId == "BILL_ICON_1") 1 else 2
        }
    }

    private fun initEmptyIconsView() {
        binding.llNotRedeemed.setOnThrottleClickListener {
            StoreActivity.actionStart(this)
        }
    }

    private fun initIconRecyclerView() {
        mIconAdapter = CustomCategoryItemAdapter().apply {
            setOnItemClickListener { _, _, position ->
                val item = items[position] as CustomCategoryItemModel
                // Items in the "会员" section can be picked only when doRoleAction allows it;
                // otherwise the current selection stays unchanged.
                if (item.section == "会员") {
                    if (!UserManager.doRoleAction(this@CategoryAddActivity,"会员图标")) {
                        return@setOnItemClickListener
                    }
                }
                CustomUtil.performHapticFeedback(context)
                // These three writes are enough to update the preview, because the watchData
                // collectors render them.
                vm.categoryIconType.value = item.type
                vm.resourceName.value = item.resourceName
                vm.color.value = item.color
            }
        }
        // setAddIconAdapter needs mHelper, so it can only be called after the helper is built
        // here.
        mHelper = QuickAdapterHelper.Builder(mIconAdapter!!).build()
        binding.recyclerIcon.adapter = mHelper?.adapter
        setAddIconAdapter(mSelectedPosition)
    }

    private fun initNameTextView() {
        binding.rowName.setOnThrottleClickListener {
            val dialog = InputDialog(this)
            dialog.maxLength = 4
            dialog.hint = "最多 4 个字符"
            dialog.setValue(vm.name.value)
            // The dialog result is handled by the listener object, which gets this activity so it
            // can write the entered name back.
            dialog.setListener(CategoryAddActivityInitNameTextViewDialogClosure1x1x1(this@CategoryAddActivity))
            dialog.build()
            dialog.show()
        }
    }

    private fun initRadioView() {
        binding.radioExpense.typeface = FontManager.yab
        binding.radioIncome.typeface = FontManager.yab
        // Only the checked state is read, so mBillType always follows whichever radio button is
        // checked.
        binding.radioGroup.setOnCheckedChangeListener { _, _ ->
            mBillType = if (binding.radioExpense.isChecked) {
                0
            } else {
                1
            }
        }
    }

    private fun initTabRecyclerView() {
        mTabAdapter = CategoryTabItemAdapter(mSelectedPosition).apply {
            setOnItemClickListener { _, _, position ->
                CustomUtil.performHapticFeedback(context)
                selectTab(position, items[position] as String)
            }
        }
        binding.recyclerTab.adapter = mTabAdapter
        mTabAdapter?.submitList(vm.tabList)
    }

    private fun loadData() {
        if (mCategoryId.isEmpty()) {
            binding.tvTitle.text = "新建分类"
            setBillTypeView()
        } else {
            binding.tvTitle.text  = "编辑分类"
            vm.loadData(mCategoryId)
            setBillTypeView()
            // When editing, the other radio button is disabled so the category's bill type cannot
            // change; only the current one stays selectable.
            if (mBillType == 0) {
                binding.radioIncome.isEnabled = false
            } else {
                binding.radioExpense.isEnabled = false
            }
        }

        lifecycleScope.launch {
            // The first icon load waits 200 ms and then loads the tab chosen in initData.
            delay(200)
            vm.loadIcons(vm.tabList[mSelectedPosition])
        }
    }
    private fun openGallery(context: Context) {
        PictureSelector.create(context)
            .openGallery(SelectMimeType.ofImage()) // 设置选择文件类型
            .setMaxSelectNum(1)
            .setCropEngine(PhotoSelectorUtil.ImageFileCropEngine(PhotoSelectorUtil.CropType.PORTRAIT)) // 裁剪
            .isDirectReturnSingle(true)
            .setCompressEngine(PhotoSelectorUtil.ImageFileCompressEngine()) // 压缩图片
            .setSelectorUIStyle(PhotoSelectorUtil.createSelectorStyle(context)) // 设置样式
            .setImageEngine(GlideEngine.createGlideEngine()) // 设置图片加载引擎
            .setEditMediaInterceptListener(PhotoSelectorUtil.getCustomEditMediaEvent(context)) // 自定义编辑事件
            .forResult(mPhotoLauncher)
    }

    private fun save() {
        lifecycleScope.launch {
            // The toast, the CategoryEvent and finish all run in the same coroutine after vm.save,
            // so they happen only once it returns.
            vm.save(mBillType)
            Tips.show("保存成功")
            EventBus.getDefault().post(CategoryEvent(1))
            finish()

        }
    }

    /**
     * Reloads the icons for the tab's label, moves the highlight and shows or hides the add-image
     * cell in that order.
     */
    private fun selectTab(position: Int, item: String) {
        vm.loadIcons(item)
        mTabAdapter?.select(position)
        setAddIconAdapter(position)
    }

    private fun setAddIconAdapter(position: Int) {
        if (position == 0) {
            // Any earlier add-image adapter is removed first, so selecting tab 0 again does not
            // stack a second add cell.
            mAddIconAdapter?.let { mHelper?.removeAdapter(it) }
            mAddIconAdapter = CustomCategoryAddAdapter().apply {
                setOnItemClickListener { _, _, _ ->
                    beforeOpenGallery()
                }
            }
            mHelper?.addBeforeAdapter(mAddIconAdapter!!)
        } else {
            // For any other tab the add-image cell is removed if it was added; if it never
            // existed, nothing happens.
            if (mAddIconAdapter !== null && mHelper != null) {
                mHelper?.removeAdapter(mAddIconAdapter!!)
            }
        }
    }

    private fun setBillTypeView() {
        binding.radioExpense.isChecked = mBillType == 0
        binding.radioIncome.isChecked = mBillType == 1
    }

    private fun showColorPicker(color: String) {
        // Color.parseColor throws IllegalArgumentException for a string it cannot parse, so
        // vm.color must hold a form such as #RRGGBB or #AARRGGBB.
        ColorPickerDialog.newBuilder().setColor(Color.parseColor(color))
            .setDialogTitle(R.string.color_picker_dialog_title )
            .setColorShape(1)
            .show(this)
    }

    private fun uploadFile(filepath: String) {
        // The upload runs in the lifecycle scope, so it is cancelled if the activity is destroyed
        // before it finishes.
        lifecycleScope.launch(block = CategoryAddActivityUploadFileClosure(filepath, this@CategoryAddActivity))
    }

    private fun validate(): Boolean {
        if (vm.name.value.isEmpty()) {
            Tips.show("请输入分类名称")
            return false
        }
        // 新建分类名称不能重复
        if (mCategoryId.isEmpty() && vm.isNameExit(mBillType)) {
            Tips.show("分类名称已存在")
            return false
        }
        // 分类名称不能是'设置'
        if (vm.name.value == "设置") {
            Tips.show("分类名称已存在")
            return false
        }
        if (vm.resourceName.value.isEmpty()) {
            Tips.show("请选择图标")
            return false
        }
        return true
    }

    private fun watchData() {
        // Each flow gets its own coroutine because collect suspends for as long as the flow stays
        // active.
        lifecycleScope.launch {
            vm.name.collect(CategoryAddActivityWatchDataClosure1x1(this@CategoryAddActivity))
        }
        lifecycleScope.launch {
            vm.resourceName.collect(CategoryAddActivityWatchDataClosure2x1(this@CategoryAddActivity))
        }
        lifecycleScope.launch {
            vm.color.collect(CategoryAddActivityWatchDataClosure3x1(this@CategoryAddActivity))
        }
        lifecycleScope.launch {
            vm.currentIconList.collect(CategoryAddActivityWatchDataClosure4x1(this@CategoryAddActivity))
        }
    }

    override fun initView(savedInstanceState: Bundle?) {
        super.initView(savedInstanceState)

        initData()
        mPhotoLauncher = createActivityResultLauncher()
        initNameTextView()
        initColorTextView()
        initAddButtonView()
        initRadioView()
        initTabRecyclerView()
        initIconRecyclerView()
        initEmptyIconsView()

        watchData()
        loadData()
    }

    override fun onColorSelected(dialogId: Int, color: Int) {
        // Formats the picked ARGB int as eight hex digits with alpha, for example opaque red
        // 0xFFFF0000 becomes "#FFFF0000", which showColorPicker can parse again.
        vm.color.value = String.format("#%08X", color)
    }

    override fun onDialogDismissed(dialogId: Int) {
    }

    companion object {
        /**
         * Opens the edit mode for an existing category; no book extra is set, so vm.book stays
         * null.
         */
        fun actionStart(context: Context, categoryId: String, billType: Int) {
            val intent = Intent(context, CategoryAddActivity::class.java)
            intent.putExtra("categoryId", categoryId)
            intent.putExtra("billType", billType)
            context.startActivity(intent)
        }
        /**
         * Opens create mode with no category id, passing an optional book that initData reads as a
         * Parcelable.
         */
        fun actionStart(context: Context, billType: Int, book: BookEntity?) {
            val intent = Intent(context, CategoryAddActivity::class.java)
            intent.putExtra("billType", billType)
            intent.putExtra("book", book)

            context.startActivity(intent)
        }
        /**
         * Opens create mode with a prize id that chooses the starting icon tab in initData.
         */
        fun actionStart(context: Context, billType: Int, prizeId: String) {
            val intent = Intent(context, CategoryAddActivity::class.java)
            intent.putExtra("billType", billType)
            intent.putExtra("prizeId", prizeId)
            context.startActivity(intent)
        }
    }


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Pads the root view by the system bar insets so the content does not sit under the status
        // or navigation bars.
        ViewCompat.setOnApplyWindowInsetsListener(findViewById(R.id.category_add)) { v, insets ->
            val systemBars = insets.getInsets(WindowInsetsCompat.Type.systemBars())
            v.setPadding(systemBars.left, systemBars.top, systemBars.right, systemBars.bottom)
            insets
        }
    }
}
