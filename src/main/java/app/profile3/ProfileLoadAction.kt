/*
 * Shows loading, then calls fetchCompanyCamDisconnect on the sync repository inside
 * viewModelScope. On Success it hides loading and reloads the profile, and on Error it passes
 * dataSourceError to handleError.
 */
package app.profile3

import androidx.lifecycle.viewModelScope
import app.sync2.fetchCompanyCamDisconnect
import com.solrolio.datasource.core.DataSourceResult
import kotlinx.coroutines.launch

internal class ProfileLoadAction(private val viewModel: ProfileViewModel3) : () -> Unit {
    override fun invoke() {
        viewModel.showLoading()
        viewModel.viewModelScope.launch {
            val result = viewModel.syncRepository.fetchCompanyCamDisconnect()
            if (result is DataSourceResult.Success) {
                viewModel.hideLoading()
                viewModel.loadProfile()
            } else if (result is DataSourceResult.Error) {
                viewModel.handleError(result.dataSourceError)
            }
        }
    }
}
