/*
 * Sets punchUpdate to a Triple of a one-punch list, 0, and the view model's allUsers.
 */
package app.leaderboard

import com.solrolio.entity.punch.Punch

class PostPunchAction(
    private val viewModel: CrewAssignViewModel,
    private val punch: Punch
) : () -> Unit {
    override fun invoke() {
        viewModel.punchUpdate.value = Triple(
            listOf(punch),
            0,
            viewModel.allUsers
        )
    }
}
