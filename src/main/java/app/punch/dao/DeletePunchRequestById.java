/*
 * Shared statement that deletes the instantly_add_punch_request rows whose
 * instantlyAddPunchRequestID equals its single bound parameter.
 */
package app.punch.dao;

import androidx.annotation.NonNull;
import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;

public final class DeletePunchRequestById extends SharedSQLiteStatement {
    @Override
    @NonNull
    public final String createQuery() {
        return "DELETE FROM instantly_add_punch_request WHERE instantlyAddPunchRequestID =?";
    }

    public DeletePunchRequestById(RoomDatabase database) {
        super(database);
    }
}
