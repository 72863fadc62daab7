/*
 * Implements the project DAO on top of AppDatabase_Impl. Read methods build a RoomSQLiteQuery,
 * bind their arguments, and run a loader object through CoroutinesRoom.execute with inTransaction
 * false and a CancellationSignal. Suspend writes hand a task object to CoroutinesRoom.execute with
 * inTransaction true. The blocking update methods follow a fixed sequence: acquire a prepared
 * statement, bind it, run it in an explicit transaction, then release it. The status and user-list
 * converters are fetched from the database on first use and cached in fields under the dao's lock.
 * The helper objects receive this dao so they can share that state.
 */
package app.punch.dao

import android.os.CancellationSignal
import androidx.room.CoroutinesRoom
import androidx.room.RoomSQLiteQuery
import com.solrolio.datasource.db.AppDatabase_Impl
import com.solrolio.entity.project.Project
import com.solrolio.entity.user.BaseUser
import app.punch.room.SyncConverter
import app.punch.room.ProjectStatusConverter
import androidx.room.util.appendPlaceholders

@Suppress("UNCHECKED_CAST")
class ProjectDaoImpl(
    @JvmField val database: AppDatabase_Impl
) : ProjectDao {
    /**
     * The adapter receives this dao, which holds the lazily cached converters.
     */
    @JvmField
    val insertAdapter = ProjectInsertAdapter(this, database)
    @JvmField
    val deleteProjectStatement =
        DeleteProjectStatement(database)
    /**
     * Both converter fields start null and are filled on first use by getStatusConverter and
     * getListConverter, so read them through those methods rather than directly.
     */
    @JvmField
    var statusConverter: ProjectStatusConverter? = null
    @JvmField
    var listConverter: SyncConverter? = null
    /**
     * Each statement object is created once per dao. The blocking update methods acquire it, bind
     * and run it, then release it in a finally block.
     */
    val updateAvailableUsersStatement =
        UpdateAvailableUsersStatement(database)
    val updateActiveUsersStatement =
        UpdateActiveUsersStatement(database)
    val updateFirstPunchDateStatement =
        UpdateFirstPunchDateStatement(database)
    val updateLastPunchDateStatement =
        UpdateLastPunchDateStatement(database)
    @JvmField
    val clearAllStatement =
        DeleteAllProjectsStatement(database)

    companion object {
        /**
         * Synchronized, so concurrent first reads store a single converter from the database.
         * Later reads return the cached field.
         */
        @JvmStatic
        fun getStatusConverter(dao: ProjectDaoImpl): ProjectStatusConverter = synchronized(dao) {
            if (dao.statusConverter == null) {
                dao.statusConverter = dao.database.getTypeConverter(ProjectStatusConverter::class.java)
            }
            dao.statusConverter!!
        }
    }

    /**
     * This caches lazily in the same way as getStatusConverter.
     */
    @Synchronized
    fun getListConverter(): SyncConverter {
        // @Synchronized locks this same instance, which is the monitor getStatusConverter takes
        // through synchronized(dao), so the two lazy fills never run at the same time.
        if (listConverter == null) {
            listConverter =
                database.getTypeConverter(SyncConverter::class.java)
        }
        return listConverter!!
    }

    override suspend fun getAll(): List<Project> {
        val query = RoomSQLiteQuery.acquire("SELECT * FROM project", 0)
        // Reads pass inTransaction false. The CancellationSignal lets Room abandon the query if
        // the calling coroutine is cancelled.
        return CoroutinesRoom.execute(
            database,
            false,
            CancellationSignal(),
            ProjectListLoader(this, query)
        )
    }

    override suspend fun insertProjects(projects: List<Project>) {
        // With inTransaction true, the whole list is written inside one transaction, so an
        // exception part way rolls back every row of this call.
        CoroutinesRoom.execute(
            database,
            true,
            InsertProjectsTask(this, projects)
        )
    }

    override suspend fun deleteProjectsByIds(ids: List<String>): Int {
        // The id list is handed as is to ProjectDeleteCallable, which runs inside a transaction
        // and supplies the returned Int.
        return CoroutinesRoom.execute(
            database,
            true,
            ProjectDeleteCallable(this, ids)
        )
    }

    /**
     * Gives every project the same available users.
     */
    override fun updateAvailableUsers(users: List<BaseUser>) {
        // Room checks that no suspending transaction is active on this context before the blocking
        // write begins, and throws if one is.
        database.assertNotSuspendingTransaction()
        val _stmt = updateAvailableUsersStatement.acquire()
        // The whole user list becomes one converted blob, bound at placeholder 1.
        val _tmp = getListConverter().fromUserList(users)
        _stmt.bindBlob(1, _tmp)
        // The outer finally always releases the statement, even if a step inside throws. The
        // inner finally ends the transaction, which commits only after setTransactionSuccessful.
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

    /**
     * This is a blocking, non-suspend write: it runs on the caller's thread and returns only after
     * the transaction has ended.
     */
    override fun updateFirstPunchDate(date: String?, projectId: String) {
        database.assertNotSuspendingTransaction()
        val _stmt = updateFirstPunchDateStatement.acquire()
        // A null date is bound as NULL. Placeholder 2 always takes projectId.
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

    override suspend fun deleteAllProjects() {
        // ClearProjectsCall receives this dao and runs inside a transaction. No statement is
        // acquired here.
        CoroutinesRoom.execute(
            database,
            true,
            ClearProjectsCall(this)
        )
    }

    override suspend fun upsertProjects(projects: List<Project>) {
        // This hands over the same InsertProjectsTask as insertProjects, so both calls perform the
        // identical write.
        CoroutinesRoom.execute(
            database,
            true,
            InsertProjectsTask(this, projects)
        )
    }

    override fun updateActiveUsers(projectId: String, users: List<BaseUser>) {
        database.assertNotSuspendingTransaction()
        val _stmt = updateActiveUsersStatement.acquire()
        // Placeholder 1 gets the converted user list and placeholder 2 gets the project id, in that
        // order.
        val _tmp = getListConverter().fromUserList(users)
        _stmt.bindBlob(1, _tmp)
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
            updateActiveUsersStatement.release(_stmt)
        }
    }

    override fun updateLastPunchDate(date: String?, projectId: String) {
        database.assertNotSuspendingTransaction()
        // Same acquire, bind and finally pattern as updateFirstPunchDate, but it uses
        // updateLastPunchDateStatement.
        val _stmt = updateLastPunchDateStatement.acquire()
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
            updateLastPunchDateStatement.release(_stmt)
        }
    }

    override suspend fun getProjectById(projectId: String): List<Project> {
        // The query filters by _id but still returns a list, which is empty when no row matches.
        val query = RoomSQLiteQuery.acquire(
            "SELECT * FROM project WHERE _id =?",
            1
        )
        query.bindString(1, projectId)
        return CoroutinesRoom.execute(
            database,
            false,
            CancellationSignal(),
            ProjectListReader(this, query)
        )
    }

    override suspend fun getProjectsByStatuses(statuses: Array<String>): List<Project> {
        // Example: the statuses ["A", "B"] produce SELECT * FROM project WHERE status IN (?,?),
        // with A bound at 1 and B at 2. An empty array yields IN (), which SQLite accepts and
        // which matches no row.
        val builder = StringBuilder()
        builder.append("SELECT * FROM project WHERE status IN (")
        val count = statuses.size
        appendPlaceholders(builder, count)
        builder.append(")")
        val _sql = builder.toString()
        // The query is sized for count arguments, so the loop below binds every placeholder it
        // declares.
        val query = RoomSQLiteQuery.acquire(_sql, count)
        // Placeholders are numbered from 1, one per element, in array order.
        var _argIndex = 1
        for (_item in statuses) {
            query.bindString(_argIndex, _item)
            _argIndex++
        }
        return CoroutinesRoom.execute(
            database,
            false,
            CancellationSignal(),
            QueryProjectsCall(this, query)
        )
    }

    override suspend fun deleteProjectById(projectId: String) {
        // DeleteProjectTask receives this dao and the id, and runs inside a transaction.
        CoroutinesRoom.execute(
            database,
            true,
            DeleteProjectTask(this, projectId)
        )
    }
}
