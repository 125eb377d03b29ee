/*
 * Shows one account book: its icon, name and remark, its expense, income and surplus totals, and
 * its bill list, with edit and delete buttons. Callers open it through actionStart, which passes
 * the BookEntity as a parcelable extra. initData reads that extra and hands it to
 * BookDetailViewModel, which then loads the totals and the bills. watchData launches one
 * lifecycleScope coroutine per view-model flow and one observer on getBillList(), so the views are
 * written only from view-model state. Deleting goes through a confirm dialog, updates
 * SpManager.bookId when needed, posts a BookEvent and closes the screen.
 */
package com.calranex.mqjz.ui.book

import android.content.Context
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.util.Log
import androidx.core.content.ContextCompat
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.RecyclerView
import com.calranex.base.extensions.hideView
import com.calranex.base.extensions.showView
import com.calranex.mqjz.R
import com.calranex.mqjz.base.BaseActivity
import com.calranex.mqjz.database.entity.BillEntity
import com.calranex.mqjz.database.entity.BookEntity
import com.calranex.mqjz.databinding.ActivityBookDetailBinding
import com.calranex.mqjz.event.BookEvent
import com.calranex.mqjz.manager.SpManager
import com.calranex.mqjz.database.repository.BookRepository
import com.calranex.mqjz.ui.adapter.BillItemAdapter
import com.calranex.mqjz.ui.dialog.ConfirmDialog
import java.util.Locale
import kotlinx.coroutines.launch
import org.greenrobot.eventbus.EventBus

class BookDetailActivity : BaseActivity<ActivityBookDetailBinding>() {

    companion object{
        fun actionStart(context: Context,data: BookEntity){
            val intent = Intent(context,BookDetailActivity::class.java)
            // The key "data" must match the one initData reads back.
            intent.putExtra("data",data)
            context.startActivity(intent)
        }
    }

    /**
     * ViewModelProvider(this) scopes the view model to this activity, so it survives configuration
     * changes.
     */
    val vm:BookDetailViewModel by lazy { ViewModelProvider(this)[BookDetailViewModel::class.java] }
    private var mAdapter: BillItemAdapter? = null

    override fun getViewBinding(): ActivityBookDetailBinding {
        return ActivityBookDetailBinding.inflate(layoutInflater)
    }

    override fun initView(savedInstanceState: Bundle?) {
        super.initView(savedInstanceState)
        initEditButtonView()
        initDeleteButtonView()
        initRecyclerView()
        // watchData runs before initData, so the collectors and the observer are already in place
        // when setData, loadSum and loadBillList push values.
        watchData()
        initData()
    }

    private fun initData(){
        // The typed getParcelableExtra overload exists only from API 33. Older versions use the
        // untyped call with a safe cast, which yields null for a missing or foreign extra.
        val data =
            if (Build.VERSION.SDK_INT < 33) intent.getParcelableExtra("data") as? BookEntity
        else intent.getParcelableExtra("data", BookEntity::class.java)

        // Without a book extra nothing is loaded, and the views keep their layout defaults.
        if (data != null){
            vm.setData(data)
            vm.loadSum()
            vm.loadBillList()
        }
    }

    override fun onResume() {
        super.onResume()
        // This runs on every resume, including the first one after initView and the return from
        // BookAddActivity, so the book is reloaded each time.
        vm.loadBook()
    }

