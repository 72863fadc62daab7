/*
 * Sends the update request for the unpaid break with the given key and converts the response into
 * a DataSourceResult.
 */
package app.sync2

import app.api.toDataSourceResult
import com.solrolio.entity.request.UpdateUnpaidBreakRequest

class UnpaidBreakUpdateLambda(private val repository: UnpaidBreakRepository, private val key: String, private val request: UpdateUnpaidBreakRequest
    ) {
    /**
     * Key and request are fixed per instance, so each invoke repeats the same call.
     */
    suspend operator fun invoke() =
        repository.apiService.updateUnpaidBreak(key, request).toDataSourceResult()
}
