/*
 * Stores one ClockInOutRequest when Room invokes call(), passing it to the DAO's insert adapter
 * inside a transaction.
 */
package app.punch.dao;

import androidx.annotation.NonNull;

import com.solrolio.entity.request.clockInOut.ClockInOutRequest;

import java.util.concurrent.Callable;

import kotlin.Unit;

public final class ClockInOutRequestInsertCallable implements Callable<Unit> {

    public final ClockInOutRequestDaoImpl dao;

    public final ClockInOutRequest request;

    /**
     * Constructor for ClockInOutRequestInsertCallable.
     *
     * @param dao owning DAO implementation
     * @param request entity to insert
     */
    public ClockInOutRequestInsertCallable(ClockInOutRequestDaoImpl dao, ClockInOutRequest request) {
        this.dao = dao;
        this.request = request;
    }

    @Override
    @NonNull
    public final Unit call() {
        dao.database.beginTransaction();
        try {
            // If insert throws, setTransactionSuccessful is skipped and endTransaction rolls back,
            // so a failed insert leaves no partial row.
            dao.insertAdapter.insert(request);
            dao.database.setTransactionSuccessful();
            return Unit.INSTANCE;
        } finally {
            dao.database.endTransaction();
        }
    }
}
