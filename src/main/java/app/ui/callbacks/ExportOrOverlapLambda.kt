/*
 * Handles two unrelated callbacks chosen by branch. Branch 0 selects XLSX on the target file type
 * selector and ignores p1. Any other branch treats p1 as a punch overlap and starts resolving it
 * in the target view model. A wrong argument or target type throws ClassCastException.
 */
package app.ui.callbacks

import androidx.lifecycle.viewModelScope
import manualentry.ManualTimeEntryViewModel
import manualentry.OverlapRemovalCoroutine
import com.solrolio.entity.punch.PunchOverlap
import com.solrolio.enums.ExportFileFormat
import com.solrolio.view.customView.fileTypeSelector.FileTypeSelector
import kotlinx.coroutines.launch

class ExportOrOverlapLambda(
    val branch: Int,
    val target: Any,
) : (Any) -> Unit {
    override fun invoke(p1: Any) {
        when (branch) {
            0 -> FileTypeSelector.selectFormat(target as FileTypeSelector, ExportFileFormat.XLSX)
            else -> {
                val entity = p1 as PunchOverlap
                val entity2 = target as ManualTimeEntryViewModel
                // prepareOverlapResolution runs right away on the calling thread, before the
                // coroutine is launched.
                entity2.prepareOverlapResolution()
                // Runs the overlap update in the view model's scope with default context and start
                entity2.viewModelScope.launch(block = OverlapRemovalCoroutine(entity2, entity, null))
            }
        }
    }
}
