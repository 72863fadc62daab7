/*
 * Shows loading, then fetches the sync status from the sync repository inside viewModelScope. On
 * Success it hides loading and calls loadProfile, and on Error it hands dataSourceError to
 * handleError.
 */
package app.profile3

import androidx.lifecycle.viewModelScope
import app.sync2.fetchSyncStatus
import com.solrolio.datasource.core.DataSourceResult
import kotlinx.coroutines.launch

internal class ProfileRefreshAction(private val viewModel: ProfileViewModel3) : () -> Unit {
    override fun invoke() {
        viewModel.showLoading()
        viewModel.viewModelScope.launch {
            val result = viewModel.syncRepository.fetchSyncStatus()
            if (result is DataSourceResult.Success) {
                viewModel.hideLoading()
                viewModel.loadProfile()
            } else if (result is DataSourceResult.Error) {
                viewModel.handleError(result.dataSourceError)
            }
        }
    }
}
