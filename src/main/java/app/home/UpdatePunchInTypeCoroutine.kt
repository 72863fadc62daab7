package app.home

import com.solrolio.datasource.core.DataSourceResult
import com.solrolio.entity.base.BaseDataResponse
import com.solrolio.entity.request.UpdateUserRequest
import com.solrolio.entity.response.UpdateUserResponse
import com.solrolio.entity.user.User
import com.solrolio.enums.PunchInType

/**
 * The user chose to go on without the missing permissions: the user is switched to clocking in
 * without GPS on the server, the returned user is stored, and the app applies the new method.
 */
internal class UpdatePunchInTypeCoroutine(
    private val viewModel: DashboardViewModel,
    private val user: User
) {
    suspend operator fun invoke() {
        val punchInType = PunchInType.NO_GPS
        when (val result = viewModel.userRepository.updateUser(UpdateUserRequest(userId = user.id, punchInType = punchInType))) {
            is DataSourceResult.Success -> {
                @Suppress("UNCHECKED_CAST")
                (result.data as BaseDataResponse<UpdateUserResponse>?)?.data?.user?.let(viewModel.appPreferences::setUser)
                viewModel.updateAppPunchInTypeUseCase(punchInType)
            }
            is DataSourceResult.Error -> viewModel.handleError(result.dataSourceError)
        }
    }
}
