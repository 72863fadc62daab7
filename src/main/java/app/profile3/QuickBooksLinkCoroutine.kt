/*
 * Fetches a sync batch, sets the "quick.books.sync.shown" flag that the next profile load reads,
 * opens the returned link, and hides loading.
 */
package app.profile3

import androidx.core.content.edit
import app.sync2.fetchSyncBatch
import com.solrolio.datasource.core.DataSourceResult

class QuickBooksLinkCoroutine(private val viewModel: ProfileViewModel3) {

	suspend operator fun invoke() {
		val syncRepository = viewModel.syncRepository
		when (val result = syncRepository.apiCall { syncRepository.fetchSyncBatch() }) {
			is DataSourceResult.Success -> {
				// Null data skips both the flag and the link, but loading is still hidden.
				result.data?.apply {
					viewModel.appPreferences.preferences.edit {
						putBoolean("quick.books.sync.shown", true)
					}
					viewModel.openLink(link)
				}
				viewModel.hideLoading()
			}
			is DataSourceResult.Error -> viewModel.handleError(result.dataSourceError)
		}
	}

}
