/*
 * Sends the pending update request on the view model's scope. When the response carries a user, it
 * adopts that user and starts a new request for it before calling applyUser and
 * publishEmergencyState.
 */
package app.profile2

import androidx.lifecycle.viewModelScope
import com.solrolio.datasource.core.DataSourceResult
import com.solrolio.entity.base.BaseDataResponse
import com.solrolio.entity.request.UpdateUserRequest
import com.solrolio.entity.response.UpdateUserResponse
import kotlinx.coroutines.launch

internal fun EmployeeProfileViewModel3.submitUserUpdate() {
    viewModelScope.launch {
        // With no pending request, nothing is sent.
        val request = updateRequest ?: return@launch

        val result = userRepository.updateUser(request)

        if (result is DataSourceResult.Success) {
            val response = (result.data as? BaseDataResponse<UpdateUserResponse>)?.data
            // Loading is hidden on any Success, even when the response has no user and nothing
            // else changes.
            hideLoading()
            response?.user?.let { updatedUser ->
                currentUser = updatedUser
                updateRequest = UpdateUserRequest(userId = updatedUser.id)
                applyUser()
                publishEmergencyState()
            }
        } else if (result is DataSourceResult.Error) {
            handleError(result.dataSourceError)
        }
    }
}
