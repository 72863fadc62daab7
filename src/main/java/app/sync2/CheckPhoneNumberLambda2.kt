/*
 * Sends the check-phone request to the auth API's checkPhone endpoint inside apiCall and returns a
 * data-source result.
 */
package app.sync2

import app.api.toDataSourceResult
import com.solrolio.entity.request.phoneNumber.CheckPhoneNumberRequest

suspend fun checkPhoneNumberLambda2(
    repository: AuthRepository,
    request: CheckPhoneNumberRequest
) = repository.apiCall {
    repository.api.checkPhone(request).toDataSourceResult()
}
