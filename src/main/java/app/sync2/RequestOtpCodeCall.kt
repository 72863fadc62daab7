package app.sync2

import app.api.toDataSourceResult
import com.solrolio.entity.request.RequestOTPCodeRequest

/**
 * Converts the OTP response to a DataSourceResult; no local state is written.
 */
internal suspend fun requestOtpCodeCall(
    repository: AuthRepository,
    request: RequestOTPCodeRequest,
) = repository.api.requestOtp(request).toDataSourceResult()
