/*
 * Ways a punch in can be made; MANUAL is serialized as "GPS" and NO_GPS as "noGPS". Each type maps
 * to description text and colors, and converts to the ClockInMethod and ClockInOutType enums.
 */
package com.solrolio.enums

import androidx.annotation.ColorRes
import androidx.annotation.StringRes
import com.solrolio.R
import com.solrolio.entity.user.User
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
enum class PunchInType {
    @SerialName("auto")
    AUTO,
    @SerialName("GPS")
    MANUAL,
    @SerialName("noGPS")
    NO_GPS;

    @get:StringRes val clockInMethodDescription: Int get() = when (this) {
        AUTO -> R.string.auto_punch_in_method_description
        MANUAL -> R.string.manual_punch_in_method_description
        NO_GPS -> R.string.no_gps_punch_in_method_description
    }

    @get:ColorRes val clockInMethodDescriptionColor: Int
        get() = when (this) {
            AUTO, MANUAL, NO_GPS -> R.color.grey
        }

    /**
     * Returns a pair of string resource id and color resource id. AUTO and MANUAL give their own
     * description in white when the user's matching permission check passes, or else a fixed
     * numeric string id with the error color. NO_GPS always gives its description in white, with
     * no permission check.
     */
    fun getSubtitleTextAndColor(user: User): Pair<Int, Int> {
        return when (this) {
            AUTO -> {
                if (user.isAutoPunchInPermissionsEnabled()) {
                    Pair(AUTO.clockInMethodDescription, R.color.white)
                } else {
                    Pair(2132017677, R.color.error)
                }
            }

            MANUAL -> {
                if (user.isManualPunchInPermissionsEnabled()) {
                    Pair(MANUAL.clockInMethodDescription, R.color.white)
                } else {
                    Pair(2132017678, R.color.error)
                }
            }

            NO_GPS -> {
                Pair(NO_GPS.clockInMethodDescription, R.color.white)
            }
        }
    }

    fun toClockInMethod(): ClockInMethod = when (this) {
        AUTO -> ClockInMethod.AUTO
        MANUAL -> ClockInMethod.MANUAL
        NO_GPS -> ClockInMethod.NO_GPS
    }

    /**
     * AUTO and MANUAL both map to ClockInOutType.MANUAL, so the auto and manual distinction is
     * lost here; only NO_GPS keeps its own value.
     */
    fun toClockInOutType(): ClockInOutType = when (this) {
        AUTO, MANUAL -> ClockInOutType.MANUAL
        NO_GPS -> ClockInOutType.NO_GPS
    }
}
