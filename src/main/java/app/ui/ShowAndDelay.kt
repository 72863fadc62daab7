package app.ui

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

/** Runs [action] on [dispatcher] once [delayMillis] have passed, e.g. to hide a label just shown. */
fun showAndDelay(dispatcher: CoroutineDispatcher, delayMillis: Long = 2000L, action: () -> Unit) {
    CoroutineScope(dispatcher).launch {
        delay(delayMillis)
        action()
    }
}
