/*
 * Runs UpdatePeltaTixContinuation for a request in viewModelScope, so the update is cancelled if
 * the view model is cleared.
 */
package peltatix.ui

import androidx.lifecycle.viewModelScope
import com.solrolio.entity.request.PeltaTixRequest
import kotlinx.coroutines.launch

class UpdatePeltaTixHandler(
    private val viewModel: PeltaTixViewModel
) : (PeltaTixRequest) -> Unit {
    override fun invoke(requestBody: PeltaTixRequest) {
        viewModel.viewModelScope.launch {
            UpdatePeltaTixContinuation(viewModel, requestBody).invoke()
        }
    }
}
