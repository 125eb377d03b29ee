/*
 * Shows days that have bill images, newest year first, loading one calendar year of bills per
 * page. The view model holds the shared paging state: `datetime` is a cursor that moves back one
 * year after each load, and `currentDataTotal` adds up the bills fetched so far. Paging stops once
 * that running count reaches `dataTotal`. `refresh` resets both values and replaces the list; the
 * trailing load adapter calls `loadList` to append. A header adapter placed before the items opens
 * `BillAddActivity`.
 */
package com.calranex.mqjz.ui.bill

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import com.chad.library.adapter4.QuickAdapterHelper
import com.chad.library.adapter4.loadState.LoadState
import com.chad.library.adapter4.loadState.trailing.TrailingLoadStateAdapter
import com.calranex.base.util.DateTimeUtil
import com.calranex.mqjz.R
import com.calranex.mqjz.base.BaseActivity
import com.calranex.mqjz.database.entity.BillTypeSumEntity
import com.calranex.mqjz.database.repository.BillRepository
import com.calranex.mqjz.databinding.ActivityBillImageListBinding
import com.calranex.mqjz.model.BillImageItemModel
import com.calranex.mqjz.model.BillImageListItemModel
import com.calranex.mqjz.ui.bill.adapter.BillImageListHeadAdapter
import com.calranex.mqjz.ui.bill.adapter.BillImageListItemAdapter
import com.calranex.mqjz.util.CustomUtil
import java.util.Calendar
import kotlinx.coroutines.launch

class BillImageListActivity : BaseActivity<ActivityBillImageListBinding>() {

    companion object {
        fun actionStart(context: Context) {
            context.startActivity(Intent(context, BillImageListActivity::class.java))
        }
    }

    private val vm by lazy { ViewModelProvider(this)[BillImageListViewModel::class.java] }
    private lateinit var mHelper: QuickAdapterHelper

    /**
     * Replaced in `initRecyclerView`, so `onStart` sets the empty-state layout on the adapter that
     * is actually attached.
     */
    var mAdapter = BillImageListItemAdapter()

    override fun getViewBinding(): ActivityBillImageListBinding {
        return ActivityBillImageListBinding.inflate(layoutInflater)
    }

    private fun initRecyclerView() {
        mAdapter = BillImageListItemAdapter().apply {
            setOnItemClickListener { _, _, _ -> }
        }

        mHelper = QuickAdapterHelper.Builder(mAdapter)
            .setTrailingLoadStateAdapter(object : TrailingLoadStateAdapter.OnTrailingListener {
                override fun onFailRetry() {
                    loadList()
                }

                override fun onLoad() {
                    loadList()
                }

                override fun isAllowLoading(): Boolean {
                    // Blocks trailing loads during a pull refresh, so the two paths do not advance
                    // the shared year cursor at the same time.
                    return !binding.refreshLayout.isRefreshing
                }
            })
            .build()

        // The head adapter sits in front of the item list, so its click opens the add-bill screen.
        mHelper.addBeforeAdapter(BillImageListHeadAdapter().apply {
            setOnItemClickListener { _, _, _ -> BillAddActivity.actionStart(this@BillImageListActivity, true) }
        })

        binding.recycler.adapter = mHelper.adapter
    }


    private fun initRefreshLayout() {
        binding.refreshLayout.apply {
            setOnRefreshListener { refresh() }
        }
    }

