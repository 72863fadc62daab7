/*
 * Runs the repository call for one overlap's id. On success it hides loading and drops that
 * overlap from the list and the card; on error it calls handleError.
 */
package manualentry

import com.solrolio.datasource.core.DataSourceResult
import com.solrolio.entity.punch.PunchOverlap

suspend fun ManualTimeEntryViewModel.removeOverlap(overlap: PunchOverlap) {
    when (val result = punchRepository.loadProjectPunches(overlap.id)) {
        is DataSourceResult.Success -> {
            hideLoading()
            removeOverlapById(overlap.id)
            updateOverlapCardVisibility()
        }

        is DataSourceResult.Error -> handleError(result.dataSourceError)
        else -> Unit
    }
}
