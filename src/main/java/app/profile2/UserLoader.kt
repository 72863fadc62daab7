/*
 * Loads the user for the owner's userId, stores it and refreshes the owner's flags, fields and
 * permissions. It then launches a viewModelScope coroutine that syncs the active punch, sets
 * isClockedIn and restarts or stops the elapsed timer; load does not wait for it. Load errors go
 * to handleError, while sync errors are dropped.
 */
package app.profile2

import androidx.lifecycle.viewModelScope
import com.solrolio.datasource.core.DataSourceResult
import com.solrolio.entity.request.UpdateUserRequest
import com.solrolio.entity.response.UserResponse
import kotlinx.coroutines.launch

class UserLoader(
    private val owner: EmployeeViewModel,
) {
    suspend fun load() {
        val id = owner.userId ?: return
        when (val result = owner.userRepository.loadUserById(id)) {
            is DataSourceResult.Success -> {
                // A success whose data is not a UserResponse, or that has no user, returns with
                // nothing on the owner changed.
                val loadedUser = (result.data as? UserResponse)?.user ?: return
                owner.user = loadedUser
                owner.updateUserRequest = UpdateUserRequest(loadedUser.id)
                owner.showActions.setValue(false)
                owner.showPunchSettings.setValue(true)
                owner.populateUserFields()
                owner.updatePermissions()
                owner.viewModelScope.launch {
                    // userId is read again because the coroutine runs later; if it is null by
                    // then, the sync is skipped.
                    val userIdLocal = owner.userId ?: return@launch
                    when (val result = owner.punchRepository.syncPunches(userIdLocal)) {
                        is DataSourceResult.Success -> {
                            val data = result.data ?: return@launch
                            owner.user?.activePunch = data.punch
                            owner.isClockedIn.setValue(data.punch != null)
                            data.punch?.let { activePunch ->
                                owner.elapsedTimer?.apply {
                                    cancel()
                                    owner.elapsedMillis = 0L
                                    owner.elapsedTimer = null
                                }
                                owner.startElapsedTimer(activePunch)
                            } ?: run {
                                owner.elapsedTimer?.apply {
                                    cancel()
                                    owner.elapsedMillis = 0L
                                    owner.elapsedTimer = null
                                }
                            }
                        }
                        is DataSourceResult.Error -> {
                        }
                    }
                }
            }
            is DataSourceResult.Error -> owner.handleError(result.dataSourceError)
        }
    }
}
