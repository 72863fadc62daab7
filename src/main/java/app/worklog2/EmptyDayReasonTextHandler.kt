/*
 * Text callback for the no-punch-in reason. It clears focus from the reason field. Then, only when
 * the entry already holds a NoPunchInReason, it sends a copy with the entry's date, the field's
 * trimmedString text and the existing type. The String argument is not read.
 */
package app.worklog2

import com.solrolio.databinding.ItemWorkLogEmptyDayBinding
import app.ui.trimmedString
import com.solrolio.entity.noPunchInReason.NoPunchInReason
import com.solrolio.entity.workLog.WorkDayEmptyEntry

class EmptyDayReasonTextHandler(
    private val holder: EmptyWorkDayViewHolder,
    private val entry: WorkDayEmptyEntry,
    private val binding: ItemWorkLogEmptyDayBinding,
) : Function1<String, Unit> {
    override fun invoke(p1: String) {
        binding.reasonET.clearFocus()
        entry.noPunchInReason?.let {
            holder.onNoPunchInReasonClicked.invoke(
                it.copy(
                    date = entry.date,
                    description = binding.reasonET.text.trimmedString,
                    type = entry.noPunchInReason?.type
                )
            )
        }
    }
}
