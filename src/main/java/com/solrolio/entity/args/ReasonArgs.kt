/*
 * Groups a reason dialog mode, a date string and a list of time-off reasons.
 */
package com.solrolio.entity.args

import com.solrolio.entity.timeOffReason.TimeOffReason
import com.solrolio.enums.ReasonDialogMode

data class ReasonArgs(
    val mode: ReasonDialogMode,
    val date: String,
    val reasonList: List<TimeOffReason>
)
