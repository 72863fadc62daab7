/*
 * When invoked, finds the selected punch's index in the view model's punch list. It then navigates
 * to the punch editor with all punches, the selected users, no notes and that index.
 */
package app.timeclock

import com.solrolio.entity.note.Note
import com.solrolio.entity.punch.Punch
import com.solrolio.enums.EditTimeScenario

import app.navigation.project.ActionProjectDetailsToEditPunch

internal class EditEvsaRiaLambda(val viewModel: ClockInOutViewModel, val punch: Punch) : Function0<Unit> {
    override operator fun invoke() {
        val times = viewModel.punches.toTypedArray()
        val iterator = viewModel.punches.iterator()
        // Position of the selected punch in the list, or -1 if it is not there.
        var id = 0
        // Matching is by id. A match at the third element stops with id 2, and no match leaves it
        // at -1.
        while (true) {
            if (!iterator.hasNext()) {
                id = -1
                break
            } else if (iterator.next().id == this.punch.id) {
                break
            } else {
                id++
            }
        }
        val users = viewModel.selectedUsers.toTypedArray()
        val photos = arrayOfNulls<Note>(0) as Array<Note>
        val editTimeScenario = EditTimeScenario.PROJECT_DETAILS
        val action = ActionProjectDetailsToEditPunch(times, users, photos, id, editTimeScenario)
        viewModel.navigateTo(action)
    }
}
