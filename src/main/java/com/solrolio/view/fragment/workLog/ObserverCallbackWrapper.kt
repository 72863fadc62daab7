package com.solrolio.view.fragment.workLog

import androidx.lifecycle.Observer

import kotlin.jvm.internal.FunctionAdapter

/** Observer that forwards each value to the wrapped function; equal to any adapter of the same function. */
class ObserverCallbackWrapper(
    private val function: (Any?) -> Unit
) : Observer<Any?>, FunctionAdapter {
    override fun onChanged(value: Any?) {
        function(value)
    }

    override fun getFunctionDelegate(): Function<*> = function
    /**
     * Two wrappers of one function compare equal, and hashCode follows the function, so hashed
     * lookups treat them as one observer.
     */
    override fun equals(other: Any?): Boolean =
        other is Observer<*> && other is FunctionAdapter && function == other.getFunctionDelegate()
    override fun hashCode(): Int = function.hashCode()
}
