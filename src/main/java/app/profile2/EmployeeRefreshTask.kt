/*
 * Refreshes the employee held by EmployeeViewModel. It calls userRepository.apiCall with a
 * LocationFetchLambda for the current user's id. On success it hides loading, posts a refresh
 * result and navigates back; on error it hands the failure to handleError.
 */
package app.profile2

import androidx.core.os.bundleOf
import app.sync2.LocationFetchLambda
import com.solrolio.datasource.core.DataSourceResult

class EmployeeRefreshTask(private val viewModel: EmployeeViewModel) {
    suspend operator fun invoke() {
        // Without a user it returns before showLoading, so the loading indicator never appears.
        val currentUser = viewModel.user ?: return
        viewModel.showLoading()
        when (val result = viewModel.userRepository.apiCall(LocationFetchLambda(viewModel.userRepository, currentUser.id))) {
            is DataSourceResult.Success -> {
                // clear loading
                viewModel.hideLoading()

                viewModel.postResult(
                    bundleOf("key.success" to true),
                    "key.action.refresh.employee"
                )
                viewModel.navigateBack()
            }

            is DataSourceResult.Error -> {
                // This branch does not call hideLoading itself.
                viewModel.handleError(result.dataSourceError)
            }
        }
    }
}
