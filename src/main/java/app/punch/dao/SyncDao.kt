package app.punch.dao

/**
 * Suspend members return Any?, so callers cast the result. deletePunches, updateSyncStatus,
 * updateProjectIds and updateStatus run synchronously on the calling thread.
 */
interface SyncDao {
    suspend fun getPendingPunches(): Any?

    suspend fun deleteProjects(projectIds: ArrayList<String>): Any?

    fun deletePunches(ids: ArrayList<String>)

    fun updateSyncStatus(punchId: String, syncStatus: String)

    suspend fun getAll(): Any?

    suspend fun insertPunches(evsaRia: List<*>): Any?

    fun updateProjectIds(projectId: String, taskIds: List<*>)

    fun updateStatus(punchId: String, status: String)

    suspend fun getPunchesByUser(userId: String): Any?

    suspend fun deleteByIds(ids: Array<String>): Any?

    suspend fun getUserById(userId: String): Any?
}
