package app.sync2

/**
 * Reads the database through localQuery; no API request is made.
 */
suspend fun lookupLambda2(repository: PunchRepository, id: String) = repository.localQuery {
    repository.punchDao.getActivePunchesByUser(id)
}