    private fun loadList(refresh: Boolean = false) {
        lifecycleScope.launch {
            val instance = Calendar.getInstance()
            instance.timeInMillis = vm.datetime.value
            // The query covers the whole calendar year that contains the cursor. For example, a
            // cursor in mid-2024 loads all of 2024 and then moves the cursor to the same moment in
            // 2023.
            val dayStart = DateTimeUtil.startOfYear(instance.timeInMillis)
            val dayEnd = DateTimeUtil.endOfYear(instance.timeInMillis)

            val list = BillRepository.loadByBetweenTimes(dayStart, dayEnd)

            // 减1年
            instance.add(Calendar.YEAR, -1)
            vm.datetime.value = instance.timeInMillis

            // Counts every fetched bill, including excluded ones and ones without images, because
            // `dataTotal` is a count of all bills. A year with no bills adds 0 and leaves paging
            // open, so the next load tries the year before.
            vm.currentDataTotal.value += list.size

            binding.refreshLayout.isRefreshing = false
            val listModel = if (list.isNotEmpty()) {
                // Groups by formatted date, and `groupBy` keeps the order in which each day first
                // appears in the repository result.
                val listMap = list.groupBy { DateTimeUtil.formatDate(it.datetime) }
                    .map {
                        var expenseAmount = 0.0
                        var incomeAmount = 0.0

                        var expenseCount = 0
                        var incomeCount = 0
                        val imageModelList = mutableListOf<BillImageItemModel>()
                        // Excluded bills are left out of the sums, but their images are still
                        // collected.
                        it.value.forEach { bill ->
                            if (bill.isExclude == 0) {

                                // 0支出 1收入
                                if (bill.type == 0) {
                                    // Expense uses `CustomUtil.billExpenseAmount`, while income
                                    // adds the raw `amount`.
                                    expenseAmount += CustomUtil.billExpenseAmount(bill)

                                    expenseCount++
                                } else {
                                    incomeAmount += bill.amount

                                    incomeCount++
                                }
                            }


                            bill.images.also { images ->
                                if (images.isNotEmpty()) {
                                    imageModelList.addAll(images.map { path ->
                                        BillImageItemModel(
                                            bill.id,
                                            path
                                        )
                                    })
                                }
                            }
                        }
                        // A day without any images becomes null, and `filterNotNull` below drops
                        // it.
                        var result: BillImageListItemModel? = null
                        if (imageModelList.isNotEmpty()) {
                            result = BillImageListItemModel(
                                it.key,
                                sumExpense = BillTypeSumEntity(0, expenseAmount, expenseCount),
                                sumIncome = BillTypeSumEntity(1, incomeAmount, incomeCount),
                                imageList = imageModelList
                            )
                        }

                        result
                    }

                listMap.filterNotNull()
            } else {
                listOf()
            }

            // A refresh replaces the adapter's list; a trailing load appends to it.
            if (refresh) {
                mAdapter.submitList(listModel)
            } else {
                mAdapter.addAll(listModel)
            }

            // If `dataTotal` is still 0 here, the first load already marks the end of paging.
            if (vm.currentDataTotal.value >= vm.dataTotal.value) {
                mHelper.trailingLoadState = LoadState.NotLoading(true)
            } else {
                mHelper.trailingLoadState = LoadState.NotLoading(false)
            }
        }
    }

    private fun refresh() {
        lifecycleScope.launch {
            // Resets the cursor to now and the running count to 0, so paging starts again from the
            // current year.
            vm.datetime.value = System.currentTimeMillis()
            vm.currentDataTotal.value = 0
            mHelper.trailingLoadState = LoadState.None
            loadList(true)
        }
    }

    override fun initView(savedInstanceState: Bundle?) {
        super.initView(savedInstanceState)

        vm.loadDataTotal()

        initRecyclerView()
        initRefreshLayout()
    }


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Pads the root view by the system bar insets, so content is not drawn under the bars.
        ViewCompat.setOnApplyWindowInsetsListener(findViewById(R.id.bill_image)) { v, insets ->
            val systemBars = insets.getInsets(WindowInsetsCompat.Type.systemBars())
            v.setPadding(
                systemBars.left,
                systemBars.top,
                systemBars.right,
                systemBars.bottom
            )
            insets
        }
    }

    override fun onStart() {
        super.onStart()
        mAdapter.setStateViewLayout(this, R.layout.list_nodata)

        // Runs on every start, so returning from the add screen reloads the list from the current
        // year.
        binding.refreshLayout.isRefreshing = true
        refresh()
    }
}
