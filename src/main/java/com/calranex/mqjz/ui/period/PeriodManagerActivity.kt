/*
 * Shows the stored period records in a list where each record's status can be toggled, a record
 * can be deleted after a confirm dialog, and the add button opens the add screen. The list comes
 * from the view model's LiveData, which is reloaded from the repository on every resume, so
 * changes made on other screens appear when this one returns. The adapter is created in initView
 * before watchData starts observing. A status toggle changes the row and item in place, then saves
 * a copy with a fresh update timestamp. A delete goes through the view model before the row is
 * removed.
 */
package com.calranex.mqjz.ui.period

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
import com.calranex.mqjz.database.entity.PeriodEntity
import com.calranex.mqjz.database.repository.PeriodRepository
import com.calranex.mqjz.databinding.ActivityPeriodManagerBinding
import com.calranex.mqjz.ui.dialog.ConfirmDialog
import com.calranex.mqjz.ui.period.adapter.PeriodItemAdapter
import kotlinx.coroutines.launch

class PeriodManagerActivity : BaseActivity<ActivityPeriodManagerBinding>() {

    override fun getViewBinding(): ActivityPeriodManagerBinding {
        return ActivityPeriodManagerBinding.inflate(layoutInflater)
    }

    /**
     * Created lazily so the provider is only asked once the activity exists; the instance is
     * scoped to this activity.
     */
    val vm by lazy {
        ViewModelProvider(this)[PeriodManagerViewModel::class.java]
    }

    var mAdapter: PeriodItemAdapter? = null

    /**
     * 初始化fab按钮
     */
    private fun initFabButtonView() {
        binding.btAdd.setOnThrottleClickListener {
            PeriodAddActivity.actionStart(this)
        }
    }

    /**
     * 初始化列表
     */
    private fun initRecyclerView() {
        mAdapter = PeriodItemAdapter().apply {
            isStateViewEnable = true
        }
        // The adapter shows this no-data layout when the submitted list is empty.
        mAdapter?.setStateViewLayout(this, R.layout.list_common_nodata)

        mAdapter?.addOnItemChildClickListener(R.id.sw_status) { adapter, _, position ->
            val entity = adapter.items[position] as PeriodEntity

            val bundle = Bundle()
            // The status flips between 0 and 1, and any value other than 0 becomes 0; for example,
            // 0 gives 1 and 1 gives 0.
            val status = if (entity.status == 0) 1 else 0
            bundle.putInt("status", status)
            // The item held by the adapter is updated as well, so the row stays consistent without
            // waiting for a reload.
            entity.status = status

            // The bundle is passed as the change payload and carries the new status to the
            // adapter's bind.
            mAdapter?.notifyItemChanged(position, bundle)

            // The save runs on the activity's lifecycle scope and writes a copy with the new
            // status and the current time as update timestamp.
            lifecycleScope.launch {
                PeriodRepository.update(
                    entity.copy(
                        status = status,
                        updateTimestamp = System.currentTimeMillis()
                    )
                )
            }
        }

        mAdapter?.addOnItemChildClickListener(R.id.bt_delete) { adapter, _, position ->
            val item = adapter.getItem(position)!!
            showDeleteDialog(position, item)
        }
        binding.recycler.adapter = mAdapter

    }

    private fun loadData() {
        vm.loadList()
    }

    private fun showDeleteDialog(position: Int, item: PeriodEntity) {
        ConfirmDialog(this).apply {
            title = "删除"
            content = "确定删除该周期记账？"
            setListener(object : ConfirmDialog.Listener {
                override fun onConfirm() {
                    lifecycleScope.launch {
                        vm.delete(item)
                        // The row is removed only after the suspending delete returns, using the
                        // position captured when the delete button was tapped.
                        mAdapter?.removeAt(position)
                    }
                }

                override fun onCancel() {

                }

            })
            build()
            show()
        }
    }

    private fun watchData() {
        vm.list.observe(this) { list ->
            mAdapter?.isStateViewEnable = true
            mAdapter?.submitList(list)
        }
    }

    override fun initView(savedInstanceState: Bundle?) {
        super.initView(savedInstanceState)
        initRecyclerView()
        initFabButtonView()
        watchData()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Pads the root view by the system bar insets so content is not drawn under the status and
        // navigation bars.
        ViewCompat.setOnApplyWindowInsetsListener(findViewById(R.id.period_manager)) { v, insets ->
            val systemBars = insets.getInsets(WindowInsetsCompat.Type.systemBars())
            v.setPadding(systemBars.left, systemBars.top, systemBars.right, systemBars.bottom)
            insets
        }
    }

    override fun onResume() {
        super.onResume()
        // Reloads on every resume, including the first display; each result reaches the adapter
        // through the observer set in watchData.
        vm.loadList()
    }

    companion object {
        fun actionStart(context: Context) {
            val intent = Intent(context, PeriodManagerActivity::class.java)
            context.startActivity(intent)
        }
    }
}
