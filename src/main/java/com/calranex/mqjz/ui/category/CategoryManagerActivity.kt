/*
 * Shows the categories of one bill type for a book so that the user can switch each one on or off,
 * drag to reorder, edit, delete or add them. Ordering and enabled flags are stored as a JSON map
 * keyed by category id in the book's categoryConfig and merged over the repository rows. initView
 * wires the views and forwards any prizeId or categoryId extra to CategoryAddActivity, and
 * onResume reloads the book and then the list. Toggles and finished drags change mList in place
 * and call updateConfig, which rewrites the map for both bill types.
 */
package com.calranex.mqjz.ui.category

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.util.Log
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter4.dragswipe.QuickDragAndSwipe
import com.chad.library.adapter4.dragswipe.listener.OnItemDragListener
import com.google.gson.Gson
import com.calranex.base.extensions.setOnThrottleClickListener
import com.calranex.mqjz.R
import com.calranex.mqjz.base.BaseActivity
import com.calranex.mqjz.database.entity.CategoryEntity
import com.calranex.mqjz.database.repository.BookRepository
import com.calranex.mqjz.database.repository.CategoryRepository
import com.calranex.mqjz.databinding.ActivityCategoryManagerBinding
import com.calranex.mqjz.manager.SpManager
import com.calranex.mqjz.model.OptionModel
import com.calranex.mqjz.ui.category.adapter.CategorySetItemAdapter
import com.calranex.mqjz.ui.category.model.CategoryConfigItemModel
import com.calranex.mqjz.ui.dialog.book_option.BookOptionDialog
import com.calranex.mqjz.ui.widget.switcher.CustomSwitch
import kotlinx.coroutines.launch

class CategoryManagerActivity : BaseActivity<ActivityCategoryManagerBinding>() {

    internal val vm: CategoryManagerViewModel by lazy {
        ViewModelProvider(this)[CategoryManagerViewModel::class.java]
    }

    /**
     * Click and drag handlers index this by adapter position, so it must stay in the same order as
     * the adapter's data.
     */
    private var mList = mutableListOf<CategoryEntity>()
    internal var mAdapter: CategorySetItemAdapter? = null

    override fun getViewBinding(): ActivityCategoryManagerBinding =
        ActivityCategoryManagerBinding.inflate(layoutInflater)

    override fun initView(savedInstanceState: Bundle?) {
        super.initView(savedInstanceState)
        // billType defaults to 0 when the extra is absent; the switcher maps 0 and 1 to its two
        // options.
        val billType = intent.getIntExtra("billType", 0)
        Log.d("CategoryManagerActivity", "billType: $billType")
        // Set before the init calls because initSwitcherView, loadList and the add button
        // force-unwrap billType.value.
        vm.billType.value = billType
        initAddButtonView()
        initBookView()
        initSwitcherView()
        initRecyclerView()
        watchData()
        val prizeId = intent.getStringExtra("prizeId")
        Log.d("CategoryManagerActivity", "prizeId: $prizeId")
        // Runs after the views are wired, so the add screen opens on top of this one as soon as it
        // starts.
        if (prizeId != null && prizeId.isNotEmpty()) {
            CategoryAddActivity.actionStart(this, billType, prizeId)
        }
        val categoryId = intent.getStringExtra("categoryId")
        Log.d("CategoryManagerActivity", "categoryId: $categoryId")
        if (categoryId != null && categoryId.isNotEmpty()) {
            CategoryAddActivity.actionStart(this, categoryId, billType)
        }
    }

