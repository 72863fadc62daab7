/*
 * Supplies the SQL for a reusable Room statement that deletes the project row whose _id equals its
 * single bound parameter.
 */
package app.punch.dao;

import androidx.annotation.NonNull;

import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;

public final class DeleteProjectStatement extends SharedSQLiteStatement {
    @Override
    @NonNull
    public final String createQuery() {
        return "DELETE FROM project WHERE _id =?";
    }

    public DeleteProjectStatement(RoomDatabase database) {
        super(database);
    }
}
