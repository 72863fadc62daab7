/*
 * Holds the SQL for the shared delete-by-id statement, with one placeholder that
 * ClockInOutRequestDeleteByIdCallable fills with an int id before each run.
 */
package app.punch.dao;

import androidx.annotation.NonNull;

import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;

public final class ClockInOutRequestDeleteByIdQuery extends SharedSQLiteStatement {

    @Override
    @NonNull
    public final String createQuery() {
        return "DELETE FROM clock_in_out_request WHERE clockInOutRequestID =?";
    }

    /**
     * Constructor for ClockInOutRequestDeleteByIdQuery.
     *
     * @param __db Room database
     */
    public ClockInOutRequestDeleteByIdQuery(RoomDatabase __db) {
        super(__db);
    }
}
