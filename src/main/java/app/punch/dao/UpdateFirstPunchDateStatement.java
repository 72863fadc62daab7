/*
 * Reusable Room statement SQL that sets projectFirstPunchDate on the project with the given _id;
 * bind the date at index 1 and the id at index 2.
 */
package app.punch.dao;

import androidx.annotation.NonNull;

import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;

public final class UpdateFirstPunchDateStatement extends SharedSQLiteStatement {
    @Override
    @NonNull
    public final String createQuery() {
        return "UPDATE project SET projectFirstPunchDate=? WHERE _id=?";
    }

    public UpdateFirstPunchDateStatement(RoomDatabase database) {
        super(database);
    }
}
