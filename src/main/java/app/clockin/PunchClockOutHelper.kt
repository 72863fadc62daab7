/*
 * Fills the clock-out fields of an already clocked-in Punch in place, mutating the object passed
 * in rather than returning a new one. resolveTimeZone supplies the local timestamp, preferring the
 * project location's zone.
 */
package app.clockin

import app.core.DateTimeHelper
import app.preferences.flow.AppPreferences
import com.solrolio.entity.location.Location
import com.solrolio.entity.project.Project
import com.solrolio.entity.punch.Punch
import com.solrolio.enums.PunchSyncType
import java.util.TimeZone

/** Handles punch clock-out business logic. */
class PunchClockOutHelper(
    val appPreferences: AppPreferences,
    val dateTimeUtils: DateTimeHelper
) {

    fun completeClockOut(
        project: Project?,
        clockedInPunch: Punch,
        endLocation: Location?,
        punchSyncType: PunchSyncType,
        isAutoCheckout: Boolean
    ) {
        // clockedOutAt in the project's time zone (device default if unknown); clockedOutAtUtc from the current millis
        clockedInPunch.clockedOutAt = resolveTimeZone(project)
        // Reads the clock a second time, so this can differ slightly from clockedOutAt.
        clockedInPunch.clockedOutAtUtc =
            dateTimeUtils.formatMillis(System.currentTimeMillis())
        clockedInPunch.clockedOutLocation = endLocation
        clockedInPunch.isAutoOut = isAutoCheckout
        clockedInPunch.punchSyncType = punchSyncType
    }

    /**
     * A null project, location or timeZone all take the device-default branch.
     */
    fun resolveTimeZone(project: Project?): String? =
        project?.location?.timeZone?.let {
            dateTimeUtils.nowInTimeZone(
                it,
                System.currentTimeMillis()
            )
        } ?: dateTimeUtils.nowInTimeZone(TimeZone.getDefault().id, System.currentTimeMillis())
}
