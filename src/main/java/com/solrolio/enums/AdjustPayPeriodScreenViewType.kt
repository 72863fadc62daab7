/*
 * Gives each screen mode a title resource and a warning flag; only timesheet export sets the flag.
 */
package com.solrolio.enums

import com.solrolio.R

enum class AdjustPayPeriodScreenViewType(val titleRes: Int, val showWarningMessage: Boolean) {
    EXPORT_TIMESHEET(R.string.mobile_export_time_sheet, true),
    ADJUST_PAY_PERIOD(R.string.mobile_adjust_pay_period, false)
}
