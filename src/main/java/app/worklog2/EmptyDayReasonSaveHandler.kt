/*
 * Hides the reason field's keyboard and then forwards the empty-day entry to
 * onEmptyWorkDayClicked, the same steps the click and touch handlers for this row take.
 */
package app.worklog2

import android.view.View
import com.solrolio.databinding.ItemWorkLogEmptyDayBinding
import app.ui.hideKeyboard
import com.solrolio.entity.workLog.WorkDayEmptyEntry

class EmptyDayReasonSaveHandler(
    private val holder: EmptyWorkDayViewHolder,
    private val entry: WorkDayEmptyEntry,
    private val binding: ItemWorkLogEmptyDayBinding
) : Function1<View, Unit> {
    override fun invoke(p1: View) {
        binding.reasonET.hideKeyboard()
        holder.onEmptyWorkDayClicked.invoke(entry)
    }
}
