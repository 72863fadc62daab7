/*
 * Click listener that reports the entry's daily comment id for deletion, falling back to an empty
 * string when the comment or its id is null.
 */
package app.worklog2

import android.view.View
import com.solrolio.entity.workLog.WorkDayEntry

class DailyCommentIdHandler(
    private val owner: TimelineViewHolder,
    private val entry: WorkDayEntry
) : Function1<View, Unit> {
    override fun invoke(p1: View) {
        owner.onDeleteDailyCommentClicked.invoke(entry.dailyComment?.commentId ?: "")
    }
}
