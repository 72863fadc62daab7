/*
 * Runs the owner's shared clear statement once inside a database transaction and returns Unit, so
 * the work can be handed to anything that executes a Callable.
 */
package app.punch.dao;

import androidx.annotation.NonNull;

import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;
import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.concurrent.Callable;

import kotlin.Unit;

public final class ClearPunchesTask implements Callable<Unit> {
    public final PunchDaoImpl owner;

    public ClearPunchesTask(PunchDaoImpl owner) {
        this.owner = owner;
    }

    @Override
    @NonNull
    public final Unit call() {
        Unit result;
        PunchDaoImpl owner = this.owner;
        SharedSQLiteStatement clearStatement = owner.clearStatement;
        RoomDatabase database = owner.database;
        // The statement is acquired before the transaction and released in the outer finally, so
        // it returns to the shared pool even if beginTransaction or the update throws.
        SupportSQLiteStatement statement = clearStatement.acquire();
        try {
            database.beginTransaction();
            try {
                statement.executeUpdateDelete();
                database.setTransactionSuccessful();
                result = Unit.INSTANCE;
            } finally {
                // Commits only if setTransactionSuccessful was reached; if executeUpdateDelete
                // throws, the change is rolled back.
                database.endTransaction();
            }
            return result;
        } finally {
            clearStatement.release(statement);
        }
    }
}
