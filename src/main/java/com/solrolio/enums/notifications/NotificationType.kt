/*
 * Enumerates notification events such as project assignment, role and settings changes, reminders
 * and trial status.
 */
package com.solrolio.enums.notifications

enum class NotificationType {
    ASSIGNED_TO_PROJECT,
    ROLE_CHANGE,
    WORKING_SETTINGS_UPDATED,
    CLOCK_IN_METHOD_CHANGED,
    ADD_PROJECT_REMINDER_3,
    ADD_CREW_REMINDER,
    END_TRIAL_REMINDER,
    TRIAL_OVER,
    CLOCKED_IN_MULTIPLE,
    CLOCKED_OUT_MULTIPLE,
}
