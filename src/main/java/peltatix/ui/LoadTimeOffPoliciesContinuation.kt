/*
 * Suspending step that fetches all policies through the repository and hands the result to the
 * view model's success or failure handler. It shows no wait screen and must run inside a
 * coroutine.
 */
package peltatix.ui

import app.sync2.FetchAllLambda
import com.solrolio.datasource.core.DataSourceResult

class LoadTimeOffPoliciesContinuation(
    private val viewModel: PeltaTixViewModel
) {
    suspend fun invoke() {
        val repo = viewModel.apiRepository
        when (val out = repo.apiCall(FetchAllLambda(repo))) {
            is DataSourceResult.Success -> PeltaTixViewModel.onSuccess(viewModel, out)
            is DataSourceResult.Error -> viewModel.onFailed(out.dataSourceError)
            else -> {}
        }
    }
}
