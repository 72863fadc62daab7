/*
 * Supplies the SQL for a reusable Room statement that removes every row of the project table; it
 * takes no bind arguments.
 */
package app.punch.dao;

import androidx.annotation.NonNull;

import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;

public final class DeleteAllProjectsStatement extends SharedSQLiteStatement {
    @Override
    @NonNull
    public final String createQuery() {
        return "DELETE FROM project";
    }

    public DeleteAllProjectsStatement(RoomDatabase database) {
        super(database);
    }
}