    /**
     * With no config, which includes a null book because Gson returns null for null input,
     * repository order is kept. Otherwise ids missing from the map get enable 0 and keep their own
     * sort, mapped ones take the stored sort and enable, and the result is sorted ascending. For
     * example, a config of {A: sort 2, C: sort 0} with rows A, B, C gives C before A, and B shows
     * as disabled.
     */
    private fun getCategoryList(billType: Int): MutableList<CategoryEntity> {
        // 先获取所有分类
        val list = CategoryRepository.loadByBillType(billType)
        // 查询分类配置
        val configType = CategoryManagerActivityGetCategoryListTypeClosure().type
        val config: Map<String, CategoryConfigItemModel>? =
            Gson().fromJson(vm.book.value?.categoryConfig, configType)
        // 遍历所有分类，查询并赋值配置
        return config?.let {
            list.map { categoryEntity ->
                val item = it.get(categoryEntity.id)
                if (item == null) {
                    categoryEntity.copy(enable = 0)
                } else {
                    categoryEntity.copy(sort = item.sort, enable = item.enable)
                }
            }
                .sortedBy { categoryEntity -> categoryEntity.sort }
                .toMutableList()
        } ?: list.toMutableList()
    }

    /**
     * Replaces mList with a fresh list instead of mutating it, so handlers always index the data
     * last submitted.
     */
    internal fun loadList() {
        lifecycleScope.launch {
            mList = getCategoryList(vm.billType.value!!)
            mAdapter?.submitList(mList)
        }
    }

    /**
     * On the first resume the book comes from the stored book id; on later resumes the same book
     * is refetched, so changes made in add or edit screens show up.
     */
    private fun loadData() {
        lifecycleScope.launch {
            if (vm.book.value == null) {
                vm.book.value = BookRepository.loadById(SpManager.bookId)
            } else {
                vm.book.value = BookRepository.loadById(vm.book.value!!.id)
            }
            loadList()
        }
    }

    private fun watchData() {
        lifecycleScope.launch {
            vm.book.collect(CategoryManagerActivityWatchDataClosure1x1(this@CategoryManagerActivity))
        }
    }

    private fun initAddButtonView() {
        binding.btAdd.setOnThrottleClickListener {
            // Passes the current book as it stands, which may still be null before loadData
            // finishes.
            CategoryAddActivity.actionStart(this, vm.billType.value!!, vm.book.value)
        }
    }

    private fun initBookView() {
        binding.tvBook.setOnThrottleClickListener {
            BookOptionDialog(this).apply {
                setListener(CategoryManagerActivityInitBookViewDialogClosure1x1x1(this@CategoryManagerActivity))
                build()
                show()
            }
        }
    }

    private fun initSwitcherView() {
        val options = listOf(
            OptionModel("支出", 0),
            OptionModel("收入", 1),
        )
        // The switcher starts on the intent's bill type; a change stores the new type and reloads
        // the list for it.
        binding.switcher.setCurrent(vm.billType.value!!)
        binding.switcher.setOptions(options)
        binding.switcher.setListener(object : CustomSwitch.Listener {
            override fun onChange(position: Int, item: OptionModel<Int>) {
                vm.billType.value = item.value
                loadList()
            }
        })
    }

