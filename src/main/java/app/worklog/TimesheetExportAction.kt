/*
 * Runs one of three actions chosen by mode. Mode 0 edits a punch, mode 1 opens project details
 * from a notification, and any other value starts the camera on a preview view.
 */
package app.worklog

import androidx.camera.view.PreviewView
import app.camera.ui.CameraViewModel
import app.di.OpenProjectDetailsArgs
import app.notifications.NotificationsViewModel
import app.onboarding3.BaseViewModel
import com.solrolio.entity.punch.Punch

class TimesheetExportAction(
    private val viewModel: BaseViewModel,
    private val argument: Any?,
    private val mode: Int
) : () -> Unit {
    override fun invoke() {
        // viewModel and argument must both have the types each mode casts to, or the call throws.
        when (mode) {
            0 -> (viewModel as WorkLogViewModel).editPunch(argument as Punch)
            1 -> {
                val projectId = argument as String
                (viewModel as NotificationsViewModel).navigateTo(
                    OpenProjectDetailsArgs(projectId, false, null)
                )
            }
            else -> (viewModel as CameraViewModel).startCamera(argument as PreviewView)
        }
    }
}
