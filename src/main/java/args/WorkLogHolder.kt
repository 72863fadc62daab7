package args

import com.solrolio.entity.workLog.WorkLog

/** The required "workLog" argument of the travel-time delete dialog. */
data class WorkLogHolder(val workLog: WorkLog)
