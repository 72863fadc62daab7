/*
 * Deletes by type string inside the view model's scope. It shows the wait screen first, runs
 * FetchItemLambda through the repository's apiCall, and routes the result to the view model's
 * success or failure handler.
 */
package peltatix.ui

import androidx.lifecycle.viewModelScope
import app.sync2.FetchItemLambda
import com.solrolio.datasource.core.DataSourceResult
import kotlinx.coroutines.launch

class DeletePeltaTixReference(
    private val viewModel: PeltaTixViewModel
) : (String) -> Unit {
    override fun invoke(p: String) {
        viewModel.viewModelScope.launch {
            viewModel.showWaitScreen()
            val repo = viewModel.apiRepository
            // A result that is neither Success nor Error is ignored here.
            when (val out = repo.apiCall(FetchItemLambda(repo, p))) {
                is DataSourceResult.Success -> PeltaTixViewModel.onSuccess(viewModel, out)
                is DataSourceResult.Error -> viewModel.onFailed(out.dataSourceError)
                else -> {}
            }
        }
    }
}
