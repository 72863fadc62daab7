package app.punch.dao

import com.solrolio.entity.project.Project
import com.solrolio.entity.user.BaseUser

/**
 * The project table. updateFirstPunchDate, updateActiveUsers and updateLastPunchDate run
 * synchronously on the calling thread.
 */
interface ProjectDao {
    /**
     * Deletes every project.
     */
    suspend fun deleteAllProjects()

    /**
     * Inserts or replaces the given projects. Runs the same insert as insertProjects.
     */
    suspend fun upsertProjects(projects: List<Project>)

    /**
     * Deletes the projects with these ids and returns how many went.
     */
    suspend fun deleteProjectsByIds(ids: List<String>): Int

    /**
     * Sets the project's first punch date.
     */
    fun updateFirstPunchDate(date: String?, projectId: String)

    suspend fun getAll(): List<Project>

    /**
     * Inserts or replaces the given projects.
     */
    suspend fun insertProjects(projects: List<Project>)

    /**
     * Sets the project's active users.
     */
    fun updateActiveUsers(projectId: String, users: List<BaseUser>)

    /**
     * Gives every project the same available users.
     */
    fun updateAvailableUsers(users: List<BaseUser>)

    /**
     * Sets the project's last punch date.
     */
    fun updateLastPunchDate(date: String?, projectId: String)

    /**
     * Deletes the project with this id.
     */
    suspend fun deleteProjectById(projectId: String)

    /**
     * Returns the projects whose status is one of these.
     */
    suspend fun getProjectsByStatuses(statuses: Array<String>): List<Project>

    suspend fun getProjectById(projectId: String): List<Project>
}
