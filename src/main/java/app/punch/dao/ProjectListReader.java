package app.punch.dao;

import android.database.Cursor;

import androidx.annotation.NonNull;

import com.solrolio.datasource.db.AppDatabase_Impl;
import com.solrolio.entity.location.Location;
import com.solrolio.entity.project.Project;
import com.solrolio.entity.punch.PunchMetaData;
import com.solrolio.entity.user.BaseUser;
import com.solrolio.enums.ProjectStatus;

import B2.t_2;
import D2.a_2;
import D2.b_2;
import converter.ProjectStatusConverter;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

/**
 * Reads every row of the given query into a list of Project entities. The query is released in the
 * finally block of call(), on success or on an exception.
 */
public final class ProjectListReader implements Callable {
    public final ProjectDaoImpl repository;
    public final t_2 query;

    public ProjectListReader(ProjectDaoImpl repository, t_2 query) {
        this.repository = repository;
        this.query = query;
    }

    @Override
    @NonNull
    public final Object call() {
        ProjectDaoImpl repository = this.repository;
        AppDatabase_Impl database = repository.database;
        t_2 query = this.query;
        // The cursor is obtained before the try block. If this call throws, nothing is closed and
        // the query is not released here.
        Cursor cursor = b_2.b(database, query, false);
        try {
            // Column positions are resolved once by name before the loop, so the loop is
            // independent of the column order of the SELECT.
            int idIndex = a_2.b(cursor, "_id");
            int nameIndex = a_2.b(cursor, "name");
            int statusIndex = a_2.b(cursor, "status");
            int startedDateIndex = a_2.b(cursor, "startedDate");
            int completedDateIndex = a_2.b(cursor, "completedDate");
            int archivedDateIndex = a_2.b(cursor, "archivedDate");
            int createdAtIndex = a_2.b(cursor, "createdAt");
            int updatedAtIndex = a_2.b(cursor, "updatedAt");
            int isExpiredIndex = a_2.b(cursor, "isExpired");
            int deletedIndex = a_2.b(cursor, "deleted");
            int jobCodeIndex = a_2.b(cursor, "jobCode");
            int assignedEmployeesIndex = a_2.b(cursor, "assignedEmployees");
            int budgetedHoursIndex = a_2.b(cursor, "budgetedHours");
            int budgetedCostIndex = a_2.b(cursor, "budgetedCost");
            int totalPunchDurationIndex = a_2.b(cursor, "totalPunchDuration");
            int actualCostIndex = a_2.b(cursor, "actualCost");
            int firstPunchDateIndex = a_2.b(cursor, "projectFirstPunchDate");
            int lastPunchDateIndex = a_2.b(cursor, "projectLastPunchDate");
            int hasActivePunchIndex = a_2.b(cursor, "hasActivePunch");
            int unpaidBreakDurationIndex = a_2.b(cursor, "unpaidBreakDuration");
            int refIdIndex = a_2.b(cursor, "refId");
            int isHeadOfficeIndex = a_2.b(cursor, "isHeadOffice");
            int isSupplierIndex = a_2.b(cursor, "isSupplier");
            int startDayClockInIndex = a_2.b(cursor, "isHeadOfficeStartDayClockInEnabled");
            int endDayClockOutIndex = a_2.b(cursor, "isHeadOfficeEndDayClockOutEnabled");
            int onlyAssignedClockInIndex = a_2.b(cursor, "isOnlyAssignedEmployeesClockIn");
            int autoClockInDisabledIndex = a_2.b(cursor, "isAutoClockInDisabled");
            int latitudeIndex = a_2.b(cursor, "latitude");
            int longitudeIndex = a_2.b(cursor, "longitude");
            int stateProvinceIndex = a_2.b(cursor, "stateProvince");
            int cityIndex = a_2.b(cursor, "city");
            int addressIndex = a_2.b(cursor, "address");
            int isOutsideIndex = a_2.b(cursor, "isOutside");
            int timeZoneIndex = a_2.b(cursor, "timeZone");
            int radiusIndex = a_2.b(cursor, "radius");
            int activeUsersIndex = a_2.b(cursor, "activeUsers");
            int availableUsersIndex = a_2.b(cursor, "availableUsers");
            // The list is presized to the row count. An empty result yields an empty list, never
            // null.
            ArrayList projects = new ArrayList(cursor.getCount());
            while (cursor.moveToNext()) {
                // Text columns map SQL NULL to Java null through the isNull check.
                String id = cursor.isNull(idIndex) ? null : cursor.getString(idIndex);
                String name = cursor.isNull(nameIndex) ? null : cursor.getString(nameIndex);
                String statusText = cursor.isNull(statusIndex) ? null : cursor.getString(statusIndex);
                // null check on the status converter
                ProjectDaoImpl.getStatusConverter(repository).getClass();
                ProjectStatus status = ProjectStatusConverter.toProjectStatus(statusText);
                String startedDate = cursor.isNull(startedDateIndex) ? null : cursor.getString(startedDateIndex);
                String completedDate = cursor.isNull(completedDateIndex) ? null : cursor.getString(completedDateIndex);
                String archivedDate = cursor.isNull(archivedDateIndex) ? null : cursor.getString(archivedDateIndex);
                String createdAt = cursor.isNull(createdAtIndex) ? null : cursor.getString(createdAtIndex);
                String updatedAt = cursor.isNull(updatedAtIndex) ? null : cursor.getString(updatedAtIndex);
                // isExpired has three states: NULL stays null, 0 is false, and any other value is
                // true, so a stored 2 becomes true.
                Integer expiredValue = cursor.isNull(isExpiredIndex) ? null : Integer.valueOf(cursor.getInt(isExpiredIndex));
                Boolean isExpired = expiredValue == null ? null : Boolean.valueOf(expiredValue.intValue() != 0);
                // deleted and the other flags and numbers below skip the isNull check, so Project
                // always receives them as primitives.
                boolean deleted = cursor.getInt(deletedIndex) != 0;
                String jobCode = cursor.isNull(jobCodeIndex) ? null : cursor.getString(jobCodeIndex);
                byte[] assignedEmployeesBlob = cursor.isNull(assignedEmployeesIndex) ? null : cursor.getBlob(assignedEmployeesIndex);
                // User-list columns reach the list converter even when NULL, so the converter is
                // handed a null blob for those rows.
                List<BaseUser> assignedEmployees = repository.getListConverter().toUserList(assignedEmployeesBlob);
                long budgetedHours = cursor.getLong(budgetedHoursIndex);
                long budgetedCost = cursor.getLong(budgetedCostIndex);
                long totalPunchDuration = cursor.getLong(totalPunchDurationIndex);
                double actualCost = cursor.getDouble(actualCostIndex);
                String firstPunchDate = cursor.isNull(firstPunchDateIndex) ? null : cursor.getString(firstPunchDateIndex);
                String lastPunchDate = cursor.isNull(lastPunchDateIndex) ? null : cursor.getString(lastPunchDateIndex);
                boolean hasActivePunch = cursor.getInt(hasActivePunchIndex) != 0;
                long unpaidBreakDuration = cursor.getLong(unpaidBreakDurationIndex);
                String refId = cursor.isNull(refIdIndex) ? null : cursor.getString(refIdIndex);
                boolean isHeadOffice = cursor.getInt(isHeadOfficeIndex) != 0;
                boolean isSupplier = cursor.getInt(isSupplierIndex) != 0;
                boolean startDayClockInEnabled = cursor.getInt(startDayClockInIndex) != 0;
                boolean endDayClockOutEnabled = cursor.getInt(endDayClockOutIndex) != 0;
                boolean onlyAssignedClockIn = cursor.getInt(onlyAssignedClockInIndex) != 0;
                boolean autoClockInDisabled = cursor.getInt(autoClockInDisabledIndex) != 0;
                double latitude = cursor.getDouble(latitudeIndex);
                double longitude = cursor.getDouble(longitudeIndex);
                String stateProvince = cursor.isNull(stateProvinceIndex) ? null : cursor.getString(stateProvinceIndex);
                String city = cursor.isNull(cityIndex) ? null : cursor.getString(cityIndex);
                String address = cursor.isNull(addressIndex) ? null : cursor.getString(addressIndex);
                // isOutside and radius stay nullable, while latitude and longitude are always
                // primitive doubles.
                Boolean isOutside = cursor.isNull(isOutsideIndex) ? null : Boolean.valueOf(cursor.getInt(isOutsideIndex) != 0);
                String timeZone = cursor.isNull(timeZoneIndex) ? null : cursor.getString(timeZoneIndex);
                Float radius = cursor.isNull(radiusIndex) ? null : Float.valueOf(cursor.getFloat(radiusIndex));
                // The eight location columns become one Location, which is passed as the third
                // Project argument.
                Location location = new Location(latitude, longitude, stateProvince, city, address, isOutside, timeZone, radius);
                byte[] activeUsersBlob = cursor.isNull(activeUsersIndex) ? null : cursor.getBlob(activeUsersIndex);
                List<BaseUser> activeUsers = repository.getListConverter().toUserList(activeUsersBlob);
                byte[] availableUsersBlob = cursor.isNull(availableUsersIndex) ? null : cursor.getBlob(availableUsersIndex);
                // PunchMetaData takes active users first and available users second. Neighbouring
                // Project arguments share types (String dates, long totals, boolean flags), so a
                // swapped argument still compiles.
                projects.add(new Project(id, name, location, status, startedDate, completedDate, archivedDate, createdAt, updatedAt, isExpired, deleted, new PunchMetaData(activeUsers, repository.getListConverter().toUserList(availableUsersBlob)), jobCode, assignedEmployees, budgetedHours, budgetedCost, totalPunchDuration, actualCost, firstPunchDate,
                        lastPunchDate, hasActivePunch, unpaidBreakDuration, refId, isHeadOffice, isSupplier, startDayClockInEnabled, endDayClockOutEnabled, onlyAssignedClockIn, autoClockInDisabled));
            }
            return projects;
        } finally {
            // This runs on every path: the cursor closes first, then the query is released, even
            // if the loop throws partway through.
            cursor.close();
            query.release();
        }
    }
}
