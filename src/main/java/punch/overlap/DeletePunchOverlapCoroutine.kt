/*
 * Removes one overlap from the view model's list after the repository call succeeds. When no
 * overlaps remain, it posts a delete-complete result and navigates back. Errors go to handleError.
 */
package punch.overlap

import androidx.core.os.bundleOf
import com.solrolio.datasource.core.DataSourceResult
import com.solrolio.entity.punch.PunchOverlap

internal suspend fun PunchOverlapViewModel.deletePunchOverlap(overlap: PunchOverlap) {
    showLoading()
    when (val result = punchRepository.loadProjectPunches(overlap.id)) {
        is DataSourceResult.Success -> {
            val overlaps = overlapsLiveData.value?.let { value ->
                val list = ArrayList(value)
                // Removes every entry whose original id equals overlap.id, so duplicates of that
                // id all go.
                list.removeIf(FunctionPredicate(PunchIdMatcher(overlap)))
                list
            } ?: emptyList()
            overlapsLiveData.postValue(overlaps)
            // Set before the empty check so the bundle below always carries true.
            deleteCompleted = true
            if (overlaps.isEmpty()) {
                postResultAndNotifyEvent(
                    bundle = bundleOf(
                        "key.delete.complete.result" to deleteCompleted
                    ),
                    result = "delete.clock.in.completed"
                )
                navigateBack()
            }
            // This only runs on success, after navigateBack when the list emptied.
            hideLoading()
        }
        is DataSourceResult.Error -> handleError(result.dataSourceError)
    }
}
