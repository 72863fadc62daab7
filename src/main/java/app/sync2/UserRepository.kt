/*
 * Works with user data through UserApi, the local UserDao and network state. Three operations run
 * through apiCall, while fetchUsers goes through fetch with both a network path and a local path.
 */
package app.sync2

import app.api.UserApi
import app.datasource.NetworkDataSource
import app.media.capture.NetworkStateMonitor
import app.punch.dao.UserDao
import com.solrolio.datasource.core.DataSourceResult
import com.solrolio.entity.request.UpdateUserRequest
import com.solrolio.entity.request.UpdateUserPhotoRequest
import com.solrolio.entity.user.User
import com.solrolio.enums.DataSourceType
import kotlinx.coroutines.Dispatchers

class UserRepository(
    val api: UserApi,
    val userDao: UserDao,
    networkStateProvider: NetworkStateMonitor
) : NetworkDataSource(Dispatchers.IO, networkStateProvider) {

    /**
     * fetch receives both paths: FetchUsersAction with fetchDeleted and two null arguments for the
     * network, and LoadUsersAction for the local read.
     */
    suspend fun fetchUsers(fetchDeleted: Boolean = false): DataSourceResult<*> =
        fetch(
            networkCall = { FetchUsersAction(this, fetchDeleted, null, null)() },
            localQuery = { LoadUsersAction(this)() }
        )

    /** The company's users as last stored on this device; no network call. */
    suspend fun fetchLocalUsers(): DataSourceResult<List<User>> =
        DataSourceResult.Success(userDao.getAllUsers(), DataSourceType.LOCAL_DB)

    /**
     * Runs CheckUsernameLambda for the given string inside apiCall.
     */
    suspend fun loadUserById(user: String) =
        apiCall { CheckUsernameLambda(this, user)() }

    /**
     * Delegates to fetchAllLambda2 with this repository, outside apiCall.
     */
    suspend fun getCurrentUser(): DataSourceResult<*> =
        fetchAllLambda2(this)

    suspend fun updateUser(data: UpdateUserRequest) =
        apiCall { updateUserLambda(data) }

    suspend fun updateUserPhoto(data: UpdateUserPhotoRequest): DataSourceResult<*> =
        apiCall { UpdateUserPhotoLambda(this, data)() }
}
