/*
 * Passes a LocationFetchLambda, built from the user repository and the given user's id, to
 * apiCall. Success signals deleteEvent, hides loading and navigates back, and any error goes to
 * handleError.
 */
package app.profile.viewmodel

import app.sync2.LocationFetchLambda
import app.ui.signalAsync
import com.solrolio.datasource.core.DataSourceResult
import com.solrolio.entity.user.User

suspend fun UserRoleViewModel.deleteUser(
    companyUser: User
){
    when (
        val response = userRepository.apiCall(
            LocationFetchLambda(userRepository, companyUser.id)
        )
    ) {
        is DataSourceResult.Success -> {
            deleteEvent.signalAsync()
            hideLoading()
            navigateBack()
        }
        is DataSourceResult.Error -> handleError(response.dataSourceError)
    }
}
