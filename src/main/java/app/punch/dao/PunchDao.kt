package app.punch.dao

import com.solrolio.entity.punch.Punch

/**
 * The punch table.
 */
interface PunchDao {
    /**
     * Inserts or replaces the given punches.
     */
    suspend fun insertPunches(punches: List<Punch>)
    suspend fun getActivePunchesByUser(loggedInUserId: String): List<Punch>
    suspend fun getPunchesByIds(idList: List<String>): List<Punch>

    /**
     * Deletes the user's open punches.
     */
    suspend fun deleteActivePunchesByUser(userId: String?)

    /**
     * Deletes the punch with this id.
     */
    suspend fun deletePunchById(id: String?)

    /**
     * Deletes every punch.
     */
    suspend fun deleteAllPunches()
    suspend fun getActivePunchesByProject(projectId: String?): List<Punch>
    suspend fun getPunchesForProject(projectId: String?): List<Punch>
}
