/*
 * Waits 300 ms, then sends a photo camera navigation command through the view model's
 * hasNoProjects.
 */
package app.clockin5

import app.di.PhotoCameraArgs
import app.ui.toNavigationCommand
import kotlinx.coroutines.delay

internal suspend fun delayedNavigationJob(viewModel: ClockInMainViewModel) {
    delay(300)

    viewModel.hasNoProjects.send(
        PhotoCameraArgs(0).toNavigationCommand()
    )
}
