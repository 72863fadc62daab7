/*
 * Runs a prepared project query against ProjectDaoImpl's database and maps every cursor row to a
 * Project. It resolves all column positions by name once, then walks the cursor. Nullable columns
 * are read behind an isNull check, and the status text and the three user-list blobs are converted
 * through the dao's converters. Location and PunchMetaData are assembled from their own column
 * groups before each Project is built. The cursor and the pooled query are released in a finally
 * block, so each instance can run only once.
 */
package app.punch.dao;

import android.database.Cursor;

import androidx.annotation.NonNull;


import com.solrolio.datasource.db.AppDatabase_Impl;
import com.solrolio.entity.location.Location;
import com.solrolio.entity.project.Project;
import com.solrolio.entity.punch.PunchMetaData;
import com.solrolio.entity.user.BaseUser;
import com.solrolio.enums.ProjectStatus;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;

/**
 * Holds a query its creator has already bound. From then on call() owns the query and releases it,
 * so the creator must not reuse or release it.
 */
public final class QueryProjectsCall implements Callable<List<Project>> {
    public final ProjectDaoImpl projectDao;
    public final RoomSQLiteQuery statement;

    public QueryProjectsCall(ProjectDaoImpl projectDao, RoomSQLiteQuery roomSQLiteQuery) {
        this.projectDao = projectDao;
        this.statement = roomSQLiteQuery;
    }

