/*
 * Sends an email-address check request through the auth repository's API and converts the reply
 * with toDataSourceResult.
 */
package app.sync2

import app.api.toDataSourceResult
import com.solrolio.datasource.core.DataSourceResult
import com.solrolio.entity.response.CheckContactInfoResponse
import com.solrolio.entity.request.email.CheckEmailAddressRequest

/**
 * Usable wherever a suspend lambda is expected.
 */
class CheckEmailLambda(
    private val service: AuthRepository,
    private val request: CheckEmailAddressRequest,
) : suspend () -> DataSourceResult<CheckContactInfoResponse> {
    override suspend fun invoke() = service.api.checkEmail(request).toDataSourceResult()
}
