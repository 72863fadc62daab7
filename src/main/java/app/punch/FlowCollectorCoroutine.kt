/*
 * After a 450 ms delay, republishes the current index and, only when it is 0, selects that
 * position.
 */
package app.punch

import kotlinx.coroutines.delay

suspend fun FlowCollectorCoroutine(viewModel: PunchEditViewModel) {
    delay(450)
    viewModel.selectIndexEvent.setValue(viewModel.currentIndex)
    if (viewModel.currentIndex == 0) viewModel.selectPosition(viewModel.currentIndex)
}
