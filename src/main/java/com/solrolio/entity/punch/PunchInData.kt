/*
 * Wraps either a Punch or a TravelTime in one sealed type that exposes an employee name and start
 * and end time strings, so callers can handle both kinds the same way; each subclass forwards
 * these three values from the object it wraps.
 */
package com.solrolio.entity.punch

sealed class PunchInData {
    abstract val employeeName: String?
    abstract val startDateTime: String?
    abstract val endDateTime: String?

    data class Punch(val value: com.solrolio.entity.punch.Punch) : PunchInData() {
        override val employeeName: String?
            get() = value.employeeName
        override val startDateTime: String?
            get() = value.clockedInAt
        override val endDateTime: String?
            get() = value.clockedOutAt
    }

    /**
     * A travel span starts at the previous punch time and ends at the current punch time.
     */
    data class TravelTime(val value: com.solrolio.entity.travelTime.TravelTime) : PunchInData() {
        override val employeeName: String?
            get() = value.employeeName
        override val startDateTime: String?
            get() = value.prevPunchTime
        override val endDateTime: String?
            get() = value.currPunchTime
    }
}
