/*
 * Stores the entry in travelTimeToDelete for its observers; nothing is deleted here.
 */
package app.worklog

import com.solrolio.entity.workLog.TimelineEntry

class TravelTimeDeleteAction(
    private val viewModel: WorkLogViewModel,
    private val entry: TimelineEntry.TravelTimeEntry
) : () -> Unit {
    override fun invoke() {
        viewModel.travelTimeToDelete.setValue(entry)
    }
}
