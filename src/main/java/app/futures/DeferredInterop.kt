/*
 * Wraps any Deferred as a ListenableFuture of its untyped result, passing a fixed label as the
 * resolver's tag.
 */
package app.futures

import androidx.concurrent.futures.CallbackToFutureAdapter
import com.google.common.util.concurrent.ListenableFuture
import kotlinx.coroutines.Deferred

fun Deferred<*>.asListenableFuture(): ListenableFuture<Any?> {
    return CallbackToFutureAdapter.getFuture(
        DeferredFutureResolver(
            this,
            "Deferred.asListenableFuture"
        )
    )
}
