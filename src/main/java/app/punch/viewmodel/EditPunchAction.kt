package app.punch.viewmodel

import ui.evsaria.actions.EvsaRiaToEditTimeAction
import pdfmapper.PunchComparator
import com.solrolio.entity.note.Note
import com.solrolio.entity.punch.Punch
import com.solrolio.entity.user.User
import com.solrolio.enums.EditTimeScenario

/**
 * Opens the punch editor with the sorted punches of the selected punch's clock-in day.
 */
class EditPunchAction(
    private val viewModel: EvsaRiaViewModel,
    private val punch: Punch,
) : () -> Unit {
    /**
     * Dates compare as the text before 'T', e.g. "YYYY-MM-DDThh:mm" gives "YYYY-MM-DD"; a null
     * clockedInAt matches only other null ones.
     */
    override fun invoke() {
        // Keeps the punches whose clock-in date matches the selected punch's.
        val punches = viewModel.localEvsaRia.filter { it.clockedInAt?.substringBefore("T") == punch.clockedInAt?.substringBefore("T") }.sortedWith(PunchComparator()).toTypedArray()
        // Is -1 when the punch is not among the filtered punches.
        val selectedPunchIndex = punches.indexOf(punch)
        val users = viewModel.allCompanyEmployees.toTypedArray<User>()
        // No notes are passed from the punch list.
        val notes = arrayOf<Note>()
        val editTimeType = EditTimeScenario.PUNCH_LIST
        val action = EvsaRiaToEditTimeAction(punches, users, notes, selectedPunchIndex, editTimeType)
        viewModel.navigateTo(action)
    }
}
