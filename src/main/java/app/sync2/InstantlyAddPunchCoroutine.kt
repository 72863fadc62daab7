/*
 * Stores an instant punch request through the instant punch request DAO.
 */
package app.sync2

import com.solrolio.entity.request.instantly.InstantlyAddPunchRequest

suspend fun PunchRepository.instantlyAddPunchCoroutine(request: InstantlyAddPunchRequest) {
    instantlyPunchRequestDao.addPunch(request)
}
