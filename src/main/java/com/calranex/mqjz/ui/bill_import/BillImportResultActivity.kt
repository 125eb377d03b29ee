/*
 * Shows the bills parsed for import, which are held in the shared BillImportData list, and lets
 * the user tick which ones to keep and reassign their categories before saving the ticked ones.
 * initView reads the intent extras and the saved book id, wires up the buttons and the list, and
 * only then submits the data, so the adapter exists when loadData uses it. For any source other
 * than LOCAL, a settings dialog chooses the book and account that overwrite those fields on every
 * imported bill. On import, each bill without a category id gets one matched by name or newly
 * created, then all bills are inserted, a BillEvent is posted and the screen closes, and onDestroy
 * clears the shared list.
 */
package com.calranex.mqjz.ui.bill_import

import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.RecyclerView
import com.calranex.base.extensions.hideView
import com.calranex.base.extensions.setOnThrottleClickListener
import com.calranex.mqjz.R
import com.calranex.mqjz.base.BaseActivity
import com.calranex.mqjz.constant.ImportBillPlatformType
import com.calranex.mqjz.database.entity.CategoryEntity
import com.calranex.mqjz.database.repository.BillRepository
import com.calranex.mqjz.database.repository.CategoryRepository
import com.calranex.mqjz.databinding.ActivityBillImportResultBinding
import com.calranex.mqjz.event.BillEvent
import com.calranex.mqjz.manager.SpManager
import com.calranex.mqjz.ui.bill_import.adapter.ImportResultItemAdapter
import com.calranex.mqjz.ui.bill_import.dialog.ImportSettingDialog
import com.calranex.mqjz.ui.dialog.category_option.CategoryOptionDialog
import com.calranex.mqjz.util.Tips
import kotlinx.coroutines.launch
import org.greenrobot.eventbus.EventBus
import java.util.UUID

/**
 * 账单导入结果
 */
class BillImportResultActivity : BaseActivity<ActivityBillImportResultBinding>() {

    companion object {

        /**
         * Starts the screen, where type selects the import source by its label and accountId may
         * be null, which initData turns into an empty string.
         */
        fun actionStart(context: Context, type: String, accountId: String?) {
            val intent = Intent(context, BillImportResultActivity::class.java)
            intent.putExtra("type", type)
            intent.putExtra("accountId", accountId)
            context.startActivity(intent)
        }
    }

    /**
     * Select-all toggle state, which starts true; each tap on ivCheckAll flips it and passes the
     * new state to every row through checkAll.
     */
    private var mIsCheckAll = true

    private var mAdapter: ImportResultItemAdapter? = null

    private var mType: String = ""

    /**
     * Book and account written onto non-LOCAL bills at import time; they are seeded from SpManager
     * and the intent and replaced when the settings dialog is confirmed.
     */
    private var mBookId: String = ""

    private var mAccountId: String = ""

    @SuppressLint("SetTextI18n")
    override fun initView(savedInstanceState: Bundle?) {
        super.initView(savedInstanceState)

        // Order matters here: initData runs first because the button setup reads mType, and
        // initRecyclerView must come before loadData so mAdapter is not null when the list is
        // submitted.
        initData()
        initSettingButtonView()
        initImportButtonView()
        initAllCheckView()
        initRecyclerView()

        loadData()

        // 如果不是本地导入，则弹出账本账户设置
        if (mType != ImportBillPlatformType.LOCAL.label) {
            showSettingDialog()
        }
    }

    private fun initData() {
        mType = intent.getStringExtra("type") ?: ""
        mAccountId = intent.getStringExtra("accountId") ?: ""
        mBookId = SpManager.bookId
    }

    private fun initSettingButtonView() {
        // 如果是本地导入则不显示进行账本操作
        if (mType == ImportBillPlatformType.LOCAL.label) {
            // LOCAL imports keep their own book and account, so the button is hidden, although the
            // click listener below is still attached.
            binding.btSetting.hideView()
        }

        binding.btSetting.setOnThrottleClickListener {
            showSettingDialog()
        }
    }

    private fun initImportButtonView() {
        binding.btImport.setOnThrottleClickListener {
            // Only checked rows are imported; the list is null when the adapter is missing, and
            // then the click does nothing.
            var billList = mAdapter?.items?.filter { it.checked }

            if (mType != ImportBillPlatformType.LOCAL.label) {
                // Non-LOCAL bills are copied with the chosen book and account, so adapter rows
                // keep their original values; LOCAL bills are used as they are, and the category
                // step below mutates the adapter rows directly.
                billList = billList?.map { bill ->
                    bill.copy(bookId = mBookId, accountId = mAccountId)
                }
            }

            if (billList != null) {
                lifecycleScope.launch {
                    // Bills are handled one after another in a single coroutine, so a category
                    // created for one bill is inserted before the next bill's name lookup runs.
                    billList.forEach { item ->
                        if (item.categoryId.isEmpty()) {
                            // 通过名字匹配分类，没有就插入一个自定义的分类
                            var category = CategoryRepository.loadByName(
                                item.type,
                                item.categoryType
                            )
                            if (category == null) {
                                val icon: String
                                val iconColor: String
                                // A type of 0 gets the expense icon and red colour, and any other
                                // type value gets the income icon and dark grey.
                                if (item.type == 0) {
                                    icon = "i_支出"
                                    iconColor = "#FFF44336"
                                } else {
                                    icon = "i_收入"
                                    iconColor = "#FF404040"
                                }

                                // The new category gets a random UUID as its id, the bill's
                                // categoryType text fills two constructor slots, and the category
                                // is marked custom.
                                category = CategoryEntity(
                                    UUID.randomUUID().toString(),
                                    item.type,
                                    item.categoryType,
                                    item.categoryType,
                                    icon,
                                    "custom",
                                    1,
                                    iconColor,
                                )

                                CategoryRepository.insert(category)
                            }

                            // The id is written back onto the bill object, so the insert below
                            // stores the resolved category.
                            item.categoryId = category.id
                        }
                    }

                    // 保存账单
                    BillRepository.insert(billList)

                    // 发送事件通知账单已更改
                    EventBus.getDefault().post(BillEvent(0))

                    Tips.show("导入成功")

                    // Finishing leads to onDestroy, which clears the shared import list.
                    finish()
                }
            }
        }
    }

