package app.sync2

/**
 * Returns every row from projectDao.getAll and filters nothing itself.
 */
internal suspend fun ProjectSyncer.loadAll() = projectDao.getAll()
