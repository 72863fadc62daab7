/*
 * Waits 750 ms, then asks the given form view model to emit its dismiss event.
 */
package app.tasks

import kotlinx.coroutines.delay

class RefreshAfterDelayAction(private val viewModel: TaskFormViewModel) {

    suspend operator fun invoke() {
        delay(750L)
        viewModel.emitDismiss()
    }
}
