/*
 * Submits a new policy request inside the view model's scope. It shows the wait screen, runs
 * SubmitPeltaTixAction through the repository's apiCall, and sends Success to
 * PeltaTixViewModel.onSuccess and Error to onFailed.
 */
package peltatix.ui

import androidx.lifecycle.viewModelScope
import app.sync2.SubmitPeltaTixAction
import com.solrolio.datasource.core.DataSourceResult
import com.solrolio.entity.request.PeltaTixRequest
import kotlinx.coroutines.launch

class SubmitPeltaTixHandler(
    private val viewModel: PeltaTixViewModel
) : (PeltaTixRequest) -> Unit {
    override fun invoke(requestBody: PeltaTixRequest) {
        viewModel.viewModelScope.launch {
            viewModel.showWaitScreen()
            val repo = viewModel.apiRepository
            // Any other result kind falls through, and no handler is called.
            when (val out = repo.apiCall(SubmitPeltaTixAction(repo, requestBody))) {
                is DataSourceResult.Success -> PeltaTixViewModel.onSuccess(viewModel, out)
                is DataSourceResult.Error -> viewModel.onFailed(out.dataSourceError)
                else -> {}
            }
        }
    }
}
