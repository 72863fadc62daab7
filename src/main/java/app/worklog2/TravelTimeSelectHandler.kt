/*
 * Does the same forwarding as for travel rows, but through an EditableEntryViewHolder: the entry
 * goes to its onEditClicked listener.
 */
package app.worklog2

import android.view.View
import com.solrolio.entity.workLog.TimelineEntry

class TravelTimeSelectHandler(
    private val holder: EditableEntryViewHolder,
    private val entry: TimelineEntry.TravelTimeEntry
) : Function1<View, Unit> {
    override fun invoke(p1: View) {
        holder.onEditClicked.invoke(entry)
    }
}
