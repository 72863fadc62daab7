/*
 * Calls withTransaction() on projectDao and returns its result unchanged.
 */
package app.sync2

suspend fun ProjectRepository.localStoreFetchLambda() = projectDao.withTransaction()
