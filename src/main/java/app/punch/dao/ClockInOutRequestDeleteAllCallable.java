/*
 * Empties the clock_in_out_request table when Room invokes call(), running the DAO's shared
 * delete-all statement inside a transaction.
 */
package app.punch.dao;

import androidx.annotation.NonNull;

import java.util.concurrent.Callable;

import kotlin.Unit;

public final class ClockInOutRequestDeleteAllCallable implements Callable<Unit> {

    public final ClockInOutRequestDaoImpl dao;

    /**
     * Constructor for ClockInOutRequestDeleteAllCallable.
     *
     * @param dao owning DAO implementation
     */
    public ClockInOutRequestDeleteAllCallable(ClockInOutRequestDaoImpl dao) {
        this.dao = dao;
    }

    @Override
    @NonNull
    public final Unit call() {
        var _stmt = dao.deleteAllStatement.acquire();
        try {
            // The statement is released in the outer finally, so it is returned even if the
            // transaction fails to begin or commit.
            dao.database.beginTransaction();
            try {
                _stmt.executeUpdateDelete();
                // Without this mark, endTransaction rolls the delete back.
                dao.database.setTransactionSuccessful();
                return Unit.INSTANCE;
            } finally {
                dao.database.endTransaction();
            }
        } finally {
            dao.deleteAllStatement.release(_stmt);
        }
    }
}
