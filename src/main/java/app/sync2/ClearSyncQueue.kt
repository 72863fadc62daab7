package app.sync2

/**
 * Deletes every row through projectDao.deleteAll, with no filter.
 */
internal suspend fun ProjectSyncer.clearAll() {
    projectDao.deleteAll()
}
