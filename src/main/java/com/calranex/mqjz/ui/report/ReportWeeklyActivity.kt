/*
 * Screen whose view comes from ActivityReportWeeklyBinding; its initView runs BaseActivity's
 * version first, then initData and loadData in that order.
 */
package com.calranex.mqjz.ui.report

import android.os.Bundle
import com.calranex.mqjz.base.BaseActivity
import com.calranex.mqjz.databinding.ActivityReportWeeklyBinding

class ReportWeeklyActivity : BaseActivity<ActivityReportWeeklyBinding>() {

    override fun getViewBinding(): ActivityReportWeeklyBinding {
        return ActivityReportWeeklyBinding.inflate(layoutInflater)
    }

    override fun initView(savedInstanceState: Bundle?) {
        super.initView(savedInstanceState)
        initData()
        loadData()
    }

    private fun initData() {

    }

    private fun loadData() {

    }

}
