package app.sync2

import app.api.toDataSourceResult
import com.solrolio.entity.request.LoginRequest

class LoginLambda(
    private val service: AuthRepository,
    private val request: LoginRequest,
) {
    /**
     * The raw API response is wrapped by toDataSourceResult before it is returned.
     */
    suspend operator fun invoke() = toDataSourceResult(
        service.api.login(request)
    )
}
