/*
 * Room shared statement that deletes the punch rows whose id matches the single bound argument,
 * which callers bind before executing.
 */
package app.punch.dao;

import androidx.annotation.NonNull;
import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;

public final class DeletePunchByIdStatement extends SharedSQLiteStatement {
    @Override
    @NonNull
    public final String createQuery() {
        return "DELETE FROM punch WHERE id IN (?)";
    }

    public DeletePunchByIdStatement(RoomDatabase roomDatabase) {
        super(roomDatabase);
    }
}
