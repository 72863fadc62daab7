package report

import com.solrolio.entity.note.Note
import com.solrolio.entity.user.User
import com.solrolio.entity.workLog.WorkLogPdfData

/** An employee's section of the work log PDF: the work days, their notes and the hourly rate. */
data class WorkLogPdfEmployeeData(
    val user: User,
    val data: List<WorkLogPdfData>,
    val notes: List<Note>,
    val rate: String?,
)
