/*
 * Sends the ids of the checked projects in mutableIntegrations as solroLioIds in a sync request.
 * On success it navigates back, and errors go to handleError.
 */
package app.integration

import com.solrolio.datasource.core.DataSourceResult
import com.solrolio.entity.request.SyncRequest
import app.sync2.PushSyncLambda
import kotlinx.coroutines.CoroutineScope

class SyncSelectedProjectsLambda(private val viewModel: IntegrationViewModel2) : suspend (CoroutineScope) -> Unit {
    override suspend operator fun invoke(scope: CoroutineScope) {
        viewModel.showLoading()
        // This is null when mutableIntegrations holds no list, and the request then carries null
        // ids.
        val selectedIds = viewModel.mutableIntegrations.value?.filter { it.isChecked }?.map { it.id }
        val request = SyncRequest(solroLioIds = selectedIds)
        val response = viewModel.integrationRepository.apiCall { PushSyncLambda(viewModel.integrationRepository, request)() }
        when (response) {
            is DataSourceResult.Success -> {
                viewModel.hideLoading()
                viewModel.navigateBack()
            }
            is DataSourceResult.Error -> {
                viewModel.handleError(response.dataSourceError)
            }

            else -> {}
        }
    }
}
