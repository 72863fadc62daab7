/*
 * Fetches the sync result through the view model's repository, sets the
 * "is.sync.company.cam.shown" flag, opens the returned link, then hides loading; errors go to the
 * view model's handleError.
 */
package app.profile3

import androidx.core.content.edit
import app.sync2.fetchSyncResult
import com.solrolio.datasource.core.DataSourceResult

class CompanyCamLinkCoroutine(private val viewModel: ProfileViewModel3) {

    suspend operator fun invoke() {
        val syncRepository = viewModel.syncRepository
        when (val result = syncRepository.apiCall { syncRepository.fetchSyncResult() }) {
            is DataSourceResult.Success -> {
                // Null data skips both the flag and the link, but loading is still hidden.
                result.data?.apply {
                    viewModel.appPreferences.preferences.edit {
                        putBoolean("is.sync.company.cam.shown", true)
                    }
                    viewModel.openLink(link)
                }
                viewModel.hideLoading()
            }
            is DataSourceResult.Error -> viewModel.handleError(result.dataSourceError)
        }
    }

}
