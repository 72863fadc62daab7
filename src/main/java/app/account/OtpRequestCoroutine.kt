/*
 * Extension on PhoneVerificationViewModel that asks for an OTP code for the phone number in the
 * navigation args. The number is RSA-encrypted and sent through the auth repository on the view
 * model's scope. Success only hides loading; errors go to handleError.
 */
package app.account

import androidx.lifecycle.viewModelScope
import app.core.CryptoUtils
import app.sync2.RequestOtpCodeCall
import com.solrolio.datasource.core.DataSourceResult
import com.solrolio.entity.request.RequestOTPCodeRequest
import kotlinx.coroutines.launch

fun PhoneVerificationViewModel.requestOtpCode() {
    // The request time is recorded before the launch, so the resend timer counts from here even if
    // the call then fails.
    resendCodeTimerHelper.recordRequestTime()

    viewModelScope.launch {
        val phone = args.phoneNumber
        val encrypted = CryptoUtils.encryptRsa(phone)
        // Flagged as a change of number on every call from this path.
        val request = RequestOTPCodeRequest(encrypted, forUpdateNumber = true)
        val result = authRepository.apiCall(RequestOtpCodeCall(authRepository, request))
        when (result) {
            is DataSourceResult.Success -> {
                hideLoading()
            }
            is DataSourceResult.Error -> {
                handleError(result.dataSourceError)
            }
        }
    }
}
