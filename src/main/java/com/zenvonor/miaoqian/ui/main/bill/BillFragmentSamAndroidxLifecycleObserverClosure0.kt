/*
 * Adapts a Kotlin function to a lifecycle Observer, passing every changed value to that function.
 */
package com.zenvonor.miaoqian.ui.main.bill

import androidx.lifecycle.Observer
import kotlin.jvm.internal.FunctionAdapter

class BillFragmentSamAndroidxLifecycleObserverClosure0(private val function: (Any?)->Unit): Observer<Any?>, FunctionAdapter {
    override val functionDelegate: Function<*>
        get() = function
    /**
     * Equal when the other object is also an Observer and FunctionAdapter wrapping an equal
     * function; hashCode hashes that same function, so the two agree.
     */
    override fun equals(other: Any?): Boolean {
        return other is Observer<*> && other is FunctionAdapter && functionDelegate == other.functionDelegate
    }

    override fun hashCode(): Int = functionDelegate.hashCode()

    override fun onChanged(t: Any?) = function(t)
}
