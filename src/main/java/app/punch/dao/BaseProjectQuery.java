/*
 * Turns each row of a prepared base-project query into a BaseProject, nesting the coordinate and
 * address columns into a Location and turning the status text into a ProjectStatus.
 * BaseProjectDaoImpl builds it with an acquired RoomSQLiteQuery and passes it to CoroutinesRoom,
 * which invokes call. The DAO supplies both the database and the cached status converter.
 */
package app.punch.dao;

import android.database.Cursor;

import androidx.annotation.NonNull;

import com.solrolio.datasource.db.AppDatabase_Impl;
import com.solrolio.entity.location.Location;
import com.solrolio.entity.project.BaseProject;
import com.solrolio.enums.ProjectStatus;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;

public final class BaseProjectQuery implements Callable<List<BaseProject>> {
    public final BaseProjectDaoImpl dao;
    public final RoomSQLiteQuery statement;

    public BaseProjectQuery(BaseProjectDaoImpl baseProjectDaoImpl, RoomSQLiteQuery roomSQLiteQuery) {
        this.dao = baseProjectDaoImpl;
        this.statement = roomSQLiteQuery;
    }

    @Override
    @NonNull
    public final List<BaseProject> call() {
        Boolean bool;
        Float valueOf2;
        BaseProjectDaoImpl baseProjectDaoImpl = this.dao;
        AppDatabase_Impl appDatabase_Impl = baseProjectDaoImpl.database;
        RoomSQLiteQuery roomSQLiteQuery = this.statement;
        Cursor query = DBUtil.query(appDatabase_Impl, roomSQLiteQuery, false);
        try {
            // Columns are found by name, so the query must return these exact names; a missing one
            // makes getColumnIndexOrThrow throw IllegalArgumentException before any row is read.
            int columnIndexOrThrow = CursorUtil.getColumnIndexOrThrow(query, "_id");
            int columnIndexOrThrow2 = CursorUtil.getColumnIndexOrThrow(query, "name");
            int columnIndexOrThrow3 = CursorUtil.getColumnIndexOrThrow(query, "status");
            int columnIndexOrThrow4 = CursorUtil.getColumnIndexOrThrow(query, "latitude");
            int columnIndexOrThrow5 = CursorUtil.getColumnIndexOrThrow(query, "longitude");
            int columnIndexOrThrow6 = CursorUtil.getColumnIndexOrThrow(query, "stateProvince");
            int columnIndexOrThrow7 = CursorUtil.getColumnIndexOrThrow(query, "city");
            int columnIndexOrThrow8 = CursorUtil.getColumnIndexOrThrow(query, "address");
            int columnIndexOrThrow9 = CursorUtil.getColumnIndexOrThrow(query, "isOutside");
            int columnIndexOrThrow10 = CursorUtil.getColumnIndexOrThrow(query, "timeZone");
            int columnIndexOrThrow11 = CursorUtil.getColumnIndexOrThrow(query, "radius");
            // Sizing from getCount gives one slot per row, so an empty result returns an empty
            // list, not null.
            ArrayList arrayList = new ArrayList(query.getCount());
            while (query.moveToNext()) {
                String string = query.isNull(columnIndexOrThrow) ? null : query.getString(columnIndexOrThrow);
                String string2 = query.isNull(columnIndexOrThrow2) ? null : query.getString(columnIndexOrThrow2);
                // The status text, or null for a SQL NULL, goes through the DAO's lazily fetched
                // ProjectStatusConverter, which decides what null becomes.
                ProjectStatus convert = BaseProjectDaoImpl.getProjectStatusConverter(baseProjectDaoImpl).toProjectStatus(query.isNull(columnIndexOrThrow3) ? null : query.getString(columnIndexOrThrow3));
                // Latitude and longitude are primitives read with no null check, so the Location
                // always gets numeric coordinates, unlike its nullable fields.
                double d = query.getDouble(columnIndexOrThrow4);
                double d2 = query.getDouble(columnIndexOrThrow5);
                String string3 = query.isNull(columnIndexOrThrow6) ? null : query.getString(columnIndexOrThrow6);
                String string4 = query.isNull(columnIndexOrThrow7) ? null : query.getString(columnIndexOrThrow7);
                String string5 = query.isNull(columnIndexOrThrow8) ? null : query.getString(columnIndexOrThrow8);
                // isOutside is stored as an integer with three states: NULL stays null, 0 becomes
                // false and any other value, such as 1 or 2, becomes true.
                Integer valueOf = query.isNull(columnIndexOrThrow9) ? null : Integer.valueOf(query.getInt(columnIndexOrThrow9));
                boolean z = true;
                if (valueOf == null) {
                    bool = null;
                } else {
                    if (valueOf.intValue() == 0) {
                        z = false;
                    }
                    bool = Boolean.valueOf(z);
                }
                String string6 = query.isNull(columnIndexOrThrow10) ? null : query.getString(columnIndexOrThrow10);
                // A NULL radius stays null rather than 0, so a missing radius can be told apart
                // from a zero one.
                if (query.isNull(columnIndexOrThrow11)) {
                    valueOf2 = null;
                } else {
                    valueOf2 = Float.valueOf(query.getFloat(columnIndexOrThrow11));
                }
                // Argument order follows the constructors: Location takes latitude, longitude,
                // state/province, city, address, isOutside, time zone, radius, and BaseProject
                // takes the status after the location.
                arrayList.add(new BaseProject(string, string2, new Location(d, d2, string3, string4, string5, bool, string6, valueOf2), convert));
            }
            return arrayList;
        } finally {
            // These run whether mapping succeeds or throws; releasing returns the statement to
            // Room's pool, so one instance serves a single call.
            query.close();
            roomSQLiteQuery.release();
        }
    }
}
