/*
 * Text callback that commits a daily comment edit. It clears focus from the field first. Then,
 * only when the entry already holds a daily comment, it sends a copy carrying the entry's date and
 * the field's trimmedString text. The String argument itself is not read.
 */
package app.worklog2

import com.solrolio.databinding.ItemWorkLogDayBinding
import app.ui.trimmedString
import com.solrolio.entity.dailyComment.DailyComment
import com.solrolio.entity.workLog.WorkDayEntry

class DailyCommentSaveHandler(
    private val binding: ItemWorkLogDayBinding,
    private val entry: WorkDayEntry,
    private val owner: TimelineViewHolder
) : Function1<String, Unit> {
    override fun invoke(p1: String) {
        binding.dailyCommentReasonET.clearFocus()
        entry.dailyComment?.let {
            owner.onDailyCommentOtherResult.invoke(
                it.copy(
                    date = entry.date,
                    comment = binding.dailyCommentReasonET.text.trimmedString
                )
            )
        }
    }
}
