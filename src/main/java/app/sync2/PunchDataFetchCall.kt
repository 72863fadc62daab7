/*
 * Reads a project's active punches directly from the local punch DAO.
 */
package app.sync2

internal suspend fun punchDataFetchCall(
    repository: PunchRepository,
    projectKey: String
) = repository.punchDao.getActivePunchesByProject(projectKey)
