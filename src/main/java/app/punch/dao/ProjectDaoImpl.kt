package app.punch.dao

import android.os.CancellationSignal
import androidx.room.CoroutinesRoom
import androidx.room.RoomSQLiteQuery
import com.solrolio.datasource.db.AppDatabase_Impl
import converter.ListBlobConverter
import converter.ProjectStatusConverter
import androidx.room.util.appendPlaceholders

/**
 * UNCHECKED_CAST is suppressed for the whole class.
 */
@Suppress("UNCHECKED_CAST")
class ProjectDaoImpl(
    val database: AppDatabase_Impl
) : SyncDao {
    val insertAdapter = ProjectInsertAdapter(this, database)
    val deleteProjectStatement =
        DeleteProjectStatement(database)
    @JvmField
    var statusConverter: ProjectStatusConverter? = null
    @JvmField
    var listConverter: ListBlobConverter? = null
    val updateAvailableUsersStatement =
        UpdateAvailableUsersStatement(database)
    val updateActiveUsersStatement =
        UpdateActiveUsersStatement(database)
    val updateFirstPunchDateStatement =
        UpdateFirstPunchDateStatement(database)
    val updateLastPunchDateStatement =
        UpdateLastPunchDateStatement(database)
    val deleteAllProjectsStatement =
        DeleteAllProjectsStatement(database)

    /**
     * Synchronized, so concurrent first reads store a single converter from database.j. Later
     * reads return the cached field.
     */
    val statusConverter_get: ProjectStatusConverter
        @Synchronized get() {
            if (statusConverter == null) {
                statusConverter =
                    database.getTypeConverter(ProjectStatusConverter::class.java)
            }
            return statusConverter as ProjectStatusConverter
        }

    /**
     * This caches lazily in the same way as statusConverter_get. The !! throws if database.j
     * returned null.
     */
    @Synchronized
    fun getListConverter(): ListBlobConverter {
        if (listConverter == null) {
            listConverter =
                database.getTypeConverter(ListBlobConverter::class.java)
        }
        return listConverter!!
    }

    override suspend fun withTransaction(): Any? {
        val query = RoomSQLiteQuery.acquire("SELECT * FROM project", 0)
        return CoroutinesRoom.execute(
            database,
            false,
            CancellationSignal(),
            ProjectListLoader(this, query)
        )
    }

    override suspend fun insertPunches(projects: ArrayList<Any?>): Any? {
        return CoroutinesRoom.execute(
            database,
            true,
            ProjectDeleteCallable(this, projects)
        )
    }

    override fun deletePunches(projectIds: ArrayList<Any?>) {
        database.assertNotSuspendingTransaction()
        val _stmt = updateAvailableUsersStatement.acquire()
        // The whole id list becomes one converted string, bound at placeholder 1.
        val _tmp = getListConverter().listToString(projectIds)
        _stmt.bindBlob(1, _tmp)
        // The outer finally always runs updateAvailableUsersStatement.c(_stmt), even if a step
        // inside throws. The inner finally runs database.k() once database.c() has returned.
        // database.p() is reached only when B() returns normally.
        try {
            database.beginTransaction()
            try {
                _stmt.executeUpdateDelete()
                database.setTransactionSuccessful()
            } finally {
                database.endTransaction()
            }
        } finally {
            updateAvailableUsersStatement.release(_stmt)
        }
    }

    override fun updateSyncStatus(date: String?, projectId: String) {
        database.assertNotSuspendingTransaction()
        val _stmt = updateFirstPunchDateStatement.acquire()
        // A null date is bound through t0 and a non-null one through v. Placeholder 2 always takes
        // projectId.
        if (date == null) {
            _stmt.bindNull(1)
        } else {
            _stmt.bindString(1, date)
        }
        _stmt.bindString(2, projectId)
        try {
            database.beginTransaction()
            try {
                _stmt.executeUpdateDelete()
                database.setTransactionSuccessful()
            } finally {
                database.endTransaction()
            }
        } finally {
            updateFirstPunchDateStatement.release(_stmt)
        }
    }

    override suspend fun getPendingPunches(): Any? {
        return CoroutinesRoom.execute(
            database,
            true,
            ClearProjectsCall(this)
        )
    }

    override suspend fun deleteProjects(statuses: List<Any?>): Any? {
        return CoroutinesRoom.execute(
            database,
            true,
            InsertProjectsTask(this, statuses)
        )
    }

    override fun updateProjectIds(date: String, status: List<Any?>) {
        database.assertNotSuspendingTransaction()
        val _stmt = updateActiveUsersStatement.acquire()
        // Placeholder 1 gets the converted status list and placeholder 2 gets the date, in that
        // order.
        val _tmp = getListConverter().listToString(status)
        _stmt.bindBlob(1, _tmp)
        _stmt.bindString(2, date)
        try {
            database.beginTransaction()
            try {
                _stmt.executeUpdateDelete()
                database.setTransactionSuccessful()
            } finally {
                database.endTransaction()
            }
        } finally {
            updateActiveUsersStatement.release(_stmt)
        }
    }

    override fun updateStatus(date: String?, status: String) {
        database.assertNotSuspendingTransaction()
        // Same acquire, bind and finally pattern as updateSyncStatus, but it uses
        // updateLastPunchDateStatement.
        val _stmt = updateLastPunchDateStatement.acquire()
        if (date == null) {
            _stmt.bindNull(1)
        } else {
            _stmt.bindString(1, date)
        }
        _stmt.bindString(2, status)
        try {
            database.beginTransaction()
            try {
                _stmt.executeUpdateDelete()
                database.setTransactionSuccessful()
            } finally {
                database.endTransaction()
            }
        } finally {
            updateLastPunchDateStatement.release(_stmt)
        }
    }

    override suspend fun getUserById(_id: String?): Any? {
        val query = RoomSQLiteQuery.acquire(
            "SELECT * FROM project WHERE _id =?",
            1
        )
        // _id may be null, so placeholder 1 is bound through t0 or v.
        if (_id == null) {
            query.bindNull(1)
        } else {
            query.bindString(1, _id)
        }
        return CoroutinesRoom.execute(
            database,
            false,
            CancellationSignal(),
            ProjectListReader(this, query)
        )
    }

    override suspend fun deleteByIds(status: Array<String?>): Any? {
        val builder = StringBuilder()
        builder.append("SELECT * FROM project WHERE status IN (")
        val count = status.size
        // The same count builds the IN list and sizes the query, so placeholders and bindings
        // always agree.
        appendPlaceholders(builder, count)
        builder.append(")")
        val _sql = builder.toString()
        val query = RoomSQLiteQuery.acquire(_sql, count)
        // Placeholders are numbered from 1, one per element, in array order. A null still takes
        // its slot: ["A", null, "B"] binds 1=A, 2 through t0, 3=B.
        var _argIndex = 1
        for (_item in status) {
            if (_item == null) {
                query.bindNull(_argIndex)
            } else {
                query.bindString(_argIndex, _item)
            }
            _argIndex++
        }
        return CoroutinesRoom.execute(
            database,
            false,
            CancellationSignal(),
            QueryProjectsCall(this, query)
        )
    }

    override suspend fun getPunchesByUser(date: String): Any? {
        return CoroutinesRoom.execute(
            database,
            true,
            DeleteProjectTask(this, date)
        )
    }
}