    private fun initEditButtonView(){
        binding.btEdit.setOnClickListener {
            BookAddActivity.actionStart(
                this@BookDetailActivity,
                vm.editData.value!!
            )

        }
    }
    private fun initDeleteButtonView(){
        binding.btDelete.setOnClickListener {
            showDeleteDialog()
        }
    }
    private fun initRecyclerView(){

        val adapter = BillItemAdapter()
        mAdapter = adapter

        adapter.setStateViewLayout(this, R.layout.list_book_nodata)
        // The state view stays off until the first bill list arrives, so the list_book_nodata
        // layout does not appear before loading ends.
        adapter.isStateViewEnable = false

        adapter.registerAdapterDataObserver(object : RecyclerView.AdapterDataObserver(){
            override fun onItemRangeChanged(positionStart: Int, itemCount: Int) {
            }

            override fun onItemRangeRemoved(positionStart: Int, itemCount: Int) {
            }
        })

        adapter.setOnItemClickListener { _, _, position ->
            val bill = adapter.items[position] as BillEntity
        }

        binding.recycler.setAdapter(mAdapter)
    }
    private fun showDeleteDialog(){
        val dialog = ConfirmDialog(this@BookDetailActivity)
        dialog.title = "删除"
        dialog.content = "您确定要删除该账本和账本内的账单记录吗？"
        dialog.confirm = "删除"
        dialog.setListener(object : ConfirmDialog.Listener {
            override fun onCancel() {

            }
            override fun onConfirm() {
                this@BookDetailActivity.lifecycleScope.launch {
                    // If editData holds no book, nothing is deleted and the screen stays open.
                    vm.editData.value?.let {
                        vm.delete(it)
                        // The current book was deleted: fall back to the first remaining one
                        if (it.id == SpManager.bookId){
                            try {
                                // If load() returns an empty list, the index throws and the catch
                                // only logs it, so bookId keeps the deleted id.
                                SpManager.bookId = BookRepository.load()[0].id
                            }
                            catch (e:Exception){
                                Log.d("SpManager.bookId",e.toString())
                            }
                        }
                        // The event is posted after the delete and the bookId update, and then the
                        // screen finishes.
                        EventBus.getDefault().post(BookEvent(2,it))
                        finish()
                    }
                }
            }
        })
        dialog.build()
        dialog.show()
    }
    /** The integer and the two-digit decimal part of an amount, e.g. -12.5 gives ("-12", "50"). */
    private fun splitAmount(value: Double): Pair<String, String> {
        // Locale.ROOT fixes the decimal separator to '.', which the split depends on. Values are
        // rounded to two places, so 3.456 gives "3.46".
        val parts = String.format(Locale.ROOT, "%.2f", value).split(".")
        return parts[0] to parts[1]
    }

    private fun watchData(){
        this@BookDetailActivity.lifecycleScope.launch {
            vm.editData.collect {
                // A null value is skipped, so the views stay unchanged until a book is set.
                if (it == null) return@collect
                binding.ivResource.setImageResource(BookRepository.getResourceId(it.resourceName))
                binding.tvName.text = it.name
                if (it.remark.isEmpty()){
                    binding.tvDescription.text = "------"
                }
                else{
                    binding.tvDescription.text = it.remark
                }
                // Only deletable == 1 shows both buttons; any other value hides both.
                if (it.deletable == 1){
                    binding.btEdit.showView()
                    binding.btDelete.showView()
                }
                else{
                    binding.btEdit.hideView()
                    binding.btDelete.hideView()
                }
            }
        }

        this@BookDetailActivity.lifecycleScope.launch {
            vm.expense.collect {
                val (a,b) = splitAmount(it)
                binding.tvExpenseAmount.text = a
                // The dot is added here because splitAmount drops it, so 7.5 shows as "7" and
                // ".50".
                binding.tvExpenseAmountDecimal.text = ".$b"
            }
        }

        this@BookDetailActivity.lifecycleScope.launch {
            vm.income.collect (object : kotlinx.coroutines.flow.FlowCollector<Double> {
                override suspend fun emit(value: Double) {
                    val (a,b)  = splitAmount(value)
                    binding.tvIncomeAmount.setText(a)
                    binding.tvIncomeAmountDecimal.setText(".$b")
                }
            })
        }

        this@BookDetailActivity.lifecycleScope.launch {
            vm.surplus.collect (object : kotlinx.coroutines.flow.FlowCollector<Double> {
                override suspend fun emit(value: Double) {
                    // Zero keeps the gray, a positive value picks the income color and a negative
                    // one the expense color. For example, -3.2 is shown as "-3.20" in the expense
                    // color.
                    var colorId = R.color.middleGray
                    if (value > 0) {
                        colorId = R.color.colorIncome
                    }
                    if (value < 0) {
                        colorId = R.color.colorExpense
                    }
                    binding.tvSurplus.setTextColor(
                        ContextCompat.getColor(
                            this@BookDetailActivity,
                            colorId
                        )
                    )
                    val (a,b)  = splitAmount(value)
                    // The layout has one surplus view, so both parts go into it.
                    binding.tvSurplus.setText("$a.$b")
                }
            })
        }
        vm.getBillList().observe(this) { articleList ->
            mAdapter?.isStateViewEnable = true
            mAdapter?.submitList(articleList)
        }
    }

}
