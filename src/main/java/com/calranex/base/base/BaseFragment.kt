/*
 * Base for view-binding fragments with a deferred first load. Per view, onCreateView inflates the
 * binding, onViewCreated calls initView, the first onResume calls lazyLoad, and onDestroyView
 * clears both the binding and the loaded flag.
 */
package com.calranex.base.base

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.viewbinding.ViewBinding

/**
 * initView runs when the view is created; lazyLoad runs on the first onResume after that, so a
 * page that is created but not yet shown (a ViewPager2 page off screen) defers its loading.
 */
abstract class BaseFragment<VB : ViewBinding> : Fragment() {
    private var _binding: VB? = null
    /**
     * Throws NullPointerException through !! before onCreateView or after onDestroyView.
     */
    val binding: VB
        get() = _binding!!

    /**
     * True from the first onResume of the current view until that view is destroyed.
     */
    private var isLoaded = false

    abstract fun getViewBinding(inflater: LayoutInflater, container: ViewGroup?): VB

    open fun initView(savedInstanceState: Bundle?) {}

    open fun lazyLoad() {}

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        _binding = getViewBinding(inflater, container)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initView(savedInstanceState)
    }

    override fun onResume() {
        super.onResume()
        // Later resumes of the same view, e.g. returning from another activity, skip lazyLoad.
        if (!isLoaded) {
            isLoaded = true
            lazyLoad()
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // A recreated view is new, so it gets its lazyLoad again.
        isLoaded = false
        _binding = null
    }
}
