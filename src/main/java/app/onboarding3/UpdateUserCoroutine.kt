package app.onboarding3

import com.solrolio.datasource.core.DataSourceResult
import com.solrolio.entity.base.BaseDataResponse
import com.solrolio.entity.request.UpdateUserRequest
import com.solrolio.entity.response.UpdateUserResponse
import com.solrolio.enums.PunchInType
import viewmodel.VegasOnboardingViewModel

/**
 * Updates the user through the user repository and handles the resulting response or error.
 *
 * @param userViewModel The view model instance that provides access to the user repository.
 * @param request The user update request containing the necessary data for updating the user.
 * @param punchInType The punch-in type passed along with the update operation.
 */
internal suspend fun updateUserCoroutine(userViewModel: VegasOnboardingViewModel, request: UpdateUserRequest, punchInType: PunchInType) {
	when (val onboardingViewModel = userViewModel.userRepository.updateUser(request)) {
		is DataSourceResult.Success -> {
			// Both casts are nullable, so a missing body or missing data reaches
			// onUpdateUserResponse as null; a value of another type still throws.
			val response = onboardingViewModel.data as BaseDataResponse<*>?
			BaseOnboardingViewModel.onUpdateUserResponse(userViewModel, response?.data as UpdateUserResponse?)
			// Loading is hidden here only on success; the error branch calls handleError alone.
			userViewModel.hideLoading()
		}
		is DataSourceResult.Error -> {
			val error = onboardingViewModel.dataSourceError
			userViewModel.handleError(error)
		}
	}
}
