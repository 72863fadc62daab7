/*
 * Room shared statement that deletes the punch rows for the bound userId that have no clockedOutAt
 * yet, leaving finished punches in place.
 */
package app.punch.dao;

import androidx.annotation.NonNull;
import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;

public final class DeletePunchByUserStatement extends SharedSQLiteStatement {
    @Override
    @NonNull
    public final String createQuery() {
        return "DELETE FROM punch WHERE userId IN (?) AND clockedOutAt IS null";
    }

    public DeletePunchByUserStatement(RoomDatabase roomDatabase) {
        super(roomDatabase);
    }
}
