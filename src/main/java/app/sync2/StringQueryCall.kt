/*
 * Reads clock-in/out requests from the local DAO by passing userKey to getRequestsByProjectId.
 */
package app.sync2

internal suspend fun stringQueryCall(
    repository: PunchRepository,
    userKey: String
) = repository.clockInOutRequestDao.getRequestsByProjectId(userKey)
