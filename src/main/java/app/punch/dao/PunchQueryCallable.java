/*
 * Maps the rows of a prepared Room query into a list of Punch objects, each holding its embedded
 * project, its clock-in and clock-out locations and its previous project. call() looks up the
 * position of every expected column once. It then walks the cursor row by row, building the nested
 * objects first and copying the scalar columns into a new Punch through its setters. Some text
 * columns go through converters reached via PunchDaoImpl. The cursor is closed and the query
 * released in a finally block, whether mapping finishes or throws, so each instance is meant for a
 * single call.
 */
package app.punch.dao;

import android.database.Cursor;

import androidx.annotation.NonNull;

import androidx.room.RoomSQLiteQuery;

import com.solrolio.datasource.db.AppDatabase_Impl;
import com.solrolio.entity.location.Location;
import com.solrolio.entity.project.MinimalProject;
import com.solrolio.entity.punch.Punch;
import com.solrolio.entity.punch.PunchProject;

import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;


import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

public final class PunchQueryCallable implements Callable<List<Punch>> {
    /**
     * Supplies the database and the converters that call() uses; it is read on every call and
     * never replaced.
     */
    public final PunchDaoImpl dao;
    /**
     * The statement must already carry its bound arguments, because call() runs it as given and
     * releases it when done.
     */
    public final RoomSQLiteQuery statement;

    /**
     * Only stores the two references; no query runs until call() is invoked, typically on a
     * background executor.
     */
    public PunchQueryCallable(PunchDaoImpl punchDaoImpl, RoomSQLiteQuery query) {
        this.dao = punchDaoImpl;
        this.statement = query;
    }

