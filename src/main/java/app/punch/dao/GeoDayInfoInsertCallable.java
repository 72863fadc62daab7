/*
 * Stores one GeoDayInfo when Room invokes call(), passing it to the DAO's insertion adapter inside
 * a transaction.
 */
package app.punch.dao;

import androidx.annotation.NonNull;

import com.solrolio.entity.geo.GeoDayInfo;

import java.util.concurrent.Callable;

import kotlin.Unit;

public final class GeoDayInfoInsertCallable implements Callable<Unit> {

    public final GeoDayInfoDaoImpl dao;

    public final GeoDayInfo info;

    /**
     * Constructor for GeoDayInfoInsertCallable.
     *
     * @param dao owning DAO implementation
     * @param info entity to insert
     */
    public GeoDayInfoInsertCallable(GeoDayInfoDaoImpl dao, GeoDayInfo info) {
        this.dao = dao;
        this.info = info;
    }

    @Override
    @NonNull
    public final Unit call() {
        dao.database.beginTransaction();
        try {
            // If insert throws, setTransactionSuccessful is skipped and endTransaction rolls back,
            // so nothing from this call is kept.
            dao.insertAdapter.insert(info);
            dao.database.setTransactionSuccessful();
            return Unit.INSTANCE;
        } finally {
            dao.database.endTransaction();
        }
    }
}
