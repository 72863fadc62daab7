/*
 * Waits half a second, then asks the view model to navigate back.
 */
package app.integration

import kotlinx.coroutines.delay

suspend fun delayedRefresh(viewModel: QuickBooksUserViewModel) {
    delay(500)
    viewModel.navigateBack()
}
