/*
 * Shows the wait screen, runs the request through the view model's repository, then hands either
 * result back to the view model, which hides the wait screen in both cases.
 */
package peltatix.ui

import app.sync2.PeltaTixLambda
import com.solrolio.datasource.core.DataSourceResult
import com.solrolio.entity.request.PeltaTixRequest

/** Saves a changed time-off policy (PATCH) and shows the list the backend answers with. */
class UpdatePeltaTixContinuation(
    private val viewModel: PeltaTixViewModel,
    private val requestBody: PeltaTixRequest
) {
    /**
     * Returns false on an error, after the error is handled, so a caller such as the toggle action
     * can rebind the row.
     */
    suspend fun invoke(): Boolean {
        viewModel.showWaitScreen()
        val repo = viewModel.apiRepository
        return when (val out = repo.apiCall(PeltaTixLambda(repo, requestBody))) {
            is DataSourceResult.Success -> { PeltaTixViewModel.onSuccess(viewModel, out); true }
            is DataSourceResult.Error -> { viewModel.onFailed(out.dataSourceError); false }
        }
    }
}
