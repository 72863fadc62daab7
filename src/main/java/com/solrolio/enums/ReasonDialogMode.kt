/*
 * Modes of the reason dialog: time off or a daily comment.
 */
package com.solrolio.enums

enum class ReasonDialogMode {
    TIME_OFF, DAILY_COMMENT
}
