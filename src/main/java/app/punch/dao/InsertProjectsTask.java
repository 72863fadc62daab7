/*
 * Inserts a list of projects through the repository's insert adapter inside a single transaction,
 * so either every row is written or, on an exception, none are; returns Unit.
 */
package app.punch.dao;

import androidx.annotation.NonNull;

import androidx.room.RoomDatabase;

import java.util.List;
import java.util.concurrent.Callable;

import kotlin.Unit;

public final class InsertProjectsTask implements Callable<Unit> {
    public final ProjectDaoImpl repository;
    /**
     * Passed unchanged to insertAdapter.insert; the raw List type means its element type is not
     * checked here.
     */
    public final List projects;

    public InsertProjectsTask(ProjectDaoImpl repository, List projects) {
        this.repository = repository;
        this.projects = projects;
    }

    @Override
    @NonNull
    public final Unit call() {
        ProjectDaoImpl repository = this.repository;
        RoomDatabase database = repository.database;
        database.beginTransaction();
        try {
            repository.insertAdapter.insert(projects);
            database.setTransactionSuccessful();
            return Unit.INSTANCE;
        } finally {
            database.endTransaction();
        }
    }
}
