/*
 * Each function wraps its arguments unchanged, in the same order, in a new instance of the
 * matching Directions class. Nothing here is validated or kept between calls.
 */
package app.navigation.profile

import com.solrolio.enums.PunchInType
import com.solrolio.enums.TimeReminderType

/** The actions out of the profile's clock-in settings screen. */
object ProfileMenuScreenDirections {
    fun toConfirmClockInTypeChange(ownerName: String, punchInType: PunchInType) =
        ToConfirmClockInTypeChangeDirections(ownerName, punchInType)

    fun toPermissionList(punchInType: PunchInType) = ToPermissionListDirections(punchInType)

    fun toSelectTimeReminder(selectedTimeReminderType: TimeReminderType) =
        ToSelectTimeReminderDirections(selectedTimeReminderType)
}
