/*
 * Reads and writes base_project rows through Room's coroutine helpers. getAllBaseProjects runs a
 * BaseProjectQuery callable as a cancellable read, and insertBaseProjects hands the list to
 * BaseProjectInsertCallable with the transaction flag set. The project-status converter is fetched
 * from the database on first use and cached in a field shared with the query callable.
 */
package app.punch.dao;

import android.os.CancellationSignal;

import androidx.annotation.NonNull;

import com.solrolio.datasource.db.AppDatabase_Impl;
import app.punch.room.ProjectStatusConverter;
import com.solrolio.entity.project.BaseProject;
import kotlin.Unit;
import kotlin.coroutines.Continuation;

import java.util.List;
import androidx.room.CoroutinesRoom;
import androidx.room.RoomSQLiteQuery;

public final class BaseProjectDaoImpl implements BaseProjectDao {
    public ProjectStatusConverter projectStatusConverter;
    public final AppDatabase_Impl database;
    public final BaseProjectUpsertAdapter insertionAdapter;

    public BaseProjectDaoImpl(@NonNull AppDatabase_Impl appDatabase_Impl) {
        this.database = appDatabase_Impl;
        this.insertionAdapter = new BaseProjectUpsertAdapter(this, appDatabase_Impl);
    }

    /**
     * Locking on the DAO instance means threads that ask at the same moment all get one converter
     * instance; after the first lookup, later calls just return the cached field.
     */
    public static ProjectStatusConverter getProjectStatusConverter(BaseProjectDaoImpl baseProjectDaoImpl) {
        ProjectStatusConverter projectStatusConverter2;
        synchronized (baseProjectDaoImpl) {
            if (baseProjectDaoImpl.projectStatusConverter == null) {
                baseProjectDaoImpl.projectStatusConverter = baseProjectDaoImpl.database.getTypeConverter(ProjectStatusConverter.class);
            }
            projectStatusConverter2 = baseProjectDaoImpl.projectStatusConverter;
        }
        return projectStatusConverter2;
    }

    @Override
    public final Object getAllBaseProjects(Continuation<? super List<BaseProject>> continuation) {
        RoomSQLiteQuery acquire = RoomSQLiteQuery.acquire("SELECT * FROM base_project", 0);
        CancellationSignal cancellationSignal = new CancellationSignal();
        // false keeps the read outside a transaction, and the new CancellationSignal lets Room
        // abandon the query when the calling coroutine is cancelled.
        return CoroutinesRoom.execute(this.database, false, cancellationSignal, new BaseProjectQuery(this, acquire), continuation);
    }

    @Override
    public final Object insertBaseProjects(List<BaseProject> projects, Continuation<? super Unit> continuation) {
        // true runs the insert callable inside a transaction, so the whole list is written as one
        // unit.
        return CoroutinesRoom.execute(this.database, true, new BaseProjectInsertCallable(this, projects), continuation);
    }
}
