package app.punch.dao;

import androidx.annotation.NonNull;

import java.util.concurrent.Callable;

import kotlin.Unit;

public final class PunchDeleteByProjectCallable implements Callable<Unit> {

    public final PunchDaoImpl dao;

    public final String projectId;

    /**
     * Constructor for PunchDeleteByProjectCallable.
     *
     * @param dao owning DAO implementation
     * @param projectId value bound to the delete statement
     */
    public PunchDeleteByProjectCallable(PunchDaoImpl dao, String projectId) {
        this.dao = dao;
        this.projectId = projectId;
    }

    @Override
    @NonNull
    public final Unit call() {
        var _stmt = dao.deleteByProjectStatement.acquire();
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
            dao.deleteByProjectStatement.release(_stmt);
        }
    }
}
