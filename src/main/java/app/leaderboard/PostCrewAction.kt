/*
 * Sets the view model's crewSelected value to the given crew when invoked.
 */
package app.leaderboard

import com.solrolio.entity.crew.Crew

class PostCrewAction(
    private val crew: Crew,
    private val viewModel: CrewAssignViewModel
) : () -> Unit {
    override fun invoke() {
        viewModel.crewSelected.value = crew
    }
}
