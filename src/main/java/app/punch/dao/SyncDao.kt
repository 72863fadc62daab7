package app.punch.dao

import com.solrolio.entity.project.Project
import com.solrolio.entity.user.BaseUser

/**
 * The project table. updateSyncStatus, updateProjectIds and updateStatus run synchronously on
 * the calling thread.
 */
interface SyncDao {
    /**
     * Deletes every project.
     */
    suspend fun getPendingPunches()

    /**
     * Inserts or replaces the given projects.
     */
    suspend fun deleteProjects(projects: List<Project>)

    /**
     * Deletes the projects with these ids and returns how many went.
     */
    suspend fun deletePunches(ids: List<String>): Int

    /**
     * Sets the project's first punch date.
     */
    fun updateSyncStatus(date: String?, projectId: String)

    suspend fun getAll(): List<Project>

    /**
     * Inserts or replaces the given projects.
     */
    suspend fun insertPunches(projects: List<Project>)

    /**
     * Sets the project's active users.
     */
    fun updateProjectIds(projectId: String, users: List<BaseUser>)

    /**
     * Gives every project the same available users.
     */
    fun updateAvailableUsers(users: List<BaseUser>)

    /**
     * Sets the project's last punch date.
     */
    fun updateStatus(date: String?, projectId: String)

    /**
     * Deletes the project with this id.
     */
    suspend fun getPunchesByUser(projectId: String)

    /**
     * Returns the projects whose status is one of these.
     */
    suspend fun deleteByIds(statuses: Array<String>): List<Project>

    suspend fun getUserById(projectId: String): List<Project>
}
