/*
 * Wraps an OTP request as a suspending function object. Invoking it sends the request through the
 * auth API and converts the response into a result.
 */
package app.sync2

import app.api.toDataSourceResult
import com.solrolio.datasource.core.DataSourceResult
import com.solrolio.entity.request.RequestOTPCodeRequest
import okhttp3.ResponseBody

class RequestOtpCodeCall(
    private val repository: AuthRepository,
    private val request: RequestOTPCodeRequest,
) : suspend () -> DataSourceResult<ResponseBody> {
    override suspend fun invoke() = repository.api.requestOtp(request).toDataSourceResult()
}
