/*
 * Shared statement with no parameters that deletes every row of instantly_add_punch_request. The
 * dao keeps it as clearAllStatement, and ClearAllPunchRequestsCall acquires and releases it.
 */
package app.punch.dao;

import androidx.annotation.NonNull;
import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;

public final class DeleteAllPunchRequests extends SharedSQLiteStatement {
    @Override
    @NonNull
    public final String createQuery() {
        return "DELETE FROM instantly_add_punch_request";
    }

    public DeleteAllPunchRequests(RoomDatabase database) {
        super(database);
    }
}
