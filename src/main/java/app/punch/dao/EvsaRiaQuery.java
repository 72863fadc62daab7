/*
 * Runs one Room query and turns each row of its cursor into a Punch, returned as a list in cursor
 * order. Each Punch can also carry a project, clocked-in and clocked-out locations, and a previous
 * project, all built from columns of the same row. The DAO supplies the database and the
 * converters for status, sync type, clock-in/out type and the *By columns. Column indexes are
 * looked up once, before the first row. The cursor is closed and the statement released in a
 * finally block, so the statement is used up after a single call().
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
import com.solrolio.enums.ClockInOutType;
import com.solrolio.enums.ProjectStatus;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

/**
 * A Callable, so the query can be handed to whatever runs it off the caller's thread; the work
 * happens only when call() runs. It holds the DAO and the prepared statement and owns no other
 * state.
 */
public final class EvsaRiaQuery implements Callable<List<Punch>> {
    /**
     * Source of the database handle and of every converter used in call(). A null DAO fails at the
     * first line that reads dao.database.
     */
    public final PunchDaoImpl dao;
    /**
     * The prepared query. Its result set must contain every column name looked up in call(). It is
     * released at the end of call(), so each instance should be called only once.
     */
    public final RoomSQLiteQuery statement;

    /**
     * Stores both references without checks; nothing is run or validated until call().
     */
    public EvsaRiaQuery(PunchDaoImpl dao, RoomSQLiteQuery statement) {
        this.dao = dao;
        this.statement = statement;
    }

