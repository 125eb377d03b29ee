/*
 * A plain DialogFragment whose content is the subclass's binding root: getViewBinding is called in
 * onCreateView, and initView follows from onViewCreated.
 */
package com.calranex.base.base

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import androidx.viewbinding.ViewBinding

/**
 * A DialogFragment showing the binding that getViewBinding inflates; initView runs once the view
 * exists, and binding is only valid between onCreateView and onDestroyView.
 */
abstract class BaseDialog<VB : ViewBinding> : DialogFragment() {
    private var _binding: VB? = null
    /**
     * Reading this outside the view's lifetime throws NullPointerException through !!.
     */
    val binding: VB
        get() = _binding!!

    abstract fun getViewBinding(inflater: LayoutInflater, container: ViewGroup?): VB

    open fun initView() {}

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        _binding = getViewBinding(inflater, container)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initView()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Cleared because the fragment can live on after its view is destroyed; keeping it would
        // hold the old views.
        _binding = null
    }
}
