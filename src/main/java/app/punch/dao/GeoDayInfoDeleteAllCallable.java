/*
 * Empties the geoDayInfo table when Room invokes call(), running the DAO's shared delete-all
 * statement inside a transaction.
 */
package app.punch.dao;

import androidx.annotation.NonNull;

import java.util.concurrent.Callable;

import kotlin.Unit;

public final class GeoDayInfoDeleteAllCallable implements Callable<Unit> {

    public final GeoDayInfoDaoImpl dao;

    /**
     * Constructor for GeoDayInfoDeleteAllCallable.
     *
     * @param dao owning DAO implementation
     */
    public GeoDayInfoDeleteAllCallable(GeoDayInfoDaoImpl dao) {
        this.dao = dao;
    }

    @Override
    @NonNull
    public final Unit call() {
        // Acquired before the try, so the outer finally always releases it for reuse, even if the
        // transaction throws.
        var _stmt = dao.deleteAllStatement.acquire();
        try {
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
