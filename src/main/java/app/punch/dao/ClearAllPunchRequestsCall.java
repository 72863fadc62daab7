/*
 * Deletes every row of the punch-request table for InstantlyPunchRequestDaoImpl.deleteAllRequests,
 * which passes an instance to CoroutinesRoom. It borrows the dao's shared DELETE statement, runs
 * it inside a database transaction and returns Unit once the delete commits.
 */
package app.punch.dao;

import androidx.annotation.NonNull;

import java.util.concurrent.Callable;

import kotlin.Unit;
import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;
import androidx.sqlite.db.SupportSQLiteStatement;

public final class ClearAllPunchRequestsCall implements Callable<Unit> {
    public final InstantlyPunchRequestDaoImpl dao;

    public ClearAllPunchRequestsCall(InstantlyPunchRequestDaoImpl dao) {
        this.dao = dao;
    }

    @Override
    @NonNull
    public final Unit call() {
        SharedSQLiteStatement sharedSqlStatement = this.dao.clearAllStatement;
        RoomDatabase _tmpDatabase = this.dao.database;
        SupportSQLiteStatement _stmt = sharedSqlStatement.acquire();
        Unit result;
        try {
            _tmpDatabase.beginTransaction();
            try {
                _stmt.executeUpdateDelete();
                _tmpDatabase.setTransactionSuccessful();
                result = Unit.INSTANCE;
            } finally {
                _tmpDatabase.endTransaction();
            }
        } finally {
            // Release sits in the outer finally so the shared statement goes back to its owner
            // even when beginTransaction or the delete throws.
            sharedSqlStatement.release(_stmt);
        }
        return result;
    }
}
