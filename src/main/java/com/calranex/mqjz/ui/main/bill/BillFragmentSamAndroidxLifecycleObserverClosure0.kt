/*
 * Wraps a (T) -> Unit function as a LiveData Observer. Equality and hash code follow the wrapped
 * function, so two wrappers of the same function count as the same observer.
 */
package com.calranex.mqjz.ui.main.bill

import androidx.lifecycle.Observer
import kotlin.jvm.internal.FunctionAdapter

internal class BillFragmentSamAndroidxLifecycleObserverClosure0<T>(private val function: (T) -> Unit) : Observer<T>, FunctionAdapter {

    override fun equals(other: Any?): Boolean {
        return other is Observer<*> && (other is FunctionAdapter && getFunctionDelegate() == other.getFunctionDelegate())
    }

    override fun getFunctionDelegate(): Function<*> = function

    override fun hashCode() = getFunctionDelegate().hashCode()

    override fun onChanged(t: T) = function(t)
}
