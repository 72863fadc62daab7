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
 * finally block of call(), whether the rows are read or an exception is thrown.
 */
public final class ProjectListLoader implements Callable {
    public final ProjectDaoImpl repository;
    public final t_2 query;

    public ProjectListLoader(ProjectDaoImpl repository, t_2 query) {
        this.repository = repository;
        this.query = query;
    }

    @Override
    @NonNull
    public final Object call() {
        ProjectDaoImpl repository = this.repository;
        AppDatabase_Impl database = repository.database;
        t_2 query = this.query;
        // The cursor is obtained before the try block. If this call throws, there is no cursor to
        // close and the query is not released here.
        Cursor cursor = b_2.b(database, query, false);
        try {
            // Column positions are looked up once by name before the loop, not per row, so the
            // loop does not depend on the column order of the SELECT.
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
            // The list is presized to the row count. An empty result returns an empty list, never
            // null.
            ArrayList projects = new ArrayList(cursor.getCount());
            while (cursor.moveToNext()) {
                // Text columns keep SQL NULL as Java null through the isNull check.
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
                // deleted and the other flags and numbers below are read without an isNull check,
                // so Project always receives them as primitives.
                boolean deleted = cursor.getInt(deletedIndex) != 0;
                String jobCode = cursor.isNull(jobCodeIndex) ? null : cursor.getString(jobCodeIndex);
                byte[] assignedEmployeesBlob = cursor.isNull(assignedEmployeesIndex) ? null : cursor.getBlob(assignedEmployeesIndex);
                // Each user-list column goes to the list converter even when it is NULL, so the
                // converter must accept a null blob.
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
                // isOutside and radius stay nullable boxes, while latitude and longitude are
                // always primitive doubles.
                Boolean isOutside = cursor.isNull(isOutsideIndex) ? null : Boolean.valueOf(cursor.getInt(isOutsideIndex) != 0);
                String timeZone = cursor.isNull(timeZoneIndex) ? null : cursor.getString(timeZoneIndex);
                // str holds the same value as lastPunchDate and is what Project receives as its
                // last-punch argument.
                String str = lastPunchDate;
                Float radius = cursor.isNull(radiusIndex) ? null : Float.valueOf(cursor.getFloat(radiusIndex));
                // The eight location columns are packed into one Location, which is passed as the
                // third Project argument.
                Location location = new Location(latitude, longitude, stateProvince, city, address, isOutside, timeZone, radius);
                byte[] activeUsersBlob = cursor.isNull(activeUsersIndex) ? null : cursor.getBlob(activeUsersIndex);
                List<BaseUser> activeUsers = repository.getListConverter().toUserList(activeUsersBlob);
                byte[] availableUsersBlob = cursor.isNull(availableUsersIndex) ? null : cursor.getBlob(availableUsersIndex);
                // PunchMetaData takes active users first and available users second. Several
                // neighbouring Project arguments share a type (String dates, long totals, boolean
                // flags), so a swapped argument still compiles.
                projects.add(new Project(id, name, location, status, startedDate, completedDate, archivedDate, createdAt, updatedAt, isExpired, deleted, new PunchMetaData(activeUsers, repository.getListConverter().toUserList(availableUsersBlob)), jobCode, assignedEmployees, budgetedHours, budgetedCost, totalPunchDuration, actualCost, firstPunchDate,
                        str, hasActivePunch, unpaidBreakDuration, refId, isHeadOffice, isSupplier, startDayClockInEnabled, endDayClockOutEnabled, onlyAssignedClockIn, autoClockInDisabled));
            }
            return projects;
        } finally {
            // This runs on success and on failure: the cursor is closed first, then the query is
            // released, even if a converter or constructor throws mid-loop.
            cursor.close();
            query.release();
        }
    }
}
