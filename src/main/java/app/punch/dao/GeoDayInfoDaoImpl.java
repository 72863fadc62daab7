package app.punch.dao;

import android.os.CancellationSignal;

import androidx.annotation.NonNull;

import com.solrolio.datasource.db.AppDatabase_Impl;
import com.solrolio.entity.geo.GeoDayInfo;

import androidx.room.CoroutinesRoom;
import androidx.room.RoomSQLiteQuery;
import app.sync2.ClearReasonLambda;
import app.sync2.GeoDayInfoByDateContinuation;
import app.sync2.GeoDayInfoQueryContinuation;
import app.sync2.PunchSyncLambda;
import app.sync2.SaveGeoDayInfo;
import converter.GeoDayInfoEntityDao;

/**
 * Room DAO for geoDayInfo. Writes run through Callable objects that share this DAO's insertion
 * adapter and its two precompiled delete statements.
 */
public final class GeoDayInfoDaoImpl implements GeoDayInfoDao {

    public final AppDatabase_Impl database;

    public final GeoDayInfoInsertionAdapter insertAdapter;

    public final GeoDayInfoDeleteAllQuery deleteAllStatement;

    public final GeoDayInfoDeleteByIdsQuery deleteByIdsStatement;

    /**
     * Null until getGeoDayInfoEntityDao first runs, so read it through that getter.
     */
    public GeoDayInfoEntityDao geoDayInfoEntityDao;

    /**
     * Constructor for GeoDayInfoDaoImpl.
     *
     * @param __db Room database
     */
    public GeoDayInfoDaoImpl(@NonNull AppDatabase_Impl __db) {
        this.database = __db;
        this.insertAdapter = new GeoDayInfoInsertionAdapter(this, __db);
        this.deleteAllStatement = new GeoDayInfoDeleteAllQuery(__db);
        this.deleteByIdsStatement = new GeoDayInfoDeleteByIdsQuery(__db);
    }

    /**
     * Lazily gets the GeoDayInfoEntityDao type converter from the database.
     *
     * @param instance GeoDayInfoDao
     * @return GeoDayInfoEntityDao
     */
    public static GeoDayInfoEntityDao getGeoDayInfoEntityDao(GeoDayInfoDaoImpl instance) {
        // The check and the assignment happen under the DAO's lock, so concurrent first calls
        // store a single converter.
        synchronized (instance) {
            if (instance.geoDayInfoEntityDao == null) {
                instance.geoDayInfoEntityDao = instance.database.getTypeConverter(GeoDayInfoEntityDao.class);
            }
            return instance.geoDayInfoEntityDao;
        }
    }

    @Override
    public final Object upsertGeoDayInfo(final GeoDayInfo geoDayInfo, @NonNull final SaveGeoDayInfo continuation) {
        return CoroutinesRoom.execute(database, true, new GeoDayInfoInsertCallable(this, geoDayInfo), continuation);
    }

    @Override
    public final Object getGeoDayInfoByDate(String date, @NonNull final ClearReasonLambda clearReason) {
        return CoroutinesRoom.execute(database, true, new GeoDayInfoDeleteByIdCallable(this, date), clearReason);
    }

    @Override
    public final Object getAllGeoDayInfo(@NonNull final GeoDayInfoQueryContinuation continuation) {
        // Built per call with no bindings, and given its own cancellation signal.
        final var _statement = RoomSQLiteQuery.c(0, "SELECT * FROM geoDayInfo");
        final var _cancellationSignal = new CancellationSignal();
        return CoroutinesRoom.execute(database, false, _cancellationSignal,  new GeoDayInfoQuery(this,  _statement),  continuation);
    }

    @Override
    public final Object insertGeoDayInfo(@NonNull final PunchSyncLambda continuation) {
        return CoroutinesRoom.execute(database, true, new GeoDayInfoDeleteAllCallable(this), continuation);
    }

    @Override
    public final Object deleteGeoDayInfoByDate(String ids, @NonNull final GeoDayInfoByDateContinuation continuation) {
        final var _statement = RoomSQLiteQuery.c(1, "SELECT * FROM geoDayInfo WHERE date =?");
        // A null ids binds SQL NULL, and "date = NULL" matches no row.
        if (ids == null) {
            _statement.bindNull(1);
        } else {
            _statement.bindString(1, ids);
        }
        // Each read gets its own signal, so cancelling it affects no other query.
        final var _cancellationSignal = new CancellationSignal();
        return CoroutinesRoom.execute(database, false, _cancellationSignal,  new GeoDayInfoQueryCopy(this,  _statement),  continuation);
    }
}
