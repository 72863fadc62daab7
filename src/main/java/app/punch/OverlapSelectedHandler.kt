/*
 * Deletes the chosen overlapping punch through the repository; on success it removes it from the
 * punch models, the published punches and the overlap list, then recomputes overlap state and
 * marks the screen as edited, while errors go to handleError.
 */
package app.punch

import androidx.lifecycle.viewModelScope
import app.ui.removeFirstMatching
import com.solrolio.datasource.core.DataSourceResult
import com.solrolio.entity.punch.PunchOverlap
import kotlinx.coroutines.launch

class OverlapSelectedHandler(private val viewModel: PunchEditViewModel) :
    (PunchOverlap) -> Unit {
    override fun invoke(overlap: PunchOverlap) {
        viewModel.showLoading()
        viewModel.viewModelScope.launch {
            val deleted = viewModel.punchRepository.deletePunch(overlap.id)
            if (deleted is DataSourceResult.Success) {
                viewModel.hideLoading()
                viewModel.punchModels.removeFirstMatching { it.punch.id == overlap.id }
                // toList publishes a copy rather than the mutable backing list itself.
                viewModel.punchesLive.setValue(viewModel.punchModels.toList())
                // Overlaps are matched by their original punch id; nothing is posted when overlaps
                // holds no value.
                viewModel.overlaps.getValue()?.let { overlaps ->
                    viewModel.overlaps.postValue(
                        overlaps.filterNot { it.original.id == overlap.id }
                    )
                }
                viewModel.updateOverlapState()
                viewModel.wasEdited = true
            } else if (deleted is DataSourceResult.Error) viewModel.handleError(deleted.dataSourceError)
        }
    }
}
