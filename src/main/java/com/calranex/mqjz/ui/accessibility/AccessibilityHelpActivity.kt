/*
 * Shows a static accessibility help screen from its view binding, with no click handling or data
 * loading. Other screens open it through the companion actionStart, which passes no extras.
 * onCreate keeps its content clear of the system bars by padding the root view, whose id is
 * accessibility_help, by the current system bar insets.
 */
package com.calranex.mqjz.ui.accessibility

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import com.calranex.mqjz.R
import com.calranex.mqjz.base.BaseActivity
import com.calranex.mqjz.databinding.ActivityAccessibilityHelpBinding

class AccessibilityHelpActivity : BaseActivity<ActivityAccessibilityHelpBinding>() {
    override fun getViewBinding(): ActivityAccessibilityHelpBinding {
        return ActivityAccessibilityHelpBinding.inflate(layoutInflater)
    }
    companion object {
        fun actionStart(context: Context) {
            val intent = Intent(context, AccessibilityHelpActivity::class.java)
            context.startActivity(intent)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // 处理 insets
        val decorView = findViewById<View>(R.id.accessibility_help)
        // Each insets dispatch overwrites the view's padding with the bar sizes; returning the
        // insets unconsumed leaves them visible to child views.
        ViewCompat.setOnApplyWindowInsetsListener(decorView) { view, insets ->
            val systemBars = insets.getInsets(WindowInsetsCompat.Type.systemBars())
            view.setPadding(systemBars.left, systemBars.top, systemBars.right, systemBars.bottom)
            insets
        }
    }
}
