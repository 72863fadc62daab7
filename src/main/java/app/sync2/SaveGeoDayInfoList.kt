/*
 * Passes the whole punch list to projectDao.insertProjects in one call.
 */
package app.sync2

internal suspend fun ProjectRepository.savePunches(list: ArrayList<Punch>) = projectDao.insertProjects(list)
