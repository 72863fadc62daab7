package repository

import app.api.UserApi
import app.api.toDataSourceResult
import app.onboarding3.BaseViewModel
import app.sync2.CheckUsernameLambda
import app.sync2.PunchRepository
import app.sync2.UserRepository
import app.sync2.fetchAllLambda2
import app.sync2.updateUserLambda
import com.solrolio.datasource.core.DataSourceResult
import com.solrolio.entity.base.BaseDataResponse
import com.solrolio.entity.request.ProgressChecklistRequest
import com.solrolio.entity.request.UpdateUserRequest
import com.solrolio.entity.request.UpdateWorkSettingsRequest
import com.solrolio.entity.request.clockInOut.ClockInOutRequest
import com.solrolio.entity.response.ClockResponse
import com.solrolio.entity.response.MessageResponse
import com.solrolio.entity.response.ProgressChecklistResponse
import com.solrolio.entity.response.PunchesResponse
import com.solrolio.entity.response.UpdateUserResponse
import com.solrolio.entity.response.UserProfileResponse
import com.solrolio.entity.user.User

/**
 * The data source the older view models reach under this one name: the signed-in user's profile,
 * progress checklist and work settings, other users of the company, and the punches of a project.
 * Every call goes through [UserRepository] or [PunchRepository], so it runs on their IO dispatcher
 * and thrown exceptions come back as DataSourceResult.Error; nothing is stored here.
 */
class HeadOfficeRepository(
    val userRepository: UserRepository,
    val punchRepository: PunchRepository,
) {

    /** The user API, for callers that build their own request inside [safeApiCall]. */
    val api: UserApi get() = userRepository.api

    /**
     * Runs a call that builds its own result; only exceptions it throws are mapped to an error.
     */
    suspend fun <R> safeApiCall(call: suspend () -> DataSourceResult<R>): DataSourceResult<R> =
        userRepository.apiCall(call)

    // region User

    /** The signed-in user together with their company, always from the network. */
    suspend fun fetchUserProfile(): DataSourceResult<UserProfileResponse> =
        fetchAllLambda2(userRepository)

    /** Same request as [fetchUserProfile]. */
    suspend fun loadUserProfile(): DataSourceResult<UserProfileResponse> = fetchUserProfile()

    /**
     * One user by id; null when the request fails, so callers keep what they showed before.
     */
    suspend fun getUser(userId: String): User? {
        val result = userRepository.apiCall { CheckUsernameLambda(userRepository, userId)() }
        return (result as? DataSourceResult.Success)?.data?.user
    }

    suspend fun updateUser(request: UpdateUserRequest): DataSourceResult<BaseDataResponse<UpdateUserResponse>> =
        userRepository.apiCall { userRepository.updateUserLambda(request) }

    /**
     * Sends the checklist items as given; the server answers with the whole checklist.
     */
    suspend fun updateProgressChecklist(
        request: ProgressChecklistRequest
    ): DataSourceResult<BaseDataResponse<ProgressChecklistResponse>> =
        userRepository.apiCall { userRepository.api.submitProgressChecklist(request).toDataSourceResult() }

    /**
     * Saves a user's work settings. On failure the error is shown through [viewModel] and null is
     * returned; a success with no body also gives null.
     */
    suspend fun saveWorkSettings(
        viewModel: BaseViewModel,
        request: UpdateWorkSettingsRequest
    ): UpdateUserResponse? {
        viewModel.showLoading()
        return when (val result = userRepository.apiCall {
            userRepository.api.updateWorkSettings(request).toDataSourceResult()
        }) {
            is DataSourceResult.Success -> result.data
            is DataSourceResult.Error -> {
                viewModel.handleError(result.dataSourceError)
                null
            }
        }
    }

    // endregion

    // region Punches

    /** Asks the server to recount the project's punches; network only. */
    suspend fun refreshProjectPunches(projectId: String): DataSourceResult<MessageResponse> =
        punchRepository.loadProjectPunches(projectId)

    /**
     * Punches of a project; a null page or date leaves that filter unset. Offline, the stored
     * punches of the project are returned.
     */
    suspend fun getPunches(
        projectId: String?,
        pageNumber: Int?,
        dateFrom: String?,
        dateTo: String?
    ): DataSourceResult<PunchesResponse> =
        punchRepository.fetchWithFallback(projectId, pageNumber, dateFrom, dateTo)

    suspend fun clockIn(request: ClockInOutRequest): DataSourceResult<ClockResponse> =
        punchRepository.clockIn(request)

    suspend fun clockOut(request: ClockInOutRequest): DataSourceResult<ClockResponse> =
        punchRepository.clockOut(request)

    // endregion
}
