package app.clockin5

import app.ui.replaceAll
import com.solrolio.datasource.core.DataSourceResult
import com.solrolio.entity.response.UsersResponseDataObject
import com.solrolio.entity.user.User
import kotlinx.coroutines.CoroutineScope

// Loads the users from the repository and replaces the view model's list with them;
// errors are ignored
class LoadUsersCoroutine(
    private val viewModel: ClockInMainViewModel
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(
        scope: CoroutineScope
    ) {
        when (
            val responseTriple = viewModel.userRepository.getCurrentUser(
                getEmployeeList = true
            )
        ) {
            is DataSourceResult.Success -> {
                val data: UsersResponseDataObject? = responseTriple.data
                // replaceAll into selectedPunches, from data.users (nullable); default to emptyList if null
                val usersList: List<User> = data?.users ?: emptyList()
                // On success the list is replaced even when data or users is null, which empties
                // it. On Error the list keeps its previous contents.
                viewModel.selectedPunchesList.replaceAll(usersList)
            }

            is DataSourceResult.Error -> {}
        }
        return Unit
    }
}
