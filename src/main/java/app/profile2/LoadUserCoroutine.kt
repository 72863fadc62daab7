/*
 * Loads the user named by userId on the view model's scope and, on success, makes it the working
 * copy and starts a fresh update request for it.
 */
package app.profile2

import androidx.lifecycle.viewModelScope
import com.solrolio.datasource.core.DataSourceResult
import com.solrolio.entity.request.UpdateUserRequest
import kotlinx.coroutines.launch

internal fun EmployeeProfileViewModel3.loadUser() {
    viewModelScope.launch {
        val result = userRepository.loadUserById(userId)

        if (result is DataSourceResult.Success) {
            // A Success with no user changes nothing and reports no error.
            result.data?.user?.let { loadedUser ->
                currentUser = loadedUser.shallowCopy()
                updateRequest = UpdateUserRequest(userId = loadedUser.id)
                applyUser()
                publishEmergencyState()
            }
        } else if (result is DataSourceResult.Error) {
            handleError(result.dataSourceError)
        }
    }
}
