package app.punch.dao

interface PunchDao {
    /**
     * Every method suspends and returns Any?, so result types go unchecked by the compiler.
     */
    suspend fun deletePunches(activeClockInList: List<Any?>): Any?
    suspend fun getActivePunchesByUser(loggedInUserId: String): Any?
    suspend fun getPunchesByIds(idList: ArrayList<String>): Any?
    suspend fun getPunchesByUser(userId: String?): Any?
    suspend fun getPunchesByProject(projectId: String?): Any?
    suspend fun getAllPunches(): Any?
    suspend fun getActivePunchesByProject(projectId: String?): Any?
    suspend fun getPunchesForProject(projectId: String?): Any?
}
