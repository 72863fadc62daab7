/*
 * Names the four categories a notification can belong to.
 */
package com.solrolio.enums.notifications

enum class NotificationCategory {
    YOU,
    TIMESHEET,
    TEAM,
    PROJECTS,
}
