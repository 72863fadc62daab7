/*
 * Registers an invited user through the API and converts the response into a DataSourceResult.
 */
package app.sync2

import app.api.toDataSourceResult
import com.solrolio.entity.request.RegisterInviteUserRequest

internal suspend fun registerInviteUserCall(
    service: UserRepository,
    request: RegisterInviteUserRequest,
) = service.api.registerInvitedUser(request).toDataSourceResult()
