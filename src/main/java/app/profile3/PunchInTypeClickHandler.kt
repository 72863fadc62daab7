/*
 * Applies a tapped punch-in type through runWhenOnline, without selectPunchInType's reselection
 * and owner checks.
 */
package app.profile3

import com.solrolio.enums.PunchInType

class PunchInTypeClickHandler(private val viewModel: ProfileViewModel2) : (PunchInType) -> Unit {
    override fun invoke(selectedPunchInType: PunchInType) {
        viewModel.runWhenOnline(PunchInTypeApplyAction(selectedPunchInType, viewModel))
    }
}
