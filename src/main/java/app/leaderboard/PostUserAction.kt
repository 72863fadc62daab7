/*
 * Posts the user with postValue, which LiveData allows from any thread.
 */
package app.leaderboard

import com.solrolio.entity.user.User

class PostUserAction(
    private val viewModel: CrewAssignViewModel,
    private val user: User
) : () -> Unit {
    override fun invoke() {
        viewModel.userSelected.postValue(user)
    }
}
