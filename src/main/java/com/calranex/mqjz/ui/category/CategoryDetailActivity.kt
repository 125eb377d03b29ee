/*
 * Shows one category's bills for a period given by the launching intent: its header, amount total,
 * bill count, chart and a sortable bill list. initData copies the intent extras into the view
 * model, and onResume asks the view model to reload category, sum and bills. watchData then pushes
 * each view model flow into its views and feeds the bill LiveData into the adapter. The switcher
 * changes the sort order and reloads only the bill list.
 */
package com.calranex.mqjz.ui.category

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import com.calranex.mqjz.R
import com.calranex.mqjz.base.BaseActivity
import com.calranex.mqjz.databinding.ActivityCategoryDetailBinding
import com.calranex.mqjz.model.OptionModel
import com.calranex.mqjz.ui.adapter.BillItemAdapter
import com.calranex.mqjz.ui.widget.switcher.CustomSwitch
import com.calranex.mqjz.util.CustomUtil
import java.util.Calendar
import kotlinx.coroutines.launch

class CategoryDetailActivity : BaseActivity<ActivityCategoryDetailBinding>() {

    /**
     * Public because the chart selection callback reads its timeZone and start time.
     */
    val vm by lazy { ViewModelProvider(this)[CategoryDetailViewModel::class.java] }

    private var mAdapter: BillItemAdapter? = null

    // Exposes the protected binding to the chart callbacks declared outside this class
    internal val detailBinding: ActivityCategoryDetailBinding
        get() = binding

    override fun initView(savedInstanceState: Bundle?) {
        super.initView(savedInstanceState)
        // initData fills the view model before anything loads, and the adapter exists before
        // watchData registers the bill list observer.
        initData()
        initRecyclerView()
        initSwitcherView()

        watchData()

        binding.btEdit.setOnClickListener {
            // The category is null until loadCategory emits, so a tap before then does nothing.
            vm.category.value?.let {
                CategoryManagerActivity.actionStart(this, it.id, it.billType)
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Pads the root view by the system bar insets so content stays clear of the status and
        // navigation bars.
        ViewCompat.setOnApplyWindowInsetsListener(findViewById(R.id.category_detail)) { v, insets ->
            val systemBars = insets.getInsets(WindowInsetsCompat.Type.systemBars())
            v.setPadding(systemBars.left, systemBars.top, systemBars.right, systemBars.bottom)
            insets
        }
    }

    override fun onResume() {
        super.onResume()
        // Reloads on every resume, so edits made in CategoryManagerActivity show up after
        // returning.
        loadData()
    }

    companion object {
        fun actionStart(
            context: Context,
            categoryId: String,
            datetime: Long,
            timeZone: Int,
            bookIds: List<String>
        ) {
            val intent = Intent(context, CategoryDetailActivity::class.java)
            // These extra keys must match the ones read in initData.
            intent.putExtra("categoryId", categoryId)
            intent.putExtra("datetime", datetime)
            intent.putExtra("timeZone", timeZone)
            intent.putStringArrayListExtra("bookIds", ArrayList(bookIds))
            context.startActivity(intent)
        }
    }

    override fun getViewBinding(): ActivityCategoryDetailBinding {
        return ActivityCategoryDetailBinding.inflate(layoutInflater)
    }

    /**
     * With timeZoneValue 1 this returns the zero-based month, otherwise the zero-based day of
     * month, both in the device's default zone: for 15 March, 1 gives 2 and 0 gives 14.
     */
    internal fun getDateIndex(timeZoneValue: Int, timeValue: Long): Int {
        val calendar = Calendar.getInstance()
        val i = when (timeZoneValue) {
            1 -> {
                calendar.timeInMillis = timeValue
                calendar.get(Calendar.MONTH)
            }

            else -> {
                calendar.timeInMillis = timeValue
                calendar.get(Calendar.DAY_OF_MONTH) - 1
            }
        }
        return i
    }

    private fun initData() {
        vm.categoryId = intent.getStringExtra("categoryId") ?: ""
        vm.bookIds = intent.getStringArrayListExtra("bookIds") ?: mutableListOf()
        // A missing datetime falls back to now, and a missing timeZone falls back to 0.
        vm.datetime.value = intent.getLongExtra("datetime", System.currentTimeMillis())
        vm.timeZone.value = intent.getIntExtra("timeZone", 0)
    }

    private fun initRecyclerView() {
        mAdapter = BillItemAdapter().apply {
            setStateViewLayout(this@CategoryDetailActivity, R.layout.list_nodata)
            // Kept off until the first list arrives, so the no-data view does not flash before
            // loading finishes.
            isStateViewEnable = false
            setViewType(3)
            setOnItemClickListener { _, _, position ->
                toDetail(items[position])
            }
        }
        binding.recycler.adapter = mAdapter
    }

    private fun initSwitcherView() {
        val options = listOf(OptionModel("按时间", 0), OptionModel("按金额", 1))
        binding.switcher.setOptions(options)
        binding.switcher.setListener(object : CustomSwitch.Listener {
            override fun onChange(position: Int, item: OptionModel<Int>) {
                // The selected option's label becomes the order, and only the bill list reloads.
                vm.order = item.label
                vm.loadBillList()
            }
        })
    }

    private fun loadData() {
        vm.loadCategory()
        vm.loadSum()
        vm.loadBillList()
    }

    private fun watchData() {
        lifecycleScope.launch {
            vm.category.collect {
                if (it == null) return@collect
                binding.tvCategory.text = it.name
                CustomUtil.setCategoryIconView(binding.ivCategory, it)
            }
        }

        lifecycleScope.launch {
            vm.sum.collect {
                CustomUtil.setAmountView(binding.tvAmount, it)
            }
        }

        lifecycleScope.launch {
            vm.count.collect {
                // Shows the total number of bills.
                binding.tvCount.text = "共 $it 笔"
            }
        }

        lifecycleScope.launch {
            vm.chartData.collect(CategoryChartCollector(this@CategoryDetailActivity))
        }

        vm.getBillList().observe(this) {
            // The state view is enabled here, so an empty first result shows the no-data layout.
            mAdapter?.isStateViewEnable = true
            mAdapter?.submitList(it)
        }
    }
}