    private fun initAllCheckView() {
        binding.ivCheckAll.setOnThrottleClickListener {
            mIsCheckAll = !mIsCheckAll

            mAdapter?.checkAll(mIsCheckAll)

            if (mIsCheckAll) {
                binding.ivCheckAll.setImageResource(R.mipmap.iv_check)
            } else {
                binding.ivCheckAll.setImageResource(R.mipmap.iv_uncheck_2)
            }
        }
    }

    private fun initRecyclerView() {
        val adapter = ImportResultItemAdapter()
        mAdapter = adapter

        // Keeps the selected-count label current: every item change or removal notification
        // recounts the checked flags across all items.
        mAdapter?.registerAdapterDataObserver(object : RecyclerView.AdapterDataObserver() {

            override fun onItemRangeChanged(positionStart: Int, itemCount: Int) {
                setCheckedCountTextView(getCheckedCount())
            }

            override fun onItemRangeRemoved(positionStart: Int, itemCount: Int) {
                setCheckedCountTextView(getCheckedCount())
            }
        })

        // Flips the row's checked flag, then hands the new state to the adapter to refresh that
        // row.
        mAdapter?.addOnItemChildClickListener(R.id.bt_check) { _, _, position ->
            val checked = !adapter.items[position].checked
            adapter.items[position].checked = checked
            adapter.check(position, checked)
        }

        // item 点击监听
        mAdapter?.setOnItemClickListener { _, _, position ->
            val dialog = CategoryOptionDialog(this)
            // Picking a category stores both its id and its name on the bill, so the import step
            // skips the name lookup for that bill.
            dialog.setListener(object : CategoryOptionDialog.Listener {

                override fun onSelected(billType: Int, item: CategoryEntity) {
                    val currentBill = adapter.items[position]
                    currentBill.categoryId = item.id
                    currentBill.categoryType = item.categoryType

                    // 更新对应列表的ui
                    adapter.notifyItemChanged(position)

                    dialog.dismiss()
                }
            })
            dialog.switchable = true
            dialog.build()
            dialog.show()
        }

        binding.recycler.setAdapter(mAdapter)
    }

    /** 获取选中数量 */
    private fun getCheckedCount(): Int {
        // Scans every item, and returns 0 when the adapter is null.
        var count = 0

        mAdapter?.items?.forEach { item ->
            if (item.checked) {
                count++
            }
        }

        return count
    }

    private fun loadData() {
        mAdapter?.submitList(BillImportData.list)

        // Uses the full list size as the initial selected count instead of scanning the checked
        // flags.
        setCheckedCountTextView(BillImportData.list.size)

        binding.tvAllCount.text = "共 ${BillImportData.list.size} 项"
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Pads the page root by the system bar insets on all four sides and returns the insets
        // unconsumed, so content stays clear of the status and navigation bars.
        ViewCompat.setOnApplyWindowInsetsListener(findViewById<View>(R.id.page)) { v, insets ->
            val statusBarHeight = insets.getInsets(WindowInsetsCompat.Type.systemBars()).let {
                v.setPadding(it.left, it.top, it.right, it.bottom)
                insets
            }
            statusBarHeight
        }
    }

    override fun onDestroy() {
        super.onDestroy()

        // 释放持有的数据
        BillImportData.clear()
    }

    override fun getViewBinding(): ActivityBillImportResultBinding {
        return ActivityBillImportResultBinding.inflate(layoutInflater)
    }

    @SuppressLint("SetTextI18n")
    private fun setCheckedCountTextView(count: Int) {
        binding.tvCheckCount.text = "已选择 $count 项"
    }

    private fun showSettingDialog() {
        // The dialog opens preloaded with the current book and account, and only a confirm changes
        // them; the new values take effect at the next tap on import.
        val dialog = ImportSettingDialog.newInstance(mBookId, mAccountId)
        dialog.setListener(object : ImportSettingDialog.Listener {

            override fun onConfirm(bookId: String, accountId: String) {
                mBookId = bookId
                mAccountId = accountId
            }
        })
        dialog.show(supportFragmentManager, "导入设置弹窗")
    }
}
