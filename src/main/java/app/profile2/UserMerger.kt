/*
 * Merges the owner's current user with the given phone number through mergeUsersCall, then puts
 * the returned user and its permissions on the owner, or passes failures to handleError.
 */
package app.profile2

import app.sync2.mergeUsersCall
import com.solrolio.datasource.core.DataSourceResult
import com.solrolio.entity.request.MergeUserRequest

class UserMerger(
    private val owner: EmployeeViewModel,
    private val phone: String,
) {
    suspend fun merge() {
        owner.user?.let { user ->
            val request = MergeUserRequest(user.id, phone, user.name, user.role)
            val repository = owner.userRepository
            when (val requestResult = mergeUsersCall(repository, request)) {
                is DataSourceResult.Success -> {
                    // A success with null data leaves the user and permissions unchanged.
                    requestResult.data?.let { data ->
                        owner.setUser(data.user)
                        owner.updatePermissions()
                    }
                }
                is DataSourceResult.Error -> owner.handleError(requestResult.dataSourceError)
            }
        }
    }
}
