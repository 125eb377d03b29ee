/*
 * Wraps a lambda as a LiveData Observer that forwards each value to it, with equality based on the
 * wrapped function.
 */
package com.zenvonor.miaoqian.ui.main.statistic

import androidx.lifecycle.Observer
import kotlin.jvm.internal.FunctionAdapter

/**
 * 观察者
 */
private class StatisticFragmentObserver(private val function: (Any?) -> Unit) :
    Observer<Any?>, FunctionAdapter {
    override fun onChanged(value: Any?) {
        function.invoke(value)
    }

    override fun getFunctionDelegate(): Function<*> = function

    override fun equals(other: Any?): Boolean {
        return other is Observer<*> && other is FunctionAdapter && getFunctionDelegate() == other.getFunctionDelegate()
    }

    override fun hashCode(): Int {
        // Hashes by the same delegate that equals compares, so equal wrappers hash alike.
        return getFunctionDelegate().hashCode()
    }
}
