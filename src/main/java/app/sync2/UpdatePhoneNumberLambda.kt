/*
 * Passes the caller's request to api.updatePhoneNumber unchanged and wraps the response with
 * toDataSourceResult().
 */
package app.sync2

import app.api.toDataSourceResult
import com.solrolio.entity.request.UpdatePhoneNumberRequest

suspend fun <Request : UpdatePhoneNumberRequest> UserRepository.updatePhoneNumberLambda(
    input: Request,
) = api.updatePhoneNumber(input).toDataSourceResult()
