/*
 * Sends the ids checked in the view model's selection map as a sync request. When at least one
 * project was updated, it opens an info dialog with the updated count and the selected count.
 * Otherwise it navigates to the error destination. Error results go to handleError.
 */
package app.integration

import com.solrolio.R
import com.solrolio.datasource.core.DataSourceResult
import com.solrolio.entity.request.SyncRequest
import androidx.navigation.ActionOnlyNavDirections
import app.sync2.PushSyncLambda
import ui.sync.ActionSyncCompanyCamProjectListFragmentToSyncProjectsInfoDialog
import kotlinx.coroutines.CoroutineScope

class SyncProjectsLambda(
    private val viewModel: IntegrationViewModel
) : suspend (CoroutineScope) -> Unit {
    override suspend operator fun invoke(scope: CoroutineScope) {
        viewModel.showLoading()
        // Keeps only entries set to true, in LinkedHashMap insertion order, which is the order
        // merge first saw each project.
        val selectedIds = viewModel.selection.selectedProjects
            .filter { it.value }
            .keys
            .toList()
        val request = SyncRequest(companyCamIds = selectedIds)
        val response = viewModel.integrationRepository.apiCall { PushSyncLambda(viewModel.integrationRepository, request)() }
        when (response) {

            is DataSourceResult.Success -> {
                viewModel.hideLoading()
                // Null data leads to the error destination, and the let below is then skipped.
                if (response.data == null)
                    viewModel.navigateTo(ActionOnlyNavDirections(R.string.sync_projects_error))
                response.data?.let { result ->

                    if (result.fromCompanyCam.updated > 0)
                        // For example, 3 updated with 5 selected opens the dialog with 3 and 5; 0
                        // updated goes to the error destination.
                        viewModel.navigateTo(
                            ActionSyncCompanyCamProjectListFragmentToSyncProjectsInfoDialog(
                                result.fromCompanyCam.updated, viewModel.getSelectedCount())
                        )
                    else
                        viewModel.navigateTo(ActionOnlyNavDirections(R.string.sync_projects_error))
                }
            }

            is DataSourceResult.Error -> {
                viewModel.handleError(response.dataSourceError)
            }

            else -> {}
        }
    }
}