    private fun initRecyclerView() {
        mAdapter = CategorySetItemAdapter()
        mAdapter?.addOnItemChildClickListener(R.id.sw_switch) { _, _, position ->
            val item = mList[position]
            // Flips the flag on the mList entry in place, with any value other than 1 becoming 1,
            // and then persists the whole config.
            item.enable = if (item.enable == 1) {
                0
            } else {
                1
            }
            updateConfig()
        }
        mAdapter?.addOnItemChildClickListener(R.id.bt_edit) { _, _, position ->
            val item = mList[position]
            CategoryAddActivity.actionStart(this, item.id, item.billType)
        }
        mAdapter?.addOnItemChildClickListener(R.id.bt_delete) { _, _, position ->
            val item = mList[position]
            showDeleteDialog(position, item)
        }
        // 拖拽排序
        QuickDragAndSwipe()
            .setDragMoveFlags(ItemTouchHelper.UP or ItemTouchHelper.DOWN)
            .attachToRecyclerView(binding.recycler)
            .setDataCallback(mAdapter!!)
            .setItemDragListener(object : OnItemDragListener {
                // Kept because onItemDragEnd only receives the final position.
                override fun onItemDragStart(viewHolder: RecyclerView.ViewHolder?, pos: Int) {
                    dragStartPos = pos
                }

                override fun onItemDragMoving(
                    source: RecyclerView.ViewHolder,
                    from: Int,
                    target: RecyclerView.ViewHolder,
                    to: Int
                ) {
                }

                // The adapter reorders its own data during the drag, so mList is moved here to
                // match. For example, dragging from 1 to 3 in [A,B,C,D,E] removes B and inserts it
                // at 3, giving [A,C,D,B,E]. A negative end position is clamped to 0, and
                // runCatching swallows any index error.
                override fun onItemDragEnd(viewHolder: RecyclerView.ViewHolder, pos: Int) {
                    runCatching {
                        val targetItem = mList[dragStartPos]
                        mList.removeAt(dragStartPos)
                        mList.add(pos.coerceAtLeast(0), targetItem)
                        updateConfig()
                    }
                }
            })
        binding.recycler.adapter = mAdapter
    }

    private var dragStartPos = 0

    /**
     * Sort values are indexes in a combined list: the other bill type's categories first, then
     * mList. With three categories of the other type and mList [X,Y], X gets 3 and Y gets 4. Order
     * only matters within one bill type, so each list keeps its relative order. plus lets the new
     * entries overwrite old ones while keeping ids that appear in neither list. The in-memory book
     * is updated first, so the next getCategoryList reads the new map.
     */
    private fun updateConfig() {
        lifecycleScope.launch {
            val configType = CategoryManagerActivityUpdateConfigTypeClosure1x1().type
            val oldConfig = Gson().fromJson<Map<String, CategoryConfigItemModel>>(
                vm.book.value?.categoryConfig, configType
            )
            // 另一账单类型的分类也一并写入配置
            val billType =
                if (vm.billType.value!! == 0) 1 else 0
            val oldList = getCategoryList(billType)
            oldList.addAll(mList)
            val newConfig = mutableMapOf<String, CategoryConfigItemModel>()
            oldList.forEachIndexed { index, categoryEntity ->
                newConfig[categoryEntity.id] =
                    CategoryConfigItemModel(categoryEntity.id, index, categoryEntity.enable)
            }
            val config = oldConfig?.plus(newConfig) ?: newConfig
            val jsonString = Gson().toJson(config)
            vm.book.value?.categoryConfig = jsonString
            vm.updateConfig(jsonString)
        }
    }

    private fun showDeleteDialog(position: Int, item: CategoryEntity) {
        lifecycleScope.launch(block = CategoryManagerActivityShowDeleteDialogClosure(item, this, position))
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Pads the root by the system bar insets and returns them unconsumed, so child views still
        // receive them.
        ViewCompat.setOnApplyWindowInsetsListener(findViewById(R.id.category_manager)) { v, insets ->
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
        loadData()
    }

    companion object {

        fun actionStart(context: Context, billType: Int) {
            val intent = Intent(context, CategoryManagerActivity::class.java)
            intent.putExtra("billType", billType)
            context.startActivity(intent)
        }

        /**
         * Differs from the overload below only in parameter order: (Int, String) carries a
         * prizeId, and (String, Int) carries a categoryId.
         */
        fun actionStart(context: Context, billType: Int, prizeId: String) {
            val intent = Intent(context, CategoryManagerActivity::class.java)
            intent.putExtra("billType", billType)
            intent.putExtra("prizeId", prizeId)
            context.startActivity(intent)
        }

        fun actionStart(context: Context, categoryId: String, billType: Int) {
            val intent = Intent(context, CategoryManagerActivity::class.java)
            intent.putExtra("categoryId", categoryId)
            intent.putExtra("billType", billType)
            context.startActivity(intent)
        }
    }
}
