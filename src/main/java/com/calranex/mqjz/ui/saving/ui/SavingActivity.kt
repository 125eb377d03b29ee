/*
 * Shows the list of saving plans and lets the user open, restore, archive, delete, reorder and add
 * them. Each change to a plan is written through SavingRepository inside lifecycleScope and then
 * followed by loadData, which asks SavingViewModel to reload. The refreshed list comes back
 * through the savingList LiveData, and watchData submits it to SavingItemAdapter. onResume reloads
 * every time the page comes back, so plans added or edited on other pages show up on return.
 */
package com.calranex.mqjz.ui.saving.ui

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter4.dragswipe.QuickDragAndSwipe
import com.chad.library.adapter4.dragswipe.listener.OnItemDragListener
import com.calranex.base.extensions.setOnThrottleClickListener
import com.calranex.mqjz.R
import com.calranex.mqjz.base.BaseActivity
import com.calranex.mqjz.database.entity.SavingEntity
import com.calranex.mqjz.database.repository.SavingRepository
import com.calranex.mqjz.databinding.ActivitySavingBinding
import com.calranex.mqjz.ui.dialog.ConfirmDialog
import com.calranex.mqjz.ui.dialog.DeleteDialog
import com.calranex.mqjz.ui.saving.adapter.SavingItemAdapter
import com.calranex.mqjz.ui.saving.dialog.SavingTypeDialog
import com.calranex.mqjz.ui.saving.ui.add.SavingAddActivity
import com.calranex.mqjz.ui.saving.ui.detail.SavingClockInDetailActivity
import com.calranex.mqjz.ui.saving.ui.detail.SavingUnlimitedDetailActivity
import com.calranex.mqjz.util.Tips
import kotlinx.coroutines.launch

/**
 * 存钱计划页面
 */
class SavingActivity : BaseActivity<ActivitySavingBinding>() {

    companion object {
        /**
         * 启动存钱计划页面
         */
        fun actionStart(context: Context) {
            // The intent carries no extras, so the page always opens on the full list.
            val intent = Intent(context, SavingActivity::class.java)
            context.startActivity(intent)
        }
    }

    /**
     * Stays null until initRecyclerView runs, which is why watchData reaches it only through safe
     * calls.
     */
    var mAdapter: SavingItemAdapter? = null

    /**
     * 视图模型
     */
    val vm: SavingViewModel by lazy {
        // Scoping the provider to this activity keeps the same view model across configuration
        // changes, so the loaded list survives rotation.
        ViewModelProvider(this)[SavingViewModel::class.java]
    }

    override fun getViewBinding(): ActivitySavingBinding {
        return ActivitySavingBinding.inflate(layoutInflater)
    }

    /**
     * 初始化添加按钮视图
     */
    private fun initAddButtonView() {
        binding.btAdd.setOnThrottleClickListener {
            val dialog = SavingTypeDialog.newInstance()
            //监听计划类型选择结果
            dialog.setListener(object : SavingTypeDialog.Listener {
                //选择了存钱计划类型
                override fun onSelect(type: Int) {
                    // The chosen type goes in the "type" extra so SavingAddActivity knows which
                    // kind of plan to create.
                    val intent = Intent(this@SavingActivity, SavingAddActivity::class.java)
                    intent.putExtra("type", type)
                    startActivity(intent)
                }
            })
            dialog.show(supportFragmentManager, "选择存钱计划")
        }
    }

