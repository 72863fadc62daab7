package app.ui

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.whenStarted
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * Launches the given block in this owner's lifecycle scope and runs it while the owner is at least started.
 */
fun LifecycleOwner.runWhenStarted(block: suspend CoroutineScope.() -> Unit) {
    lifecycleScope.launch {
        // Cancelled with the lifecycle scope; the block is paused, not cancelled, while the owner
        // is below started.
        whenStarted(block)
    }
}
