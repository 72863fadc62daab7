/*
 * Runs the punch DAO's shared delete-by-id statement with one string bound to its first
 * placeholder, inside a transaction.
 */
package app.punch.dao;

import androidx.annotation.NonNull;

import java.util.concurrent.Callable;

import kotlin.Unit;

public final class PunchDeleteByIdCallable implements Callable<Unit> {

    public final PunchDaoImpl dao;

    public final String id;

    /**
     * Constructor for PunchDeleteByIdCallable.
     *
     * @param dao owning DAO implementation
     * @param id value bound to the delete statement
     */
    public PunchDeleteByIdCallable(PunchDaoImpl dao, String id) {
        this.dao = dao;
        this.id = id;
    }

    @Override
    @NonNull
    public final Unit call() {
        var _stmt = dao.deleteByIdStatement.acquire();
        // A null id binds SQL NULL, which an equality filter never matches, so the delete affects
        // no rows and the transaction still commits.
        if (id == null) {
            _stmt.bindNull(1);
        } else {
            _stmt.bindString(1, id);
        }
        try {
            dao.database.beginTransaction();
            try {
                _stmt.executeUpdateDelete();
                dao.database.setTransactionSuccessful();
                return Unit.INSTANCE;
            } finally {
                dao.database.endTransaction();
            }
        } finally {
            // Released in the outer finally, so the statement is returned for reuse even when
            // beginTransaction or the delete throws.
            dao.deleteByIdStatement.release(_stmt);
        }
    }
}
