/*
 * Models a notification's time as either a relative age in minutes or hours, or an exact date.
 */
package com.solrolio.entity.notifications

import java.util.Date

sealed class NotificationDate {
    sealed class TimeAgo : NotificationDate() {
        /**
         * Shared by Minutes and Hours, so callers can read the count without matching on the unit.
         */
        abstract val value: Long

        data class Minutes(override val value: Long) : TimeAgo()
        data class Hours(override val value: Long) : TimeAgo()
    }

    data class ExactDate(val date: Date) : NotificationDate()
}
