/*
 * Click handler that passes the bound item's type to the holder's onTimeReminderItemClick,
 * ignoring the clicked view.
 */
package app.ui.reminder

import android.view.View
import com.solrolio.entity.timeReminder.TimeReminderSelectableItem

class ReminderItemClickHandler(
    private val holder: TimeReminderViewHolder,
    private val item: TimeReminderSelectableItem,
) : (View) -> Unit {
    override fun invoke(it: View) {
        holder.onTimeReminderItemClick(item.type)
    }
}
