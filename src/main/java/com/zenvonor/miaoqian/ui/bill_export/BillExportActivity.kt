package com.zenvonor.miaoqian.ui.bill_export

import android.content.Context
import android.content.Intent

import com.zenvonor.base.base.BaseActivity
import com.zenvonor.miaoqian.databinding.ActivityBillExportBinding

class BillExportActivity : BaseActivity<ActivityBillExportBinding>() {
    override fun getViewBinding() = ActivityBillExportBinding.inflate(layoutInflater)

    companion object {
        fun actionStart(context: Context) {
            context.startActivity(
                Intent(
                    context, BillExportActivity::class.java
                )
            )
        }
    }
}
