/*
 * Loads the punches that match the given ids from the punch DAO.
 */
package app.sync2

import com.solrolio.entity.punch.Punch

suspend fun PunchRepository.saveListCoroutine(punchesId: ArrayList<String>): List<Punch> {
    return punchDao.getPunchesByIds(punchesId)
}
