/*
 * Registers every selected contact in one batch request through the repository. Success completes
 * the INVITE_EMPLOYEE progress step, hides loading, then signals closeEvent before syncEvent; an
 * error goes to handleError.
 */
package app.user.register

import app.ui.signalAsync
import com.solrolio.datasource.core.DataSourceResult
import com.solrolio.entity.request.RegisterMultipleUsersRequest
import com.solrolio.entity.request.RegisterUserRequest
import com.solrolio.enums.ProgressType

suspend fun ContactInviteViewModel.RegisterContactsCoroutine() {
    showLoading()
    // A contact whose phone list is null or empty is sent with an empty number.
    val requests = selectedContacts.map { contact ->
        RegisterUserRequest(contact.phoneNumber?.firstOrNull() ?: "", contact.name)
    }

    when (val response = userRepository.apiCall { app.sync2.registerMultipleUsersCall(userRepository, RegisterMultipleUsersRequest(requests)) }) {
        is DataSourceResult.Error -> handleError(response.dataSourceError)
        is DataSourceResult.Success<*> -> {
            userCompanyUpdateHelper.completeProgressAndSync(ProgressType.INVITE_EMPLOYEE)
            hideLoading()
            closeEvent.signalAsync()
            syncEvent.signalAsync()
        }
    }
}
