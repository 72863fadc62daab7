/*
 * Supplies the SQL that SharedSQLiteStatement compiles once and reuses, so every clear of the
 * punch table shares one compiled statement.
 */
package app.punch.dao;

import androidx.annotation.NonNull;

import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;

public final class PunchDeleteAllQuery extends SharedSQLiteStatement {

    @Override
    @NonNull
    public final String createQuery() {
        return "DELETE FROM punch";
    }

    /**
     * Constructor for PunchDeleteAllQuery.
     *
     * @param __db Room database
     */
    public PunchDeleteAllQuery(RoomDatabase __db) {
        super(__db);
    }
}
