package com.zenvonor.miaoqian.ui.accessibility

import android.content.Context
import android.content.Intent
import com.zenvonor.base.base.BaseActivity
import com.zenvonor.miaoqian.databinding.ActivityAccessibilitySupportBinding

/**
 * Static support-list screen: it only inflates its binding and relies on BaseActivity for setup
 * and everything else shown.
 */
class AccessibilitySupportActivity:BaseActivity<ActivityAccessibilitySupportBinding>() {

    override fun getViewBinding(): ActivityAccessibilitySupportBinding =
        ActivityAccessibilitySupportBinding.inflate(layoutInflater)

    companion object{
        // Starts a plain activity; a non-activity context may need FLAG_ACTIVITY_NEW_TASK, which
        // is not added here.
        fun actionStart(context: Context) {
            context.startActivity(Intent(context, AccessibilitySupportActivity::class.java))
        }
    }
}
