/*
 * Reusable Room statement SQL that sets activeUsers for the project with the matching _id; index 1
 * takes the value and index 2 the id.
 */
package app.punch.dao;

import androidx.annotation.NonNull;

import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;

public final class UpdateActiveUsersStatement extends SharedSQLiteStatement {
    @Override
    @NonNull
    public final String createQuery() {
        return "UPDATE project SET activeUsers=? WHERE _id=?";
    }

    public UpdateActiveUsersStatement(RoomDatabase database) {
        super(database);
    }
}
