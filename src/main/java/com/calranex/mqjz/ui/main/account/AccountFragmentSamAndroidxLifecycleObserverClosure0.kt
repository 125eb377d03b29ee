/*
 * Wraps a Kotlin function as a LiveData Observer, forwarding each changed value to it.
 */
package com.calranex.mqjz.ui.main.account

import androidx.lifecycle.Observer
import kotlin.jvm.internal.FunctionAdapter

internal class AccountFragmentSamAndroidxLifecycleObserverClosure0<T>(private val function: (T) -> Unit) : Observer<T>,
    FunctionAdapter {
    override fun onChanged(t: T) {
        function(t)
    }

    /**
     * Equal when both wrap the same function; hashCode uses that same function, so the two stay
     * consistent.
     */
    override fun equals(other: Any?): Boolean {
        if (other !is Observer<*> || other !is FunctionAdapter) return false
        return getFunctionDelegate() == other.getFunctionDelegate()
    }

    override fun getFunctionDelegate(): Function<*> = function

    override fun hashCode(): Int = getFunctionDelegate().hashCode()
}