    /**
     * Returns an ArrayList, which satisfies the declared List<Punch>. The list has one Punch per
     * row, in cursor order, and is empty rather than null when no rows match.
     */
    @Override // java.util.concurrent.Callable
    @NonNull
    public final ArrayList<Punch> call() {
        PunchDaoImpl punchDaoImpl = this.dao;
        AppDatabase_Impl database = punchDaoImpl.database;
        RoomSQLiteQuery query = this.statement;
        // Runs the statement against the database and returns a cursor, which the finally block
        // below must close.
        Cursor cursor = DBUtil.query(database, query, false);
        try {
            // Each index is resolved once by name and reused for every row, since column positions
            // do not change between rows. getColumnIndexOrThrow fails at once if the query's
            // projection lacks any listed column, so a changed SELECT breaks here before any row
            // is read.
            int idIndex = CursorUtil.getColumnIndexOrThrow(cursor, "id");
            int companyIdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "companyId");
            int userIdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "userId");
            int projectIdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "projectId");
            int employeeNameIndex = CursorUtil.getColumnIndexOrThrow(cursor, "employeeName");
            int employeeInAppIndex = CursorUtil.getColumnIndexOrThrow(cursor, "employeeInApp");
            int employeeHourlyPriceIndex = CursorUtil.getColumnIndexOrThrow(cursor, "employeeHourlyPrice");
            int clockedInAtIndex = CursorUtil.getColumnIndexOrThrow(cursor, "clockedInAt");
            int clockedInAtOutdatedIndex = CursorUtil.getColumnIndexOrThrow(cursor, "clockedInAtOutdated");
            int clockedOutAtIndex = CursorUtil.getColumnIndexOrThrow(cursor, "clockedOutAt");
            int clockedOutAtOutdatedIndex = CursorUtil.getColumnIndexOrThrow(cursor, "clockedOutAtOutdated");
            int isEditedIndex = CursorUtil.getColumnIndexOrThrow(cursor, "isEdited");
            int isEditedOutIndex = CursorUtil.getColumnIndexOrThrow(cursor, "isEditedOut");
            int isAddedIndex = CursorUtil.getColumnIndexOrThrow(cursor, "isAdded");
            int createdAtPunchIndex = CursorUtil.getColumnIndexOrThrow(cursor, "createdAtPunch");
            int updatedAtPunchIndex = CursorUtil.getColumnIndexOrThrow(cursor, "updatedAtPunch");
            int clockedInAtUtcIndex = CursorUtil.getColumnIndexOrThrow(cursor, "clockedInAtUtc");
            int clockedOutAtUtcIndex = CursorUtil.getColumnIndexOrThrow(cursor, "clockedOutAtUtc");
            int isAutoIndex = CursorUtil.getColumnIndexOrThrow(cursor, "isAuto");
            int isAutoOutIndex = CursorUtil.getColumnIndexOrThrow(cursor, "isAutoOut");
            int punchSyncTypeIndex = CursorUtil.getColumnIndexOrThrow(cursor, "punchSyncType");
            int isOverlappedIndex = CursorUtil.getColumnIndexOrThrow(cursor, "isOverlapped");
            int clockInTypeIndex = CursorUtil.getColumnIndexOrThrow(cursor, "clockInType");
            int clockOutTypeIndex = CursorUtil.getColumnIndexOrThrow(cursor, "clockOutType");
            int clockInTypeLocalIndex = CursorUtil.getColumnIndexOrThrow(cursor, "clockInTypeLocal");
            int clockOutTypeLocalIndex = CursorUtil.getColumnIndexOrThrow(cursor, "clockOutTypeLocal");
            int clockedInByIndex = CursorUtil.getColumnIndexOrThrow(cursor, "clockedInBy");
            int clockedOutByIndex = CursorUtil.getColumnIndexOrThrow(cursor, "clockedOutBy");
            int editedByIndex = CursorUtil.getColumnIndexOrThrow(cursor, "editedBy");
            int editedOutByIndex = CursorUtil.getColumnIndexOrThrow(cursor, "editedOutBy");
            int addedByIndex = CursorUtil.getColumnIndexOrThrow(cursor, "addedBy");
            int splittedPunchIndex = CursorUtil.getColumnIndexOrThrow(cursor, "splittedPunch");
            int isSplittedIndex = CursorUtil.getColumnIndexOrThrow(cursor, "isSplitted");
            int isServerClockOutIndex = CursorUtil.getColumnIndexOrThrow(cursor, "isServerClockOut");
            // The project's row id is read from the "_id" column, while the punch's own id comes
            // from "id" above; the two must not be swapped.
            int projectRowIdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "_id");
            int companyIndex = CursorUtil.getColumnIndexOrThrow(cursor, "company");
            int createdAtPunchProjectIndex = CursorUtil.getColumnIndexOrThrow(cursor, "createdAtPunchProject");
            int nameProjectIndex = CursorUtil.getColumnIndexOrThrow(cursor, "nameProject");
            int statusIndex = CursorUtil.getColumnIndexOrThrow(cursor, "status");
            int timeZoneOffsetIndex = CursorUtil.getColumnIndexOrThrow(cursor, "timeZoneOffset");
            int updatedAtPunchProjectIndex = CursorUtil.getColumnIndexOrThrow(cursor, "updatedAtPunchProject");
            int startedDateIndex = CursorUtil.getColumnIndexOrThrow(cursor, "startedDate");
            int completedDateIndex = CursorUtil.getColumnIndexOrThrow(cursor, "completedDate");
            int archivedDateIndex = CursorUtil.getColumnIndexOrThrow(cursor, "archivedDate");
            int isHeadOfficeIndex = CursorUtil.getColumnIndexOrThrow(cursor, "isHeadOffice");
            int isSupplierIndex = CursorUtil.getColumnIndexOrThrow(cursor, "isSupplier");
            // These columns carry a prefix per embedded group: punchProject for the project's
            // location, punchClockedIn and punchClockedOut for the two punch locations, and
            // previousProject for the previous project. The prefix is how one flat row holds three
            // Location shapes that share the same field names.
            int projectLatitudeIndex = CursorUtil.getColumnIndexOrThrow(cursor, "punchProjectlatitude");
            int projectLongitudeIndex = CursorUtil.getColumnIndexOrThrow(cursor, "punchProjectlongitude");
            int projectStateProvinceIndex = CursorUtil.getColumnIndexOrThrow(cursor, "punchProjectstateProvince");
            int projectCityIndex = CursorUtil.getColumnIndexOrThrow(cursor, "punchProjectcity");
            int projectAddressIndex = CursorUtil.getColumnIndexOrThrow(cursor, "punchProjectaddress");
            int projectIsOutsideIndex = CursorUtil.getColumnIndexOrThrow(cursor, "punchProjectisOutside");
            int projectTimeZoneIndex = CursorUtil.getColumnIndexOrThrow(cursor, "punchProjecttimeZone");
            int projectRadiusIndex = CursorUtil.getColumnIndexOrThrow(cursor, "punchProjectradius");
            int inLatitudeIndex = CursorUtil.getColumnIndexOrThrow(cursor, "punchClockedInlatitude");
            int inLongitudeIndex = CursorUtil.getColumnIndexOrThrow(cursor, "punchClockedInlongitude");
            int inStateProvinceIndex = CursorUtil.getColumnIndexOrThrow(cursor, "punchClockedInstateProvince");
            int inCityIndex = CursorUtil.getColumnIndexOrThrow(cursor, "punchClockedIncity");
            int inAddressIndex = CursorUtil.getColumnIndexOrThrow(cursor, "punchClockedInaddress");
            int inIsOutsideIndex = CursorUtil.getColumnIndexOrThrow(cursor, "punchClockedInisOutside");
            int inTimeZoneIndex = CursorUtil.getColumnIndexOrThrow(cursor, "punchClockedIntimeZone");
            int inRadiusIndex = CursorUtil.getColumnIndexOrThrow(cursor, "punchClockedInradius");
            int outLatitudeIndex = CursorUtil.getColumnIndexOrThrow(cursor, "punchClockedOutlatitude");
            int outLongitudeIndex = CursorUtil.getColumnIndexOrThrow(cursor, "punchClockedOutlongitude");
            int outStateProvinceIndex = CursorUtil.getColumnIndexOrThrow(cursor, "punchClockedOutstateProvince");
            int outCityIndex = CursorUtil.getColumnIndexOrThrow(cursor, "punchClockedOutcity");
            int outAddressIndex = CursorUtil.getColumnIndexOrThrow(cursor, "punchClockedOutaddress");
            int outIsOutsideIndex = CursorUtil.getColumnIndexOrThrow(cursor, "punchClockedOutisOutside");
            int outTimeZoneIndex = CursorUtil.getColumnIndexOrThrow(cursor, "punchClockedOuttimeZone");
            int outRadiusIndex = CursorUtil.getColumnIndexOrThrow(cursor, "punchClockedOutradius");
            int previousProjectIdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "previousProjectid");
            int previousProjectNameIndex = CursorUtil.getColumnIndexOrThrow(cursor, "previousProjectname");
            // Presizing to the row count avoids regrowing the list while rows are added. A count
            // of zero still gives a valid, empty list.
            ArrayList<Punch> arrayList = new ArrayList<>(cursor.getCount());
            while (cursor.moveToNext()) {
                // Declared inside the loop, so it starts as null for every row and never carries a
                // previous row's server clock-out value.
                Boolean bool = null;
                // Embedded objects stay null when all of their columns are null
                PunchProject punchProject = (cursor.isNull(projectRowIdIndex) && cursor.isNull(companyIndex) && cursor.isNull(createdAtPunchProjectIndex) && cursor.isNull(nameProjectIndex) && cursor.isNull(statusIndex) && cursor.isNull(timeZoneOffsetIndex) && cursor.isNull(updatedAtPunchProjectIndex) && cursor.isNull(startedDateIndex) && cursor.isNull(completedDateIndex) && cursor.isNull(archivedDateIndex) && cursor.isNull(isHeadOfficeIndex) && cursor.isNull(isSupplierIndex) && cursor.isNull(projectLatitudeIndex) && cursor.isNull(projectLongitudeIndex) && cursor.isNull(projectStateProvinceIndex) && cursor.isNull(projectCityIndex) && cursor.isNull(projectAddressIndex) && cursor.isNull(projectIsOutsideIndex) && cursor.isNull(projectTimeZoneIndex) && cursor.isNull(projectRadiusIndex)) ? null : new PunchProject(cursor.isNull(projectRowIdIndex) ? null : cursor.getString(projectRowIdIndex), cursor.isNull(companyIndex) ? null : cursor.getString(companyIndex), cursor.isNull(createdAtPunchProjectIndex) ? null : cursor.getString(createdAtPunchProjectIndex), (cursor.isNull(projectLatitudeIndex) && cursor.isNull(projectLongitudeIndex) && cursor.isNull(projectStateProvinceIndex) && cursor.isNull(projectCityIndex) && cursor.isNull(projectAddressIndex) && cursor.isNull(projectIsOutsideIndex) && cursor.isNull(projectTimeZoneIndex) && cursor.isNull(projectRadiusIndex)) ? null : new Location(cursor.getDouble(projectLatitudeIndex), cursor.getDouble(projectLongitudeIndex), cursor.isNull(projectStateProvinceIndex) ? null : cursor.getString(projectStateProvinceIndex), cursor.isNull(projectCityIndex) ? null : cursor.getString(projectCityIndex), cursor.isNull(projectAddressIndex) ? null : cursor.getString(projectAddressIndex), cursor.isNull(projectIsOutsideIndex) ? null : Boolean.valueOf(cursor.getInt(projectIsOutsideIndex) != 0), cursor.isNull(projectTimeZoneIndex) ? null : cursor.getString(projectTimeZoneIndex), cursor.isNull(projectRadiusIndex) ? null : Float.valueOf(cursor.getFloat(projectRadiusIndex))), cursor.isNull(nameProjectIndex) ? null : cursor.getString(nameProjectIndex), PunchDaoImpl.getProjectStatusConverter(punchDaoImpl).toProjectStatus(cursor.isNull(statusIndex) ? null : cursor.getString(statusIndex)), cursor.isNull(timeZoneOffsetIndex) ? null : Integer.valueOf(cursor.getInt(timeZoneOffsetIndex)), cursor.isNull(updatedAtPunchProjectIndex) ? null : cursor.getString(updatedAtPunchProjectIndex), cursor.isNull(startedDateIndex) ? null : cursor.getString(startedDateIndex), cursor.isNull(completedDateIndex) ? null : cursor.getString(completedDateIndex), cursor.isNull(archivedDateIndex) ? null : cursor.getString(archivedDateIndex), cursor.getInt(isHeadOfficeIndex) != 0, cursor.getInt(isSupplierIndex) != 0);
                // The clock-in Location is null only when all eight of its columns are null; if
                // any one is set, a Location is built. For example, a row with only
                // punchClockedIncity filled gives a Location with that city and null state,
                // address, outside flag, time zone and radius. Latitude and longitude are read
                // with getDouble without a null check, unlike the other fields.
                Location location = (cursor.isNull(inLatitudeIndex) && cursor.isNull(inLongitudeIndex) && cursor.isNull(inStateProvinceIndex) && cursor.isNull(inCityIndex) && cursor.isNull(inAddressIndex) && cursor.isNull(inIsOutsideIndex) && cursor.isNull(inTimeZoneIndex) && cursor.isNull(inRadiusIndex)) ? null : new Location(cursor.getDouble(inLatitudeIndex), cursor.getDouble(inLongitudeIndex), cursor.isNull(inStateProvinceIndex) ? null : cursor.getString(inStateProvinceIndex), cursor.isNull(inCityIndex) ? null : cursor.getString(inCityIndex), cursor.isNull(inAddressIndex) ? null : cursor.getString(inAddressIndex), cursor.isNull(inIsOutsideIndex) ? null : Boolean.valueOf(cursor.getInt(inIsOutsideIndex) != 0), cursor.isNull(inTimeZoneIndex) ? null : cursor.getString(inTimeZoneIndex), cursor.isNull(inRadiusIndex) ? null : Float.valueOf(cursor.getFloat(inRadiusIndex)));
                // Same rule as the clock-in location, applied to the punchClockedOut columns. A
                // punch that has no clock-out data in any of its eight columns gets a null
                // clock-out location.
                Location location2 = (cursor.isNull(outLatitudeIndex) && cursor.isNull(outLongitudeIndex) && cursor.isNull(outStateProvinceIndex) && cursor.isNull(outCityIndex) && cursor.isNull(outAddressIndex) && cursor.isNull(outIsOutsideIndex) && cursor.isNull(outTimeZoneIndex) && cursor.isNull(outRadiusIndex)) ? null : new Location(cursor.getDouble(outLatitudeIndex), cursor.getDouble(outLongitudeIndex), cursor.isNull(outStateProvinceIndex) ? null : cursor.getString(outStateProvinceIndex), cursor.isNull(outCityIndex) ? null : cursor.getString(outCityIndex), cursor.isNull(outAddressIndex) ? null : cursor.getString(outAddressIndex), cursor.isNull(outIsOutsideIndex) ? null : Boolean.valueOf(cursor.getInt(outIsOutsideIndex) != 0), cursor.isNull(outTimeZoneIndex) ? null : cursor.getString(outTimeZoneIndex), cursor.isNull(outRadiusIndex) ? null : Float.valueOf(cursor.getFloat(outRadiusIndex)));
                // Built when either the id or the name is present. An id with a null name still
                // yields a MinimalProject whose name is null.
                MinimalProject minimalProject = (cursor.isNull(previousProjectIdIndex) && cursor.isNull(previousProjectNameIndex)) ? null : new MinimalProject(cursor.isNull(previousProjectIdIndex) ? null : cursor.getString(previousProjectIdIndex), cursor.isNull(previousProjectNameIndex) ? null : cursor.getString(previousProjectNameIndex));
                // The Punch is filled through setters after the nested objects above are built;
                // those nested objects are attached last, just before the Punch is added to the
                // list.
                Punch punch = new Punch();
                punch.setId(cursor.isNull(idIndex) ? null : cursor.getString(idIndex));
                punch.setCompanyId(cursor.isNull(companyIdIndex) ? null : cursor.getString(companyIdIndex));
                punch.setUserId(cursor.isNull(userIdIndex) ? null : cursor.getString(userIdIndex));
                punch.setProjectId(cursor.isNull(projectIdIndex) ? null : cursor.getString(projectIdIndex));
                punch.setEmployeeName(cursor.isNull(employeeNameIndex) ? null : cursor.getString(employeeNameIndex));
                // Nullable flags take a detour through Integer so that three states survive: SQL
                // NULL gives null, 0 gives false, and any other value gives true, so a stored 2
                // reads as true.
                Integer employeeInAppValue = cursor.isNull(employeeInAppIndex) ? null : Integer.valueOf(cursor.getInt(employeeInAppIndex));
                punch.setEmployeeInApp(employeeInAppValue == null ? null : Boolean.valueOf(employeeInAppValue.intValue() != 0));
                punch.setEmployeeHourlyPrice(cursor.isNull(employeeHourlyPriceIndex) ? null : cursor.getString(employeeHourlyPriceIndex));
                punch.setClockedInAt(cursor.isNull(clockedInAtIndex) ? null : cursor.getString(clockedInAtIndex));
                punch.setClockedInAtOutdated(cursor.isNull(clockedInAtOutdatedIndex) ? null : cursor.getString(clockedInAtOutdatedIndex));
                punch.setClockedOutAt(cursor.isNull(clockedOutAtIndex) ? null : cursor.getString(clockedOutAtIndex));
                punch.setClockedOutAtOutdated(cursor.isNull(clockedOutAtOutdatedIndex) ? null : cursor.getString(clockedOutAtOutdatedIndex));
                Integer editedValue = cursor.isNull(isEditedIndex) ? null : Integer.valueOf(cursor.getInt(isEditedIndex));
                punch.setEdited(editedValue == null ? null : Boolean.valueOf(editedValue.intValue() != 0));
                Integer editedOutValue = cursor.isNull(isEditedOutIndex) ? null : Integer.valueOf(cursor.getInt(isEditedOutIndex));
                punch.setEditedOut(editedOutValue == null ? null : Boolean.valueOf(editedOutValue.intValue() != 0));
                // isAdded is read as a plain int without a null check, unlike the nullable flags,
                // so this setter always gets a primitive true or false.
                punch.setAdded(cursor.getInt(isAddedIndex) != 0);
                punch.setCreatedAt(cursor.isNull(createdAtPunchIndex) ? null : cursor.getString(createdAtPunchIndex));
                punch.setUpdatedAt(cursor.isNull(updatedAtPunchIndex) ? null : cursor.getString(updatedAtPunchIndex));
                punch.setClockedInAtUtc(cursor.isNull(clockedInAtUtcIndex) ? null : cursor.getString(clockedInAtUtcIndex));
                punch.setClockedOutAtUtc(cursor.isNull(clockedOutAtUtcIndex) ? null : cursor.getString(clockedOutAtUtcIndex));
                // isAuto and isAutoOut follow the same rule as isAdded: they are read as non-null
                // ints and treated as true for any value other than 0.
                punch.setAuto(cursor.getInt(isAutoIndex) != 0);
                punch.setAutoOut(cursor.getInt(isAutoOutIndex) != 0);
                // The sync type column is passed to the converter even when it is null, so the
                // converter decides what a missing value maps to.
                punch.setPunchSyncType(PunchDaoImpl.getPunchSyncTypeConverter(punchDaoImpl).toPunchSyncType(cursor.isNull(punchSyncTypeIndex) ? null : cursor.getString(punchSyncTypeIndex)));
                Integer overlappedValue = cursor.isNull(isOverlappedIndex) ? null : Integer.valueOf(cursor.getInt(isOverlappedIndex));
                punch.setOverlapped(overlappedValue == null ? null : Boolean.valueOf(overlappedValue.intValue() != 0));
                // The four clock type columns call stringToClockInOutType only for non-null text.
                // A NULL column yields null without calling the converter, which differs from how
                // the sync type and the "By" columns are handled.
                punch.setClockInType(cursor.isNull(clockInTypeIndex) ? null : PunchDaoImpl.stringToClockInOutType(punchDaoImpl, cursor.getString(clockInTypeIndex)));
                punch.setClockOutType(cursor.isNull(clockOutTypeIndex) ? null : PunchDaoImpl.stringToClockInOutType(punchDaoImpl, cursor.getString(clockOutTypeIndex)));
                punch.setClockInTypeLocal(cursor.isNull(clockInTypeLocalIndex) ? null : PunchDaoImpl.stringToClockInOutType(punchDaoImpl, cursor.getString(clockInTypeLocalIndex)));
                punch.setClockOutTypeLocal(cursor.isNull(clockOutTypeLocalIndex) ? null : PunchDaoImpl.stringToClockInOutType(punchDaoImpl, cursor.getString(clockOutTypeLocalIndex)));
                // The clockedInBy, clockedOutBy, editedBy, editedOutBy and addedBy columns each go
                // through the same converter's convert, and a null column is passed in as null.
                punch.setClockedInBy(PunchDaoImpl.getProjectConverter(punchDaoImpl).convert(cursor.isNull(clockedInByIndex) ? null : cursor.getString(clockedInByIndex)));
                punch.setClockedOutBy(PunchDaoImpl.getProjectConverter(punchDaoImpl).convert(cursor.isNull(clockedOutByIndex) ? null : cursor.getString(clockedOutByIndex)));
                punch.setEditedBy(PunchDaoImpl.getProjectConverter(punchDaoImpl).convert(cursor.isNull(editedByIndex) ? null : cursor.getString(editedByIndex)));
                punch.setEditedOutBy(PunchDaoImpl.getProjectConverter(punchDaoImpl).convert(cursor.isNull(editedOutByIndex) ? null : cursor.getString(editedOutByIndex)));
                punch.setAddedBy(PunchDaoImpl.getProjectConverter(punchDaoImpl).convert(cursor.isNull(addedByIndex) ? null : cursor.getString(addedByIndex)));
                punch.setSplittedPunch(cursor.isNull(splittedPunchIndex) ? null : cursor.getString(splittedPunchIndex));
                // isSplitted uses the same null, 0 or non-zero mapping to a nullable Boolean as
                // the other optional flags.
                Integer splittedValue = cursor.isNull(isSplittedIndex) ? null : Integer.valueOf(cursor.getInt(isSplittedIndex));
                punch.setSplitted(splittedValue == null ? null : Boolean.valueOf(splittedValue.intValue() != 0));
                Integer serverClockOutValue = cursor.isNull(isServerClockOutIndex) ? null : Integer.valueOf(cursor.getInt(isServerClockOutIndex));
                // Only a non-null column replaces the null that bool was given at the top of the
                // loop. For example, a stored 0 gives false and NULL leaves null.
                if (serverClockOutValue != null) {
                    bool = Boolean.valueOf(serverClockOutValue.intValue() != 0);
                }
                punch.setServerClockOut(bool);
                // The nested objects built at the top of the loop are attached here; any of them
                // can be null under the all-columns-null rules above.
                punch.setProject(punchProject);
                punch.setClockedInLocation(location);
                punch.setClockedOutLocation(location2);
                punch.setPreviousProject(minimalProject);
                arrayList.add(punch);
            }
            // The finally block still runs after this return, so the list goes back to the caller
            // only after the cursor is closed and the query released.
            return arrayList;
        } finally {
            // Closing comes first so the cursor's resources are freed even if mapping a row threw.
            // release() then hands the statement back to Room, so neither this instance nor its
            // statement should be used for another call.
            cursor.close();
            query.release();
        }
    }
}
