/*
 * Reasons for not clocking in. Each pairs a display string resource id with a serverKey string,
 * for example SICK_LEAVE with the hyphenated "sick-leave".
 */
package com.solrolio.enums

import com.solrolio.R

enum class NoPunchInReasonType(val noClockInReasonRes: Int, val serverKey: String) {
    SICK_LEAVE(R.string.feature_add_time_pick_clock_in_reason_sick_leave, "sick-leave"),
    WEATHER(R.string.feature_add_time_pick_clock_in_reason_weather, "weather"),
    VACATION(R.string.feature_add_time_pick_clock_in_reason_vacation, "vacation"),
    OTHER(R.string.feature_add_time_pick_clock_in_reason_other, "other")
}
