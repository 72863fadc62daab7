/*
 * Opens the add-note flow from the map for the selected project, timed at the current moment
 * rather than at a punch.
 */
package app.clockin5

import com.solrolio.enums.NoteFlowType
import app.ui.toNavigationCommand
import app.viewmodel2.createNoteFlow
import java.util.Date

/**
         * Lambda for "Add Note" button on the map window.
         */
        class AddNoteFromMapLambda(private val viewModel: ClockInMainViewModel) : Function0<Unit> {
            override fun invoke() {
                val selectedProject = viewModel.getSelectedProject()
                if (selectedProject != null) {
                    val noteFlowType = NoteFlowType.ON_MAP_ADD_NOTE
                    // With no punch, the note time is the current time formatted by dateTimeUtils;
                    // a null project id is passed as an empty string.
                    val clockedInAt = viewModel.dateTimeUtils.formatDateTime(Date().time)
                    viewModel.navigationCommands.value = createNoteFlow(
                        clockedInAt,
                        noteFlowType,
                        null,
                        selectedProject._id ?: ""
                    ).toNavigationCommand()
                }
            }
        }
