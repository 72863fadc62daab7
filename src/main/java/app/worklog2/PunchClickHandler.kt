/*
 * Click listener that passes only the row's punch, not the whole entry, to the holder's
 * onEditPunchInClicked.
 */
package app.worklog2

import android.view.View
import com.solrolio.entity.workLog.TimelineEntry

class PunchClickHandler(
    private val holder: PunchViewHolder,
    private val entry: TimelineEntry.PunchEntry
) : Function1<View, Unit> {
    override fun invoke(p1: View) {
        holder.onEditPunchInClicked.invoke(entry.punch)
    }
}
