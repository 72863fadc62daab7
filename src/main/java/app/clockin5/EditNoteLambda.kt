/*
 * Opens the edit-note screen for the given note in the on-clock edit flow, with a null third
 * argument, by setting a navigation command on the view model.
 */
package app.clockin5

import com.solrolio.entity.note.Note
import com.solrolio.enums.NoteFlowType
import app.edittime.nav.ActionToEditNoteFragment
import app.ui.toNavigationCommand

class EditNoteLambda(private val viewModel: ClockInMainViewModel, private val note: Note) : Function0<Unit> {
        override fun invoke() {
            // open screen for edit note
            viewModel.navigationCommands.value =
                ActionToEditNoteFragment(note, NoteFlowType.ON_CLOCK_EDIT_NOTE, null).toNavigationCommand()
        }
    }
