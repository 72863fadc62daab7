/*
 * Builds a multipart form from the pending register request and sends it through the repository.
 * On success, it syncs invite progress, posts a result message, clears the name field and starts a
 * fresh request. Errors go to the view model's error handling.
 */
package app.user.register

import androidx.lifecycle.viewModelScope
import app.net.form.FormParts
import app.sync2.arrayFetchLambda
import app.ui.isNonEmpty
import app.ui.signalAsync
import com.solrolio.datasource.core.DataSourceResult
import com.solrolio.entity.request.RegisterUserRequest
import kotlinx.coroutines.launch
import okhttp3.MultipartBody

class RegisterUserSubmitter(
    private val viewModel: UserInviteViewModel
) {
    suspend operator fun invoke() {
        viewModel.showLoading()
        val request = viewModel.registerRequest
        // Phone and name go through addPart, but hourlyPrice is always added through toPart, with
        // the value before the field name.
        val parts = ArrayList<MultipartBody.Part>()

        FormParts.addPart(parts, "phone", request.phone)
        FormParts.addPart(parts, "name", request.name)
        parts.add(FormParts.toPart(request.hourlyPrice, "hourlyPrice"))
        // The photo part is added only when a photo file is set.
        request.photoFile?.let { parts.add(FormParts.fileToPart(it)) }

        // apiCall wraps the fetch, and its DataSourceResult picks the branch below.
        when (val result = viewModel.userRepository.apiCall { viewModel.userRepository.arrayFetchLambda(parts.toTypedArray()) }) {
            is DataSourceResult.Success -> {
                viewModel.hideLoading()
                viewModel.viewModelScope.launch {
                    ShowInviteProgress(viewModel).invoke()
                }
                // A null name becomes an empty string because the Triple holds a non-null String.
                viewModel.successMessage.value = Triple(
                    2132018690,
                    2132017993,
                    viewModel.registerRequest.name ?: ""
                )
                viewModel.resetEvent.signalAsync()
                viewModel.clearRegisterName.signalAsync()

                viewModel.registerRequest = RegisterUserRequest()
                // This reads the name of the new request, not the name that was just sent.
                viewModel.registerEnabled.value = viewModel.registerRequest.name.isNonEmpty()
            }

            is DataSourceResult.Error -> viewModel.handleError(result.dataSourceError)
        }
    }
}
