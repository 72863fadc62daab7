/*
 * Serializable punch for a list of users on a company project, holding an optional location, a
 * note, auto flags and clock-in and clock-out timestamps as nullable strings.
 */
package com.solrolio.entity.request.clockInOut

import com.solrolio.entity.location.Location
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class ClockInOutPunch(
        val companyId: String,
        val location: Location?,
        val projectId: String,
        val users: List<ClockInOutUser>,
        val note: String = "",
        var isAuto: Boolean = false,
        var isAutoOut: Boolean = false,
        @SerialName("clockedInAt") var clockedInAt: String? = null,
        @SerialName("clockedOutAt") var clockedOutAt: String? = null,
) {
        /**
         * Builds the copy with a fresh ArrayList holding the same user objects, so list changes
         * don't cross between copies; a null location stays null.
         */
        fun shallowCopy(): ClockInOutPunch {
                return ClockInOutPunch(
                        companyId = companyId,
                        location = location?.shallowCopy(),
                        projectId = projectId,
                        users = ArrayList(users),
                        note = note,
                        isAuto = isAuto,
                        isAutoOut = isAutoOut,
                        clockedInAt = clockedInAt,
                        clockedOutAt = clockedOutAt
                )
        }
}
