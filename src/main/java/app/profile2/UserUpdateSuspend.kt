/*
 * Sends the stored update request and, on success, hides loading and applies the returned user to
 * the view model. When isSelf is true, the user is also saved to app preferences. Errors go to
 * handleError.
 */
package app.profile2

import com.solrolio.datasource.core.DataSourceResult
import com.solrolio.entity.base.BaseDataResponse
import com.solrolio.entity.response.UpdateUserResponse

suspend fun EmployeeViewModel.UserUpdateSuspend() {
    val request = updateUserRequest ?: return

    when (val result = userRepository.updateUser(request)) {

        is DataSourceResult.Success -> {
            // This is a safe cast, so any other data type yields null. Loading is then hidden, but
            // no user is applied.
            val base = result.data as? BaseDataResponse<UpdateUserResponse>
            val response = base?.data
            hideLoading()
            response?.user?.let {
                if (isSelf) {
                    appPreferences.setUser(it)
                }
                setUser(it)
            }
        }

        is DataSourceResult.Error -> {
            handleError(result.dataSourceError)
        }

        else -> {}
    }
}
