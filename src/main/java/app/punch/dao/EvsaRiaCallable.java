/*
 * Reads every row of a bound Room query over punches and their joined project, location and
 * previous-project columns, and turns each row into a Punch object. The owning PunchDaoImpl
 * supplies the database and the type converters. The query arrives already bound, runs once inside
 * call, and is released together with the cursor when call ends, whether it returns or throws.
 * Column positions are looked up by name before any row is read. Each row then builds its embedded
 * PunchProject, two Location values and MinimalProject first, and attaches them to the Punch after
 * the Punch's flat fields are set.
 */
package app.punch.dao;

import android.database.Cursor;

import androidx.annotation.NonNull;

import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import com.solrolio.entity.location.Location;
import com.solrolio.entity.project.MinimalProject;
import com.solrolio.entity.punch.Punch;
import com.solrolio.entity.punch.PunchProject;
import com.solrolio.enums.ProjectStatus;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

/**
 * Implements Callable so the mapping can be handed to any caller or executor that accepts one;
 * nothing touches the database until call is invoked.
 */
public final class EvsaRiaCallable implements Callable<List<Punch>> {
    /**
     * The query with its arguments already bound; call releases it in its finally block, so no
     * other code may use it after call runs.
     */
    public final RoomSQLiteQuery _statement;
    /**
     * The owning DAO; call reads its database field to run the query and passes it to the static
     * converter accessors on PunchDaoImpl.
     */
    public final PunchDaoImpl this$0;

    /**
     * Only stores the two references; no query runs and no cursor opens here.
     */
    public EvsaRiaCallable(PunchDaoImpl punchDaoImpl, RoomSQLiteQuery boundQuery) {
        this.this$0 = punchDaoImpl;
        this._statement = boundQuery;
    }

