/*
 * Sends a manual invite request to the user API inside apiCall and returns a data-source result.
 */
package app.sync2

import app.api.toDataSourceResult
import com.solrolio.entity.request.InviteUserManuallyRequest

suspend fun inviteUserLambda(
    repository: UserRepository,
    request: InviteUserManuallyRequest
) = repository.apiCall { repository.api.inviteUserManually(request).toDataSourceResult() }
