package app.sync2

import app.api.AuthApi
import app.datasource.BaseDataSource
import kotlinx.coroutines.Dispatchers

/**
 * Passes Dispatchers.IO to BaseDataSource; the sync2 call functions read api directly.
 */
class AuthRepository(val api: AuthApi) : BaseDataSource(Dispatchers.IO)
