/*
 * Loads the user by userId and, on success, stores a shallow copy as currentUser and starts an
 * empty update request for that id before refreshing the derived state. Errors go to handleError.
 */
package app.profile2

import com.solrolio.datasource.core.DataSourceResult
import com.solrolio.entity.request.UpdateUserRequest

suspend fun EmployeeProfileViewModel.FetchUserSuspend() {
    when (val result = userRepository.loadUserById(userId)) {
        is DataSourceResult.Success -> {
            result.data?.user?.let { user ->
                currentUser = user.shallowCopy()
                pendingUserUpdate = UpdateUserRequest(user.id)
                refreshUserState()
                computeRoleConfigs()
            }
        }
        is DataSourceResult.Error -> handleError(result.dataSourceError)
        else -> {}
    }
}
