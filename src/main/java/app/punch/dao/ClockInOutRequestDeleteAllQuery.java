/*
 * Supplies the SQL that SharedSQLiteStatement compiles once and then hands out through acquire and
 * release, so every clear of clock_in_out_request reuses one compiled statement.
 */
package app.punch.dao;

import androidx.annotation.NonNull;

import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;

public final class ClockInOutRequestDeleteAllQuery extends SharedSQLiteStatement {

    @Override
    @NonNull
    public final String createQuery() {
        return "DELETE FROM clock_in_out_request";
    }

    /**
     * Constructor for ClockInOutRequestDeleteAllQuery.
     *
     * @param __db Room database
     */
    public ClockInOutRequestDeleteAllQuery(RoomDatabase __db) {
        super(__db);
    }
}
