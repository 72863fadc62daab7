package app.clockin

import app.core.DateTimeHelper
import app.preferences.flow.AppPreferences
import app.sync2.PunchRepository
import app.sync2.clockInOutCoroutine
import com.solrolio.entity.location.Location
import com.solrolio.entity.project.Project
import com.solrolio.entity.punch.Punch
import com.solrolio.entity.request.clockInOut.ClockInOutRequest
import com.solrolio.entity.response.ClockResponse
import com.solrolio.entity.user.MinimalUser
import com.solrolio.entity.user.User
import com.solrolio.enums.PunchSyncType
import java.util.UUID

/**
 * Builds, on the device, the ClockResponse the server gives for a clock-in or clock-out request
 * that could not be sent: one punch per user of the request, stamped now; the request itself goes
 * to the local queue.
 */
class OfflinePunchDataBuilder(
    val appPreferences: AppPreferences,
    val dateTimeUtils: DateTimeHelper,
    val punchRepository: PunchRepository,
) {

    suspend fun build(
        request: ClockInOutRequest,
        users: List<User>,
        project: Project?,
        location: Location?,
    ): ClockResponse {
        val punchRequest = request.punch
        // A clock-out request carries only clock-out types (ClockInOutRequestBuilder); the
        // automatic one is flagged isAutoOut.
        val isClockOut = punchRequest.isAutoOut ||
            punchRequest.users.all { it.clockInType == null && it.clockOutType != null }
        val now = System.currentTimeMillis()
        // The local time is written in the project's time zone, the device's when it has none.
        val localTime = project?.location?.timeZone?.let { dateTimeUtils.nowInTimeZone(it, now) }
            ?: dateTimeUtils.nowInTimeZone(millis = now)
        val utcTime = dateTimeUtils.formatServerMillis(now)
        val currentUser = appPreferences.getUser()
        val actor = currentUser?.let { MinimalUser(it.id, it.name) }
        val punchProject = project?.toPunchProject()

        val punches = punchRequest.users.map { requestUser ->
            val user = users.firstOrNull { it.id == requestUser.id }
            // A clock-out closes the user's active punch when it is known.
            val punch = user?.activePunch?.takeIf { isClockOut }?.shallowCopy() ?: Punch(
                id = UUID.randomUUID().toString(),
                createdAt = utcTime,
            )
            punch.apply {
                companyId = punchRequest.companyId
                userId = requestUser.id
                projectId = punchRequest.projectId
                if (punchProject != null) this.project = punchProject
                employeeName = user?.name ?: employeeName
                employeeInApp = user?.employeeInApp ?: employeeInApp
                user?.let {
                    this.user = it
                    employeePhotoUrl = it.photoURL
                    employeeRole = it.role
                }
                updatedAt = utcTime
                if (isClockOut) {
                    clockedOutAt = localTime
                    clockedOutAtUtc = utcTime
                    clockedOutAtUtcTimestamp = now
                    clockedOutLocation = location
                    clockOutType = requestUser.clockOutType
                    isAutoOut = punchRequest.isAutoOut
                    clockedOutBy = actor
                    punchSyncType = if (punchSyncType == null) PunchSyncType.ONLINE_CLOCKED_IN else punchSyncType
                } else {
                    clockedInAt = localTime
                    clockedInAtUtc = utcTime
                    clockedInAtUtcTimestamp = now
                    clockedInLocation = location
                    clockInType = requestUser.clockInType
                    isAuto = punchRequest.isAuto
                    clockedInBy = actor
                    punchSyncType = PunchSyncType.OFFLINE_CLOCKED_IN
                }
            }
        }
        // The request waits in the local queue (clock_in_out_request) until PunchSyncWorker
        // replays it: a clock-in as OFFLINE_CLOCKED_IN, a clock-out as ONLINE_CLOCKED_IN.
        punchRepository.localQuery {
            punchRepository.clockInOutCoroutine(request.shallowCopy().apply {
                dbPunchIdList = punches.map { it.id }.toMutableList()
                punchSyncType = if (isClockOut) PunchSyncType.ONLINE_CLOCKED_IN else PunchSyncType.OFFLINE_CLOCKED_IN
            })
        }
        return ClockResponse(punches, null)
    }
}
