/*
 * Supplies the SQL that SharedSQLiteStatement compiles once and reuses, so every clear of the user
 * table shares one compiled statement.
 */
package app.punch.dao;

import androidx.annotation.NonNull;

import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;

public final class UserDeleteAllQuery extends SharedSQLiteStatement {

    @Override
    @NonNull
    public final String createQuery() {
        return "DELETE FROM user";
    }

    /**
     * Constructor for UserDeleteAllQuery.
     *
     * @param __db Room database
     */
    public UserDeleteAllQuery(RoomDatabase __db) {
        super(__db);
    }
}
