/*
 * Sets the view model's toastMessage value to the given user's id when invoked.
 */
package app.leaderboard

import com.solrolio.entity.user.User

class PostUserIdAction(
    private val viewModel: CrewAssignViewModel,
    private val user: User
) : () -> Unit {
    override fun invoke() {
        viewModel.toastMessage.value = user.id
    }
}
