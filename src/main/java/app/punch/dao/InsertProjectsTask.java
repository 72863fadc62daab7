package app.punch.dao;

import androidx.annotation.NonNull;

import B2.r_2;

import java.util.List;
import java.util.concurrent.Callable;

import kotlin.Unit;

public final class InsertProjectsTask implements Callable {
    public final ProjectDaoImpl repository;
    public final List projects;

    public InsertProjectsTask(ProjectDaoImpl repository, List projects) {
        this.repository = repository;
        this.projects = projects;
    }

    @Override
    @NonNull
    public final Object call() {
        ProjectDaoImpl repository = this.repository;
        r_2 database = repository.database;
        database.c();
        try {
            // p() is reached only if e() returns normally. The finally block still runs k() after
            // c() on every path.
            repository.insertAdapter.e(projects);
            database.p();
            return Unit.INSTANCE;
        } finally {
            database.k();
        }
    }
}
