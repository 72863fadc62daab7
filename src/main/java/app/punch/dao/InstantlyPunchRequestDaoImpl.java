/*
 * Exposes punch-request storage as suspend-style methods. Each method builds a Callable and hands
 * it, together with the Continuation, to CoroutinesRoom.execute on the shared AppDatabase_Impl.
 * The constructor builds the insert adapter and the clear-all statement once, and the callables
 * read them later through public fields. The read path passes a pooled query plus a
 * CancellationSignal instead of using a shared statement.
 */
package app.punch.dao;

import android.os.CancellationSignal;

import androidx.annotation.NonNull;

import app.punch.room.PunchIdListConverter;
import app.punch.room.InstantlyUserListConverter;

import java.util.List;
import kotlin.Unit;
import kotlin.coroutines.Continuation;

import com.solrolio.datasource.db.AppDatabase_Impl;
import com.solrolio.entity.request.instantly.InstantlyAddPunchRequest;
import androidx.room.CoroutinesRoom;
import androidx.room.RoomSQLiteQuery;

/**
 * instantlyUserListConverter and punchIdListConverter start null and are filled on first request through the static getters
 * below.
 */
public final class InstantlyPunchRequestDaoImpl implements InstantlyPunchRequestDao {
    /**
     * Shared with every callable this dao creates, which open transactions and queries on it
     * directly.
     */
    public final AppDatabase_Impl database;
    public final DeleteAllPunchRequests clearAllStatement;
    public final InstantlyAddPunchRequestInsertAdapter insertAdapter;
    public InstantlyUserListConverter instantlyUserListConverter;
    public PunchIdListConverter punchIdListConverter;

    public InstantlyPunchRequestDaoImpl(@NonNull AppDatabase_Impl database) {
        this.database = database;
        // insertAdapter and clearAllStatement have to be set here because InsertPunchRequestCall
        // and ClearAllPunchRequestsCall read them later without null checks.
        insertAdapter = new InstantlyAddPunchRequestInsertAdapter(this, database);
        new DeletePunchRequestById(database);
        clearAllStatement = new DeleteAllPunchRequests(database);
    }

    // Lazily fetched from the database, guarded by the dao instance
    public static PunchIdListConverter getPunchIdListConverter(InstantlyPunchRequestDaoImpl dao) {
        PunchIdListConverter punchIdListConverter;
        synchronized (dao) {
            // Only the first caller asks the database for the converter. Later callers, on any
            // thread, get the cached instance because the check and the read happen under the same
            // lock.
            if (dao.punchIdListConverter == null) {
                dao.punchIdListConverter = dao.database.getTypeConverter(PunchIdListConverter.class);
            }
            punchIdListConverter = dao.punchIdListConverter;
        }
        return punchIdListConverter;
    }

    // Lazily fetched from the database, guarded by the dao instance
    public static InstantlyUserListConverter getInstantlyUserListConverter(InstantlyPunchRequestDaoImpl dao) {
        InstantlyUserListConverter instantlyUserListConverter;
        // Locks the same dao object as getPunchIdListConverter, so the two getters also wait on each other.
        synchronized (dao) {
            if (dao.instantlyUserListConverter == null) {
                dao.instantlyUserListConverter = dao.database.getTypeConverter(InstantlyUserListConverter.class);
            }
            instantlyUserListConverter = dao.instantlyUserListConverter;
        }
        return instantlyUserListConverter;
    }

    @Override
    public final Object addPunch(InstantlyAddPunchRequest instantlyAddPunchRequest, Continuation<? super Unit> continuation) {
        InsertPunchRequestCall callable = new InsertPunchRequestCall(this, instantlyAddPunchRequest);
        // True is CoroutinesRoom's inTransaction flag, set for both writes. The callable still
        // opens its own transaction inside.
        return CoroutinesRoom.execute(this.database, true, callable, continuation);
    }

    @Override
    public final Object deleteAllRequests(Continuation<? super Unit> continuation) {
        ClearAllPunchRequestsCall callable = new ClearAllPunchRequestsCall(this);
        return CoroutinesRoom.execute(this.database, true, callable, continuation);
    }

    @Override
    public final Object getAllRequests(Continuation<? super List<InstantlyAddPunchRequest>> continuation) {
        // The 0 is the bind-argument count, since this SELECT has no placeholders. The query
        // object comes from Room's pool.
        RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT * FROM instantly_add_punch_request", 0);
        CancellationSignal signal = new CancellationSignal();
        InstantlyAddPunchRequestQueryCallable callable = new InstantlyAddPunchRequestQueryCallable(this, query);
        // Reads pass false for inTransaction and use the overload that also takes the cancellation
        // signal.
        return CoroutinesRoom.execute(this.database, false, signal, callable, continuation);
    }
}
