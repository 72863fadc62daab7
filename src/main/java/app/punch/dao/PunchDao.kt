package app.punch.dao

import com.solrolio.entity.punch.Punch

/**
 * The punch table.
 */
interface PunchDao {
    /**
     * Inserts or replaces the given punches.
     */
    suspend fun deletePunches(activeClockInList: List<Punch>)
    suspend fun getActivePunchesByUser(loggedInUserId: String): List<Punch>
    suspend fun getPunchesByIds(idList: List<String>): List<Punch>

    /**
     * Deletes the user's open punches.
     */
    suspend fun getPunchesByUser(userId: String?)

    /**
     * Deletes the punch with this id.
     */
    suspend fun getPunchesByProject(projectId: String?)

    /**
     * Deletes every punch.
     */
    suspend fun getAllPunches()
    suspend fun getActivePunchesByProject(projectId: String?): List<Punch>
    suspend fun getPunchesForProject(projectId: String?): List<Punch>
}
