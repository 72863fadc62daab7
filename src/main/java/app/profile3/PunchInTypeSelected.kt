/*
 * Acts as a function of a punch-in type and forwards the type unchanged to the profile view model.
 */
package app.profile3

import com.solrolio.enums.PunchInType

/** Wählt Clock-In-Methode. */
internal class PunchInTypeSelected(
    private val viewModel: ProfileViewModel2
) : (PunchInType) -> Unit {
    override fun invoke(type: PunchInType) {
        viewModel.selectPunchInType(type)
    }
}
