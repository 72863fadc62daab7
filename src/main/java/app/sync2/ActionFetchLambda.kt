package app.sync2

/**
 * Returns the result of getAllRequests() directly; no API response is wrapped here.
 */
suspend fun PunchRepository.actionFetchLambda() = instantlyPunchRequestDao.getAllRequests()
