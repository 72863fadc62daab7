/*
 * Deletes the clock_in_out_request row whose id matches, binding the id to the DAO's shared
 * statement and running the delete in one transaction.
 */
package app.punch.dao;

import androidx.annotation.NonNull;

import java.util.concurrent.Callable;

import kotlin.Unit;

public final class ClockInOutRequestDeleteByIdCallable implements Callable<Unit> {

    public final ClockInOutRequestDaoImpl dao;

    public final int id;

    /**
     * Constructor for ClockInOutRequestDeleteByIdCallable.
     *
     * @param dao owning DAO implementation
     * @param id id of the request to delete
     */
    public ClockInOutRequestDeleteByIdCallable(ClockInOutRequestDaoImpl dao, int id) {
        this.dao = dao;
        this.id = id;
    }

    @Override
    @NonNull
    public final Unit call() {
        var _stmt = dao.deleteByIdStatement.acquire();
        // The id fills the single placeholder. When no row has that id, the delete changes nothing
        // and the transaction still commits.
        _stmt.bindLong(1, id);
        try {
            dao.database.beginTransaction();
            try {
                _stmt.executeUpdateDelete();
                dao.database.setTransactionSuccessful();
                return Unit.INSTANCE;
            } finally {
                // Runs whether or not the delete succeeded; it rolls back unless
                // setTransactionSuccessful was reached.
                dao.database.endTransaction();
            }
        } finally {
            dao.deleteByIdStatement.release(_stmt);
        }
    }
}
