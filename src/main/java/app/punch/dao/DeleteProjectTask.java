package app.punch.dao;

import androidx.annotation.NonNull;

import B2.r_2;
import B2.v_2;
import H2.f_2;

import java.util.concurrent.Callable;

import kotlin.Unit;

public final class DeleteProjectTask implements Callable {
    public final ProjectDaoImpl repository;
    public final String projectId;

    public DeleteProjectTask(ProjectDaoImpl repository, String projectId) {
        this.repository = repository;
        this.projectId = projectId;
    }

    @Override
    @NonNull
    public final Object call() {
        Unit result;
        ProjectDaoImpl repository = this.repository;
        v_2 deleteStatement = repository.deleteProjectStatement;
        r_2 database = repository.database;
        f_2 statement = deleteStatement.a();
        String projectId = this.projectId;
        // A null id goes through t0(1) instead of v(1, ...). Index 1 is the only placeholder in
        // the DELETE.
        if (projectId == null) {
            statement.t0(1);
        } else {
            statement.v(1, projectId);
        }
        try {
            database.c();
            try {
                statement.B();
                database.p();
                result = Unit.INSTANCE;
            } finally {
                database.k();
            }
            return result;
        } finally {
            // The statement is handed back through c() even when the inner block throws, after k()
            // has already run.
            deleteStatement.c(statement);
        }
    }
}
