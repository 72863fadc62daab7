/*
 * Supplies the SQL that SharedSQLiteStatement compiles once and reuses, so every clear of the
 * geoDayInfo table shares one compiled statement.
 */
package app.punch.dao;

import androidx.annotation.NonNull;

import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;

public final class GeoDayInfoDeleteAllQuery extends SharedSQLiteStatement {

    @Override
    @NonNull
    public final String createQuery() {
        return "DELETE FROM geoDayInfo";
    }

    /**
     * Constructor for GeoDayInfoDeleteAllQuery.
     *
     * @param __db Room database
     */
    public GeoDayInfoDeleteAllQuery(RoomDatabase __db) {
        super(__db);
    }
}
