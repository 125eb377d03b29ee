package com.zenvonor.miaoqian.ui.bill_import

import android.content.Context
import android.content.Intent

import com.zenvonor.base.base.BaseActivity
import com.zenvonor.miaoqian.databinding.ActivityBillImportBinding

class BillImportActivity : BaseActivity<ActivityBillImportBinding>() {
    override fun getViewBinding() = ActivityBillImportBinding.inflate(layoutInflater)

    companion object {
        fun actionStart(context: Context) {
            context.startActivity(
                Intent(
                    context, BillImportActivity::class.java
                )
            )
        }
    }
}