    @Override
    @NonNull
    public final ArrayList<Punch> call() {
        // Reads both fields into locals once; every later use in the loop goes through these
        // locals.
        PunchDaoImpl dao = this.dao;
        RoomSQLiteQuery statement = this.statement;
        // The third argument, false, tells DBUtil not to copy the cursor, so rows are read
        // straight from the query's own cursor.
        Cursor cursor = DBUtil.query(dao.database, statement, false);
        ArrayList<Punch> list;
        try {
            // Every index is looked up before any row is read. If the query lacks one of these
            // names, getColumnIndexOrThrow throws at once, before a single Punch is built.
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
            // The embedded project's id comes from "_id", while the Punch's own id comes from
            // "id". The other project columns use names like createdAtPunchProject so they don't
            // clash with the Punch's createdAtPunch and updatedAtPunch.
            int punchProjectIdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "_id");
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
            // Three location groups share the same eight field names (latitude, longitude,
            // stateProvince, city, address, isOutside, timeZone, radius). The project, clocked-in
            // and clocked-out prefixes keep each group in its own columns.
            int projectLatitudeIndex = CursorUtil.getColumnIndexOrThrow(cursor, "punchProjectlatitude");
            int projectLongitudeIndex = CursorUtil.getColumnIndexOrThrow(cursor, "punchProjectlongitude");
            int projectStateProvinceIndex = CursorUtil.getColumnIndexOrThrow(cursor, "punchProjectstateProvince");
            int projectCityIndex = CursorUtil.getColumnIndexOrThrow(cursor, "punchProjectcity");
            int projectAddressIndex = CursorUtil.getColumnIndexOrThrow(cursor, "punchProjectaddress");
            int projectIsOutsideIndex = CursorUtil.getColumnIndexOrThrow(cursor, "punchProjectisOutside");
            int projectTimeZoneIndex = CursorUtil.getColumnIndexOrThrow(cursor, "punchProjecttimeZone");
            int projectRadiusIndex = CursorUtil.getColumnIndexOrThrow(cursor, "punchProjectradius");
            int clockedInLatitudeIndex = CursorUtil.getColumnIndexOrThrow(cursor, "punchClockedInlatitude");
            int clockedInLongitudeIndex = CursorUtil.getColumnIndexOrThrow(cursor, "punchClockedInlongitude");
            int clockedInStateProvinceIndex = CursorUtil.getColumnIndexOrThrow(cursor, "punchClockedInstateProvince");
            int clockedInCityIndex = CursorUtil.getColumnIndexOrThrow(cursor, "punchClockedIncity");
            int clockedInAddressIndex = CursorUtil.getColumnIndexOrThrow(cursor, "punchClockedInaddress");
            int clockedInIsOutsideIndex = CursorUtil.getColumnIndexOrThrow(cursor, "punchClockedInisOutside");
            int clockedInTimeZoneIndex = CursorUtil.getColumnIndexOrThrow(cursor, "punchClockedIntimeZone");
            int clockedInRadiusIndex = CursorUtil.getColumnIndexOrThrow(cursor, "punchClockedInradius");
            int clockedOutLatitudeIndex = CursorUtil.getColumnIndexOrThrow(cursor, "punchClockedOutlatitude");
            int clockedOutLongitudeIndex = CursorUtil.getColumnIndexOrThrow(cursor, "punchClockedOutlongitude");
            int clockedOutStateProvinceIndex = CursorUtil.getColumnIndexOrThrow(cursor, "punchClockedOutstateProvince");
            int clockedOutCityIndex = CursorUtil.getColumnIndexOrThrow(cursor, "punchClockedOutcity");
            int clockedOutAddressIndex = CursorUtil.getColumnIndexOrThrow(cursor, "punchClockedOutaddress");
            int clockedOutIsOutsideIndex = CursorUtil.getColumnIndexOrThrow(cursor, "punchClockedOutisOutside");
            int clockedOutTimeZoneIndex = CursorUtil.getColumnIndexOrThrow(cursor, "punchClockedOuttimeZone");
            int clockedOutRadiusIndex = CursorUtil.getColumnIndexOrThrow(cursor, "punchClockedOutradius");
            // The previous project has just two columns, id and name, which decide below whether a
            // MinimalProject is built.
            int previousProjectIdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "previousProjectid");
            int previousProjectNameIndex = CursorUtil.getColumnIndexOrThrow(cursor, "previousProjectname");
            // getCount() only presizes the list; the loop below adds exactly one Punch per row.
            list = new ArrayList<>(cursor.getCount());
            // moveToNext() starts before the first row and returns false after the last. An empty
            // cursor therefore skips the loop and returns the empty presized list.
            while (cursor.moveToNext()) {
                // The embedded project is only null when every one of its columns is null
                PunchProject project;
                // The check covers all twenty project columns, its eight location columns
                // included. A row with only a project city set still yields a PunchProject, with a
                // Location inside and the other fields null or defaulted.
                if (cursor.isNull(punchProjectIdIndex) && cursor.isNull(companyIndex) && cursor.isNull(createdAtPunchProjectIndex)
                        && cursor.isNull(nameProjectIndex) && cursor.isNull(statusIndex) && cursor.isNull(timeZoneOffsetIndex)
                        && cursor.isNull(updatedAtPunchProjectIndex) && cursor.isNull(startedDateIndex)
                        && cursor.isNull(completedDateIndex) && cursor.isNull(archivedDateIndex)
                        && cursor.isNull(isHeadOfficeIndex) && cursor.isNull(isSupplierIndex)
                        && cursor.isNull(projectLatitudeIndex) && cursor.isNull(projectLongitudeIndex)
                        && cursor.isNull(projectStateProvinceIndex) && cursor.isNull(projectCityIndex)
                        && cursor.isNull(projectAddressIndex) && cursor.isNull(projectIsOutsideIndex)
                        && cursor.isNull(projectTimeZoneIndex) && cursor.isNull(projectRadiusIndex)) {
                    project = null;
                } else {
                    // Each nullable text column is guarded with isNull, so SQL NULL becomes Java
                    // null rather than whatever getString would return.
                    String projectId = cursor.isNull(punchProjectIdIndex) ? null : cursor.getString(punchProjectIdIndex);
                    String company = cursor.isNull(companyIndex) ? null : cursor.getString(companyIndex);
                    String createdAt = cursor.isNull(createdAtPunchProjectIndex) ? null : cursor.getString(createdAtPunchProjectIndex);
                    String name = cursor.isNull(nameProjectIndex) ? null : cursor.getString(nameProjectIndex);
                    String statusValue = cursor.isNull(statusIndex) ? null : cursor.getString(statusIndex);
                    // The raw status string, which may be null, is handed to the DAO's status
                    // converter. What a null or unknown value maps to is up to that converter.
                    ProjectStatus status = PunchDaoImpl.getProjectStatusConverter(dao).toProjectStatus(statusValue);
                    // timeZoneOffset stays null for NULL. Otherwise it is boxed from getInt, so a
                    // stored 0 is different from a missing value.
                    Integer timeZoneOffset = cursor.isNull(timeZoneOffsetIndex) ? null : Integer.valueOf(cursor.getInt(timeZoneOffsetIndex));
                    String updatedAt = cursor.isNull(updatedAtPunchProjectIndex) ? null : cursor.getString(updatedAtPunchProjectIndex);
                    String startedDate = cursor.isNull(startedDateIndex) ? null : cursor.getString(startedDateIndex);
                    String completedDate = cursor.isNull(completedDateIndex) ? null : cursor.getString(completedDateIndex);
                    String archivedDate = cursor.isNull(archivedDateIndex) ? null : cursor.getString(archivedDateIndex);
                    // isHeadOffice and isSupplier are read without an isNull guard. Android's
                    // getInt returns 0 for NULL, so a missing flag becomes false, and any nonzero
                    // value, e.g. 2, becomes true.
                    boolean isHeadOffice = cursor.getInt(isHeadOfficeIndex) != 0;
                    boolean isSupplier = cursor.getInt(isSupplierIndex) != 0;
                    Location projectLocation;
                    // The nested location is null only when its own eight columns are all null;
                    // the project's other columns play no part here.
                    if (cursor.isNull(projectLatitudeIndex) && cursor.isNull(projectLongitudeIndex)
                            && cursor.isNull(projectStateProvinceIndex) && cursor.isNull(projectCityIndex)
                            && cursor.isNull(projectAddressIndex) && cursor.isNull(projectIsOutsideIndex)
                            && cursor.isNull(projectTimeZoneIndex) && cursor.isNull(projectRadiusIndex)) {
                        projectLocation = null;
                    } else {
                        // Latitude and longitude are read unguarded. If only, say, the address
                        // column is set, getDouble on the NULL coordinates gives 0.0 and the
                        // Location is built at 0.0, 0.0.
                        double latitude = cursor.getDouble(projectLatitudeIndex);
                        double longitude = cursor.getDouble(projectLongitudeIndex);
                        String stateProvince = cursor.isNull(projectStateProvinceIndex) ? null : cursor.getString(projectStateProvinceIndex);
                        String city = cursor.isNull(projectCityIndex) ? null : cursor.getString(projectCityIndex);
                        String address = cursor.isNull(projectAddressIndex) ? null : cursor.getString(projectAddressIndex);
                        Integer isOutsideValue = cursor.isNull(projectIsOutsideIndex) ? null : Integer.valueOf(cursor.getInt(projectIsOutsideIndex));
                        // isOutside has three states: NULL gives null, 0 gives false, any other
                        // integer gives true.
                        Boolean isOutside = isOutsideValue == null ? null : Boolean.valueOf(isOutsideValue.intValue() != 0);
                        String timeZone = cursor.isNull(projectTimeZoneIndex) ? null : cursor.getString(projectTimeZoneIndex);
                        // radius is boxed only when present, so a missing radius stays null
                        // instead of becoming 0.0f.
                        Float radius = cursor.isNull(projectRadiusIndex) ? null : Float.valueOf(cursor.getFloat(projectRadiusIndex));
                        projectLocation = new Location(latitude, longitude, stateProvince, city, address, isOutside, timeZone, radius);
                    }
                    // The location is passed as the fourth constructor argument, between createdAt
                    // and name, so the argument order must match PunchProject's constructor
                    // exactly.
                    project = new PunchProject(projectId, company, createdAt, projectLocation, name, status, timeZoneOffset,
                            updatedAt, startedDate, completedDate, archivedDate, isHeadOffice, isSupplier);
                }
                // The clocked-in location follows the same rule as the project location: null only
                // when all eight punchClockedIn columns are null, with unguarded coordinates
                // becoming 0.0 otherwise.
                Location clockedInLocation;
                if (cursor.isNull(clockedInLatitudeIndex) && cursor.isNull(clockedInLongitudeIndex)
                        && cursor.isNull(clockedInStateProvinceIndex) && cursor.isNull(clockedInCityIndex)
                        && cursor.isNull(clockedInAddressIndex) && cursor.isNull(clockedInIsOutsideIndex)
                        && cursor.isNull(clockedInTimeZoneIndex) && cursor.isNull(clockedInRadiusIndex)) {
                    clockedInLocation = null;
                } else {
                    double latitude = cursor.getDouble(clockedInLatitudeIndex);
                    double longitude = cursor.getDouble(clockedInLongitudeIndex);
                    String stateProvince = cursor.isNull(clockedInStateProvinceIndex) ? null : cursor.getString(clockedInStateProvinceIndex);
                    String city = cursor.isNull(clockedInCityIndex) ? null : cursor.getString(clockedInCityIndex);
                    String address = cursor.isNull(clockedInAddressIndex) ? null : cursor.getString(clockedInAddressIndex);
                    Integer isOutsideValue = cursor.isNull(clockedInIsOutsideIndex) ? null : Integer.valueOf(cursor.getInt(clockedInIsOutsideIndex));
                    Boolean isOutside = isOutsideValue == null ? null : Boolean.valueOf(isOutsideValue.intValue() != 0);
                    String timeZone = cursor.isNull(clockedInTimeZoneIndex) ? null : cursor.getString(clockedInTimeZoneIndex);
                    Float radius = cursor.isNull(clockedInRadiusIndex) ? null : Float.valueOf(cursor.getFloat(clockedInRadiusIndex));
                    clockedInLocation = new Location(latitude, longitude, stateProvince, city, address, isOutside, timeZone, radius);
                }
                // Same construction again for the clocked-out columns. The three location blocks
                // are independent, so a punch can have a clock-in location and no clock-out
                // location.
                Location clockedOutLocation;
                if (cursor.isNull(clockedOutLatitudeIndex) && cursor.isNull(clockedOutLongitudeIndex)
                        && cursor.isNull(clockedOutStateProvinceIndex) && cursor.isNull(clockedOutCityIndex)
                        && cursor.isNull(clockedOutAddressIndex) && cursor.isNull(clockedOutIsOutsideIndex)
                        && cursor.isNull(clockedOutTimeZoneIndex) && cursor.isNull(clockedOutRadiusIndex)) {
                    clockedOutLocation = null;
                } else {
                    double latitude = cursor.getDouble(clockedOutLatitudeIndex);
                    double longitude = cursor.getDouble(clockedOutLongitudeIndex);
                    String stateProvince = cursor.isNull(clockedOutStateProvinceIndex) ? null : cursor.getString(clockedOutStateProvinceIndex);
                    String city = cursor.isNull(clockedOutCityIndex) ? null : cursor.getString(clockedOutCityIndex);
                    String address = cursor.isNull(clockedOutAddressIndex) ? null : cursor.getString(clockedOutAddressIndex);
                    Integer isOutsideValue = cursor.isNull(clockedOutIsOutsideIndex) ? null : Integer.valueOf(cursor.getInt(clockedOutIsOutsideIndex));
                    Boolean isOutside = isOutsideValue == null ? null : Boolean.valueOf(isOutsideValue.intValue() != 0);
                    String timeZone = cursor.isNull(clockedOutTimeZoneIndex) ? null : cursor.getString(clockedOutTimeZoneIndex);
                    Float radius = cursor.isNull(clockedOutRadiusIndex) ? null : Float.valueOf(cursor.getFloat(clockedOutRadiusIndex));
                    clockedOutLocation = new Location(latitude, longitude, stateProvince, city, address, isOutside, timeZone, radius);
                }
                MinimalProject previousProject;
                // A previous project is built if either its id or its name is present. With only a
                // name stored, the MinimalProject has a null id.
                if (cursor.isNull(previousProjectIdIndex) && cursor.isNull(previousProjectNameIndex)) {
                    previousProject = null;
                } else {
                    String previousId = cursor.isNull(previousProjectIdIndex) ? null : cursor.getString(previousProjectIdIndex);
                    String previousName = cursor.isNull(previousProjectNameIndex) ? null : cursor.getString(previousProjectNameIndex);
                    previousProject = new MinimalProject(previousId, previousName);
                }
                // The Punch is made with the no-argument constructor and filled through setters.
                // The nested objects built above are attached near the end of the loop body.
                Punch punch = new Punch();
                punch.setId(cursor.isNull(idIndex) ? null : cursor.getString(idIndex));
                punch.setCompanyId(cursor.isNull(companyIdIndex) ? null : cursor.getString(companyIdIndex));
                punch.setUserId(cursor.isNull(userIdIndex) ? null : cursor.getString(userIdIndex));
                punch.setProjectId(cursor.isNull(projectIdIndex) ? null : cursor.getString(projectIdIndex));
                punch.setEmployeeName(cursor.isNull(employeeNameIndex) ? null : cursor.getString(employeeNameIndex));
                // Nullable flags such as employeeInApp, isEdited, isEditedOut, isOverlapped,
                // isSplitted and isServerClockOut keep NULL as null; otherwise 0 becomes false and
                // any other value true.
                Integer employeeInAppValue = cursor.isNull(employeeInAppIndex) ? null : Integer.valueOf(cursor.getInt(employeeInAppIndex));
                punch.setEmployeeInApp(employeeInAppValue == null ? null : Boolean.valueOf(employeeInAppValue.intValue() != 0));
                punch.setEmployeeHourlyPrice(cursor.isNull(employeeHourlyPriceIndex) ? null : cursor.getString(employeeHourlyPriceIndex));
                punch.setClockedInAt(cursor.isNull(clockedInAtIndex) ? null : cursor.getString(clockedInAtIndex));
                punch.setClockedInAtOutdated(cursor.isNull(clockedInAtOutdatedIndex) ? null : cursor.getString(clockedInAtOutdatedIndex));
                punch.setClockedOutAt(cursor.isNull(clockedOutAtIndex) ? null : cursor.getString(clockedOutAtIndex));
                punch.setClockedOutAtOutdated(cursor.isNull(clockedOutAtOutdatedIndex) ? null : cursor.getString(clockedOutAtOutdatedIndex));
                Integer isEditedValue = cursor.isNull(isEditedIndex) ? null : Integer.valueOf(cursor.getInt(isEditedIndex));
                punch.setEdited(isEditedValue == null ? null : Boolean.valueOf(isEditedValue.intValue() != 0));
                Integer isEditedOutValue = cursor.isNull(isEditedOutIndex) ? null : Integer.valueOf(cursor.getInt(isEditedOutIndex));
                punch.setEditedOut(isEditedOutValue == null ? null : Boolean.valueOf(isEditedOutValue.intValue() != 0));
                // isAdded, like isAuto and isAutoOut below, is read with a plain getInt, so NULL
                // and 0 both give false.
                punch.setAdded(cursor.getInt(isAddedIndex) != 0);
                punch.setCreatedAt(cursor.isNull(createdAtPunchIndex) ? null : cursor.getString(createdAtPunchIndex));
                punch.setUpdatedAt(cursor.isNull(updatedAtPunchIndex) ? null : cursor.getString(updatedAtPunchIndex));
                punch.setClockedInAtUtc(cursor.isNull(clockedInAtUtcIndex) ? null : cursor.getString(clockedInAtUtcIndex));
                punch.setClockedOutAtUtc(cursor.isNull(clockedOutAtUtcIndex) ? null : cursor.getString(clockedOutAtUtcIndex));
                punch.setAuto(cursor.getInt(isAutoIndex) != 0);
                punch.setAutoOut(cursor.getInt(isAutoOutIndex) != 0);
                String punchSyncTypeValue = cursor.isNull(punchSyncTypeIndex) ? null : cursor.getString(punchSyncTypeIndex);
                // Unlike the clock types below, the sync-type converter is called even when the
                // column is NULL, and gets a null string.
                punch.setPunchSyncType(PunchDaoImpl.getPunchSyncTypeConverter(dao).toPunchSyncType(punchSyncTypeValue));
                Integer isOverlappedValue = cursor.isNull(isOverlappedIndex) ? null : Integer.valueOf(cursor.getInt(isOverlappedIndex));
                punch.setOverlapped(isOverlappedValue == null ? null : Boolean.valueOf(isOverlappedValue.intValue() != 0));
                // The clock-type string is converted only when present. A NULL column gives null
                // directly, without calling stringToClockInOutType. The same applies to all four
                // clock-type columns.
                ClockInOutType clockInType = cursor.isNull(clockInTypeIndex) ? null
                        : PunchDaoImpl.stringToClockInOutType(dao, cursor.getString(clockInTypeIndex));
                punch.setClockInType(clockInType);
                ClockInOutType clockOutType = cursor.isNull(clockOutTypeIndex) ? null
                        : PunchDaoImpl.stringToClockInOutType(dao, cursor.getString(clockOutTypeIndex));
                punch.setClockOutType(clockOutType);
                ClockInOutType clockInTypeLocal = cursor.isNull(clockInTypeLocalIndex) ? null
                        : PunchDaoImpl.stringToClockInOutType(dao, cursor.getString(clockInTypeLocalIndex));
                punch.setClockInTypeLocal(clockInTypeLocal);
                ClockInOutType clockOutTypeLocal = cursor.isNull(clockOutTypeLocalIndex) ? null
                        : PunchDaoImpl.stringToClockInOutType(dao, cursor.getString(clockOutTypeLocalIndex));
                punch.setClockOutTypeLocal(clockOutTypeLocal);
                String clockedInBy = cursor.isNull(clockedInByIndex) ? null : cursor.getString(clockedInByIndex);
                // The five *By columns (clockedInBy, clockedOutBy, editedBy, editedOutBy, addedBy)
                // are each read as text and passed, possibly null, through the DAO's project
                // converter. Whatever it returns is stored on the Punch.
                punch.setClockedInBy(PunchDaoImpl.getProjectConverter(dao).convert(clockedInBy));
                String clockedOutBy = cursor.isNull(clockedOutByIndex) ? null : cursor.getString(clockedOutByIndex);
                punch.setClockedOutBy(PunchDaoImpl.getProjectConverter(dao).convert(clockedOutBy));
                String editedBy = cursor.isNull(editedByIndex) ? null : cursor.getString(editedByIndex);
                punch.setEditedBy(PunchDaoImpl.getProjectConverter(dao).convert(editedBy));
                String editedOutBy = cursor.isNull(editedOutByIndex) ? null : cursor.getString(editedOutByIndex);
                punch.setEditedOutBy(PunchDaoImpl.getProjectConverter(dao).convert(editedOutBy));
                String addedBy = cursor.isNull(addedByIndex) ? null : cursor.getString(addedByIndex);
                punch.setAddedBy(PunchDaoImpl.getProjectConverter(dao).convert(addedBy));
                // splittedPunch is kept as raw text, with no converter applied.
                punch.setSplittedPunch(cursor.isNull(splittedPunchIndex) ? null : cursor.getString(splittedPunchIndex));
                Integer isSplittedValue = cursor.isNull(isSplittedIndex) ? null : Integer.valueOf(cursor.getInt(isSplittedIndex));
                punch.setSplitted(isSplittedValue == null ? null : Boolean.valueOf(isSplittedValue.intValue() != 0));
                Integer isServerClockOutValue = cursor.isNull(isServerClockOutIndex) ? null : Integer.valueOf(cursor.getInt(isServerClockOutIndex));
                punch.setServerClockOut(isServerClockOutValue == null ? null : Boolean.valueOf(isServerClockOutValue.intValue() != 0));
                // The nested objects are attached last. Each may be null under the
                // all-columns-null rules above, so code reading a Punch must allow for a null
                // project, locations or previous project.
                punch.setProject(project);
                punch.setClockedInLocation(clockedInLocation);
                punch.setClockedOutLocation(clockedOutLocation);
                punch.setPreviousProject(previousProject);
                // Rows are added in cursor order, so the list keeps whatever ordering the query
                // produced.
                list.add(punch);
            }
        } finally {
            // The cursor is closed whether the loop finishes or throws, e.g. on a missing column
            // or a converter exception.
            cursor.close();
            // Releasing the statement after the cursor is closed hands it back to Room. After
            // this, the statement must not be run again through this instance.
            statement.release();
        }
        // Returned only after a normal finish; on an exception the partly filled list is dropped
        // and the exception propagates.
        return list;
    }
}
