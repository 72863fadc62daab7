/*
 * Sends the pending update request and, on success, adopts the returned user and starts a fresh
 * request for it.
 */
package app.profile2

import com.solrolio.datasource.core.DataSourceResult
import com.solrolio.entity.request.UpdateUserRequest
import com.solrolio.entity.base.BaseDataResponse
import com.solrolio.entity.response.UpdateUserResponse

public suspend fun UserProfileViewModel.UserUpdateSaver() {
        val request = updateRequest ?: return

        when (val result = userRepository.updateUser(request)) {
            is DataSourceResult.Success -> {
                // The generic argument is erased, so as? checks only for BaseDataResponse.
                // onRequestSucceeded runs even when no user comes back.
                val resp = (result.data as? BaseDataResponse<UpdateUserResponse>)?.data

                onRequestSucceeded()
                val updatedUser = resp?.user
                if (updatedUser != null) {
                    // The returned user is stored directly, not shallow-copied as in the loader.
                    user = updatedUser
                    updateRequest = UpdateUserRequest(updatedUser.id)
                    prepareUpdateRequest()
                    updateEditPermission()
                    updateHourlyPriceMissing()
                }
            }
            is DataSourceResult.Error -> handleError(result.dataSourceError)
        }
    }
