package app.punch.dao;

import androidx.annotation.NonNull;

import B2.r_2;
import B2.v_2;
import H2.f_2;

import java.util.concurrent.Callable;

import kotlin.Unit;

public final class ClearProjectsTask implements Callable {
    public final PunchDaoImpl owner;

    public ClearProjectsTask(PunchDaoImpl owner) {
        this.owner = owner;
    }

    @Override
    @NonNull
    public final Object call() {
        Unit result;
        PunchDaoImpl owner = this.owner;
        v_2 clearStatement = owner.clearStatement;
        r_2 database = owner.database;
        // Unlike the delete task, nothing is bound before clearStatement runs.
        f_2 statement = clearStatement.a();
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
            // The statement goes back through c() on every path. p() is skipped if B() throws,
            // while k() still runs.
            clearStatement.c(statement);
        }
    }
}
