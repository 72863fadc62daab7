/*
 * Handles a row click by passing the row's item to the right holder callback, chosen by kind.
 */
package app.ui.timeoff

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import app.worklog2.TimelineViewHolder
import com.solrolio.entity.peltaTix.PeltaTix
import com.solrolio.entity.workLog.WorkDayEntry

class ClickDispatchLambda(
    private val holder: RecyclerView.ViewHolder,
    private val item: Any,
    private val kind: Int
) : (View) -> Unit {
    override fun invoke(view: View) {
        when (kind) {
            // Kind 0 expects a PeltaTix and a SelectableItemViewHolder. Every other kind expects a
            // WorkDayEntry and a TimelineViewHolder. A mismatched pair throws ClassCastException
            // when clicked.
            0 -> {
                val item = this.item as PeltaTix
                val holder = this.holder as SelectableItemViewHolder
                holder.onItemClicked(item)
            }

            else -> {
                val item = this.item as WorkDayEntry
                val holder = this.holder as TimelineViewHolder
                holder.onExpandedBtnClicked(item)
            }
        }
    }
}
