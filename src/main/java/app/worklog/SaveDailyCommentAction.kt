/*
 * Turns a daily comment into a time-off reason and adds it to the work log for the comment's date.
 */
package app.worklog

import com.solrolio.entity.dailyComment.DailyComment
import com.solrolio.entity.timeOffReason.TimeOffReason

class SaveDailyCommentAction(
    private val viewModel: WorkLogViewModel,
    private val comment: DailyComment
): Function0<Unit> {
    override fun invoke(): Unit {
        val date = comment.date
        viewModel.withWorkLogForDate(date) { workLog ->
            val timeReason = TimeOffReason(
                comment.comment ?: "",
                comment.type ?: ""
            )
            viewModel.addTimeOffReason(workLog, timeReason)
        }
    }
}
