/*
 * Submits a NO_GPS clock request for this user on the active punch's project, passing null as the
 * third argument; missing ids are sent as empty strings.
 */
package app.profile2

import com.solrolio.enums.ClockInOutType

suspend fun EmployeeViewModel.ClockInNoGpsSuspend() {
  clockInOut(
    requestBuilder.buildClockOutRequest(
      user?.activePunch?.projectId.orEmpty(),
      arrayListOf(userId.orEmpty()),
      null,
      ClockInOutType.NO_GPS
    )
  )
}
