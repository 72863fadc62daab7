/*
 * Sends an updated device token to the auth API and converts the response.
 */
package app.sync2

import app.api.toDataSourceResult
import com.solrolio.entity.request.UpdateTokenRequest

internal suspend fun updateTokenCall(
    repository: AuthRepository,
    request: UpdateTokenRequest,
) = repository.api.updateDeviceToken(request).toDataSourceResult()
