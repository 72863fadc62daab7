/*
 * Opens the edit-time screen for one punch. It collects the finished punches from the owner's list
 * and finds where the chosen punch sits among them. It then navigates with those punches, the
 * employees from the owner's arguments, an empty notes array and the default scenario.
 */
package app.punch2

import app.soldatra.ActionToEditTimeFragment
import app.ui.indexOfFirstOrNull
import app.ui.unboxOrZero

import com.solrolio.entity.note.Note
import com.solrolio.entity.punch.Punch
import com.solrolio.enums.EditTimeScenario

class OpenEditPunchAction(val owner: SoldaTraViewModel, val punch: Punch) : () -> Unit {

    override fun invoke() {
        val finishedPunches = owner.punchUserModels
            .map { it.punch }
            .filter { it.isFinished() }
        // The array keeps the order of finishedPunches, so initPosition indexes into it. For
        // example, with finished ids a, b, c and a chosen id c, the position is 2. An unfinished
        // punch gives 0.
        val evsaRia = finishedPunches.toTypedArray()

        val employees = owner.args.employees
        val notes = emptyArray<Note>()
        // Position of the selected punch among the finished ones, 0 when it is not found.
        val initPosition = finishedPunches.indexOfFirstOrNull { it.id == punch.id }.unboxOrZero()
        owner.navigateTo(
            direction = ActionToEditTimeFragment(
                evsaRia,
                employees,
                notes,
                initPosition,
                EditTimeScenario.DEFAULT,
            )
        )
    }
}
