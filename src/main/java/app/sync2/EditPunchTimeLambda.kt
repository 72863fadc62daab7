/*
 * Sends an edited punch time to the API inside apiCall. An HTTP 409 goes to conflictError, which
 * is given the EditPunchResponse serializer. Any other status becomes the usual data-source
 * result.
 */
package app.sync2

import app.api.toDataSourceResult
import com.solrolio.entity.request.EditPunchTimeRequest
import com.solrolio.entity.response.EditPunchResponse

suspend fun editPunchTimeLambda(
    repository: PunchRepository,
    request: EditPunchTimeRequest
) = repository.apiCall {
    val response = repository.apiService.editPunchTime(request)
    when(response.raw().code) {
        409 -> repository.conflictError(response, EditPunchResponse.serializer())
        else -> response.toDataSourceResult()
    }
}
