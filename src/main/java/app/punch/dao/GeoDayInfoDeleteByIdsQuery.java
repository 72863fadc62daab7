/*
 * Holds the SQL for deleting geoDayInfo rows by date; its one placeholder takes a single date
 * string.
 */
package app.punch.dao;

import androidx.annotation.NonNull;

import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;

public final class GeoDayInfoDeleteByIdsQuery extends SharedSQLiteStatement {

    @Override
    @NonNull
    public final String createQuery() {
        return "DELETE FROM geoDayInfo WHERE date =?";
    }

    /**
     * Constructor for GeoDayInfoDeleteByIdsQuery.
     *
     * @param __db Room database
     */
    public GeoDayInfoDeleteByIdsQuery(RoomDatabase __db) {
        super(__db);
    }
}
