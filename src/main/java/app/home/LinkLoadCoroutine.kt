/*
 * Fetches a sync batch through the sync repository's apiCall wrapper. On success it opens the
 * returned link, and errors go to handleError.
 */
package app.home

import app.sync2.fetchSyncBatch

import com.solrolio.datasource.core.DataSourceResult
import com.solrolio.entity.link.Link

suspend fun linkLoadCoroutine(viewModel: DashboardViewModel) {
    when (val result = viewModel.syncRepository.apiCall { viewModel.syncRepository.fetchSyncBatch() }) {
        is DataSourceResult.Success -> {
            val link = result.data as Link?
            link?.let { viewModel.openLink(it.link) }
            // This runs after any success, even when the data is null, but the error branch never
            // calls it.
            viewModel.hideLoading()
        }
        is DataSourceResult.Error -> viewModel.handleError(result.dataSourceError)
    }
}
