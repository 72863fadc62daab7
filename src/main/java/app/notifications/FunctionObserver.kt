/*
 * Wraps an ActionConsumer as a LiveData observer that forwards each value to it.
 */
package app.notifications

import androidx.lifecycle.Observer
import kotlin.jvm.internal.FunctionAdapter

class FunctionObserver(
    private val function: ActionConsumer,
) : Observer<Any?>, FunctionAdapter {

    /**
     * Any observer adapter delegating to the same function counts as equal, and hashCode uses the
     * function so hashing stays consistent with that equality.
     */
    override fun equals(other: Any?): Boolean {
        return other is Observer<*> && other is FunctionAdapter && function == other.getFunctionDelegate()
    }

    override fun getFunctionDelegate(): Function<*> = function

    override fun hashCode(): Int = function.hashCode()

    override fun onChanged(value: Any?) {
        function.invoke(value)
    }
}
