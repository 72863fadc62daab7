/*
 * Sends the work settings request through the user API and returns the reply converted by
 * toDataSourceResult.
 */
package app.sync2

import app.api.toDataSourceResult
import com.solrolio.entity.request.UpdateWorkSettingsRequest

class UpdateWorkSettingsLambda2(
    private val owner: UserRepository,
    private val request: UpdateWorkSettingsRequest
) {
    suspend operator fun invoke() = owner.api.updateWorkSettings(request).toDataSourceResult()
}
