/*
 * Shows the share screen, which callers open through actionStart. BaseActivity inflates the view
 * binding, and onCreate pads the root view to keep content clear of the system bars.
 */
package com.calranex.mqjz.ui.share

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import com.calranex.mqjz.R
import com.calranex.mqjz.base.BaseActivity
import com.calranex.mqjz.databinding.ActivityShareAppBinding

class ShareAppActivity : BaseActivity<ActivityShareAppBinding>() {
    override fun getViewBinding(): ActivityShareAppBinding {
        return  ActivityShareAppBinding.inflate(layoutInflater)
    }

    override fun initView(savedInstanceState: Bundle?) {
        super.initView(savedInstanceState)

    }

    companion object{
        /**
         * Adds no FLAG_ACTIVITY_NEW_TASK, so the given context is expected to be an Activity.
         */
        fun actionStart(context: Context){
            val intent= Intent(context, ShareAppActivity::class.java)
            context.startActivity(intent)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The lookup runs after super.onCreate, so the content view holding R.id.page must already
        // be set by then.
        ViewCompat.setOnApplyWindowInsetsListener(findViewById(R.id.page)) { v, insets ->
            val systemBars = insets.getInsets(WindowInsetsCompat.Type.systemBars())
            v.setPadding(systemBars.left, systemBars.top, systemBars.right, systemBars.bottom)
            // The insets are returned unconsumed so child views still receive them.
            insets
        }
    }

}
