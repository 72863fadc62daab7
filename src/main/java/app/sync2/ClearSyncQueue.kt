package app.sync2

/**
 * Deletes every row through projectDao.deleteAllProjects (the project table's clear), with no filter.
 */
internal suspend fun ProjectRepository.clearAll() {
    projectDao.deleteAllProjects()
}
