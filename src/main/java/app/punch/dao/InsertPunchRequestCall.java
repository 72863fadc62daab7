/*
 * Inserts one punch request for InstantlyPunchRequestDaoImpl.addPunch by passing it to the dao's
 * insert adapter inside a database transaction. The row is committed only if the insert returns
 * normally. Otherwise endTransaction in the finally block rolls it back and the exception reaches
 * the caller.
 */
package app.punch.dao;

import androidx.annotation.NonNull;

import com.solrolio.entity.request.instantly.InstantlyAddPunchRequest;

import java.util.concurrent.Callable;

import kotlin.Unit;
import androidx.room.RoomDatabase;

public final class InsertPunchRequestCall implements Callable<Unit> {
    public final InstantlyPunchRequestDaoImpl dao;
    public final InstantlyAddPunchRequest request;

    public InsertPunchRequestCall(InstantlyPunchRequestDaoImpl dao, InstantlyAddPunchRequest request) {
        this.dao = dao;
        this.request = request;
    }

    @Override
    @NonNull
    public final Unit call() {
        RoomDatabase _tmpDatabase = this.dao.database;
        _tmpDatabase.beginTransaction();
        try {
            this.dao.insertAdapter.insert(this.request);
            _tmpDatabase.setTransactionSuccessful();
            return Unit.INSTANCE;
        } finally {
            _tmpDatabase.endTransaction();
        }
    }
}
