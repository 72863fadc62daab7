package app.sync2

import app.api.AuthApi
import app.datasource.BaseDataSource
import com.solrolio.entity.request.LoginRequest
import kotlinx.coroutines.Dispatchers

/**
 * Passes Dispatchers.IO to BaseDataSource; the sync2 call functions read api directly.
 */
class AuthRepository(val api: AuthApi) : BaseDataSource(Dispatchers.IO) {

    /** Logs in with the phone and its one-time code; the result carries the token, user and company. */
    suspend fun login(request: LoginRequest) = apiCall(LoginLambda(this, request))
}
