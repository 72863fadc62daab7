package com.solrolio.enums

/**
 * Chooses whether the dialog edits company or employee clock-in settings, or neither.
 */
enum class ClockInMethodDialogMode {
    COMPANY_CLOCK_IN_SETTINGS, EMPLOYEE_CLOCK_IN_SETTINGS, DEFAULT
}
