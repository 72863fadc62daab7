package app.punch.dao;

import androidx.annotation.NonNull;

import androidx.room.RoomDatabase;

import java.util.List;
import java.util.concurrent.Callable;

import kotlin.Unit;

/**
 * Hands the given base project list to the DAO's insertion adapter in one call between database.c() and
 * database.k(), and returns Unit.a.
 */
public final class BaseProjectInsertCallable implements Callable<Unit> {
    public final BaseProjectDaoImpl dao;
    public final List projects;

    public BaseProjectInsertCallable(BaseProjectDaoImpl baseProjectDaoImpl, List list) {
        this.dao = baseProjectDaoImpl;
        this.projects = list;
    }

    @Override // java.util.concurrent.Callable
    @NonNull
    public final Unit call() {
        BaseProjectDaoImpl baseProjectDaoImpl = this.dao;
        RoomDatabase database = baseProjectDaoImpl.database;
        database.beginTransaction();
        try {
            baseProjectDaoImpl.insertionAdapter.insert(this.projects);
            // p() is reached only when e() returns without throwing.
            database.setTransactionSuccessful();
            return Unit.INSTANCE;
        } finally {
            // k() runs even when e() throws, and the exception still propagates to the caller.
            database.endTransaction();
        }
    }
}
