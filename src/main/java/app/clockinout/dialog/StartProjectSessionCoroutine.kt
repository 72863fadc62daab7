/*
 * Starts the manual clock-out add-note flow for a project, linked to every punch id the dialog
 * holds.
 */
package app.clockinout.dialog

import app.viewmodel2.createNoteFlow
import com.solrolio.entity.project.Project
import com.solrolio.enums.NoteFlowType

fun startProjectSession(viewModel: ClockInOutDialogViewModel, project: Project) {
    // Captured before runWhenOnline, so the flow uses the time of this call even if the block runs
    // later.
    val timestamp = viewModel.dateTimeUtils.formatServerMillis(System.currentTimeMillis())

    viewModel.runWhenOnline {
        viewModel.navigateTo(
            createNoteFlow(
                date = timestamp,
                noteFlow = NoteFlowType.MANUAL_CLOCK_OUT_ADD_NOTE,
                projectId = project._id,
                linkedEvsaRia = viewModel.punches.map { it.id }.toTypedArray()
            )
        )
    }
}
