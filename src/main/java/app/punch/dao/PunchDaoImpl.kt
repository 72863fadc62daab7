/*
 * Implements the punch DAO on top of AppDatabase_Impl, using the same split as the project DAO.
 * Queries bind their arguments on a RoomSQLiteQuery and run a reader through
 * CoroutinesRoom.execute outside a transaction, with a CancellationSignal. Inserts and deletes run
 * callable objects inside a transaction. Three type converters are fetched lazily and cached in
 * fields under the dao's lock. The two clock-in/out methods map ClockInOutType to and from its
 * stored text, and a static forwarder exposes the string-to-enum direction to callers that hold
 * only the dao.
 */
package app.punch.dao

import android.os.CancellationSignal
import androidx.room.CoroutinesRoom
import androidx.room.RoomSQLiteQuery
import com.solrolio.datasource.db.AppDatabase_Impl
import com.solrolio.entity.punch.Punch
import com.solrolio.enums.ClockInOutType
import app.punch.room.ProjectConverter
import app.punch.room.ProjectStatusConverter
import app.punch.room.PunchSyncTypeConverter
import androidx.room.util.appendPlaceholders

class PunchDaoImpl(
    @JvmField val database: AppDatabase_Impl
) : PunchDao {
    @JvmField
    val insertAdapter = PunchInsertAdapter(this, database)
    @JvmField
    val deleteByIdStatement = DeletePunchByIdStatement(database)
    /**
     * Each statement is built once per dao. deleteByUserStatement is passed explicitly to the
     * delete callable by deleteActivePunchesByUser.
     */
    @JvmField
    val deleteByProjectStatement = PunchDeleteByProjectQuery(database)
    @JvmField
    val deleteByUserStatement = DeletePunchByUserStatement(database)
    @JvmField
    val clearStatement = PunchDeleteAllQuery(database)
    @JvmField
    var projectConverter: ProjectConverter? = null
    /**
     * Holds the ProjectStatusConverter that getProjectStatusConverter fills and returns.
     */
    @JvmField
    var userConverter: ProjectStatusConverter? = null
    @JvmField
    var punchConverter: PunchSyncTypeConverter? = null

    companion object {
        /**
         * Synchronized lazy caching: the first call stores the converter from the database, and
         * later calls reuse the field. The status and sync type converter getters follow the same
         * rule.
         */
        @JvmStatic
        fun getProjectConverter(dao: PunchDaoImpl): ProjectConverter = synchronized(dao) {
            if (dao.projectConverter == null) {
                dao.projectConverter = dao.database.getTypeConverter(ProjectConverter::class.java)
            }
            dao.projectConverter!!
        }

        @JvmStatic
        fun getProjectStatusConverter(dao: PunchDaoImpl): ProjectStatusConverter = synchronized(dao) {
            if (dao.userConverter == null) {
                dao.userConverter = dao.database.getTypeConverter(ProjectStatusConverter::class.java)
            }
            dao.userConverter!!
        }

        @JvmStatic
        fun getPunchSyncTypeConverter(dao: PunchDaoImpl): PunchSyncTypeConverter = synchronized(dao) {
            if (dao.punchConverter == null) {
                dao.punchConverter = dao.database.getTypeConverter(PunchSyncTypeConverter::class.java)
            }
            dao.punchConverter!!
        }

        /**
         * This static entry only forwards to the instance method, for callers that hold just the
         * dao.
         */
        @JvmStatic
        fun stringToClockInOutType(dao: PunchDaoImpl, value: String): ClockInOutType = dao.stringToClockInOutType(value)
    }

    override suspend fun insertPunches(punches: List<Punch>) {
        // PunchInsertListCallable writes the whole list in one transaction, so a failure rolls
        // back every punch of this call.
        CoroutinesRoom.execute(
            database,
            true,
            PunchInsertListCallable(this, punches),
        )
    }

    override suspend fun getActivePunchesByUser(loggedInUserId: String): List<Punch> {
        // A punch counts as active while clockedOutAt is NULL. IS null is required here because =
        // NULL never matches in SQL.
        val _sql = "SELECT * FROM punch WHERE userId =? AND clockedOutAt IS null"
        val _statement = RoomSQLiteQuery.acquire(_sql, 1)
        _statement.bindString(1, loggedInUserId)
        return CoroutinesRoom.execute(
            database,
            false,
            CancellationSignal(),
            PunchQueryCallable(this, _statement),
        )
    }

    override suspend fun getPunchesByIds(idList: List<String>): List<Punch> {
        val builder = StringBuilder()
        builder.append("SELECT * FROM punch WHERE id IN (")
        val count = idList.size
        appendPlaceholders(builder, count)
        builder.append(")")
        val _sql = builder.toString()
        // rowCount holds the query itself, sized for count arguments. Example: ids x and y give IN
        // (?,?), with x bound at 1 and y at 2.
        val rowCount = RoomSQLiteQuery.acquire(_sql, count)
        var _argIndex = 1
        for (_item in idList) {
            rowCount.bindString(_argIndex, _item)
            _argIndex++
        }
        return CoroutinesRoom.execute(
            database,
            false,
            CancellationSignal(),
            EvsaRiaQuery(this, rowCount),
        )
    }

    override suspend fun deleteActivePunchesByUser(userId: String?) {
        // This passes deleteByUserStatement and the possibly null userId to
        // PunchDeleteByProjectCallable, which runs inside a transaction.
        CoroutinesRoom.execute(
            database,
            true,
            PunchDeleteByProjectCallable(this, deleteByUserStatement, userId),
        )
    }

    override suspend fun deletePunchById(id: String?) {
        CoroutinesRoom.execute(
            database,
            true,
            PunchDeleteByIdCallable(this, id),
        )
    }

    override suspend fun deleteAllPunches() {
        CoroutinesRoom.execute(
            database,
            true,
            ClearPunchesTask(this),
        )
    }

    override suspend fun getActivePunchesByProject(projectId: String?): List<Punch> {
        val _sql = "SELECT * FROM punch WHERE projectId =? AND clockedOutAt IS null"
        val _statement = RoomSQLiteQuery.acquire(_sql, 1)
        // A null projectId binds NULL, and projectId = NULL matches no row in SQL, so the result
        // is then an empty list.
        if (projectId == null) _statement.bindNull(1) else _statement.bindString(1, projectId)
        return CoroutinesRoom.execute(
            database,
            false,
            CancellationSignal(),
            PunchWithProjectQuery(this, _statement),
        )
    }

    fun clockInOutTypeToString(_value: ClockInOutType): String {
        // Each listed constant maps to its exact name, and any other value reaches the else branch
        // and throws IllegalArgumentException. A new enum constant therefore needs a case here and
        // one in stringToClockInOutType.
        return when (_value) {
            ClockInOutType.AUTO -> "AUTO"
            ClockInOutType.MANUAL -> "MANUAL"
            ClockInOutType.NO_GPS -> "NO_GPS"
            else -> throw IllegalArgumentException("Can't convert enum to string, unknown enum value: $_value")
        }
    }

    override suspend fun getPunchesForProject(projectId: String?): List<Punch> {
        val _sql = "SELECT * FROM punch WHERE projectId =?"
        val _statement = RoomSQLiteQuery.acquire(_sql, 1)
        // The same null rule applies as in getActivePunchesByProject, but without the clockedOutAt
        // filter, so both open and closed punches are returned.
        if (projectId == null) _statement.bindNull(1) else _statement.bindString(1, projectId)
        return CoroutinesRoom.execute(
            database,
            false,
            CancellationSignal(),
            EvsaRiaCallable(this, _statement),
        )
    }

    fun stringToClockInOutType(_value: String): ClockInOutType {
        // Matching is exact and case-sensitive: "AUTO" maps to AUTO, while "auto" falls to else
        // and throws IllegalArgumentException.
        return when (_value) {
            "MANUAL" -> ClockInOutType.MANUAL
            "NO_GPS" -> ClockInOutType.NO_GPS
            "AUTO" -> ClockInOutType.AUTO
            else -> throw IllegalArgumentException("Can't convert value to enum, unknown value: $_value")
        }
    }
}
