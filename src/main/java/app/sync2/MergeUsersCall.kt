/*
 * Sends a user merge request to the API and wraps its response as a result.
 */
package app.sync2

import app.api.toDataSourceResult
import com.solrolio.entity.request.MergeUserRequest

internal suspend fun mergeUsersCall(
    service: UserRepository,
    request: MergeUserRequest,
) = service.api.mergeUser(request).toDataSourceResult()
