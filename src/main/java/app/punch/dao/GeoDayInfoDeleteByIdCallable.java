/*
 * Deletes the geoDayInfo rows whose date equals the given string, binding it to the DAO's
 * deleteByIdsStatement and running the delete in one transaction.
 */
package app.punch.dao;

import androidx.annotation.NonNull;

import java.util.concurrent.Callable;

import kotlin.Unit;

public final class GeoDayInfoDeleteByIdCallable implements Callable<Unit> {

    public final GeoDayInfoDaoImpl dao;

    /**
     * Holds a date string: it is bound to the "date =?" filter of deleteByIdsStatement.
     */
    public final String id;

    /**
     * Constructor for GeoDayInfoDeleteByIdCallable.
     *
     * @param dao owning DAO implementation
     * @param id value bound to the id filter of the delete statement
     */
    public GeoDayInfoDeleteByIdCallable(GeoDayInfoDaoImpl dao, String id) {
        this.dao = dao;
        this.id = id;
    }

    @Override
    @NonNull
    public final Unit call() {
        var _stmt = dao.deleteByIdsStatement.acquire();
        // A null value binds SQL NULL; "date = NULL" is never true, so nothing is deleted, yet the
        // transaction still commits.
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
            // Always returns the statement to the DAO so later deletes can reuse it.
            dao.deleteByIdsStatement.release(_stmt);
        }
    }
}
