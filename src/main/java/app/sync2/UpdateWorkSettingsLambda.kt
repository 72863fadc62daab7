/*
 * Passes the caller's request to api.resetWorkSettings unchanged and wraps the response with
 * toDataSourceResult().
 */
package app.sync2

import app.api.toDataSourceResult
import com.solrolio.entity.request.UpdateWorkSettingsRequest

suspend fun <Request : UpdateWorkSettingsRequest> UserRepository.updateWorkSettingsLambda(
    input: Request,
) = api.resetWorkSettings(input).toDataSourceResult()
