package app.punch.dao;

import androidx.annotation.NonNull;
import androidx.room.SharedSQLiteStatement;

import java.util.concurrent.Callable;

import kotlin.Unit;

public final class PunchDeleteByProjectCallable implements Callable<Unit> {

    public final PunchDaoImpl dao;

    public final SharedSQLiteStatement statement;

    public final String projectId;

    /**
     * Constructor for PunchDeleteByProjectCallable.
     *
     * @param dao owning DAO implementation
     * @param statement the delete statement of the DAO that takes the one key
     * @param projectId value bound to the delete statement
     */
    public PunchDeleteByProjectCallable(PunchDaoImpl dao, SharedSQLiteStatement statement, String projectId) {
        this.dao = dao;
        this.statement = statement;
        this.projectId = projectId;
    }

    @Override
    @NonNull
    public final Unit call() {
        var _stmt = statement.acquire();
        // A null projectId binds SQL NULL, so "projectId = NULL" matches nothing and no punches
        // are deleted, rather than all of them.
        if (projectId == null) {
            _stmt.bindNull(1);
        } else {
            _stmt.bindString(1, projectId);
        }
        // The transaction is nested inside acquire/release, so the statement is returned only
        // after commit or rollback.
        try {
            dao.database.beginTransaction();
            try {
                _stmt.executeUpdateDelete();
                dao.database.setTransactionSuccessful();
                return Unit.INSTANCE;
            } finally {
                dao.database.endTransaction();
            }
        } finally {
            statement.release(_stmt);
        }
    }
}
