/*
 * Shows a binding layout in a plain android.app.Dialog. mCancelable keeps the cancel setting so it
 * can be given before the Dialog exists and applied when build() creates it; until build(), window
 * is null and show and dismiss do nothing.
 */
package com.calranex.base.base

import android.app.Dialog
import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.view.ViewGroup
import android.view.Window
import androidx.viewbinding.ViewBinding

/**
 * A dialog built on a Context (an activity, or a service's themed context) rather than a
 * FragmentManager. Settings are made on the subclass first, then build() inflates the binding,
 * creates the window and runs initView, and show() shows it.
 */
abstract class BaseWindowDialog<VB : ViewBinding>(private val mContext: Context) {
    private var _binding: VB? = null
    val binding: VB
        get() = _binding!!

    private var mDialog: Dialog? = null

    private var mCancelable = true

    /**
     * Null until build(); a caller sets the window type here between build() and show().
     */
    val window: Window?
        get() = mDialog?.window

    abstract fun getViewBinding(): VB

    open fun initView() {}

    fun build() {
        _binding = getViewBinding()
        mDialog = Dialog(mContext).apply {
            // The title feature must be requested before setContentView, or Dialog throws.
            requestWindowFeature(Window.FEATURE_NO_TITLE)
            setContentView(binding.root)
            // A transparent window background lets the layout draw its own background and corners
            // instead of the theme's frame.
            window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            window?.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
            setCancelable(mCancelable)
        }
        // Called after the Dialog is made, so initView can use binding and window.
        initView()
    }

    /**
     * Whether back and a tap outside close the dialog; may be set before or after build().
     */
    fun setCancelable(cancelable: Boolean) {
        mCancelable = cancelable
        mDialog?.setCancelable(cancelable)
    }

    fun show() {
        mDialog?.show()
    }

    open fun dismiss() {
        mDialog?.dismiss()
    }
}
