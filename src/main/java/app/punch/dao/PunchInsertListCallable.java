/*
 * Inserts a whole list of punches when Room invokes call(), passing it to the DAO's insert adapter
 * in one transaction.
 */
package app.punch.dao;

import androidx.annotation.NonNull;

import java.util.List;
import java.util.concurrent.Callable;

import kotlin.Unit;

public final class PunchInsertListCallable implements Callable<Unit> {

    public final PunchDaoImpl dao;

    public final List punches;

    /**
     * Constructor for PunchInsertListCallable.
     *
     * @param dao owning DAO implementation
     * @param punches entities to insert
     */
    public PunchInsertListCallable(PunchDaoImpl dao, List punches) {
        this.dao = dao;
        this.punches = punches;
    }

    @Override
    @NonNull
    public final Unit call() {
        dao.database.beginTransaction();
        try {
            // One transaction covers the whole list, so if any insert throws, all rows from this
            // call are rolled back.
            dao.insertAdapter.insert(punches);
            dao.database.setTransactionSuccessful();
            return Unit.INSTANCE;
        } finally {
            dao.database.endTransaction();
        }
    }
}
