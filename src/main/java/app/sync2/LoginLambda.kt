/*
 * Sends the login request through the auth repository's API and converts the reply with
 * toDataSourceResult.
 */
package app.sync2

import app.api.toDataSourceResult
import com.solrolio.datasource.core.DataSourceResult
import com.solrolio.entity.request.LoginRequest
import com.solrolio.entity.response.LoginResponse

/**
 * Usable directly as a suspend lambda.
 */
class LoginLambda(
    private val service: AuthRepository,
    private val request: LoginRequest,
) : suspend () -> DataSourceResult<LoginResponse> {
    override suspend fun invoke() = service.api.login(request).toDataSourceResult()
}
