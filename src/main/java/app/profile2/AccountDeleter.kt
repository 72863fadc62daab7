/*
 * Sends a repository request for the owner's current user and reports the result through the
 * owner's message or error handlers.
 */
package app.profile2

import app.sync2.fetchByIdLambda
import com.solrolio.R
import com.solrolio.datasource.core.DataSourceResult

class AccountDeleter(
    private val owner: EmployeeViewModel,
) {
    suspend fun delete() {
        // With no user set, no request is made and nothing is shown.
        owner.user?.let { user ->
            val id = user.id
            val repository = owner.userRepository
            val requestResult = fetchByIdLambda(repository, id)
            when (requestResult) {
                is DataSourceResult.Success -> owner.showMessageResId(R.string.invited)

                is DataSourceResult.Error -> owner.handleError(requestResult.dataSourceError)
            }
        }
    }
}
