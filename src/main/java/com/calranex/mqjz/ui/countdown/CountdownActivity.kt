/*
 * Shows countdown entries in one RecyclerView, with pinned entries placed above the regular ones,
 * all fed by LiveData from CountdownViewModel. initView wires the add button, subscribes the
 * observers and then builds a QuickAdapterHelper that joins the pinned adapter and the common
 * adapter. The list reloads on every onResume, and again when request code 1 comes back granted.
 * The empty-state view shows only when the total is exactly 0, and a confirm dialog asks for
 * calendar access when some entries need it and the permission is missing.
 */
package com.calranex.mqjz.ui.countdown

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import com.chad.library.adapter4.QuickAdapterHelper
import com.calranex.base.extensions.hideView
import com.calranex.base.extensions.setOnThrottleClickListener
import com.calranex.base.extensions.showView
import com.calranex.mqjz.R
import com.calranex.mqjz.base.BaseActivity
import com.calranex.mqjz.database.entity.CountdownEntity
import com.calranex.mqjz.databinding.ActivityCountdownBinding
import com.calranex.mqjz.ui.countdown.adapter.CountdownItemAdapter
import com.calranex.mqjz.ui.countdown.adapter.CountdownPinnedItemAdapter
import com.calranex.mqjz.ui.dialog.ConfirmDialog
import com.calranex.mqjz.util.CalendarUtil
import kotlinx.coroutines.launch

class CountdownActivity : BaseActivity<ActivityCountdownBinding>() {

    /**
     * Created lazily and scoped to this activity, so the same view model instance is reused on
     * every access.
     */
    private val vm by lazy { ViewModelProvider(this)[CountdownViewModel::class.java] }

    private var mHelper: QuickAdapterHelper? = null

    private var mAdapter: CountdownItemAdapter? = null

    private var mPinnedAdapter: CountdownPinnedItemAdapter? = null

    companion object {
        fun actionStart(context: Context) {
            val intent = Intent(context, CountdownActivity::class.java)
            context.startActivity(intent)
        }
    }

    override fun getViewBinding(): ActivityCountdownBinding = ActivityCountdownBinding.inflate(layoutInflater)

    override fun initView(savedInstanceState: Bundle?) {
        super.initView(savedInstanceState)
        binding.btAdd.setOnThrottleClickListener {
            CountdownAddActivity.actionStart(this)
        }
        // The observers reach the adapters through safe calls, so they are subscribed before
        // initRecyclerView assigns mAdapter and mPinnedAdapter.
        watchData()
        initRecyclerView()
    }

    private fun initRecyclerView() {
        val adapter = CountdownItemAdapter()
        mAdapter = adapter
        adapter.setOnItemClickListener { _, _, position ->
            val entity = (adapter.items[position] as CountdownEntity)
            // An entry with a non-empty originCountdownId opens its origin's detail instead of its
            // own. For example, originCountdownId "a1" with id "b2" opens "a1", while
            // originCountdownId "" opens "b2".
            val countdownId = if (entity.originCountdownId != "") entity.originCountdownId else entity.id

            CountdownDetailActivity.actionStart(this, countdownId)
        }
        mHelper = QuickAdapterHelper.Builder(adapter).build()
        mPinnedAdapter = CountdownPinnedItemAdapter()
        mPinnedAdapter!!.setOnItemClickListener { _, _, position ->
            val entity = (mPinnedAdapter?.getItem(position))
            // Applies the same origin-first rule to pinned entries, reading them through getItem.
            val countdownId = if (entity?.originCountdownId != "") entity?.originCountdownId else entity?.id

            CountdownDetailActivity.actionStart(this, countdownId!!)
        }
        // Registering the pinned adapter as a before-adapter puts all pinned rows ahead of the
        // common rows in the combined list.
        mHelper?.addBeforeAdapter(mPinnedAdapter!!)
        // The RecyclerView gets the helper's combined adapter, so both item adapters render
        // through it.
        binding.recycler.adapter = mHelper?.adapter
    }

    private fun watchData() {
        lifecycleScope.launch {
            // Each LiveData uses the activity as its lifecycle owner, so updates stop once the
            // activity is destroyed.
            vm.commonList.observe(this@CountdownActivity) {
                mAdapter?.submitList(it)
            }
        }
        lifecycleScope.launch {
            vm.pinnedList.observe(this@CountdownActivity) {
                mPinnedAdapter?.submitList(it)
            }
        }
        lifecycleScope.launch {
            vm.totalSize.observe(this@CountdownActivity) {
                // Only a total of exactly 0 takes the showView() branch. A null or any non-zero total
                // takes hideView().
                if (it == null || it != 0) {
                    binding.countdownNull.hideView()
                } else {
                    binding.countdownNull.showView()
                }
            }
        }
        lifecycleScope.launch {
            vm.needCalendarPermissionList.observe(this@CountdownActivity) {
                // The dialog is built only when at least one entry needs the calendar and
                // permission is still missing. Each qualifying emission builds and shows a new
                // dialog.
                if (it!!.isNotEmpty() && !CalendarUtil.checkCalendarPermission(this@CountdownActivity)) {
                    ConfirmDialog(this@CountdownActivity).apply {
                        title = "权限申请"
                        content = "如需保证倒数日及时提醒，请允许应用访问日历"
                        setListener(object : ConfirmDialog.Listener {
                            override fun onConfirm() {
                                // The grant result arrives in onRequestPermissionsResult, where
                                // request code 1 triggers a reload.
                                CalendarUtil.requestCalendarPermission(this@CountdownActivity)
                            }

                            override fun onCancel() {
                            }
                        })
                        build()
                        show()
                    }
                }
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Pads the root view by the system bar insets so content stays clear of the status and
        // navigation bars. The insets are returned unconsumed, so child views still receive them.
        ViewCompat.setOnApplyWindowInsetsListener(findViewById(R.id.countdown)) { v, insets ->
            val systemBars = insets.getInsets(WindowInsetsCompat.Type.systemBars())
            v.setPadding(systemBars.left, systemBars.top, systemBars.right, systemBars.bottom)
            insets
        }
    }

    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<out String>,
        grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)

        when (requestCode) {
            1 -> {
                // The value 0 equals PackageManager.PERMISSION_GRANTED, and only the first result
                // is checked.
                if (grantResults.isNotEmpty() && grantResults[0] == 0) {
                    vm.loadList()
                }
            }
        }
    }

    override fun onResume() {
        super.onResume()
        // Reloading on every resume means entries added or changed in the screens this one opens
        // appear when the user returns.
        loadData()
    }

    private fun loadData() {
        vm.loadList()
    }
}
