package app.clockin2

import app.sync2.LogoutLambda2
import com.solrolio.datasource.core.DataSourceResult
import com.solrolio.entity.request.LogoutRequest
import kotlinx.coroutines.delay

// Sends the logout request, then logs out locally; on error the error is handled first.
suspend fun MainActivityViewModel.logoutJob() {
    val logoutRequest = LogoutRequest(requestBuilder.appPreferences.getDeviceId())
    // The logout lambda gets null as its third argument.
    val result = authRepository.apiCall(LogoutLambda2(authRepository, logoutRequest, null))
    when (result) {
        is DataSourceResult.Success -> logout()
        is DataSourceResult.Error -> {
            // A failed server call still ends in local logout, after the error is handled and a
            // one-second pause.
            handleError(result.dataSourceError)
            delay(1000L)
            logout()
        }
    }
}
