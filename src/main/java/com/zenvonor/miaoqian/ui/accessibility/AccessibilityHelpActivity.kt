/*
 * An activity that only hands its inflated help view binding to BaseActivity. Its actionStart
 * starts it from any Context with an explicit Intent naming this class.
 */
package com.zenvonor.miaoqian.ui.accessibility

import android.content.Context
import android.content.Intent
import com.zenvonor.base.base.BaseActivity
import com.zenvonor.miaoqian.databinding.ActivityAccessibilityHelpBinding

class AccessibilityHelpActivity:BaseActivity<ActivityAccessibilityHelpBinding>() {

    override fun getViewBinding(): ActivityAccessibilityHelpBinding = ActivityAccessibilityHelpBinding.inflate(layoutInflater)

    companion object{
        fun actionStart(context: Context) {
            context.startActivity(Intent(context, AccessibilityHelpActivity::class.java))
        }
    }
}
