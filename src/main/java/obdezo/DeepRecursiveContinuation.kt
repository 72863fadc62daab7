/*
 * Acts as a DeepRecursiveScope that is also its own Continuation. callRecursive saves the argument
 * and the caller's continuation, then suspends. resumeWith clears the saved continuation and keeps
 * the completion result. Its context is always empty, so nothing here dispatches or intercepts.
 */
package obdezo

import kotlin.DeepRecursiveScope
import kotlin.coroutines.Continuation
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.EmptyCoroutineContext
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn
import recursion.RecursiveBlock

internal class DeepRecursiveContinuation<T, R> : DeepRecursiveScope<T, R>(), Continuation<R> {

    override val context: CoroutineContext get() = EmptyCoroutineContext

    lateinit var stateHolder: RecursiveBlock
    /**
     * Holds the argument from the most recent callRecursive call.
     */
    var unitResult: T? = null

    /**
     * Non-null only while a callRecursive call is suspended. resumeWith sets it back to null.
     */
    var resumeContinuation: Continuation<Any?>? = null

    /**
     * Stores the whole Result wrapper, not the unwrapped value, so a failure is kept rather than
     * thrown here.
     */
    lateinit var result: Any

    // Stores the argument and the caller's frame, then suspends until resumed
    @Suppress("UNCHECKED_CAST")
    override suspend fun callRecursive(value: T): R = suspendCoroutineUninterceptedOrReturn { cont ->
        resumeContinuation = cont as Continuation<Any?>
        // Nothing in this method resumes cont. Returning COROUTINE_SUSPENDED leaves the caller
        // suspended until something resumes the saved continuation.
        unitResult = value
        COROUTINE_SUSPENDED
    }

    override fun resumeWith(result: Result<R>) {
        resumeContinuation = null
        this.result = result
    }
}
