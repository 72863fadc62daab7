package app.punch.dao

import android.os.CancellationSignal
import androidx.room.CoroutinesRoom
import androidx.room.RoomSQLiteQuery
import com.solrolio.datasource.db.AppDatabase_Impl
import com.solrolio.enums.ClockInOutType
import converter.ProjectConverter
import converter.ProjectStatusConverter
import converter.PunchSyncTypeConverter
import androidx.room.util.appendPlaceholders

class PunchDaoImpl(
    val _db: AppDatabase_Impl
) : PunchDao {
    val _punchInsertAdapter = PunchInsertAdapter(this, _db)
    val punchDeleteByIdQuery = ClockInSettingsSwitchHelper(_db)
    val punchDeleteByProjectQuery =
        DeletePunchByIdStatement(_db)

    init {
        // Created alongside the other statements but not kept
        DeletePunchByUserStatement(_db)
    }

    val punchDeleteAllStatement =
        PunchDeleteAllQuery(_db)
    @JvmField
    var projectConverter: ProjectConverter? = null
    @JvmField
    var userConverter: ProjectStatusConverter? = null
    @JvmField
    var punchConverter: PunchSyncTypeConverter? = null

    /**
     * Synchronized lazy caching: the first call stores the value from _db.j, and later calls reuse
     * the field. The user and punch converter getters follow the same rule.
     */
    @Synchronized
    fun getProjectConverter(): ProjectConverter {
        if (projectConverter == null) {
            projectConverter = _db.getTypeConverter(ProjectConverter::class.java)
        }
        return projectConverter as ProjectConverter
    }

    @Synchronized
    fun getUserConverter(): ProjectStatusConverter {
        if (userConverter == null) {
            userConverter = _db.getTypeConverter(ProjectStatusConverter::class.java)
        }
        return userConverter as ProjectStatusConverter
    }

    @Synchronized
    fun getPunchConverter(): PunchSyncTypeConverter {
        if (punchConverter == null) {
            punchConverter = _db.getTypeConverter(PunchSyncTypeConverter::class.java)
        }
        return punchConverter as PunchSyncTypeConverter
    }

    override suspend fun deletePunches(data: List<Any?>): Any? {
        return CoroutinesRoom.execute(
            _db,
            true,
            PunchInsertListCallable(this, data),
        )
    }

    override suspend fun getActivePunchesByUser(loggedInUserId: String): Any? {
        // "clockedOutAt IS null" keeps only punches with no clock-out recorded.
        val _sql = "SELECT * FROM punch WHERE userId =? AND clockedOutAt IS null"
        val _statement = RoomSQLiteQuery.acquire(_sql, 1)
        if (loggedInUserId == null) _statement.bindNull(1) else _statement.bindString(1, loggedInUserId)
        return CoroutinesRoom.execute(
            _db,
            false,
            CancellationSignal(),
            PunchQueryCallable(this, _statement),
        )
    }

    override suspend fun getPunchesByIds(userId: ArrayList<String>): Any? {
        val builder = StringBuilder()
        builder.append("SELECT * FROM punch WHERE id IN (")
        val count = userId.size
        // The IN list gets one placeholder per id, and ids are bound from index 1 in list order.
        // For example, three ids bind indexes 1, 2 and 3.
        appendPlaceholders(builder, count)
        builder.append(")")
        val _sql = builder.toString()
        val rowCount = RoomSQLiteQuery.acquire(_sql, count)
        var _argIndex = 1
        for (_item in userId) {
            if (_item == null) rowCount.bindNull(_argIndex) else rowCount.bindString(_argIndex, _item)
            _argIndex++
        }
        return CoroutinesRoom.execute(
            _db,
            false,
            CancellationSignal(),
            EvsaRiaQuery(this, rowCount),
        )
    }

    override suspend fun getPunchesByUser(userId: String?): Any? {
        return CoroutinesRoom.execute(
            _db,
            true,
            PunchDeleteByProjectCallable(this, userId),
        )
    }

    override suspend fun getPunchesByProject(projectId: String?): Any? {
        return CoroutinesRoom.execute(
            _db,
            true,
            PunchDeleteByIdCallable(this, projectId),
        )
    }

    override suspend fun getAllPunches(): Any? {
        return CoroutinesRoom.execute(
            _db,
            true,
            ClearProjectsTask(this),
        )
    }

    override suspend fun getActivePunchesByProject(projectId: String?): Any? {
        // This is the per-project counterpart of getActivePunchesByUser, so only open punches
        // match.
        val _sql = "SELECT * FROM punch WHERE projectId =? AND clockedOutAt IS null"
        val _statement = RoomSQLiteQuery.acquire(_sql, 1)
        if (projectId == null) _statement.bindNull(1) else _statement.bindString(1, projectId)
        return CoroutinesRoom.execute(
            _db,
            false,
            CancellationSignal(),
            PunchWithProjectQuery(this, _statement),
        )
    }

    /**
     * Each constant is written as its exact name. stringToClockInOutType reverses this, so both
     * must change together whenever ClockInOutType gains a value.
     */
    fun clockInOutTypeToString(_value: ClockInOutType): String {
        return when (_value) {
            ClockInOutType.AUTO -> "AUTO"
            ClockInOutType.MANUAL -> "MANUAL"
            ClockInOutType.NO_GPS -> "NO_GPS"
            else -> throw IllegalArgumentException("Can't convert enum to string, unknown enum value: $_value")
        }
    }

    override suspend fun getPunchesForProject(projectId: String?): Any? {
        // Unlike getActivePunchesByProject, this has no clockedOutAt filter, so closed punches are
        // returned too.
        val _sql = "SELECT * FROM punch WHERE projectId =?"
        val _statement = RoomSQLiteQuery.acquire(_sql, 1)
        if (projectId == null) _statement.bindNull(1) else _statement.bindString(1, projectId)
        return CoroutinesRoom.execute(
            _db,
            false,
            CancellationSignal(),
            EvsaRiaCallable(this, _statement),
        )
    }

    /**
     * Matching is exact and case-sensitive, so "auto" throws IllegalArgumentException, as does any
     * string not written by clockInOutTypeToString.
     */
    fun stringToClockInOutType(_value: String): ClockInOutType {
        return when (_value) {
            "MANUAL" -> ClockInOutType.MANUAL
            "NO_GPS" -> ClockInOutType.NO_GPS
            "AUTO" -> ClockInOutType.AUTO
            else -> throw IllegalArgumentException("Can't convert value to enum, unknown value: $_value")
        }
    }
}
