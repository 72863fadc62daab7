package app.sync2

import app.api.toDataSourceResult
import com.solrolio.entity.request.PeltaTixRequest

class SubmitPeltaTixAction(
    val service: ApiRepository,
    val request: PeltaTixRequest
) {
    /**
     * The request is fixed at construction, so every invoke resends the same body.
     */
    suspend operator fun invoke() = service.apiService.createPeltaTix(request).toDataSourceResult()
}
