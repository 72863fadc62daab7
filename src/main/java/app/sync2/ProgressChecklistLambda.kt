/*
 * Submits the progress checklist request through the user repository's API and converts the
 * response into a DataSourceResult.
 */
package app.sync2

import app.api.toDataSourceResult
import com.solrolio.entity.request.ProgressChecklistRequest

class ProgressChecklistLambda(
    private val owner: UserRepository,
    private val request: ProgressChecklistRequest
) {
    suspend operator fun invoke() = owner.api.submitProgressChecklist(request).toDataSourceResult()
}
