/*
 * Reusable Room statement SQL that writes a single availableUsers value; because there is no WHERE
 * clause, it changes every row of the project table.
 */
package app.punch.dao;

import androidx.annotation.NonNull;

import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;

public final class UpdateAvailableUsersStatement extends SharedSQLiteStatement {
    @Override
    @NonNull
    public final String createQuery() {
        return "UPDATE project SET availableUsers=?";
    }

    public UpdateAvailableUsersStatement(RoomDatabase database) {
        super(database);
    }
}
