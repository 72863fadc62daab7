/*
 * Exposes projectDao.getAll on ProjectRepository and returns its result unchanged.
 */
package app.sync2

internal suspend fun ProjectRepository.loadAll() = projectDao.getAll()
