/*
 * Suspends for 3500 ms, then runs the callback in the caller's coroutine.
 */
package app.ui

import kotlinx.coroutines.delay

suspend inline fun delayedInvoke(crossinline callback: () -> Unit) {
    delay(3500)
    callback()
}
