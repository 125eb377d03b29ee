/*
 * An activity that only hands its inflated view binding to BaseActivity. Callers open it through
 * actionStart, which needs just a Context, as the settings screen's support row does.
 */
package com.calranex.mqjz.ui.accessibility

import android.content.Context
import android.content.Intent
import com.calranex.mqjz.base.BaseActivity
import com.calranex.mqjz.databinding.ActivityAccessibilitySupportBinding

class AccessibilitySupportActivity:BaseActivity<ActivityAccessibilitySupportBinding>() {

    override fun getViewBinding(): ActivityAccessibilitySupportBinding =
        ActivityAccessibilitySupportBinding.inflate(layoutInflater)

    companion object{
        fun actionStart(context: Context) {
            context.startActivity(Intent(context, AccessibilitySupportActivity::class.java))
        }
    }
}
