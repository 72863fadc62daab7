/*
 * Runs a prepared Room query and maps each result row to a Project, returning the projects in
 * cursor order. Column positions are looked up by name once, before the loop. Each row then reads
 * its scalar columns directly, decodes status through the repository's status converter and three
 * user-list blobs through its list converter, and groups the location columns into a Location and
 * two of the user lists into a PunchMetaData. The cursor is closed and the query released in a
 * finally block, whether mapping succeeds or throws.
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

import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

public final class ProjectListLoader implements Callable<List<Project>> {
    /**
     * The repository supplies the database and the status and list converters used on every row.
     */
    public final ProjectDaoImpl repository;
    /**
     * A prepared query whose arguments are already bound; this class runs and releases it but does
     * not build it.
     */
    public final RoomSQLiteQuery query;

    public ProjectListLoader(ProjectDaoImpl repository, RoomSQLiteQuery query) {
        this.repository = repository;
        this.query = query;
    }

    @Override
    @NonNull
    public final List<Project> call() {
        ProjectDaoImpl repository = this.repository;
        AppDatabase_Impl database = repository.database;
        RoomSQLiteQuery query = this.query;
        // Passing false asks DBUtil not to copy the result into memory, so rows are read from the
        // live cursor.
        Cursor cursor = DBUtil.query(database, query, false);
        try {
            // Each lookup throws if the result lacks that column name, so the query has to select
            // all 37 names below, even columns whose values are NULL.
            int idIndex = CursorUtil.getColumnIndexOrThrow(cursor, "_id");
            int nameIndex = CursorUtil.getColumnIndexOrThrow(cursor, "name");
            int statusIndex = CursorUtil.getColumnIndexOrThrow(cursor, "status");
            int startedDateIndex = CursorUtil.getColumnIndexOrThrow(cursor, "startedDate");
            int completedDateIndex = CursorUtil.getColumnIndexOrThrow(cursor, "completedDate");
            int archivedDateIndex = CursorUtil.getColumnIndexOrThrow(cursor, "archivedDate");
            int createdAtIndex = CursorUtil.getColumnIndexOrThrow(cursor, "createdAt");
            int updatedAtIndex = CursorUtil.getColumnIndexOrThrow(cursor, "updatedAt");
            int isExpiredIndex = CursorUtil.getColumnIndexOrThrow(cursor, "isExpired");
            int deletedIndex = CursorUtil.getColumnIndexOrThrow(cursor, "deleted");
            int jobCodeIndex = CursorUtil.getColumnIndexOrThrow(cursor, "jobCode");
            int assignedEmployeesIndex = CursorUtil.getColumnIndexOrThrow(cursor, "assignedEmployees");
            int budgetedHoursIndex = CursorUtil.getColumnIndexOrThrow(cursor, "budgetedHours");
            int budgetedCostIndex = CursorUtil.getColumnIndexOrThrow(cursor, "budgetedCost");
            int totalPunchDurationIndex = CursorUtil.getColumnIndexOrThrow(cursor, "totalPunchDuration");
            int actualCostIndex = CursorUtil.getColumnIndexOrThrow(cursor, "actualCost");
            int firstPunchDateIndex = CursorUtil.getColumnIndexOrThrow(cursor, "projectFirstPunchDate");
            int lastPunchDateIndex = CursorUtil.getColumnIndexOrThrow(cursor, "projectLastPunchDate");
            int hasActivePunchIndex = CursorUtil.getColumnIndexOrThrow(cursor, "hasActivePunch");
            int unpaidBreakDurationIndex = CursorUtil.getColumnIndexOrThrow(cursor, "unpaidBreakDuration");
            int refIdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "refId");
            int isHeadOfficeIndex = CursorUtil.getColumnIndexOrThrow(cursor, "isHeadOffice");
            int isSupplierIndex = CursorUtil.getColumnIndexOrThrow(cursor, "isSupplier");
            int startDayClockInIndex = CursorUtil.getColumnIndexOrThrow(cursor, "isHeadOfficeStartDayClockInEnabled");
            int endDayClockOutIndex = CursorUtil.getColumnIndexOrThrow(cursor, "isHeadOfficeEndDayClockOutEnabled");
            int onlyAssignedClockInIndex = CursorUtil.getColumnIndexOrThrow(cursor, "isOnlyAssignedEmployeesClockIn");
            int autoClockInDisabledIndex = CursorUtil.getColumnIndexOrThrow(cursor, "isAutoClockInDisabled");
            int latitudeIndex = CursorUtil.getColumnIndexOrThrow(cursor, "latitude");
            int longitudeIndex = CursorUtil.getColumnIndexOrThrow(cursor, "longitude");
            int stateProvinceIndex = CursorUtil.getColumnIndexOrThrow(cursor, "stateProvince");
            int cityIndex = CursorUtil.getColumnIndexOrThrow(cursor, "city");
            int addressIndex = CursorUtil.getColumnIndexOrThrow(cursor, "address");
            int isOutsideIndex = CursorUtil.getColumnIndexOrThrow(cursor, "isOutside");
            int timeZoneIndex = CursorUtil.getColumnIndexOrThrow(cursor, "timeZone");
            int radiusIndex = CursorUtil.getColumnIndexOrThrow(cursor, "radius");
            int activeUsersIndex = CursorUtil.getColumnIndexOrThrow(cursor, "activeUsers");
            int availableUsersIndex = CursorUtil.getColumnIndexOrThrow(cursor, "availableUsers");
            // Presized to the row count. An empty result never enters the loop and returns an
            // empty list, never null.
            ArrayList projects = new ArrayList(cursor.getCount());
            while (cursor.moveToNext()) {
                // The isNull check turns SQL NULL into Java null, here and in every other nullable
                // text column.
                String id = cursor.isNull(idIndex) ? null : cursor.getString(idIndex);
                String name = cursor.isNull(nameIndex) ? null : cursor.getString(nameIndex);
                String statusText = cursor.isNull(statusIndex) ? null : cursor.getString(statusIndex);
                                // The converter is called for every row and receives null when the
                                // status column is NULL.
                                ProjectStatus status = ProjectDaoImpl.getStatusConverter(repository).toProjectStatus(statusText);
                String startedDate = cursor.isNull(startedDateIndex) ? null : cursor.getString(startedDateIndex);
                String completedDate = cursor.isNull(completedDateIndex) ? null : cursor.getString(completedDateIndex);
                String archivedDate = cursor.isNull(archivedDateIndex) ? null : cursor.getString(archivedDateIndex);
                String createdAt = cursor.isNull(createdAtIndex) ? null : cursor.getString(createdAtIndex);
                String updatedAt = cursor.isNull(updatedAtIndex) ? null : cursor.getString(updatedAtIndex);
                // Three states: NULL gives null, 0 gives false, and any other integer, for example
                // 3, gives true.
                Integer expiredValue = cursor.isNull(isExpiredIndex) ? null : Integer.valueOf(cursor.getInt(isExpiredIndex));
                Boolean isExpired = expiredValue == null ? null : Boolean.valueOf(expiredValue.intValue() != 0);
                // Primitive flags such as this one have no null check; 0 reads as false and any
                // nonzero value as true.
                boolean deleted = cursor.getInt(deletedIndex) != 0;
                String jobCode = cursor.isNull(jobCodeIndex) ? null : cursor.getString(jobCodeIndex);
                byte[] assignedEmployeesBlob = cursor.isNull(assignedEmployeesIndex) ? null : cursor.getBlob(assignedEmployeesIndex);
                // The blob, or null when the column is NULL, is decoded into users by the
                // repository's list converter.
                List<BaseUser> assignedEmployees = repository.getListConverter().toUserList(assignedEmployeesBlob);
                // Hours, cost and durations are read as long with no null check; only actualCost
                // is read as a double.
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
                // Latitude and longitude are primitives, while the other six location fields keep
                // NULL as null.
                double latitude = cursor.getDouble(latitudeIndex);
                double longitude = cursor.getDouble(longitudeIndex);
                String stateProvince = cursor.isNull(stateProvinceIndex) ? null : cursor.getString(stateProvinceIndex);
                String city = cursor.isNull(cityIndex) ? null : cursor.getString(cityIndex);
                String address = cursor.isNull(addressIndex) ? null : cursor.getString(addressIndex);
                Boolean isOutside = cursor.isNull(isOutsideIndex) ? null : Boolean.valueOf(cursor.getInt(isOutsideIndex) != 0);
                String timeZone = cursor.isNull(timeZoneIndex) ? null : cursor.getString(timeZoneIndex);
                // str holds the last punch date and is passed to Project right after
                // firstPunchDate.
                String str = lastPunchDate;
                // The stored number is narrowed to a Float, so any precision beyond float is lost.
                Float radius = cursor.isNull(radiusIndex) ? null : Float.valueOf(cursor.getFloat(radiusIndex));
                // Arguments are positional: latitude, longitude, stateProvince, city, address,
                // isOutside, timeZone, radius.
                Location location = new Location(latitude, longitude, stateProvince, city, address, isOutside, timeZone, radius);
                byte[] activeUsersBlob = cursor.isNull(activeUsersIndex) ? null : cursor.getBlob(activeUsersIndex);
                List<BaseUser> activeUsers = repository.getListConverter().toUserList(activeUsersBlob);
                byte[] availableUsersBlob = cursor.isNull(availableUsersIndex) ? null : cursor.getBlob(availableUsersIndex);
                // The twelfth argument bundles the decoded activeUsers and availableUsers. Every
                // argument is positional, so adding a column means changing both the index lookups
                // and this call in matching order.
                projects.add(new Project(id, name, location, status, startedDate, completedDate, archivedDate, createdAt, updatedAt, isExpired, deleted, new PunchMetaData(activeUsers, repository.getListConverter().toUserList(availableUsersBlob)), jobCode, assignedEmployees, budgetedHours, budgetedCost, totalPunchDuration, actualCost, firstPunchDate,
                        str, hasActivePunch, unpaidBreakDuration, refId, isHeadOffice, isSupplier, startDayClockInEnabled, endDayClockOutEnabled, onlyAssignedClockIn, autoClockInDisabled));
            }
            // Projects keep the order the query returned them; nothing is sorted or filtered here.
            return projects;
        } finally {
            // Runs even when a lookup or a converter throws. release hands the query back to Room,
            // so this instance must not run it again.
            cursor.close();
            query.release();
        }
    }
}
