package com.calranex.mqjz.ui.main.bill

import androidx.lifecycle.Observer
import kotlin.jvm.internal.FunctionAdapter

/**
 * Wraps a lambda as a LiveData Observer.
 */
internal class BillFragmentSamAndroidxLifecycleObserverClosure0(private val function: (Any?) -> Unit) : Observer<Any?>, FunctionAdapter {

    override fun equals(other: Any?): Boolean {
        // Wrappers around the same function compare equal, so removing an observer by a fresh
        // wrapper still matches.
        return other is Observer<*> && (other is FunctionAdapter && functionDelegate == other.functionDelegate)
    }

    override val functionDelegate: Function<*>
        get() = function

    override fun hashCode() = functionDelegate.hashCode()

    override fun onChanged(t: Any?) = function(t)
}
