/*
 * Deletes one project row by id. It binds projectId to the repository's shared delete statement,
 * runs the statement inside a transaction, releases it afterwards and returns Unit.
 */
package app.punch.dao;

import androidx.annotation.NonNull;

import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;
import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.concurrent.Callable;

import kotlin.Unit;

public final class DeleteProjectTask implements Callable<Unit> {
    public final ProjectDaoImpl repository;
    public final String projectId;

    public DeleteProjectTask(ProjectDaoImpl repository, String projectId) {
        this.repository = repository;
        this.projectId = projectId;
    }

    @Override
    @NonNull
    public final Unit call() {
        Unit result;
        ProjectDaoImpl repository = this.repository;
        SharedSQLiteStatement deleteStatement = repository.deleteProjectStatement;
        RoomDatabase database = repository.database;
        SupportSQLiteStatement statement = deleteStatement.acquire();
        String projectId = this.projectId;
        // A null id is bound as SQL NULL, and because NULL never equals any value in "_id =?", no
        // row is deleted in that case.
        if (projectId == null) {
            statement.bindNull(1);
        } else {
            statement.bindString(1, projectId);
        }
        try {
            database.beginTransaction();
            try {
                statement.executeUpdateDelete();
                database.setTransactionSuccessful();
                result = Unit.INSTANCE;
            } finally {
                // The delete is committed only if setTransactionSuccessful ran; if it throws,
                // endTransaction rolls it back and the outer finally still releases the statement.
                database.endTransaction();
            }
            return result;
        } finally {
            deleteStatement.release(statement);
        }
    }
}
