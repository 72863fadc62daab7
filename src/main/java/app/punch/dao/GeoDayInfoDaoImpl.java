/*
 * Implements the GeoDayInfo DAO on Room in the same pattern as the other DAOs: each method hands a
 * Callable or reader object to CoroutinesRoom.execute and returns whatever it returns for the
 * Continuation. Inserts and deletes reuse an insertion adapter and two shared statements that the
 * constructor builds once, while reads build a fresh RoomSQLiteQuery per call. A
 * GeoJsonObjectConverter is fetched from the database on first use and cached on the instance
 * under its monitor.
 */
package app.punch.dao;

import android.os.CancellationSignal;

import androidx.annotation.NonNull;

import com.solrolio.datasource.db.AppDatabase_Impl;
import com.solrolio.entity.geo.GeoDayInfo;

import androidx.room.CoroutinesRoom;
import androidx.room.RoomSQLiteQuery;
import java.util.List;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import app.punch.room.GeoJsonObjectConverter;

public final class GeoDayInfoDaoImpl implements GeoDayInfoDao {

    /**
     * Database that the Callables use for their transactions, and the source of the cached
     * converter.
     */
    public final AppDatabase_Impl database;

    public final GeoDayInfoInsertionAdapter insertAdapter;

    public final GeoDayInfoDeleteAllQuery deleteAllStatement;

    /**
     * Shared statement whose single placeholder takes a date, despite the field name.
     */
    public final GeoDayInfoDeleteByIdsQuery deleteByIdsStatement;

    /**
     * Null until getGeoJsonObjectConverter first runs, so read it through that getter.
     */
    public GeoJsonObjectConverter geoJsonObjectConverter;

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
     * Lazily gets the GeoJsonObjectConverter type converter from the database.
     *
     * @param instance GeoDayInfoDao
     * @return GeoJsonObjectConverter
     */
    public static GeoJsonObjectConverter getGeoJsonObjectConverter(GeoDayInfoDaoImpl instance) {
        // Locking on the DAO makes the check and the assignment one step, so concurrent first
        // calls fetch the converter once.
        synchronized (instance) {
            if (instance.geoJsonObjectConverter == null) {
                instance.geoJsonObjectConverter = instance.database.getTypeConverter(GeoJsonObjectConverter.class);
            }
            return instance.geoJsonObjectConverter;
        }
    }

    @Override
    public final Object insertGeoDayInfo(final GeoDayInfo geoDayInfo, @NonNull final Continuation<? super Unit> continuation) {
        return CoroutinesRoom.execute(database, true, new GeoDayInfoInsertCallable(this, geoDayInfo), continuation);
    }

    @Override
    public final Object deleteGeoDayInfoByDate(String date, @NonNull final Continuation<? super Unit> continuation) {
        // The date is handed to a Callable named for ids, which binds it to the date placeholder
        // of deleteByIdsStatement.
        return CoroutinesRoom.execute(database, true, new GeoDayInfoDeleteByIdCallable(this, date), continuation);
    }

    @Override
    public final Object getAllGeoDayInfo(@NonNull final Continuation<? super List<GeoDayInfo>> continuation) {
        // The count is zero because the SQL has no placeholders; a new query and
        // CancellationSignal are made on each call.
        final var _statement = RoomSQLiteQuery.acquire("SELECT * FROM geoDayInfo", 0);
        final var _cancellationSignal = new CancellationSignal();
        return CoroutinesRoom.execute(database, false, _cancellationSignal,  new GeoDayInfoQuery(this,  _statement),  continuation);
    }

    @Override
    public final Object deleteAllGeoDayInfo(@NonNull final Continuation<? super Unit> continuation) {
        return CoroutinesRoom.execute(database, true, new GeoDayInfoDeleteAllCallable(this), continuation);
    }

    @Override
    public final Object getGeoDayInfoByDate(String date, @NonNull final Continuation<? super GeoDayInfo> continuation) {
        final var _statement = RoomSQLiteQuery.acquire("SELECT * FROM geoDayInfo WHERE date =?", 1);
        // A null date binds SQL NULL, and "date = NULL" matches no row.
        if (date == null) {
            _statement.bindNull(1);
        } else {
            _statement.bindString(1, date);
        }
        final var _cancellationSignal = new CancellationSignal();
        // The false flag runs this read on Room's query executor; the reader receives the bound
        // statement.
        return CoroutinesRoom.execute(database, false, _cancellationSignal,  new GeoDayInfoQueryCopy(this,  _statement),  continuation);
    }
}
