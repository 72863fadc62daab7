/*
 * Holds the SQL for deleting every punch row of one project; its single placeholder takes the
 * project id as a string.
 */
package app.punch.dao;

import androidx.annotation.NonNull;

import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;

public final class PunchDeleteByProjectQuery extends SharedSQLiteStatement {

    @Override
    @NonNull
    public final String createQuery() {
        return "DELETE FROM punch WHERE projectId =?";
    }

    /**
     * Constructor for PunchDeleteByProjectQuery.
     *
     * @param __db Room database
     */
    public PunchDeleteByProjectQuery(RoomDatabase __db) {
        super(__db);
    }
}
