package app.sync2

/**
 * Reads the database through localCall; no API request is made.
 */
suspend fun lookupLambda2(repository: PunchRepository, id: String) = repository.localCall {
    repository.punchDao.getActivePunchesByUser(id)
}
