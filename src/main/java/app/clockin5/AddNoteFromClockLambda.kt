/*
 * Opens the add-note flow for the active punch by setting a navigation command on the view model.
 */
package app.clockin5

import com.solrolio.enums.NoteFlowType
import app.ui.toNavigationCommand
import app.viewmodel2.createNoteFlow

/**
         * Calls from the clock to add a note.
         */
        class AddNoteFromClockLambda(private val viewModel: ClockInMainViewModel) : Function0<Unit> {
            override fun invoke() {
                val activePunch = viewModel.activePunchLiveData.value
                // Without an active punch nothing happens; a null clockedInAt is passed as an
                // empty string, with an empty last argument.
                if (activePunch != null) {
                    val noteFlowType = NoteFlowType.ON_CLOCK_ADD_NOTE
                    viewModel.navigationCommands.value = createNoteFlow(
                        activePunch.clockedInAt ?: "",
                        noteFlowType,
                        activePunch,
                        ""
                    ).toNavigationCommand()
                }
            }
        }
