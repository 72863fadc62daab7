/*
 * Sends the held request through createPeltaTix and converts the reply with toDataSourceResult.
 */
package app.sync2

import app.api.toDataSourceResult
import com.solrolio.datasource.core.DataSourceResult
import com.solrolio.entity.request.PeltaTixRequest
import com.solrolio.entity.response.PeltaTixResponse

/**
 * Because it implements the suspend function type, it can be passed wherever a suspend lambda is
 * expected.
 */
class SubmitPeltaTixAction(
    val service: ApiRepository,
    val request: PeltaTixRequest
) : suspend () -> DataSourceResult<PeltaTixResponse> {
    override suspend fun invoke() = service.apiService.createPeltaTix(request).toDataSourceResult()
}
