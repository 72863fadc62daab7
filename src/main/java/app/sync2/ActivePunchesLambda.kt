/*
 * Fetches active punches, saves them locally only when the response succeeds with data, then
 * converts the response.
 */
package app.sync2

import app.api.isSuccessWithData
import app.api.toDataSourceResult

suspend fun PunchRepository.activePunchesLambda() = apiService.getCompanyActivePunches().apply {
    if (isSuccessWithData()) body()?.data?.punches?.let { data -> localQuery { punchDao.insertPunches(data) } }
}.toDataSourceResult()
