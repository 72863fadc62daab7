/*
 * Sends the pending update request through the repository. On success it hides the loading
 * indicator and replaces currentUser with the returned user. It also starts a new empty request
 * for the same id, so later edits start from nothing. Errors go to handleError.
 */
package app.profile2

import com.solrolio.datasource.core.DataSourceResult
import com.solrolio.entity.request.UpdateUserRequest

suspend fun EmployeeProfileViewModel.PushUserUpdateSuspend() {
    // Without a pending request nothing is sent, and the loading state is left as it is.
    val request = pendingUserUpdate ?: return
    when (val result = userRepository.updateUser(request)) {
        is DataSourceResult.Success -> {
            val response = result.data?.data
            hideLoading()
            response
                ?.user
                ?.let { user ->
                    currentUser = user
                    pendingUserUpdate = UpdateUserRequest(user.id)
                    refreshUserState()
                    computeRoleConfigs()
                }
        }
        is DataSourceResult.Error -> handleError(result.dataSourceError)
        else -> {}
    }
}