    /**
     * 初始化列表
     */
    private fun initRecyclerView() {
        mAdapter = SavingItemAdapter()
        mAdapter?.run {
            //设置状态视图（无数据提示）
            isStateViewEnable = false
            // The state view is kept off until the first list arrives, so the no-data layout does
            // not flash while the first load is still running. watchData turns it on.
            setStateViewLayout(this@SavingActivity, R.layout.list_saving_nodata)
            //存钱计划内容区域点击事件
            addOnItemChildClickListener(R.id.content) { _, view, position ->
                val item = items[position] as SavingEntity
                // Type 1 opens the clock-in detail page and type 2 opens the unlimited detail
                // page. Any other type value does nothing.
                when (item.type) {
                    1 -> { //打卡存钱计划
                        SavingClockInDetailActivity.actionStart(this@SavingActivity, item.id)
                    }

                    2 -> { //不限时间存钱计划
                        SavingUnlimitedDetailActivity.actionStart(this@SavingActivity, item.id)
                    }
                }
            }
            //恢复计划（status：1）
            addOnItemChildClickListener(R.id.tv_saving_doing) { _, view, position ->
                val item = items[position] as SavingEntity
                // The status is changed on the entity held by the adapter, then saved and reloaded
                // so the row shows the stored state.
                item.status = 1

                lifecycleScope.launch {
                    SavingRepository.update(item)
                    loadData()
                }
                Tips.show("恢复计划成功")
            }
            //归档计划（status：2）
            addOnItemChildClickListener(R.id.tv_saving_archived) { _, view, position ->
                val item = items[position] as SavingEntity
                // Only onConfirm sets status 2 and saves, so cancelling leaves the plan unchanged.
                ConfirmDialog(this@SavingActivity).apply {
                    title = "归档计划"
                    content = "存钱计划完成后，建议进行归档。归档计划后不可以再进行存钱，可重新恢复。"
                    confirm = "确认归档"
                    setListener(object : ConfirmDialog.Listener {
                        override fun onCancel() {

                        }

                        override fun onConfirm() {
                            item.status = 2
                            this@SavingActivity.lifecycleScope.launch {
                                SavingRepository.update(item)
                                loadData()
                            }
                        }
                    })
                }.also { it.build() }.also { it.show() }
            }
            //删除计划
            addOnItemChildClickListener(R.id.tv_saving_delete) { _, view, position ->
                val item = items[position] as SavingEntity
                DeleteDialog(this@SavingActivity).apply {
                    content = "删除存钱计划不可恢复，请谨慎操作！"
                    isCountDown = true
                    setListener(object : DeleteDialog.Listener {
                        override fun onCancel() {

                        }

                        // The entity is removed only after confirmation, and the list is then
                        // reloaded without it.
                        override fun onConfirm() {
                            this@SavingActivity.lifecycleScope.launch {
                                SavingRepository.delete(item)
                                loadData()
                            }
                        }
                    })
                }.also { it.build() }.also { it.show() }
            }
            //设置拖拽监听
            QuickDragAndSwipe()
                .setDragMoveFlags(ItemTouchHelper.UP or ItemTouchHelper.DOWN)
                .attachToRecyclerView(binding.recycler)
                .setDataCallback(this@run)
                .setItemDragListener(object : OnItemDragListener {
                    override fun onItemDragStart(viewHolder: RecyclerView.ViewHolder?, pos: Int) {

                    }

                    override fun onItemDragMoving(
                        source: RecyclerView.ViewHolder,
                        from: Int,
                        target: RecyclerView.ViewHolder,
                        to: Int
                    ) {

                    }

                    // Only vertical drags are allowed. The adapter is the data callback, so a drag
                    // moves items within its list. updateSort is called once per drop, not on each
                    // intermediate move.
                    override fun onItemDragEnd(viewHolder: RecyclerView.ViewHolder, pos: Int) {
                        vm.updateSort()
                    }
                })
        }
        binding.recycler.adapter = mAdapter
    }

    /**
     * 加载数据
     */
    private fun loadData() {
        // Returns nothing itself; results arrive only through the savingList observer.
        vm.loadData()
    }

    /**
     * 监听页面数据
     */
    private fun watchData() {
        vm.savingList.observe(this) {
            // The first emission switches the state view on. For example, if the first load
            // returns zero plans, list_saving_nodata appears right away.
            if (mAdapter?.isStateViewEnable == false) {
                mAdapter?.isStateViewEnable = true
            }
            mAdapter?.submitList(it)
        }
    }

    override fun initView(savedInstanceState: Bundle?) {
        super.initView(savedInstanceState)
        // The adapter is built before watchData starts observing, so mAdapter already exists when
        // the first list is delivered.
        initRecyclerView()
        initAddButtonView()
        watchData()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Pads the root view by the system bar insets so content stays clear of the status and
        // navigation bars. The insets are returned unconsumed.
        ViewCompat.setOnApplyWindowInsetsListener(findViewById(R.id.saving)) { v, insets ->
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

    override fun onResume() {
        super.onResume()
        // Reloading here also covers the first display and refreshes the list after the add or
        // detail pages close.
        loadData()
    }
}
