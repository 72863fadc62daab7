/*
 * Lists the contexts a time edit can be started from, plus DEFAULT.
 */
package com.solrolio.enums

enum class EditTimeScenario {
    NOTIFICATIONS, MANUAL_CLOCK_OUT, TIME_SHEET, PROJECT_DETAILS, PUNCH_LIST, DEFAULT,
}
