/*
 * Click listener that first hides the keyboard attached to the reason field, then hands the
 * empty-day entry to the holder's onEmptyWorkDayClicked listener.
 */
package app.worklog2

import android.view.View
import com.solrolio.databinding.ItemWorkLogEmptyDayBinding
import app.ui.hideKeyboard
import com.solrolio.entity.workLog.WorkDayEmptyEntry

class EmptyDayReasonClickHandler(
    private val holder: EmptyWorkDayViewHolder,
    private val entry: WorkDayEmptyEntry,
    private val binding: ItemWorkLogEmptyDayBinding,
) : Function1<View, Unit> {
    override fun invoke(p1: View) {
        binding.reasonET.hideKeyboard()
        holder.onEmptyWorkDayClicked.invoke(entry)
    }
}
