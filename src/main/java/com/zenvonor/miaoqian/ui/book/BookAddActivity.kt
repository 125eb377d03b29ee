package com.zenvonor.miaoqian.ui.book

import android.content.Context
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.os.Parcelable
import android.text.Editable
import android.text.TextWatcher
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope

import com.zenvonor.base.base.BaseActivity
import com.zenvonor.miaoqian.database.book.BookEntity
import com.zenvonor.miaoqian.databinding.ActivityBookAddBinding
import com.zenvonor.miaoqian.model.BookCategoryModel
import com.zenvonor.miaoqian.ui.book.adapter.BookCategoryItemAdapter

import click.setOnClick
import shake.ShakeUtils

import kotlinx.coroutines.launch

class BookAddActivity : BaseActivity<ActivityBookAddBinding>() {
    private var mAdapter: BookCategoryItemAdapter? = null

    override fun getViewBinding() = ActivityBookAddBinding.inflate(layoutInflater)

    val vm by lazy { ViewModelProvider(this)[BookAddViewModel::class.java] }

    private fun initInputView() {
        binding.etName.addTextChangedListener(object : TextWatcher{
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                vm.name = s.toString()
            }

            override fun afterTextChanged(s: Editable?) {}
        })

        binding.etRemark.addTextChangedListener(object : TextWatcher{
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                vm.remark = s.toString()
            }

            override fun afterTextChanged(s: Editable?) {}
        })
    }

    private fun initRecyclerView(){
        mAdapter = BookCategoryItemAdapter()

        mAdapter?.setOnItemClickListener { adapter, _, position ->
            mAdapter?.select(position)
            vm.resourceName = (adapter.getItem(position) as BookCategoryModel).resourceName
        }

        binding.recycler.adapter = mAdapter
    }

    private fun initSaveButtonView(){
        binding.btSave.setOnClick {
            if (vm.name.isEmpty()){
                ShakeUtils.shake(binding.etName)
                return@setOnClick
            }
            lifecycleScope.launch {
                vm.save()
                finish()
            }
        }
    }

    private fun loadData() {
        val data = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            intent.getParcelableExtra("data", BookEntity::class.java)
        } else {
            intent.getParcelableExtra<Parcelable>("data") as? BookEntity
        }
        if (data != null){
            vm.data = data
            vm.resourceName = data.resourceName

            binding.etName.setText(data.name)
            binding.etRemark.setText(data.remark)

            binding.tvTitle.text = "编辑账本"
        }else {
            binding.tvTitle.text = "添加账本"
        }
        vm.loadCategoryList()
    }

    private fun watchData() {
        vm.categoryList.observe(this) {
            mAdapter?.submitList(it)
            if (vm.editData == null) {
                vm.resourceName = it.last().resourceName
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
