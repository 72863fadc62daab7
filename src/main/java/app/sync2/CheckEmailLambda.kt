package app.sync2

import app.api.toDataSourceResult
import com.solrolio.entity.request.email.CheckEmailAddressRequest

class CheckEmailLambda(
    private val service: AuthRepository,
    private val request: CheckEmailAddressRequest,
) {
    /**
     * Same shape as LoginLambda: one auth API call wrapped by toDataSourceResult.
     */
    suspend operator fun invoke() = toDataSourceResult(
        service.api.checkEmail(request)
    )
}
