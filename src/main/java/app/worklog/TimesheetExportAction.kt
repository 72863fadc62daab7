package app.worklog

import androidx.camera.view.PreviewView
import app.camera.ui.CameraViewModel
import app.di.OpenProjectDetailsArgs
import app.notifications.NotificationsViewModel
import app.onboarding3.BaseViewModel
import app.ui.indexOfFirstOrNull
import app.ui.unboxOrZero
import com.solrolio.entity.punch.Punch
import com.solrolio.entity.punch.PunchEditingData
import com.solrolio.enums.EditTimeScenario

/**
 * Mode picks the view model and argument types: 0 needs a WorkLogViewModel and a Punch, 1 a
 * NotificationsViewModel and a String project id, anything else a CameraViewModel and a
 * PreviewView. A mismatch throws ClassCastException.
 */
class TimesheetExportAction(
    private val viewModel: BaseViewModel,
    private val argument: Any?,
    private val mode: Int
) : () -> Unit {
    override fun invoke() {
        when (mode) {
            0 -> {
                val workLogViewModel = viewModel as WorkLogViewModel
                // With no current user, no edit request is made. Days are compared as strings, so
                // latest-first holds only for ISO-style date prefixes.
                val user = workLogViewModel.currentUser ?: return

                // Punches from all work logs, grouped by day (latest day first), each day sorted
                val allPunches = workLogViewModel.workLogs.flatMap { wl ->
                    wl.projects.orEmpty().flatMap { it.punches.orEmpty() }
                }.groupBy { it.clockedInAt.orEmpty().substringBefore('T') }
                    .toSortedMap(reverseOrder())
                    .flatMap { (_, punches) -> punches.sortedWith(ClockInTimeComparator(workLogViewModel)) }

                // Find index of tapped punch, 0 when absent
                val punch = argument as Punch
                val index = allPunches.indexOfFirstOrNull { it.id == punch.id }.unboxOrZero()

                // Collect all notes from all work logs
                val allNotes = workLogViewModel.workLogs.flatMap { it.notes.orEmpty() }

                // Only the current user is passed, with punches and notes from every work log.
                val editingData = PunchEditingData(
                    punches = allPunches,
                    selectedPunchIndex = index,
                    users = listOf(user),
                    notes = allNotes
                )

                workLogViewModel.punchToEdit.setValue(
                    editingData to EditTimeScenario.TIME_SHEET
                )
            }
            1 -> {
                val projectId = argument as String
                (viewModel as NotificationsViewModel).openProjectDetails(
                    OpenProjectDetailsArgs(projectId, false, null)
                )
            }
            else -> (viewModel as CameraViewModel).startCamera(argument as PreviewView)
        }
    }
}
