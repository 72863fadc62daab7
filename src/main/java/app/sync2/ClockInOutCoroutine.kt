/*
 * Stores a clock-in or clock-out request locally through the request DAO.
 */
package app.sync2

import com.solrolio.entity.request.clockInOut.ClockInOutRequest

suspend fun PunchRepository.clockInOutCoroutine(request: ClockInOutRequest) {
    clockInOutRequestDao.insertClockInOutRequest(request)
}