    @Override
    @NonNull
    public final List<Project> call() {
        ProjectDaoImpl projectDao = this.projectDao;
        AppDatabase_Impl _tmpDatabase = projectDao.database;
        RoomSQLiteQuery statement = this.statement;
        Cursor _cursor = DBUtil.query(_tmpDatabase, statement, false);
        ArrayList _result;
        try {
            // Every column index is looked up once, before the loop. A renamed or missing column
            // therefore fails in getColumnIndexOrThrow before any row is read, and the per-row
            // reads below are plain integer lookups. Any column added to Project needs a lookup
            // here and a read in the loop.
            int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "_id");
            int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
            int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "status");
            // Date and timestamp columns such as startedDate, completedDate and createdAt are read
            // as raw text below; no parsing happens in this class.
            int _cursorIndexOfStartedDate = CursorUtil.getColumnIndexOrThrow(_cursor, "startedDate");
            int _cursorIndexOfCompletedDate = CursorUtil.getColumnIndexOrThrow(_cursor, "completedDate");
            int _cursorIndexOfArchivedDate = CursorUtil.getColumnIndexOrThrow(_cursor, "archivedDate");
            int _cursorIndexOfCreatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "createdAt");
            int _cursorIndexOfUpdatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "updatedAt");
            int _cursorIndexOfIsExpired = CursorUtil.getColumnIndexOrThrow(_cursor, "isExpired");
            int _cursorIndexOfDeleted = CursorUtil.getColumnIndexOrThrow(_cursor, "deleted");
            int _cursorIndexOfJobCode = CursorUtil.getColumnIndexOrThrow(_cursor, "jobCode");
            int _cursorIndexOfAssignedEmployees = CursorUtil.getColumnIndexOrThrow(_cursor, "assignedEmployees");
            int _cursorIndexOfBudgetedHours = CursorUtil.getColumnIndexOrThrow(_cursor, "budgetedHours");
            int _cursorIndexOfBudgetedCost = CursorUtil.getColumnIndexOrThrow(_cursor, "budgetedCost");
            int _cursorIndexOfTotalPunchDuration = CursorUtil.getColumnIndexOrThrow(_cursor, "totalPunchDuration");
            int _cursorIndexOfActualCost = CursorUtil.getColumnIndexOrThrow(_cursor, "actualCost");
            int _cursorIndexOfProjectFirstPunchDate = CursorUtil.getColumnIndexOrThrow(_cursor, "projectFirstPunchDate");
            int _cursorIndexOfProjectLastPunchDate = CursorUtil.getColumnIndexOrThrow(_cursor, "projectLastPunchDate");
            int _cursorIndexOfHasActivePunch = CursorUtil.getColumnIndexOrThrow(_cursor, "hasActivePunch");
            int _cursorIndexOfUnpaidBreakDuration = CursorUtil.getColumnIndexOrThrow(_cursor, "unpaidBreakDuration");
            int _cursorIndexOfRefId = CursorUtil.getColumnIndexOrThrow(_cursor, "refId");
            int _cursorIndexOfIsHeadOffice = CursorUtil.getColumnIndexOrThrow(_cursor, "isHeadOffice");
            int _cursorIndexOfIsSupplier = CursorUtil.getColumnIndexOrThrow(_cursor, "isSupplier");
            int _cursorIndexOfIsHeadOfficeStartDayClockInEnabled = CursorUtil.getColumnIndexOrThrow(_cursor, "isHeadOfficeStartDayClockInEnabled");
            int _cursorIndexOfIsHeadOfficeEndDayClockOutEnabled = CursorUtil.getColumnIndexOrThrow(_cursor, "isHeadOfficeEndDayClockOutEnabled");
            int _cursorIndexOfIsOnlyAssignedEmployeesClockIn = CursorUtil.getColumnIndexOrThrow(_cursor, "isOnlyAssignedEmployeesClockIn");
            int _cursorIndexOfIsAutoClockInDisabled = CursorUtil.getColumnIndexOrThrow(_cursor, "isAutoClockInDisabled");
            int _cursorIndexOfLatitude = CursorUtil.getColumnIndexOrThrow(_cursor, "latitude");
            int _cursorIndexOfLongitude = CursorUtil.getColumnIndexOrThrow(_cursor, "longitude");
            int _cursorIndexOfStateProvince = CursorUtil.getColumnIndexOrThrow(_cursor, "stateProvince");
            int _cursorIndexOfCity = CursorUtil.getColumnIndexOrThrow(_cursor, "city");
            int _cursorIndexOfAddress = CursorUtil.getColumnIndexOrThrow(_cursor, "address");
            int _cursorIndexOfIsOutside = CursorUtil.getColumnIndexOrThrow(_cursor, "isOutside");
            int _cursorIndexOfTimeZone = CursorUtil.getColumnIndexOrThrow(_cursor, "timeZone");
            int _cursorIndexOfRadius = CursorUtil.getColumnIndexOrThrow(_cursor, "radius");
            int _cursorIndexOfActiveUsers = CursorUtil.getColumnIndexOrThrow(_cursor, "activeUsers");
            int _cursorIndexOfAvailableUsers = CursorUtil.getColumnIndexOrThrow(_cursor, "availableUsers");
            // Capacity is the cursor's row count, so the list does not grow while filling. An
            // empty result gives an empty list, not null.
            _result = new ArrayList<>(_cursor.getCount());
            // moveToNext returns false once past the last row, so a cursor with zero rows skips
            // the loop entirely.
            while (_cursor.moveToNext()) {
                // Text columns share one pattern: a SQL NULL becomes a Java null, and any other
                // value is read with getString.
                String id;
                if (_cursor.isNull(_cursorIndexOfId)) {
                    id = null;
                } else {
                    id = _cursor.getString(_cursorIndexOfId);
                }
                String name;
                if (_cursor.isNull(_cursorIndexOfName)) {
                    name = null;
                } else {
                    name = _cursor.getString(_cursorIndexOfName);
                }
                String statusString;
                if (_cursor.isNull(_cursorIndexOfStatus)) {
                    statusString = null;
                } else {
                    statusString = _cursor.getString(_cursorIndexOfStatus);
                }
                // The status string, null included, goes to the dao's status converter for every
                // row. The converter is fetched through the static getter each time instead of
                // being held in a local.
                ProjectStatus projectStatus = ProjectDaoImpl.getStatusConverter(projectDao).toProjectStatus(statusString);
                String startedDate;
                if (_cursor.isNull(_cursorIndexOfStartedDate)) {
                    startedDate = null;
                } else {
                    startedDate = _cursor.getString(_cursorIndexOfStartedDate);
                }
                String completedDate;
                if (_cursor.isNull(_cursorIndexOfCompletedDate)) {
                    completedDate = null;
                } else {
                    completedDate = _cursor.getString(_cursorIndexOfCompletedDate);
                }
                String archivedDate;
                if (_cursor.isNull(_cursorIndexOfArchivedDate)) {
                    archivedDate = null;
                } else {
                    archivedDate = _cursor.getString(_cursorIndexOfArchivedDate);
                }
                String createdAt;
                if (_cursor.isNull(_cursorIndexOfCreatedAt)) {
                    createdAt = null;
                } else {
                    createdAt = _cursor.getString(_cursorIndexOfCreatedAt);
                }
                String updatedAt;
                if (_cursor.isNull(_cursorIndexOfUpdatedAt)) {
                    updatedAt = null;
                } else {
                    updatedAt = _cursor.getString(_cursorIndexOfUpdatedAt);
                }
                Integer isExpiredValue;
                if (_cursor.isNull(_cursorIndexOfIsExpired)) {
                    isExpiredValue = null;
                } else {
                    isExpiredValue = _cursor.getInt(_cursorIndexOfIsExpired);
                }
                // isExpired keeps three states: NULL stays null, 0 becomes false, and any other
                // integer, for example 1 or 7, becomes true.
                Boolean isExpired = isExpiredValue == null ? null : Boolean.valueOf(isExpiredValue.intValue() != 0);
                // deleted has no null check, so it is read as a plain int and collapsed to a
                // boolean, with 0 false and anything else true.
                boolean deleted = _cursor.getInt(_cursorIndexOfDeleted) != 0;
                String jobCode;
                if (_cursor.isNull(_cursorIndexOfJobCode)) {
                    jobCode = null;
                } else {
                    jobCode = _cursor.getString(_cursorIndexOfJobCode);
                }
                byte[] assignedEmployeesBytes;
                if (_cursor.isNull(_cursorIndexOfAssignedEmployees)) {
                    assignedEmployeesBytes = null;
                } else {
                    assignedEmployeesBytes = _cursor.getBlob(_cursorIndexOfAssignedEmployees);
                }
                // The assignedEmployees blob, null or not, is decoded to a user list by the dao's
                // list converter. The activeUsers and availableUsers blobs below go through the
                // same converter, each call made separately per row.
                List<BaseUser> assignedEmployees = projectDao.getListConverter().toUserList(assignedEmployeesBytes);
                // These numeric columns have no null check and go straight into primitives:
                // budgeted hours, budgeted cost and the durations as long, actualCost as double.
                long budgetedHours = _cursor.getLong(_cursorIndexOfBudgetedHours);
                long budgetedCost = _cursor.getLong(_cursorIndexOfBudgetedCost);
                long totalPunchDuration = _cursor.getLong(_cursorIndexOfTotalPunchDuration);
                double actualCost = _cursor.getDouble(_cursorIndexOfActualCost);
                String projectFirstPunchDate;
                if (_cursor.isNull(_cursorIndexOfProjectFirstPunchDate)) {
                    projectFirstPunchDate = null;
                } else {
                    projectFirstPunchDate = _cursor.getString(_cursorIndexOfProjectFirstPunchDate);
                }
                String projectLastPunchDate;
                if (_cursor.isNull(_cursorIndexOfProjectLastPunchDate)) {
                    projectLastPunchDate = null;
                } else {
                    projectLastPunchDate = _cursor.getString(_cursorIndexOfProjectLastPunchDate);
                }
                // The flags from hasActivePunch down to isAutoClockInDisabled are non-nullable
                // ints. Each is true whenever non-zero, so a stored 2 reads as true and 0 as
                // false.
                boolean hasActivePunch;
                if (_cursor.getInt(_cursorIndexOfHasActivePunch) != 0) {
                    hasActivePunch = true;
                } else {
                    hasActivePunch = false;
                }
                long unpaidBreakDuration = _cursor.getLong(_cursorIndexOfUnpaidBreakDuration);
                String refId;
                if (_cursor.isNull(_cursorIndexOfRefId)) {
                    refId = null;
                } else {
                    refId = _cursor.getString(_cursorIndexOfRefId);
                }
                boolean isHeadOffice;
                if (_cursor.getInt(_cursorIndexOfIsHeadOffice) != 0) {
                    isHeadOffice = true;
                } else {
                    isHeadOffice = false;
                }
                boolean isSupplier;
                if (_cursor.getInt(_cursorIndexOfIsSupplier) != 0) {
                    isSupplier = true;
                } else {
                    isSupplier = false;
                }
                boolean isHeadOfficeStartDayClockInEnabled;
                if (_cursor.getInt(_cursorIndexOfIsHeadOfficeStartDayClockInEnabled) != 0) {
                    isHeadOfficeStartDayClockInEnabled = true;
                } else {
                    isHeadOfficeStartDayClockInEnabled = false;
                }
                boolean isHeadOfficeEndDayClockOutEnabled;
                if (_cursor.getInt(_cursorIndexOfIsHeadOfficeEndDayClockOutEnabled) != 0) {
                    isHeadOfficeEndDayClockOutEnabled = true;
                } else {
                    isHeadOfficeEndDayClockOutEnabled = false;
                }
                boolean isOnlyAssignedEmployeesClockIn;
                if (_cursor.getInt(_cursorIndexOfIsOnlyAssignedEmployeesClockIn) != 0) {
                    isOnlyAssignedEmployeesClockIn = true;
                } else {
                    isOnlyAssignedEmployeesClockIn = false;
                }
                boolean isAutoClockInDisabled;
                if (_cursor.getInt(_cursorIndexOfIsAutoClockInDisabled) != 0) {
                    isAutoClockInDisabled = true;
                } else {
                    isAutoClockInDisabled = false;
                }
                // Latitude and longitude open the Location column group and are read as plain
                // doubles. The state, city, address, isOutside, time zone and radius columns after
                // them may each be null.
                double latitude = _cursor.getDouble(_cursorIndexOfLatitude);
                double longitude = _cursor.getDouble(_cursorIndexOfLongitude);
                String stateProvince;
                if (_cursor.isNull(_cursorIndexOfStateProvince)) {
                    stateProvince = null;
                } else {
                    stateProvince = _cursor.getString(_cursorIndexOfStateProvince);
                }
                String city;
                if (_cursor.isNull(_cursorIndexOfCity)) {
                    city = null;
                } else {
                    city = _cursor.getString(_cursorIndexOfCity);
                }
                String address;
                if (_cursor.isNull(_cursorIndexOfAddress)) {
                    address = null;
                } else {
                    address = _cursor.getString(_cursorIndexOfAddress);
                }
                Integer isOutsideValue;
                if (_cursor.isNull(_cursorIndexOfIsOutside)) {
                    isOutsideValue = null;
                } else {
                    isOutsideValue = _cursor.getInt(_cursorIndexOfIsOutside);
                }
                // isOutside uses the same three-state mapping as isExpired, so a NULL column gives
                // a null Boolean rather than false.
                Boolean isOutside;
                if (isOutsideValue == null) {
                    isOutside = null;
                } else {
                    isOutside = isOutsideValue.intValue() != 0;
                }
                String timeZone;
                if (_cursor.isNull(_cursorIndexOfTimeZone)) {
                    timeZone = null;
                } else {
                    timeZone = _cursor.getString(_cursorIndexOfTimeZone);
                }
                // radius stays a nullable Float: a stored 12.5 becomes Float 12.5, and NULL stays
                // null.
                Float radius;
                if (_cursor.isNull(_cursorIndexOfRadius)) {
                    radius = null;
                } else {
                    radius = Float.valueOf(_cursor.getFloat(_cursorIndexOfRadius));
                }
                // Location gathers the eight location columns into one value. That value is passed
                // to Project as its third argument, even though those columns are read after most
                // of the others.
                Location location = new Location(latitude, longitude, stateProvince, city, address, isOutside, timeZone, radius);
                byte[] activeUsersBytes;
                if (_cursor.isNull(_cursorIndexOfActiveUsers)) {
                    activeUsersBytes = null;
                } else {
                    activeUsersBytes = _cursor.getBlob(_cursorIndexOfActiveUsers);
                }
                // Each user-list blob is converted on its own, so a row with NULL activeUsers
                // still passes null to toUserList; the converter decides what that yields.
                List<BaseUser> activeUsers = projectDao.getListConverter().toUserList(activeUsersBytes);
                byte[] availableUsersBytes;
                if (_cursor.isNull(_cursorIndexOfAvailableUsers)) {
                    availableUsersBytes = null;
                } else {
                    availableUsersBytes = _cursor.getBlob(_cursorIndexOfAvailableUsers);
                }
                List<BaseUser> availableUsers = projectDao.getListConverter().toUserList(availableUsersBytes);
                // Project takes its arguments in its own order, not column order: location comes
                // right after name, and PunchMetaData, built from the active and available user
                // lists, sits between deleted and jobCode. Any change to the Project constructor
                // has to be matched here argument by argument.
                _result.add(new Project(id, name, location, projectStatus, startedDate, completedDate, archivedDate, createdAt, updatedAt, isExpired, deleted, new PunchMetaData(activeUsers, availableUsers), jobCode, assignedEmployees, budgetedHours, budgetedCost, totalPunchDuration, actualCost, projectFirstPunchDate, projectLastPunchDate, hasActivePunch, unpaidBreakDuration, refId, isHeadOffice, isSupplier, isHeadOfficeStartDayClockInEnabled, isHeadOfficeEndDayClockOutEnabled, isOnlyAssignedEmployeesClockIn, isAutoClockInDisabled));
            }
        } finally {
            // Closing the cursor and releasing the query happen even when a column lookup, a
            // converter or a constructor throws. Release returns the query to Room's pool, which
            // is why one instance must not be called twice.
            _cursor.close();
            statement.release();
        }
        return _result;
    }
}
