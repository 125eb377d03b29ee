/*
 * Base for view-binding activities: it applies the saved colour theme, creates the binding once,
 * calls the setup hook, then shows the binding's root. The theme read at construction is checked
 * again on restart, and a changed setting restarts the activity with its original intent.
 */
package com.calranex.mqjz.base

import android.os.Bundle

import androidx.activity.enableEdgeToEdge
import androidx.annotation.CallSuper
import androidx.appcompat.app.AppCompatActivity
import androidx.viewbinding.ViewBinding

import com.calranex.mqjz.R
import com.calranex.mqjz.manager.SpManager

abstract class BaseActivity<VB : ViewBinding> : AppCompatActivity() {
    /**
     * Set in onCreate and cleared in onDestroy, so binding throws if it is read outside that
     * window.
     */
    private var _binding: VB? = null
    open fun beforeDestroy() {
    }

    abstract fun getViewBinding(): VB
    val binding: VB
        get() = _binding!!

    /**
     * Read once at construction; this is the theme the activity was built with.
     */
    private val themeId = SpManager.themeId

    @CallSuper
    public override fun onCreate(savedInstanceState: Bundle?) {
        if (SpManager.themeId != "theme_default") {
            // setTheme must come before super.onCreate so that inflated views pick up the style;
            // "theme_default" skips this and keeps the manifest theme.
            applyTheme(themeId)
        }
        super.onCreate(savedInstanceState)
        // getViewBinding is called once here; later access goes through the cached instance.
        _binding = getViewBinding()
        enableEdgeToEdge()
        // Runs before setContentView, so the binding's views exist but are not yet attached to the
        // window.
        initView(savedInstanceState)
        setContentView(binding.root)
    }

    open fun initView(savedInstanceState: Bundle?) {}


    @CallSuper
    public override fun onDestroy() {
        super.onDestroy()
        // Runs before the binding is cleared, so subclasses can still reach their views.
        beforeDestroy()
        _binding = null
    }

    private fun applyTheme(themeType: String) {
        // Unknown ids fall back to the default style.
        when (themeType) {
            "theme_blue" -> {
                setTheme(R.style.Theme_MiaoQian_Blue)
            }

            "theme_green" -> {
                setTheme(R.style.Theme_MiaoQian_Green)
            }

            "theme_pink" -> {
                setTheme(R.style.Theme_MiaoQian_Red)
            }

            "theme_purple" -> {
                setTheme(R.style.Theme_MiaoQian_Purple)
            }

            "theme_gray" -> {
                setTheme(R.style.Theme_MiaoQian_Gray)
            }

            else -> setTheme(R.style.Theme_MiaoQian_Default)
        }
    }

    public override fun onRestart() {
        super.onRestart()
        if (themeId != SpManager.themeId) {
            finish()
            startActivity(intent)
        }
    }


}
