/*
 * Loads projects from the API and marks every locally stored user who is active on no project as
 * available on each project. It then upserts the projects into the database and returns the
 * converted network response.
 */
package app.sync2

import android.util.Log
import app.api.isSuccessWithData
import app.api.toDataSourceResult
import app.ui.replaceAll
import com.solrolio.datasource.core.DataSourceResult
import com.solrolio.entity.user.User

class LegacyProjectsLoader(
    private val repository: ProjectRepository,
    private val filters: Array<String>,
    private val dateFrom: String,
    private val dateTo: String
) {
    suspend operator fun invoke(): DataSourceResult<*> {
        Log.d("xtgs", "OLD getProjects()")
        val raw = repository.api.getProjects(*filters, dateFrom = dateFrom, dateTo = dateTo)
        // On failure the projects are not read and the database is left unchanged.
        if (!raw.isSuccessWithData) return raw.toDataSourceResult()
        val projects = raw.data?.projects ?: emptyList()
        val usersResult = repository.localCall { userDao.getAllUsers() }
        // A local read that is not a Success yields an empty user list, so every project gets an
        // empty available list.
        val localUsers = (usersResult as? DataSourceResult.Success<*>)?.data as List<User>? ?: emptyList()
        // Example: project A has active [u1], B has [u2], and the local users are u1, u2 and u3,
        // so A and B both get [u3].
        val activeIds = projects.flatMap { project ->
            project.punchMetaData.activeUsers.map { it.id }
        }
        // Users that are not active on any project become available on every project
        val available = localUsers
            .filter { it.id !in activeIds }
            .map { it.toBaseUser() }
        projects.forEach { it.punchMetaData.availableUsers = available }
        repository.localCall { projectDao.upsertProjects(projects) }
        return raw.toDataSourceResult()
    }
}
