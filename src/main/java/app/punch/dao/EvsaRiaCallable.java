package app.punch.dao;

import android.database.Cursor;

import androidx.annotation.NonNull;

import app.converter.ProjectStatusConverter;
import app.converter.PunchSyncTypeConverter;
import app.db.BoundQuery;
import app.dbhelper.ColumnHelper;
import app.dbhelper.QueryHelper;
import com.solrolio.entity.location.Location;
import com.solrolio.entity.project.MinimalProject;
import com.solrolio.entity.punch.Punch;
import com.solrolio.entity.punch.PunchProject;
import com.solrolio.enums.ProjectStatus;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

/**
 * Runs one bound query against the owning DAO's database and maps every row to a Punch, building
 * its embedded project, clock-in and clock-out locations and previous project from prefixed
 * columns of the same row.
 */
public final class EvsaRiaCallable implements Callable<List<Punch>> {
    public final BoundQuery _statement;
    public final PunchDaoImpl this$0;

    /**
     * The DAO is kept for its database and converters; the statement is owned here and released
     * after the call.
     */
    public EvsaRiaCallable(PunchDaoImpl punchDaoImpl, BoundQuery boundQuery) {
        this.this$0 = punchDaoImpl;
        this._statement = boundQuery;
    }

    @Override // java.util.concurrent.Callable
    @NonNull
    public final ArrayList<Punch> call() {
        // The third argument passes false to QueryHelper.run; its meaning is defined there.
        Cursor query = QueryHelper.run(this.this$0.database, this._statement, false);
        // Cursor and statement are freed in the finally block, so they are freed whether mapping
        // returns or throws.
        try {
            // Column positions are resolved once per query, not per row, and every read in the
            // loop goes through these indexes.
            int idIndex = ColumnHelper.indexOf(query, "id");
            int companyIdIndex = ColumnHelper.indexOf(query, "companyId");
            int userIdIndex = ColumnHelper.indexOf(query, "userId");
            int projectIdIndex = ColumnHelper.indexOf(query, "projectId");
            int employeeNameIndex = ColumnHelper.indexOf(query, "employeeName");
            int employeeInAppIndex = ColumnHelper.indexOf(query, "employeeInApp");
            int employeeHourlyPriceIndex = ColumnHelper.indexOf(query, "employeeHourlyPrice");
            int clockedInAtIndex = ColumnHelper.indexOf(query, "clockedInAt");
            int clockedInAtOutdatedIndex = ColumnHelper.indexOf(query, "clockedInAtOutdated");
            int clockedOutAtIndex = ColumnHelper.indexOf(query, "clockedOutAt");
            int clockedOutAtOutdatedIndex = ColumnHelper.indexOf(query, "clockedOutAtOutdated");
            int isEditedIndex = ColumnHelper.indexOf(query, "isEdited");
            int isEditedOutIndex = ColumnHelper.indexOf(query, "isEditedOut");
            int isAddedIndex = ColumnHelper.indexOf(query, "isAdded");
            int createdAtPunchIndex = ColumnHelper.indexOf(query, "createdAtPunch");
            int updatedAtPunchIndex = ColumnHelper.indexOf(query, "updatedAtPunch");
            int clockedInAtUtcIndex = ColumnHelper.indexOf(query, "clockedInAtUtc");
            int clockedOutAtUtcIndex = ColumnHelper.indexOf(query, "clockedOutAtUtc");
            int isAutoIndex = ColumnHelper.indexOf(query, "isAuto");
            int isAutoOutIndex = ColumnHelper.indexOf(query, "isAutoOut");
            int punchSyncTypeIndex = ColumnHelper.indexOf(query, "punchSyncType");
            int isOverlappedIndex = ColumnHelper.indexOf(query, "isOverlapped");
            int clockInTypeIndex = ColumnHelper.indexOf(query, "clockInType");
            int clockOutTypeIndex = ColumnHelper.indexOf(query, "clockOutType");
            int clockInTypeLocalIndex = ColumnHelper.indexOf(query, "clockInTypeLocal");
            int clockOutTypeLocalIndex = ColumnHelper.indexOf(query, "clockOutTypeLocal");
            int clockedInByIndex = ColumnHelper.indexOf(query, "clockedInBy");
            int clockedOutByIndex = ColumnHelper.indexOf(query, "clockedOutBy");
            int editedByIndex = ColumnHelper.indexOf(query, "editedBy");
            int editedOutByIndex = ColumnHelper.indexOf(query, "editedOutBy");
            int addedByIndex = ColumnHelper.indexOf(query, "addedBy");
            int splittedPunchIndex = ColumnHelper.indexOf(query, "splittedPunch");
            int isSplittedIndex = ColumnHelper.indexOf(query, "isSplitted");
            int isServerClockOutIndex = ColumnHelper.indexOf(query, "isServerClockOut");
            // The project's own id is read from "_id", which keeps it apart from the punch's "id"
            // column.
            int punchProjectIdIndex = ColumnHelper.indexOf(query, "_id");
            int projectCompanyIndex = ColumnHelper.indexOf(query, "company");
            int createdAtPunchProjectIndex = ColumnHelper.indexOf(query, "createdAtPunchProject");
            int nameProjectIndex = ColumnHelper.indexOf(query, "nameProject");
            int statusIndex = ColumnHelper.indexOf(query, "status");
            int timeZoneOffsetIndex = ColumnHelper.indexOf(query, "timeZoneOffset");
            int updatedAtPunchProjectIndex = ColumnHelper.indexOf(query, "updatedAtPunchProject");
            int startedDateIndex = ColumnHelper.indexOf(query, "startedDate");
            int completedDateIndex = ColumnHelper.indexOf(query, "completedDate");
            int archivedDateIndex = ColumnHelper.indexOf(query, "archivedDate");
            int isHeadOfficeIndex = ColumnHelper.indexOf(query, "isHeadOffice");
            int isSupplierIndex = ColumnHelper.indexOf(query, "isSupplier");
            // Location columns share field names, so a prefix picks which embedded Location they
            // fill: "punchProject", "punchClockedIn" or "punchClockedOut".
            int projectLatitudeIndex = ColumnHelper.indexOf(query, "punchProjectlatitude");
            int projectLongitudeIndex = ColumnHelper.indexOf(query, "punchProjectlongitude");
            int projectStateProvinceIndex = ColumnHelper.indexOf(query, "punchProjectstateProvince");
            int projectCityIndex = ColumnHelper.indexOf(query, "punchProjectcity");
            int projectAddressIndex = ColumnHelper.indexOf(query, "punchProjectaddress");
            int projectIsOutsideIndex = ColumnHelper.indexOf(query, "punchProjectisOutside");
            int projectTimeZoneIndex = ColumnHelper.indexOf(query, "punchProjecttimeZone");
            int projectRadiusIndex = ColumnHelper.indexOf(query, "punchProjectradius");
            int clockedInLatitudeIndex = ColumnHelper.indexOf(query, "punchClockedInlatitude");
            int clockedInLongitudeIndex = ColumnHelper.indexOf(query, "punchClockedInlongitude");
            int clockedInStateProvinceIndex = ColumnHelper.indexOf(query, "punchClockedInstateProvince");
            int clockedInCityIndex = ColumnHelper.indexOf(query, "punchClockedIncity");
            int clockedInAddressIndex = ColumnHelper.indexOf(query, "punchClockedInaddress");
            int clockedInIsOutsideIndex = ColumnHelper.indexOf(query, "punchClockedInisOutside");
            int clockedInTimeZoneIndex = ColumnHelper.indexOf(query, "punchClockedIntimeZone");
            int clockedInRadiusIndex = ColumnHelper.indexOf(query, "punchClockedInradius");
            int clockedOutLatitudeIndex = ColumnHelper.indexOf(query, "punchClockedOutlatitude");
            int clockedOutLongitudeIndex = ColumnHelper.indexOf(query, "punchClockedOutlongitude");
            int clockedOutStateProvinceIndex = ColumnHelper.indexOf(query, "punchClockedOutstateProvince");
            int clockedOutCityIndex = ColumnHelper.indexOf(query, "punchClockedOutcity");
            int clockedOutAddressIndex = ColumnHelper.indexOf(query, "punchClockedOutaddress");
            int clockedOutIsOutsideIndex = ColumnHelper.indexOf(query, "punchClockedOutisOutside");
            int clockedOutTimeZoneIndex = ColumnHelper.indexOf(query, "punchClockedOuttimeZone");
            int clockedOutRadiusIndex = ColumnHelper.indexOf(query, "punchClockedOutradius");
            // The previous project comes from "previousProjectid" and "previousProjectname", read
            // into a MinimalProject.
            int previousProjectIdIndex = ColumnHelper.indexOf(query, "previousProjectid");
            int previousProjectNameIndex = ColumnHelper.indexOf(query, "previousProjectname");
            // Sized to the row count, so the list never grows while rows are added; an empty
            // result returns an empty list, not null.
            ArrayList<Punch> punches = new ArrayList<>(query.getCount());
            while (query.moveToNext()) {
                // An embedded object is null only when every one of its columns is null.
                PunchProject punchProject;
                if (query.isNull(punchProjectIdIndex) && query.isNull(projectCompanyIndex) && query.isNull(createdAtPunchProjectIndex) && query.isNull(nameProjectIndex) && query.isNull(statusIndex) && query.isNull(timeZoneOffsetIndex) && query.isNull(updatedAtPunchProjectIndex) && query.isNull(startedDateIndex) && query.isNull(completedDateIndex) && query.isNull(archivedDateIndex) && query.isNull(isHeadOfficeIndex) && query.isNull(isSupplierIndex) && query.isNull(projectLatitudeIndex) && query.isNull(projectLongitudeIndex) && query.isNull(projectStateProvinceIndex) && query.isNull(projectCityIndex) && query.isNull(projectAddressIndex) && query.isNull(projectIsOutsideIndex) && query.isNull(projectTimeZoneIndex) && query.isNull(projectRadiusIndex)) {
                    punchProject = null;
                } else {
                    // A null status column passes null into the converter instead of skipping it,
                    // so the converter decides the value for a missing status.
                    ProjectStatus status = ProjectStatusConverter.fromString(query.isNull(statusIndex) ? null : query.getString(statusIndex));
                    Location projectLocation;
                    // The project's location gets the same all-null test, so a project row with no
                    // location columns set gets a null location rather than an empty one.
                    if (query.isNull(projectLatitudeIndex) && query.isNull(projectLongitudeIndex) && query.isNull(projectStateProvinceIndex) && query.isNull(projectCityIndex) && query.isNull(projectAddressIndex) && query.isNull(projectIsOutsideIndex) && query.isNull(projectTimeZoneIndex) && query.isNull(projectRadiusIndex)) {
                        projectLocation = null;
                    } else {
                        // Latitude and longitude are read without a null check because Location
                        // takes them as plain doubles; the other fields stay nullable.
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
                    // A project is built as soon as any of its columns, location ones included, is
                    // non-null, so its other fields may all be null.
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
                // The clock-in location is null only when all eight of its columns are null; one
                // set column, such as just the city, is enough to build it.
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
                // The clock-out location follows the same rule on its own columns, independent of
                // the clock-in location.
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
                // The previous project is null only when both its id and name are null; either one
                // alone still builds a MinimalProject.
                if (query.isNull(previousProjectIdIndex) && query.isNull(previousProjectNameIndex)) {
                    minimalProject = null;
                } else {
                    minimalProject = new MinimalProject(query.isNull(previousProjectIdIndex) ? null : query.getString(previousProjectIdIndex), query.isNull(previousProjectNameIndex) ? null : query.getString(previousProjectNameIndex));
                }
                // Every scalar field goes through a setter after the embedded objects are built; a
                // null column leaves the matching field null.
                Punch punch = new Punch();
                punch.setId(query.isNull(idIndex) ? null : query.getString(idIndex));
                punch.setCompanyId(query.isNull(companyIdIndex) ? null : query.getString(companyIdIndex));
                punch.setUserId(query.isNull(userIdIndex) ? null : query.getString(userIdIndex));
                punch.setProjectId(query.isNull(projectIdIndex) ? null : query.getString(projectIdIndex));
                punch.setEmployeeName(query.isNull(employeeNameIndex) ? null : query.getString(employeeNameIndex));
                // Nullable flags keep three states: null when the column is null, otherwise true
                // for any non-zero value, e.g. 2 reads as true.
                punch.setEmployeeInApp(query.isNull(employeeInAppIndex) ? null : Boolean.valueOf(query.getInt(employeeInAppIndex) != 0));
                punch.setEmployeeHourlyPrice(query.isNull(employeeHourlyPriceIndex) ? null : query.getString(employeeHourlyPriceIndex));
                // Timestamps, including the UTC ones, are copied as the stored strings with no
                // parsing.
                punch.setClockedInAt(query.isNull(clockedInAtIndex) ? null : query.getString(clockedInAtIndex));
                punch.setClockedInAtOutdated(query.isNull(clockedInAtOutdatedIndex) ? null : query.getString(clockedInAtOutdatedIndex));
                punch.setClockedOutAt(query.isNull(clockedOutAtIndex) ? null : query.getString(clockedOutAtIndex));
                punch.setClockedOutAtOutdated(query.isNull(clockedOutAtOutdatedIndex) ? null : query.getString(clockedOutAtOutdatedIndex));
                punch.setEdited(query.isNull(isEditedIndex) ? null : Boolean.valueOf(query.getInt(isEditedIndex) != 0));
                punch.setEditedOut(query.isNull(isEditedOutIndex) ? null : Boolean.valueOf(query.getInt(isEditedOutIndex) != 0));
                // isAdded, isAuto and isAutoOut are read without a null check and map to plain
                // booleans.
                punch.setAdded(query.getInt(isAddedIndex) != 0);
                punch.setCreatedAt(query.isNull(createdAtPunchIndex) ? null : query.getString(createdAtPunchIndex));
                punch.setUpdatedAt(query.isNull(updatedAtPunchIndex) ? null : query.getString(updatedAtPunchIndex));
                punch.setClockedInAtUtc(query.isNull(clockedInAtUtcIndex) ? null : query.getString(clockedInAtUtcIndex));
                punch.setClockedOutAtUtc(query.isNull(clockedOutAtUtcIndex) ? null : query.getString(clockedOutAtUtcIndex));
                punch.setAuto(query.getInt(isAutoIndex) != 0);
                punch.setAutoOut(query.getInt(isAutoOutIndex) != 0);
                // As with status, a null sync type is passed into the converter, not
                // short-circuited.
                punch.setPunchSyncType(PunchSyncTypeConverter.fromString(query.isNull(punchSyncTypeIndex) ? null : query.getString(punchSyncTypeIndex)));
                punch.setOverlapped(query.isNull(isOverlappedIndex) ? null : Boolean.valueOf(query.getInt(isOverlappedIndex) != 0));
                // The four clock-type columns are converted only when non-null; a null column
                // gives null without calling the converter.
                punch.setClockInType(query.isNull(clockInTypeIndex) ? null : PunchDaoImpl.access$stringToClockInOutType(this.this$0, query.getString(clockInTypeIndex)));
                punch.setClockOutType(query.isNull(clockOutTypeIndex) ? null : PunchDaoImpl.access$stringToClockInOutType(this.this$0, query.getString(clockOutTypeIndex)));
                punch.setClockInTypeLocal(query.isNull(clockInTypeLocalIndex) ? null : PunchDaoImpl.access$stringToClockInOutType(this.this$0, query.getString(clockInTypeLocalIndex)));
                punch.setClockOutTypeLocal(query.isNull(clockOutTypeLocalIndex) ? null : PunchDaoImpl.access$stringToClockInOutType(this.this$0, query.getString(clockOutTypeLocalIndex)));
                // These five columns differ: the null check only picks the argument, and the DAO's
                // project converter is always called, even with null.
                punch.setClockedInBy(PunchDaoImpl.access$getProjectConverter$p(this.this$0).convert(query.isNull(clockedInByIndex) ? null : query.getString(clockedInByIndex)));
                punch.setClockedOutBy(PunchDaoImpl.access$getProjectConverter$p(this.this$0).convert(query.isNull(clockedOutByIndex) ? null : query.getString(clockedOutByIndex)));
                punch.setEditedBy(PunchDaoImpl.access$getProjectConverter$p(this.this$0).convert(query.isNull(editedByIndex) ? null : query.getString(editedByIndex)));
                punch.setEditedOutBy(PunchDaoImpl.access$getProjectConverter$p(this.this$0).convert(query.isNull(editedOutByIndex) ? null : query.getString(editedOutByIndex)));
                punch.setAddedBy(PunchDaoImpl.access$getProjectConverter$p(this.this$0).convert(query.isNull(addedByIndex) ? null : query.getString(addedByIndex)));
                punch.setSplittedPunch(query.isNull(splittedPunchIndex) ? null : query.getString(splittedPunchIndex));
                punch.setSplitted(query.isNull(isSplittedIndex) ? null : Boolean.valueOf(query.getInt(isSplittedIndex) != 0));
                punch.setServerClockOut(query.isNull(isServerClockOutIndex) ? null : Boolean.valueOf(query.getInt(isServerClockOutIndex) != 0));
                // Embedded objects are attached last, each possibly null according to the all-null
                // tests above.
                punch.setProject(punchProject);
                punch.setClockedInLocation(clockedInLocation);
                punch.setClockedOutLocation(clockedOutLocation);
                punch.setPreviousProject(minimalProject);
                punches.add(punch);
            }
            // The finally block still runs before the list reaches the caller.
            return punches;
        } finally {
            // The cursor is closed before the statement is released.
            query.close();
            this._statement.release();
        }
    }
}
