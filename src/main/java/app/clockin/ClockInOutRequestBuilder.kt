/*
 * Turns a project ID, a list of user IDs and an optional location into a ClockInOutRequest
 * wrapping one ClockInOutPunch. Both build methods read the signed-in user and company from
 * AppPreferences at call time. Only the entry whose ID matches the signed-in user gets the GPS
 * method passed in, and every other user is marked NO_GPS.
 */
package app.clockin

import app.attribution.AppsFlyerManager
import app.core.DateTimeHelper
import app.preferences.flow.AppPreferences
import com.solrolio.entity.location.Location
import com.solrolio.entity.request.clockInOut.ClockInOutPunch
import com.solrolio.entity.request.clockInOut.ClockInOutRequest
import com.solrolio.entity.request.clockInOut.ClockInOutUser
import com.solrolio.enums.ClockInOutType

/**
 * Builder for [ClockInOutRequest] objects.
 */
class ClockInOutRequestBuilder(
    val appPreferences: AppPreferences,
    val dateTimeUtils: DateTimeHelper,
    val appsFlyerManager: AppsFlyerManager
) {
    /**
     * Getters, so each build reads the stored preferences fresh rather than values captured at
     * construction.
     */
    private val userInfo get() = appPreferences.user
    private val company get() = appPreferences.company

    /**
     * Builds a clock-in request.
     * The current user gets [gpsMethod]; all other users get [ClockInOutType.NO_GPS].
     */
    fun buildClockInRequest(
        projectId: String,
        userIds: ArrayList<String>,
        location: Location?,
        gpsMethod: ClockInOutType
    ): ClockInOutRequest {
        // With no stored user this is null, no ID matches, and every user gets NO_GPS.
        val uuidCurrentUser = userInfo?.id
        // Keeps the order and any duplicates of userIds. For example, ["a","b"] with "b" signed in
        // gives a→NO_GPS and b→gpsMethod. An empty list yields a punch with no users.
        val clockInOutUsers = userIds.map { userId: String ->
            if (userId == uuidCurrentUser) {
                // The type is passed positionally here, while clock-out fills the clockOutType
                // parameter by name.
                ClockInOutUser(userId, gpsMethod)
            } else {
                ClockInOutUser(userId, ClockInOutType.NO_GPS)
            }
        }.toMutableList()

        // A missing company falls back through orEmpty instead of passing null as companyId.
        return ClockInOutRequest(
            ClockInOutPunch(
                companyId = company?._id.orEmpty(),
                location = location,
                projectId = projectId,
                users = clockInOutUsers
            )
        )
    }

    /**
     * Builds a clock-out request.
     * The current user gets [gpsMethod]; all other users get [ClockInOutType.NO_GPS].
     */
    fun buildClockOutRequest(
        projectId: String,
        userIds: ArrayList<String>,
        location: Location?,
        gpsMethod: ClockInOutType
    ): ClockInOutRequest {
        val uuidCurrentUser = userInfo?.id
        val clockInOutUsers = userIds.map { userId: String ->
            if (userId == uuidCurrentUser) {
                // Sets clockOutType by name; the rest matches the clock-in path.
                ClockInOutUser(userId, clockOutType = gpsMethod)
            } else {
                ClockInOutUser(userId, clockOutType = ClockInOutType.NO_GPS)
            }
        }.toMutableList()

        return ClockInOutRequest(
            ClockInOutPunch(
                companyId = company?._id.orEmpty(),
                location = location,
                projectId = projectId,
                users = clockInOutUsers
            )
        )
    }
}
