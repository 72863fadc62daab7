/*
 * Sends the pending manual invite request and, on success, syncs invite progress, posts a result
 * message, clears the form and resets the request. On failure, it passes the error to the view
 * model's error handling.
 */
package app.user.register

import androidx.lifecycle.viewModelScope
import app.sync2.inviteUserLambda
import app.ui.signalAsync
import com.solrolio.datasource.core.DataSourceResult
import com.solrolio.entity.request.InviteUserManuallyRequest
import kotlinx.coroutines.launch

class InviteUserSubmitter(
    private val viewModel: UserInviteViewModel
) {
    suspend operator fun invoke() {
        val request = viewModel.inviteRequest

        when (val result = inviteUserLambda(viewModel.userRepository, request)) {
            is DataSourceResult.Success -> {
                viewModel.hideLoading()
                // Progress sync runs in its own coroutine on the view model's scope, so the form
                // reset below does not wait for it.
                viewModel.viewModelScope.launch {
                    ShowInviteProgress(viewModel).invoke()
                }
                // The name is read here, before the request is replaced below.
                viewModel.successMessage.value = Triple(
                    2132018690,
                    2132017998,
                    viewModel.inviteRequest.fullName
                )
                viewModel.resetEvent.signalAsync()
                viewModel.clearFirstName.signalAsync()
                viewModel.clearLastName.signalAsync()
                viewModel.clearPhone.signalAsync()
                viewModel.clearRole.signalAsync()

                // Revalidating recomputes inviteEnabled from the new, unfilled request.
                viewModel.inviteRequest = InviteUserManuallyRequest()
                viewModel.validateInviteForm()
            }

            is DataSourceResult.Error -> viewModel.handleError(result.dataSourceError)
        }
    }
}