    /**
     * Returns one Punch per row in cursor order; an empty result gives an empty list, never null.
     */
    @Override // java.util.concurrent.Callable
    @NonNull
    public final ArrayList<Punch> call() {
        // false: the cursor is read in place, not copied into memory first.
        Cursor query = DBUtil.query(this.this$0.database, this._statement, false);
        // The try begins right after the cursor opens, so the finally closes it and releases the
        // statement even when a column lookup below throws.
        try {
            // Each index is looked up by name once, before the loop, and getColumnIndexOrThrow
            // throws if the result lacks that column, so renaming a column in the SQL without
            // renaming it here fails on the first call instead of producing nulls.
            int idIndex = CursorUtil.getColumnIndexOrThrow(query, "id");
            int companyIdIndex = CursorUtil.getColumnIndexOrThrow(query, "companyId");
            int userIdIndex = CursorUtil.getColumnIndexOrThrow(query, "userId");
            int projectIdIndex = CursorUtil.getColumnIndexOrThrow(query, "projectId");
            int employeeNameIndex = CursorUtil.getColumnIndexOrThrow(query, "employeeName");
            int employeeInAppIndex = CursorUtil.getColumnIndexOrThrow(query, "employeeInApp");
            int employeeHourlyPriceIndex = CursorUtil.getColumnIndexOrThrow(query, "employeeHourlyPrice");
            int clockedInAtIndex = CursorUtil.getColumnIndexOrThrow(query, "clockedInAt");
            int clockedInAtOutdatedIndex = CursorUtil.getColumnIndexOrThrow(query, "clockedInAtOutdated");
            int clockedOutAtIndex = CursorUtil.getColumnIndexOrThrow(query, "clockedOutAt");
            int clockedOutAtOutdatedIndex = CursorUtil.getColumnIndexOrThrow(query, "clockedOutAtOutdated");
            int isEditedIndex = CursorUtil.getColumnIndexOrThrow(query, "isEdited");
            int isEditedOutIndex = CursorUtil.getColumnIndexOrThrow(query, "isEditedOut");
            int isAddedIndex = CursorUtil.getColumnIndexOrThrow(query, "isAdded");
            int createdAtPunchIndex = CursorUtil.getColumnIndexOrThrow(query, "createdAtPunch");
            int updatedAtPunchIndex = CursorUtil.getColumnIndexOrThrow(query, "updatedAtPunch");
            int clockedInAtUtcIndex = CursorUtil.getColumnIndexOrThrow(query, "clockedInAtUtc");
            int clockedOutAtUtcIndex = CursorUtil.getColumnIndexOrThrow(query, "clockedOutAtUtc");
            int isAutoIndex = CursorUtil.getColumnIndexOrThrow(query, "isAuto");
            int isAutoOutIndex = CursorUtil.getColumnIndexOrThrow(query, "isAutoOut");
            int punchSyncTypeIndex = CursorUtil.getColumnIndexOrThrow(query, "punchSyncType");
            int isOverlappedIndex = CursorUtil.getColumnIndexOrThrow(query, "isOverlapped");
            int clockInTypeIndex = CursorUtil.getColumnIndexOrThrow(query, "clockInType");
            int clockOutTypeIndex = CursorUtil.getColumnIndexOrThrow(query, "clockOutType");
            int clockInTypeLocalIndex = CursorUtil.getColumnIndexOrThrow(query, "clockInTypeLocal");
            int clockOutTypeLocalIndex = CursorUtil.getColumnIndexOrThrow(query, "clockOutTypeLocal");
            int clockedInByIndex = CursorUtil.getColumnIndexOrThrow(query, "clockedInBy");
            int clockedOutByIndex = CursorUtil.getColumnIndexOrThrow(query, "clockedOutBy");
            int editedByIndex = CursorUtil.getColumnIndexOrThrow(query, "editedBy");
            int editedOutByIndex = CursorUtil.getColumnIndexOrThrow(query, "editedOutBy");
            int addedByIndex = CursorUtil.getColumnIndexOrThrow(query, "addedBy");
            int splittedPunchIndex = CursorUtil.getColumnIndexOrThrow(query, "splittedPunch");
            int isSplittedIndex = CursorUtil.getColumnIndexOrThrow(query, "isSplitted");
            int isServerClockOutIndex = CursorUtil.getColumnIndexOrThrow(query, "isServerClockOut");
            // From here down the columns belong to the joined project: its id comes from the
            // column named _id and its company from company, not from the punch's own id and
            // companyId above.
            int punchProjectIdIndex = CursorUtil.getColumnIndexOrThrow(query, "_id");
            int projectCompanyIndex = CursorUtil.getColumnIndexOrThrow(query, "company");
            int createdAtPunchProjectIndex = CursorUtil.getColumnIndexOrThrow(query, "createdAtPunchProject");
            int nameProjectIndex = CursorUtil.getColumnIndexOrThrow(query, "nameProject");
            int statusIndex = CursorUtil.getColumnIndexOrThrow(query, "status");
            int timeZoneOffsetIndex = CursorUtil.getColumnIndexOrThrow(query, "timeZoneOffset");
            int updatedAtPunchProjectIndex = CursorUtil.getColumnIndexOrThrow(query, "updatedAtPunchProject");
            int startedDateIndex = CursorUtil.getColumnIndexOrThrow(query, "startedDate");
            int completedDateIndex = CursorUtil.getColumnIndexOrThrow(query, "completedDate");
            int archivedDateIndex = CursorUtil.getColumnIndexOrThrow(query, "archivedDate");
            int isHeadOfficeIndex = CursorUtil.getColumnIndexOrThrow(query, "isHeadOffice");
            int isSupplierIndex = CursorUtil.getColumnIndexOrThrow(query, "isSupplier");
            // Three groups of eight columns share one Location layout and differ only by prefix:
            // punchProject for the project's location, then punchClockedIn and punchClockedOut for
            // where the punch started and ended.
            int projectLatitudeIndex = CursorUtil.getColumnIndexOrThrow(query, "punchProjectlatitude");
            int projectLongitudeIndex = CursorUtil.getColumnIndexOrThrow(query, "punchProjectlongitude");
            int projectStateProvinceIndex = CursorUtil.getColumnIndexOrThrow(query, "punchProjectstateProvince");
            int projectCityIndex = CursorUtil.getColumnIndexOrThrow(query, "punchProjectcity");
            int projectAddressIndex = CursorUtil.getColumnIndexOrThrow(query, "punchProjectaddress");
            int projectIsOutsideIndex = CursorUtil.getColumnIndexOrThrow(query, "punchProjectisOutside");
            int projectTimeZoneIndex = CursorUtil.getColumnIndexOrThrow(query, "punchProjecttimeZone");
            int projectRadiusIndex = CursorUtil.getColumnIndexOrThrow(query, "punchProjectradius");
            int clockedInLatitudeIndex = CursorUtil.getColumnIndexOrThrow(query, "punchClockedInlatitude");
            int clockedInLongitudeIndex = CursorUtil.getColumnIndexOrThrow(query, "punchClockedInlongitude");
            int clockedInStateProvinceIndex = CursorUtil.getColumnIndexOrThrow(query, "punchClockedInstateProvince");
            int clockedInCityIndex = CursorUtil.getColumnIndexOrThrow(query, "punchClockedIncity");
            int clockedInAddressIndex = CursorUtil.getColumnIndexOrThrow(query, "punchClockedInaddress");
            int clockedInIsOutsideIndex = CursorUtil.getColumnIndexOrThrow(query, "punchClockedInisOutside");
            int clockedInTimeZoneIndex = CursorUtil.getColumnIndexOrThrow(query, "punchClockedIntimeZone");
            int clockedInRadiusIndex = CursorUtil.getColumnIndexOrThrow(query, "punchClockedInradius");
            int clockedOutLatitudeIndex = CursorUtil.getColumnIndexOrThrow(query, "punchClockedOutlatitude");
            int clockedOutLongitudeIndex = CursorUtil.getColumnIndexOrThrow(query, "punchClockedOutlongitude");
            int clockedOutStateProvinceIndex = CursorUtil.getColumnIndexOrThrow(query, "punchClockedOutstateProvince");
            int clockedOutCityIndex = CursorUtil.getColumnIndexOrThrow(query, "punchClockedOutcity");
            int clockedOutAddressIndex = CursorUtil.getColumnIndexOrThrow(query, "punchClockedOutaddress");
            int clockedOutIsOutsideIndex = CursorUtil.getColumnIndexOrThrow(query, "punchClockedOutisOutside");
            int clockedOutTimeZoneIndex = CursorUtil.getColumnIndexOrThrow(query, "punchClockedOuttimeZone");
            int clockedOutRadiusIndex = CursorUtil.getColumnIndexOrThrow(query, "punchClockedOutradius");
            // The previous project is read from just these two columns, id and name.
            int previousProjectIdIndex = CursorUtil.getColumnIndexOrThrow(query, "previousProjectid");
            int previousProjectNameIndex = CursorUtil.getColumnIndexOrThrow(query, "previousProjectname");
            // Presized to the row count, so the adds inside the loop do not grow the backing
            // array.
            ArrayList<Punch> punches = new ArrayList<>(query.getCount());
            // moveToNext starts before the first row and returns false after the last, so an empty
            // result skips the loop entirely.
            while (query.moveToNext()) {
                // An embedded object is null only when every one of its columns is null.
                PunchProject punchProject;
                // The twenty columns checked here are the project's twelve own columns plus its
                // eight location columns; for example, a row whose only non-null project column is
                // punchProjectcity still gets a PunchProject, and that project's Location carries
                // the city.
                if (query.isNull(punchProjectIdIndex) && query.isNull(projectCompanyIndex) && query.isNull(createdAtPunchProjectIndex) && query.isNull(nameProjectIndex) && query.isNull(statusIndex) && query.isNull(timeZoneOffsetIndex) && query.isNull(updatedAtPunchProjectIndex) && query.isNull(startedDateIndex) && query.isNull(completedDateIndex) && query.isNull(archivedDateIndex) && query.isNull(isHeadOfficeIndex) && query.isNull(isSupplierIndex) && query.isNull(projectLatitudeIndex) && query.isNull(projectLongitudeIndex) && query.isNull(projectStateProvinceIndex) && query.isNull(projectCityIndex) && query.isNull(projectAddressIndex) && query.isNull(projectIsOutsideIndex) && query.isNull(projectTimeZoneIndex) && query.isNull(projectRadiusIndex)) {
                    punchProject = null;
                } else {
                    // The status string, or null when the column is null, goes to the DAO's
                    // project status converter; that converter is called either way, so it decides
                    // what null becomes.
                    ProjectStatus status = PunchDaoImpl.getProjectStatusConverter(this.this$0).toProjectStatus(query.isNull(statusIndex) ? null : query.getString(statusIndex));
                    Location projectLocation;
                    // The nested location follows the same all-null rule: a project row with a
                    // name but all eight location columns null gets a PunchProject whose location
                    // is null.
                    if (query.isNull(projectLatitudeIndex) && query.isNull(projectLongitudeIndex) && query.isNull(projectStateProvinceIndex) && query.isNull(projectCityIndex) && query.isNull(projectAddressIndex) && query.isNull(projectIsOutsideIndex) && query.isNull(projectTimeZoneIndex) && query.isNull(projectRadiusIndex)) {
                        projectLocation = null;
                    } else {
                        // Latitude and longitude are read with getDouble and no isNull check, so
                        // they always fill primitive slots, while the other six fields map SQL
                        // NULL to Java null; isOutside is stored as an integer, so 1 gives true
                        // and 0 gives false, and the radius is boxed as a Float.
                        projectLocation = new Location(
                                query.getDouble(projectLatitudeIndex),
                                query.getDouble(projectLongitudeIndex),
                                query.isNull(projectStateProvinceIndex) ? null : query.getString(projectStateProvinceIndex),
                                query.isNull(projectCityIndex) ? null : query.getString(projectCityIndex),
                                query.isNull(projectAddressIndex) ? null : query.getString(projectAddressIndex),
                                query.isNull(projectIsOutsideIndex) ? null : Boolean.valueOf(query.getInt(projectIsOutsideIndex) != 0),
                                query.isNull(projectTimeZoneIndex) ? null : query.getString(projectTimeZoneIndex),
                                query.isNull(projectRadiusIndex) ? null : Float.valueOf(query.getFloat(projectRadiusIndex)));
                    }
                    // The timeZoneOffset integer is boxed so a null column stays null, whereas
                    // isHeadOffice and isSupplier, the last two arguments, are read with getInt
                    // and no isNull check and become plain booleans, true for any nonzero stored
                    // value.
                    punchProject = new PunchProject(
                            query.isNull(punchProjectIdIndex) ? null : query.getString(punchProjectIdIndex),
                            query.isNull(projectCompanyIndex) ? null : query.getString(projectCompanyIndex),
                            query.isNull(createdAtPunchProjectIndex) ? null : query.getString(createdAtPunchProjectIndex),
                            projectLocation,
                            query.isNull(nameProjectIndex) ? null : query.getString(nameProjectIndex),
                            status,
                            query.isNull(timeZoneOffsetIndex) ? null : Integer.valueOf(query.getInt(timeZoneOffsetIndex)),
                            query.isNull(updatedAtPunchProjectIndex) ? null : query.getString(updatedAtPunchProjectIndex),
                            query.isNull(startedDateIndex) ? null : query.getString(startedDateIndex),
                            query.isNull(completedDateIndex) ? null : query.getString(completedDateIndex),
                            query.isNull(archivedDateIndex) ? null : query.getString(archivedDateIndex),
                            query.getInt(isHeadOfficeIndex) != 0,
                            query.getInt(isSupplierIndex) != 0);
                }
                Location clockedInLocation;
                // The clocked-in location uses its own eight columns under the same rule: it is
                // null only when all eight are null, and otherwise it is built field by field like
                // the project's location.
                if (query.isNull(clockedInLatitudeIndex) && query.isNull(clockedInLongitudeIndex) && query.isNull(clockedInStateProvinceIndex) && query.isNull(clockedInCityIndex) && query.isNull(clockedInAddressIndex) && query.isNull(clockedInIsOutsideIndex) && query.isNull(clockedInTimeZoneIndex) && query.isNull(clockedInRadiusIndex)) {
                    clockedInLocation = null;
                } else {
                    clockedInLocation = new Location(
                            query.getDouble(clockedInLatitudeIndex),
                            query.getDouble(clockedInLongitudeIndex),
                            query.isNull(clockedInStateProvinceIndex) ? null : query.getString(clockedInStateProvinceIndex),
                            query.isNull(clockedInCityIndex) ? null : query.getString(clockedInCityIndex),
                            query.isNull(clockedInAddressIndex) ? null : query.getString(clockedInAddressIndex),
                            query.isNull(clockedInIsOutsideIndex) ? null : Boolean.valueOf(query.getInt(clockedInIsOutsideIndex) != 0),
                            query.isNull(clockedInTimeZoneIndex) ? null : query.getString(clockedInTimeZoneIndex),
                            query.isNull(clockedInRadiusIndex) ? null : Float.valueOf(query.getFloat(clockedInRadiusIndex)));
                }
                Location clockedOutLocation;
                // The clocked-out location is decoded independently of the clock-in one, so a
                // punch can have one without the other, such as a row with clock-in coordinates
                // and all clock-out columns null.
                if (query.isNull(clockedOutLatitudeIndex) && query.isNull(clockedOutLongitudeIndex) && query.isNull(clockedOutStateProvinceIndex) && query.isNull(clockedOutCityIndex) && query.isNull(clockedOutAddressIndex) && query.isNull(clockedOutIsOutsideIndex) && query.isNull(clockedOutTimeZoneIndex) && query.isNull(clockedOutRadiusIndex)) {
                    clockedOutLocation = null;
                } else {
                    clockedOutLocation = new Location(
                            query.getDouble(clockedOutLatitudeIndex),
                            query.getDouble(clockedOutLongitudeIndex),
                            query.isNull(clockedOutStateProvinceIndex) ? null : query.getString(clockedOutStateProvinceIndex),
                            query.isNull(clockedOutCityIndex) ? null : query.getString(clockedOutCityIndex),
                            query.isNull(clockedOutAddressIndex) ? null : query.getString(clockedOutAddressIndex),
                            query.isNull(clockedOutIsOutsideIndex) ? null : Boolean.valueOf(query.getInt(clockedOutIsOutsideIndex) != 0),
                            query.isNull(clockedOutTimeZoneIndex) ? null : query.getString(clockedOutTimeZoneIndex),
                            query.isNull(clockedOutRadiusIndex) ? null : Float.valueOf(query.getFloat(clockedOutRadiusIndex)));
                }
                MinimalProject minimalProject;
                // No previous project results only when both columns are null; with an id and a
                // null name, for instance, the code builds a MinimalProject holding that id and a
                // null name.
                if (query.isNull(previousProjectIdIndex) && query.isNull(previousProjectNameIndex)) {
                    minimalProject = null;
                } else {
                    minimalProject = new MinimalProject(query.isNull(previousProjectIdIndex) ? null : query.getString(previousProjectIdIndex), query.isNull(previousProjectNameIndex) ? null : query.getString(previousProjectNameIndex));
                }
                // The Punch is filled through setters after its no-argument constructor, flat
                // columns first and the four embedded values last.
                Punch punch = new Punch();
                punch.setId(query.isNull(idIndex) ? null : query.getString(idIndex));
                punch.setCompanyId(query.isNull(companyIdIndex) ? null : query.getString(companyIdIndex));
                punch.setUserId(query.isNull(userIdIndex) ? null : query.getString(userIdIndex));
                punch.setProjectId(query.isNull(projectIdIndex) ? null : query.getString(projectIdIndex));
                punch.setEmployeeName(query.isNull(employeeNameIndex) ? null : query.getString(employeeNameIndex));
                // Nullable flags such as employeeInApp map NULL to null and any stored integer to
                // a Boolean that is true when nonzero, so 0 gives false and 1 gives true.
                punch.setEmployeeInApp(query.isNull(employeeInAppIndex) ? null : Boolean.valueOf(query.getInt(employeeInAppIndex) != 0));
                punch.setEmployeeHourlyPrice(query.isNull(employeeHourlyPriceIndex) ? null : query.getString(employeeHourlyPriceIndex));
                punch.setClockedInAt(query.isNull(clockedInAtIndex) ? null : query.getString(clockedInAtIndex));
                punch.setClockedInAtOutdated(query.isNull(clockedInAtOutdatedIndex) ? null : query.getString(clockedInAtOutdatedIndex));
                punch.setClockedOutAt(query.isNull(clockedOutAtIndex) ? null : query.getString(clockedOutAtIndex));
                punch.setClockedOutAtOutdated(query.isNull(clockedOutAtOutdatedIndex) ? null : query.getString(clockedOutAtOutdatedIndex));
                punch.setEdited(query.isNull(isEditedIndex) ? null : Boolean.valueOf(query.getInt(isEditedIndex) != 0));
                punch.setEditedOut(query.isNull(isEditedOutIndex) ? null : Boolean.valueOf(query.getInt(isEditedOutIndex) != 0));
                // isAdded, like isAuto and isAutoOut below, is read with getInt and no isNull
                // check, so it always yields a primitive boolean.
                punch.setAdded(query.getInt(isAddedIndex) != 0);
                punch.setCreatedAt(query.isNull(createdAtPunchIndex) ? null : query.getString(createdAtPunchIndex));
                punch.setUpdatedAt(query.isNull(updatedAtPunchIndex) ? null : query.getString(updatedAtPunchIndex));
                punch.setClockedInAtUtc(query.isNull(clockedInAtUtcIndex) ? null : query.getString(clockedInAtUtcIndex));
                punch.setClockedOutAtUtc(query.isNull(clockedOutAtUtcIndex) ? null : query.getString(clockedOutAtUtcIndex));
                punch.setAuto(query.getInt(isAutoIndex) != 0);
                punch.setAutoOut(query.getInt(isAutoOutIndex) != 0);
                // punchSyncType passes the raw string, or null, straight to the DAO's converter,
                // so the converter handles null here, unlike the four clock type fields below.
                punch.setPunchSyncType(PunchDaoImpl.getPunchSyncTypeConverter(this.this$0).toPunchSyncType(query.isNull(punchSyncTypeIndex) ? null : query.getString(punchSyncTypeIndex)));
                punch.setOverlapped(query.isNull(isOverlappedIndex) ? null : Boolean.valueOf(query.getInt(isOverlappedIndex) != 0));
                // The four clock type fields call stringToClockInOutType only for non-null
                // strings; a NULL column sets null without calling the DAO helper.
                punch.setClockInType(query.isNull(clockInTypeIndex) ? null : PunchDaoImpl.stringToClockInOutType(this.this$0, query.getString(clockInTypeIndex)));
                punch.setClockOutType(query.isNull(clockOutTypeIndex) ? null : PunchDaoImpl.stringToClockInOutType(this.this$0, query.getString(clockOutTypeIndex)));
                punch.setClockInTypeLocal(query.isNull(clockInTypeLocalIndex) ? null : PunchDaoImpl.stringToClockInOutType(this.this$0, query.getString(clockInTypeLocalIndex)));
                punch.setClockOutTypeLocal(query.isNull(clockOutTypeLocalIndex) ? null : PunchDaoImpl.stringToClockInOutType(this.this$0, query.getString(clockOutTypeLocalIndex)));
                // Each of the five who-did-it fields passes its string, or null, through the
                // converter from getProjectConverter, which is fetched again for every field on
                // every row.
                punch.setClockedInBy(PunchDaoImpl.getProjectConverter(this.this$0).convert(query.isNull(clockedInByIndex) ? null : query.getString(clockedInByIndex)));
                punch.setClockedOutBy(PunchDaoImpl.getProjectConverter(this.this$0).convert(query.isNull(clockedOutByIndex) ? null : query.getString(clockedOutByIndex)));
                punch.setEditedBy(PunchDaoImpl.getProjectConverter(this.this$0).convert(query.isNull(editedByIndex) ? null : query.getString(editedByIndex)));
                punch.setEditedOutBy(PunchDaoImpl.getProjectConverter(this.this$0).convert(query.isNull(editedOutByIndex) ? null : query.getString(editedOutByIndex)));
                punch.setAddedBy(PunchDaoImpl.getProjectConverter(this.this$0).convert(query.isNull(addedByIndex) ? null : query.getString(addedByIndex)));
                punch.setSplittedPunch(query.isNull(splittedPunchIndex) ? null : query.getString(splittedPunchIndex));
                punch.setSplitted(query.isNull(isSplittedIndex) ? null : Boolean.valueOf(query.getInt(isSplittedIndex) != 0));
                punch.setServerClockOut(query.isNull(isServerClockOutIndex) ? null : Boolean.valueOf(query.getInt(isServerClockOutIndex) != 0));
                // The embedded values are attached last; any of the four may be null under the
                // all-columns-null rules above.
                punch.setProject(punchProject);
                punch.setClockedInLocation(clockedInLocation);
                punch.setClockedOutLocation(clockedOutLocation);
                punch.setPreviousProject(minimalProject);
                // Adding inside the loop keeps the list in the cursor's row order, which is the
                // order the bound query returns.
                punches.add(punch);
            }
            // Returning here still runs the finally block before the list reaches the caller.
            return punches;
        } finally {
            // The cursor is closed first and the statement released second, so the result set is
            // freed before the bound query goes back to Room; neither the cursor nor _statement
            // can be used after this.
            query.close();
            this._statement.release();
        }
    }
}
