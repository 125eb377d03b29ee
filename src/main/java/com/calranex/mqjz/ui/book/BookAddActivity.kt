/*
 * Creates a new book or edits an existing one, depending on whether a BookEntity arrives in the
 * intent under "data". The form values (name, start day, resourceName and the entity being edited)
 * live in BookAddViewModel, and the dialogs and list write them there while also updating the
 * visible text directly. loadData fills the view model and asks it to load the category list. The
 * categoryList observer set up in watchData then picks the default for a new book, or reselects
 * the stored one when editing. Save and delete call suspend functions on the view model and close
 * the screen once they return.
 */
package com.calranex.mqjz.ui.book

import android.content.Context
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.os.Parcelable
import android.text.InputType
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope

import com.calranex.base.extensions.hideView
import com.calranex.base.extensions.setOnThrottleClickListener
import com.calranex.base.util.AnimationUtil
import com.calranex.mqjz.base.BaseActivity
import com.calranex.mqjz.database.entity.BookEntity
import com.calranex.mqjz.databinding.ActivityBookAddBinding
import com.calranex.mqjz.manager.UserManager
import com.calranex.mqjz.model.BookCategoryModel
import com.calranex.mqjz.ui.book.adapter.BookCategoryItemAdapter
import com.calranex.mqjz.ui.dialog.ConfirmDialog
import com.calranex.mqjz.ui.dialog.InputDialog
import com.calranex.mqjz.util.Tips

import kotlinx.coroutines.launch

class BookAddActivity : BaseActivity<ActivityBookAddBinding>() {
    /**
     * Stays null until initRecyclerView creates it. Both the item click listener and the
     * categoryList observer go through it.
     */
    private var mAdapter: BookCategoryItemAdapter? = null

    override fun getViewBinding() = ActivityBookAddBinding.inflate(layoutInflater)

    val vm by lazy { ViewModelProvider(this)[BookAddViewModel::class.java] }

    private fun initInputView() {
        binding.llName.setOnThrottleClickListener {
            InputDialog(this).apply {
                // The name is limited to 10 characters; the confirmed value is stored in the view
                // model and shown at once.
                maxLength = 10
                title = "账本名称"
                setValue(vm.name)
                setListener(object : InputDialog.Listener {
                    override fun onConfirm(value: String) {
                        vm.name = value
                        this@BookAddActivity.binding.tvName.text = value
                    }
                })
                build()
                show()
            }
        }

        // 账本周期的开始日，每月 1-28 日
        binding.llStartDay.setOnThrottleClickListener {
            // When doRoleAction refuses, the start-day dialog is never shown.
            if (!UserManager.doRoleAction(this, "月起始日")) return@setOnThrottleClickListener
            InputDialog(this).apply {
                maxLength = 2
                title = "月起始日"
                inputType = InputType.TYPE_CLASS_NUMBER
                setValue(vm.startDay.toString())
                // Auto-close is off so that an invalid entry keeps the dialog open; dismiss is
                // called only after the day passes validation.
                isAutoClose = false
                setListener(object : InputDialog.Listener {
                    override fun onConfirm(value: String) {
                        val day = value.toIntOrNull()
                        // Only 1 to 28 is accepted, so the day exists in every month. For example,
                        // "31" or "0" shows the tip, while "15" is stored and shown as "15 号".
                        if (day == null || day !in 1..28) {
                            Tips.show("请输入有效数字")
                            return
                        }
                        vm.startDay = day
                        this@BookAddActivity.binding.tvStartDay.text = "$day 号"
                        dismiss()
                    }
                })
                build()
                show()
            }
        }

        binding.btDelete.setOnThrottleClickListener {
            val dialog = ConfirmDialog(this)
            dialog.title = "删除"
            dialog.content = "您确定要删除该账本和账本内的账单记录吗？"
            dialog.confirm = "删除"
            dialog.setListener(object : ConfirmDialog.Listener {
                override fun onCancel() {}

                override fun onConfirm() {
                    // delete must complete before finish() closes the screen, so both run in order
                    // in one coroutine.
                    lifecycleScope.launch {
                        vm.delete()
                        finish()
                    }
                }
            })
            dialog.build()
            dialog.show()
        }
    }

    private fun initRecyclerView(){
        mAdapter = BookCategoryItemAdapter()

        // select moves the adapter's selection, and the clicked item's resourceName is stored for
        // the book.
        mAdapter?.setOnItemClickListener { adapter, _, position ->
            mAdapter?.select(position)
            vm.resourceName = (adapter.getItem(position) as BookCategoryModel).resourceName
        }

        binding.recycler.adapter = mAdapter
    }

    private fun initSaveButtonView(){
        binding.btSave.setOnThrottleClickListener {
            // An empty name blocks saving and shakes the name row instead.
            if (vm.name.isEmpty()){
                AnimationUtil.shake(binding.llName)
                return@setOnThrottleClickListener
            }
            lifecycleScope.launch {
                vm.save()
                finish()
            }
        }
    }

    private fun loadData() {
        // API 33 added the typed getParcelableExtra. Older versions use the untyped call with a
        // safe cast, so an extra of another type gives null and the screen opens in add mode.
        val data = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            intent.getParcelableExtra("data", BookEntity::class.java)
        } else {
            intent.getParcelableExtra<Parcelable>("data") as? BookEntity
        }
        if (data != null){
            vm.editData = data
            vm.name = data.name
            vm.resourceName = data.resourceName
            // A stored book with a null startDay defaults to 1.
            vm.startDay = data.startDay ?: 1

            binding.tvName.text = data.name

            binding.tvTitle.text = "编辑账本"
            // 默认账本不可删除
            if (data.deletable != 1) binding.btDelete.hideView()
        }else {
            binding.tvTitle.text = "添加账本"
            // A book that is still being added has nothing to delete, so the button is hidden.
            binding.btDelete.hideView()
        }
        // Shown in both modes; in add mode this is the view model's initial startDay.
        binding.tvStartDay.text = "${vm.startDay} 号"
        vm.loadCategoryList()
    }

    private fun watchData() {
        vm.categoryList.observe(this) {
            mAdapter?.submitList(it)
            // A new book defaults to the first category, while editing reselects the stored one.
            // If the stored name is not in the list, indexOfFirst gives -1 and that value is
            // passed to select.
            if (vm.editData == null) {
                vm.resourceName = it.first().resourceName
            } else {
                val index = it.indexOfFirst { m ->  m.resourceName == vm.resourceName }
                mAdapter?.select(index)
            }
        }
    }

    override fun initView(savedInstanceState: Bundle?) {
        super.initView(savedInstanceState)
        initInputView()
        initRecyclerView()
        initSaveButtonView()
        loadData()
        watchData()
    }

    companion object {
        fun actionStart(context: Context) {
            context.startActivity(
                Intent(
                    context, BookAddActivity::class.java
                )
            )
        }

        /**
         * The entity travels as a Parcelable extra under "data", the key that loadData reads.
         */
        fun actionStart(context: Context, data: BookEntity) {
            context.startActivity(
                Intent(
                    context, BookAddActivity::class.java
                ).apply {
                    putExtra("data", data)
                }
            )
        }
    }
}
