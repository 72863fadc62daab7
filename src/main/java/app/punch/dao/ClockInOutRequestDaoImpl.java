/*
 * Implements the clock-in/out request DAO on Room: each public method wraps one SQL operation in a
 * Callable or reader object and hands it to CoroutinesRoom.execute, which runs it off the calling
 * thread and resumes the given Continuation with the result. Writes go through helpers built once
 * in the constructor (an insert adapter and two shared delete statements), which the Callables
 * reach through this instance's public fields. Reads build a pooled RoomSQLiteQuery on every call.
 * Three type converters are fetched from the database on first use and cached on the instance
 * under its monitor.
 */
package app.punch.dao;

import android.os.CancellationSignal;

import androidx.annotation.NonNull;

import com.solrolio.datasource.db.AppDatabase_Impl;
import com.solrolio.entity.request.clockInOut.ClockInOutRequest;

import androidx.room.CoroutinesRoom;
import androidx.room.RoomSQLiteQuery;
import java.util.List;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import app.punch.room.ClockInOutUserListConverter;
import app.punch.room.PunchIdListConverter;
import app.punch.room.PunchSyncTypeConverter;

public final class ClockInOutRequestDaoImpl implements ClockInOutRequestDao {

    /**
     * Database that every Callable opens and ends its transactions on, and the source of the
     * cached type converters.
     */
    public final AppDatabase_Impl database;

    /**
     * Built with a reference to this DAO as well as the database, and shared by every insert
     * Callable this DAO creates.
     */
    public final ClockInOutRequestInsertAdapter insertAdapter;

    /**
     * Shared compiled statement, so each Callable must acquire it and release it again after use
     * to let later calls reuse it.
     */
    public final ClockInOutRequestDeleteByIdQuery deleteByIdStatement;

    public final ClockInOutRequestDeleteAllQuery deleteAllStatement;

    /**
     * Cached converter that stays null until getPunchSyncTypeConverter first runs; the two fields
     * below follow the same rule with their own getters.
     */
    public PunchSyncTypeConverter punchSyncTypeConverter;

    public ClockInOutUserListConverter clockInOutUserListConverter;

    public PunchIdListConverter punchIdListConverter;

    /**
     * Constructor for ClockInOutRequestDaoImpl.
     *
     * @param __db Room database
     */
    public ClockInOutRequestDaoImpl(@NonNull AppDatabase_Impl __db) {
        this.database = __db;
        this.insertAdapter = new ClockInOutRequestInsertAdapter(this, __db);
        this.deleteByIdStatement = new ClockInOutRequestDeleteByIdQuery(__db);
        this.deleteAllStatement = new ClockInOutRequestDeleteAllQuery(__db);
    }

    /**
     * Lazily gets the ClockInOutUserListConverter type converter from the database.
     *
     * @param instance ClockInOutRequestDao
     * @return ClockInOutUserListConverter
     */
    public static ClockInOutUserListConverter getClockInOutUserListConverter(ClockInOutRequestDaoImpl instance) {
        // Locking on the DAO makes the null check and the assignment one step, so concurrent first
        // calls fetch the converter once and every caller gets the same object.
        synchronized (instance) {
            if (instance.clockInOutUserListConverter == null) {
                instance.clockInOutUserListConverter = instance.database.getTypeConverter(ClockInOutUserListConverter.class);
            }
            return instance.clockInOutUserListConverter;
        }
    }

    /**
     * Lazily gets the PunchSyncTypeConverter from the database.
     *
     * @param instance ClockInOutRequestDao
     * @return PunchSyncTypeConverter
     */
    public static PunchSyncTypeConverter getPunchSyncTypeConverter(ClockInOutRequestDaoImpl instance) {
        synchronized (instance) {
            if (instance.punchSyncTypeConverter == null) {
                instance.punchSyncTypeConverter = instance.database.getTypeConverter(PunchSyncTypeConverter.class);
            }
            return instance.punchSyncTypeConverter;
        }
    }

    /**
     * Lazily gets the PunchIdListConverter type converter from the database.
     *
     * @param instance ClockInOutRequestDao
     * @return PunchIdListConverter
     */
    public static PunchIdListConverter getPunchIdListConverter(ClockInOutRequestDaoImpl instance) {
        synchronized (instance) {
            if (instance.punchIdListConverter == null) {
                instance.punchIdListConverter = instance.database.getTypeConverter(PunchIdListConverter.class);
            }
            return instance.punchIdListConverter;
        }
    }

    @Override
    public final Object deleteRequestById(int clockInOutRequestId, @NonNull final Continuation<? super Unit> continuation) {
        // The true flag marks this call as a write, so Room runs it on its transaction executor;
        // the Callable begins and ends the transaction itself.
        return CoroutinesRoom.execute(database, true, new ClockInOutRequestDeleteByIdCallable(this, clockInOutRequestId), continuation);
    }

    @Override
    public final Object getAllRequests(@NonNull final Continuation<? super List<ClockInOutRequest>> continuation) {
        // The count is zero because the SQL has no placeholders; a new query and
        // CancellationSignal are made per call, so cancelling one coroutine does not affect
        // another read.
        final var _statement = RoomSQLiteQuery.acquire("SELECT * FROM clock_in_out_request", 0);
        final var _cancellationSignal = new CancellationSignal();
        // The false flag marks this call as a read, so it runs on Room's query executor rather
        // than the transaction one.
        return CoroutinesRoom.execute(database, false, _cancellationSignal,  new ClockInOutRequestReader(this,  _statement),  continuation);
    }

    @Override
    public final Object getRequestsByProjectId(String projectId, @NonNull final Continuation<? super List<ClockInOutRequest>> continuation) {
        final var _statement = RoomSQLiteQuery.acquire("SELECT * FROM clock_in_out_request WHERE projectId =?", 1);
        // A null projectId binds SQL NULL, and "projectId = NULL" is never true, so the query
        // matches no rows.
        if (projectId == null) {
            _statement.bindNull(1);
        } else {
            _statement.bindString(1, projectId);
        }
        final var _cancellationSignal = new CancellationSignal();
        return CoroutinesRoom.execute(database, false, _cancellationSignal,  new ClockInOutRequestReaderAlt(this,  _statement),  continuation);
    }

    @Override
    public final Object deleteAllRequests(@NonNull final Continuation<? super Unit> continuation) {
        return CoroutinesRoom.execute(database, true, new ClockInOutRequestDeleteAllCallable(this), continuation);
    }

    @Override
    public final Object insertClockInOutRequest(final ClockInOutRequest request, @NonNull final Continuation<? super Unit> continuation) {
        // The insert happens inside the Callable's own transaction, so the row is stored only if
        // the adapter returns without throwing.
        return CoroutinesRoom.execute(database, true, new ClockInOutRequestInsertCallable(this, request), continuation);
    }
}
