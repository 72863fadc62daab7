package app.punch.dao;

import android.database.Cursor;

import androidx.annotation.NonNull;

import app.punch.db.ProjectStatusConverter;

import com.solrolio.datasource.db.AppDatabase_Impl;
import com.solrolio.entity.location.Location;
import com.solrolio.entity.project.Project;
import com.solrolio.entity.punch.PunchMetaData;
import com.solrolio.entity.user.BaseUser;
import com.solrolio.enums.ProjectStatus;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

/**
 * Maps every row of the given query to a Project, reading columns by name so their order in the
 * SELECT does not matter.
 */
public final class QueryProjectsCall implements Callable {
    public final ProjectDaoImpl projectDao;
    public final B2.t_2 statement;

    public QueryProjectsCall(ProjectDaoImpl projectDao, B2.t_2 roomSQLiteQuery) {
        this.projectDao = projectDao;
        this.statement = roomSQLiteQuery;
    }

    @Override
    @NonNull
    public final Object call() {
        ProjectDaoImpl projectDao = this.projectDao;
        AppDatabase_Impl _tmpDatabase = projectDao.database;
        B2.t_2 statement = this.statement;
        Cursor _cursor = D2.b_2.b(_tmpDatabase, statement, false);
        ArrayList _result;
        try {
            // Each index is looked up once, before the loop, and reused for every row.
            int _cursorIndexOfId = D2.a_2.b(_cursor, "_id");
            int _cursorIndexOfName = D2.a_2.b(_cursor, "name");
            int _cursorIndexOfStatus = D2.a_2.b(_cursor, "status");
            int _cursorIndexOfStartedDate = D2.a_2.b(_cursor, "startedDate");
            int _cursorIndexOfCompletedDate = D2.a_2.b(_cursor, "completedDate");
            int _cursorIndexOfArchivedDate = D2.a_2.b(_cursor, "archivedDate");
            int _cursorIndexOfCreatedAt = D2.a_2.b(_cursor, "createdAt");
            int _cursorIndexOfUpdatedAt = D2.a_2.b(_cursor, "updatedAt");
            int _cursorIndexOfIsExpired = D2.a_2.b(_cursor, "isExpired");
            int _cursorIndexOfDeleted = D2.a_2.b(_cursor, "deleted");
            int _cursorIndexOfJobCode = D2.a_2.b(_cursor, "jobCode");
            int _cursorIndexOfAssignedEmployees = D2.a_2.b(_cursor, "assignedEmployees");
            int _cursorIndexOfBudgetedHours = D2.a_2.b(_cursor, "budgetedHours");
            int _cursorIndexOfBudgetedCost = D2.a_2.b(_cursor, "budgetedCost");
            int _cursorIndexOfTotalPunchDuration = D2.a_2.b(_cursor, "totalPunchDuration");
            int _cursorIndexOfActualCost = D2.a_2.b(_cursor, "actualCost");
            int _cursorIndexOfProjectFirstPunchDate = D2.a_2.b(_cursor, "projectFirstPunchDate");
            int _cursorIndexOfProjectLastPunchDate = D2.a_2.b(_cursor, "projectLastPunchDate");
            int _cursorIndexOfHasActivePunch = D2.a_2.b(_cursor, "hasActivePunch");
            int _cursorIndexOfUnpaidBreakDuration = D2.a_2.b(_cursor, "unpaidBreakDuration");
            int _cursorIndexOfRefId = D2.a_2.b(_cursor, "refId");
            int _cursorIndexOfIsHeadOffice = D2.a_2.b(_cursor, "isHeadOffice");
            int _cursorIndexOfIsSupplier = D2.a_2.b(_cursor, "isSupplier");
            int _cursorIndexOfIsHeadOfficeStartDayClockInEnabled = D2.a_2.b(_cursor, "isHeadOfficeStartDayClockInEnabled");
            int _cursorIndexOfIsHeadOfficeEndDayClockOutEnabled = D2.a_2.b(_cursor, "isHeadOfficeEndDayClockOutEnabled");
            int _cursorIndexOfIsOnlyAssignedEmployeesClockIn = D2.a_2.b(_cursor, "isOnlyAssignedEmployeesClockIn");
            int _cursorIndexOfIsAutoClockInDisabled = D2.a_2.b(_cursor, "isAutoClockInDisabled");
            int _cursorIndexOfLatitude = D2.a_2.b(_cursor, "latitude");
            int _cursorIndexOfLongitude = D2.a_2.b(_cursor, "longitude");
            int _cursorIndexOfStateProvince = D2.a_2.b(_cursor, "stateProvince");
            int _cursorIndexOfCity = D2.a_2.b(_cursor, "city");
            int _cursorIndexOfAddress = D2.a_2.b(_cursor, "address");
            int _cursorIndexOfIsOutside = D2.a_2.b(_cursor, "isOutside");
            int _cursorIndexOfTimeZone = D2.a_2.b(_cursor, "timeZone");
            int _cursorIndexOfRadius = D2.a_2.b(_cursor, "radius");
            int _cursorIndexOfActiveUsers = D2.a_2.b(_cursor, "activeUsers");
            int _cursorIndexOfAvailableUsers = D2.a_2.b(_cursor, "availableUsers");
            // Capacity matches the row count; an empty cursor yields an empty list, never null.
            _result = new ArrayList<>(_cursor.getCount());
            while (_cursor.moveToNext()) {
                String id;
                // isNull is checked first so a SQL NULL becomes Java null; the same pattern guards
                // every nullable text and blob column below.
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
                // null check on the converter
                ProjectDaoImpl.getStatusConverter(projectDao).getClass();
                // fromString is static, so the converter instance is only checked, never used; a
                // NULL status reaches it as null.
                ProjectStatus projectStatus = ProjectStatusConverter.fromString(statusString);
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
                // Three states: NULL gives null, 0 gives false, any other value gives true, e.g. 2
                // gives true.
                Boolean isExpired = isExpiredValue == null ? null : Boolean.valueOf(isExpiredValue.intValue() != 0);
                // No isNull check, so deleted is always true or false, unlike isExpired.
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
                // A NULL blob is passed to fromBytes as null; activeUsers and availableUsers are
                // read the same way.
                List<BaseUser> assignedEmployees = projectDao.getListConverter().fromBytes(assignedEmployeesBytes);
                // These numeric columns are read as primitives with no isNull check.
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
                boolean hasActivePunch;
                // Any nonzero value counts as true; the same rule holds for the flags below.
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
                // Latitude and longitude are primitives with no null check, while isOutside and
                // radius stay nullable.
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
                Boolean isOutside;
                // Same rule as isExpired: NULL, 0 and nonzero map to null, false and true.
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
                Float radius;
                if (_cursor.isNull(_cursorIndexOfRadius)) {
                    radius = null;
                } else {
                    // A NULL radius stays null rather than becoming a number.
                    radius = Float.valueOf(_cursor.getFloat(_cursorIndexOfRadius));
                }
                // The geographic columns go to Project as one Location argument, not as separate
                // values.
                Location location = new Location(latitude, longitude, stateProvince, city, address, isOutside, timeZone, radius);
                byte[] activeUsersBytes;
                if (_cursor.isNull(_cursorIndexOfActiveUsers)) {
                    activeUsersBytes = null;
                } else {
                    activeUsersBytes = _cursor.getBlob(_cursorIndexOfActiveUsers);
                }
                List<BaseUser> activeUsers = projectDao.getListConverter().fromBytes(activeUsersBytes);
                byte[] availableUsersBytes;
                if (_cursor.isNull(_cursorIndexOfAvailableUsers)) {
                    availableUsersBytes = null;
                } else {
                    availableUsersBytes = _cursor.getBlob(_cursorIndexOfAvailableUsers);
                }
                // activeUsers and availableUsers reach Project only through PunchMetaData.
                List<BaseUser> availableUsers = projectDao.getListConverter().fromBytes(availableUsersBytes);
                // Arguments are positional, and startedDate through updatedAt are adjacent
                // Strings, so swapping two still compiles and misplaces data silently.
                _result.add(new Project(id, name, location, projectStatus, startedDate, completedDate, archivedDate, createdAt, updatedAt, isExpired, deleted, new PunchMetaData(activeUsers, availableUsers), jobCode, assignedEmployees, budgetedHours, budgetedCost, totalPunchDuration, actualCost, projectFirstPunchDate, projectLastPunchDate, hasActivePunch, unpaidBreakDuration, refId, isHeadOffice, isSupplier, isHeadOfficeStartDayClockInEnabled, isHeadOfficeEndDayClockOutEnabled, isOnlyAssignedEmployeesClockIn, isAutoClockInDisabled));
            }
        } finally {
            // Both run even when mapping a row throws.
            _cursor.close();
            statement.release();
        }
        return _result;
    }
}
