/*
 * Maps the cursor of a punch query into Punch objects, each carrying up to four nested objects:
 * its project with that project's own location, the clock-in location, the clock-out location and
 * the previous project. It is built around a RoomSQLiteQuery and the PunchDaoImpl that owns the
 * database and the type converters. Column positions are resolved once by name. Then each row is
 * read in a fixed order: nested objects first, then the flat punch fields through setters, and
 * finally the nested objects are attached.
 */
package app.punch.dao;

import android.database.Cursor;

import androidx.annotation.NonNull;

import com.solrolio.datasource.db.AppDatabase_Impl;
import com.solrolio.entity.location.Location;
import com.solrolio.entity.project.MinimalProject;
import com.solrolio.entity.punch.Punch;
import com.solrolio.entity.punch.PunchProject;
import com.solrolio.enums.ProjectStatus;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;

/**
 * Holds only the DAO and the statement, so all per-row state lives inside call.
 */
public final class PunchWithProjectQuery implements Callable<List<Punch>> {
    /**
     * Source of the database and of the static converter lookups for status, sync type, clock
     * in/out type and the by-user fields.
     */
    public final PunchDaoImpl dao;
    /**
     * Prepared query whose result must carry all 72 column names looked up in call; it is released
     * when call ends.
     */
    public final RoomSQLiteQuery statement;

    public PunchWithProjectQuery(PunchDaoImpl punchDaoImpl, RoomSQLiteQuery roomSQLiteQuery) {
        this.dao = punchDaoImpl;
        this.statement = roomSQLiteQuery;
    }

    /**
     * Returns an ArrayList, a narrower type than Callable's List, with one Punch per cursor row in
     * cursor order. A missing column or a failing converter throws out of call after the finally
     * block has closed the cursor.
     */
    @Override
    @NonNull
    public final ArrayList<Punch> call() {
        PunchDaoImpl punchDaoImpl = this.dao;
        AppDatabase_Impl appDatabase_Impl = punchDaoImpl.database;
        RoomSQLiteQuery roomSQLiteQuery = this.statement;
        // false asks Room to return the cursor as is, without an in-memory copy, so rows are read
        // straight from it.
        Cursor query = DBUtil.query(appDatabase_Impl, roomSQLiteQuery, false);
        try {
            // The 72 indexes form groups: columnIndexOrThrow to columnIndexOrThrow34 are the
            // punch's own columns, 35 to 54 the project with its location, 55 to 62 the clock-in
            // location, 63 to 70 the clock-out location, and 71 and 72 the previous project. Any
            // absent name makes getColumnIndexOrThrow throw IllegalArgumentException.
            int columnIndexOrThrow = CursorUtil.getColumnIndexOrThrow(query, "id");
            int columnIndexOrThrow2 = CursorUtil.getColumnIndexOrThrow(query, "companyId");
            int columnIndexOrThrow3 = CursorUtil.getColumnIndexOrThrow(query, "userId");
            int columnIndexOrThrow4 = CursorUtil.getColumnIndexOrThrow(query, "projectId");
            int columnIndexOrThrow5 = CursorUtil.getColumnIndexOrThrow(query, "employeeName");
            int columnIndexOrThrow6 = CursorUtil.getColumnIndexOrThrow(query, "employeeInApp");
            int columnIndexOrThrow7 = CursorUtil.getColumnIndexOrThrow(query, "employeeHourlyPrice");
            int columnIndexOrThrow8 = CursorUtil.getColumnIndexOrThrow(query, "clockedInAt");
            int columnIndexOrThrow9 = CursorUtil.getColumnIndexOrThrow(query, "clockedInAtOutdated");
            int columnIndexOrThrow10 = CursorUtil.getColumnIndexOrThrow(query, "clockedOutAt");
            int columnIndexOrThrow11 = CursorUtil.getColumnIndexOrThrow(query, "clockedOutAtOutdated");
            int columnIndexOrThrow12 = CursorUtil.getColumnIndexOrThrow(query, "isEdited");
            int columnIndexOrThrow13 = CursorUtil.getColumnIndexOrThrow(query, "isEditedOut");
            int columnIndexOrThrow14 = CursorUtil.getColumnIndexOrThrow(query, "isAdded");
            int columnIndexOrThrow15 = CursorUtil.getColumnIndexOrThrow(query, "createdAtPunch");
            int columnIndexOrThrow16 = CursorUtil.getColumnIndexOrThrow(query, "updatedAtPunch");
            int columnIndexOrThrow17 = CursorUtil.getColumnIndexOrThrow(query, "clockedInAtUtc");
            int columnIndexOrThrow18 = CursorUtil.getColumnIndexOrThrow(query, "clockedOutAtUtc");
            int columnIndexOrThrow19 = CursorUtil.getColumnIndexOrThrow(query, "isAuto");
            int columnIndexOrThrow20 = CursorUtil.getColumnIndexOrThrow(query, "isAutoOut");
            int columnIndexOrThrow21 = CursorUtil.getColumnIndexOrThrow(query, "punchSyncType");
            int columnIndexOrThrow22 = CursorUtil.getColumnIndexOrThrow(query, "isOverlapped");
            int columnIndexOrThrow23 = CursorUtil.getColumnIndexOrThrow(query, "clockInType");
            int columnIndexOrThrow24 = CursorUtil.getColumnIndexOrThrow(query, "clockOutType");
            int columnIndexOrThrow25 = CursorUtil.getColumnIndexOrThrow(query, "clockInTypeLocal");
            int columnIndexOrThrow26 = CursorUtil.getColumnIndexOrThrow(query, "clockOutTypeLocal");
            int columnIndexOrThrow27 = CursorUtil.getColumnIndexOrThrow(query, "clockedInBy");
            int columnIndexOrThrow28 = CursorUtil.getColumnIndexOrThrow(query, "clockedOutBy");
            int columnIndexOrThrow29 = CursorUtil.getColumnIndexOrThrow(query, "editedBy");
            int columnIndexOrThrow30 = CursorUtil.getColumnIndexOrThrow(query, "editedOutBy");
            int columnIndexOrThrow31 = CursorUtil.getColumnIndexOrThrow(query, "addedBy");
            int columnIndexOrThrow32 = CursorUtil.getColumnIndexOrThrow(query, "splittedPunch");
            int columnIndexOrThrow33 = CursorUtil.getColumnIndexOrThrow(query, "isSplitted");
            int columnIndexOrThrow34 = CursorUtil.getColumnIndexOrThrow(query, "isServerClockOut");
            // Each index is found by name alone, so the project columns need names distinct from
            // the punch's, such as _id against id and the Project suffix on the timestamps and
            // name.
            int columnIndexOrThrow35 = CursorUtil.getColumnIndexOrThrow(query, "_id");
            int columnIndexOrThrow36 = CursorUtil.getColumnIndexOrThrow(query, "company");
            int columnIndexOrThrow37 = CursorUtil.getColumnIndexOrThrow(query, "createdAtPunchProject");
            int columnIndexOrThrow38 = CursorUtil.getColumnIndexOrThrow(query, "nameProject");
            int columnIndexOrThrow39 = CursorUtil.getColumnIndexOrThrow(query, "status");
            int columnIndexOrThrow40 = CursorUtil.getColumnIndexOrThrow(query, "timeZoneOffset");
            int columnIndexOrThrow41 = CursorUtil.getColumnIndexOrThrow(query, "updatedAtPunchProject");
            int columnIndexOrThrow42 = CursorUtil.getColumnIndexOrThrow(query, "startedDate");
            int columnIndexOrThrow43 = CursorUtil.getColumnIndexOrThrow(query, "completedDate");
            int columnIndexOrThrow44 = CursorUtil.getColumnIndexOrThrow(query, "archivedDate");
            int columnIndexOrThrow45 = CursorUtil.getColumnIndexOrThrow(query, "isHeadOffice");
            int columnIndexOrThrow46 = CursorUtil.getColumnIndexOrThrow(query, "isSupplier");
            // The project's location uses a punchProject prefix. The two punch locations below use
            // punchClockedIn and punchClockedOut prefixes over the same eight fields.
            int columnIndexOrThrow47 = CursorUtil.getColumnIndexOrThrow(query, "punchProjectlatitude");
            int columnIndexOrThrow48 = CursorUtil.getColumnIndexOrThrow(query, "punchProjectlongitude");
            int columnIndexOrThrow49 = CursorUtil.getColumnIndexOrThrow(query, "punchProjectstateProvince");
            int columnIndexOrThrow50 = CursorUtil.getColumnIndexOrThrow(query, "punchProjectcity");
            int columnIndexOrThrow51 = CursorUtil.getColumnIndexOrThrow(query, "punchProjectaddress");
            int columnIndexOrThrow52 = CursorUtil.getColumnIndexOrThrow(query, "punchProjectisOutside");
            int columnIndexOrThrow53 = CursorUtil.getColumnIndexOrThrow(query, "punchProjecttimeZone");
            int columnIndexOrThrow54 = CursorUtil.getColumnIndexOrThrow(query, "punchProjectradius");
            int columnIndexOrThrow55 = CursorUtil.getColumnIndexOrThrow(query, "punchClockedInlatitude");
            int columnIndexOrThrow56 = CursorUtil.getColumnIndexOrThrow(query, "punchClockedInlongitude");
            int columnIndexOrThrow57 = CursorUtil.getColumnIndexOrThrow(query, "punchClockedInstateProvince");
            int columnIndexOrThrow58 = CursorUtil.getColumnIndexOrThrow(query, "punchClockedIncity");
            int columnIndexOrThrow59 = CursorUtil.getColumnIndexOrThrow(query, "punchClockedInaddress");
            int columnIndexOrThrow60 = CursorUtil.getColumnIndexOrThrow(query, "punchClockedInisOutside");
            int columnIndexOrThrow61 = CursorUtil.getColumnIndexOrThrow(query, "punchClockedIntimeZone");
            int columnIndexOrThrow62 = CursorUtil.getColumnIndexOrThrow(query, "punchClockedInradius");
            int columnIndexOrThrow63 = CursorUtil.getColumnIndexOrThrow(query, "punchClockedOutlatitude");
            int columnIndexOrThrow64 = CursorUtil.getColumnIndexOrThrow(query, "punchClockedOutlongitude");
            int columnIndexOrThrow65 = CursorUtil.getColumnIndexOrThrow(query, "punchClockedOutstateProvince");
            int columnIndexOrThrow66 = CursorUtil.getColumnIndexOrThrow(query, "punchClockedOutcity");
            int columnIndexOrThrow67 = CursorUtil.getColumnIndexOrThrow(query, "punchClockedOutaddress");
            int columnIndexOrThrow68 = CursorUtil.getColumnIndexOrThrow(query, "punchClockedOutisOutside");
            int columnIndexOrThrow69 = CursorUtil.getColumnIndexOrThrow(query, "punchClockedOuttimeZone");
            int columnIndexOrThrow70 = CursorUtil.getColumnIndexOrThrow(query, "punchClockedOutradius");
            int columnIndexOrThrow71 = CursorUtil.getColumnIndexOrThrow(query, "previousProjectid");
            int columnIndexOrThrow72 = CursorUtil.getColumnIndexOrThrow(query, "previousProjectname");
            // Sized from getCount, the list ends with exactly one Punch per row; an empty cursor
            // returns an empty list.
            ArrayList arrayList = new ArrayList(query.getCount());
            while (query.moveToNext()) {
                // The project test spans all 20 columns from 35 to 54, including its location's.
                // So a row with only project location data still yields a PunchProject whose own
                // fields are null.
                PunchProject punchProject;
                // An embedded object is absent when all of its columns are null.
                if (query.isNull(columnIndexOrThrow35) && query.isNull(columnIndexOrThrow36) && query.isNull(columnIndexOrThrow37) && query.isNull(columnIndexOrThrow38) && query.isNull(columnIndexOrThrow39) && query.isNull(columnIndexOrThrow40) && query.isNull(columnIndexOrThrow41) && query.isNull(columnIndexOrThrow42) && query.isNull(columnIndexOrThrow43) && query.isNull(columnIndexOrThrow44) && query.isNull(columnIndexOrThrow45) && query.isNull(columnIndexOrThrow46) && query.isNull(columnIndexOrThrow47) && query.isNull(columnIndexOrThrow48) && query.isNull(columnIndexOrThrow49) && query.isNull(columnIndexOrThrow50) && query.isNull(columnIndexOrThrow51) && query.isNull(columnIndexOrThrow52) && query.isNull(columnIndexOrThrow53) && query.isNull(columnIndexOrThrow54)) {
                    punchProject = null;
                } else {
                    String string = query.isNull(columnIndexOrThrow35) ? null : query.getString(columnIndexOrThrow35);
                    String string2 = query.isNull(columnIndexOrThrow36) ? null : query.getString(columnIndexOrThrow36);
                    String string3 = query.isNull(columnIndexOrThrow37) ? null : query.getString(columnIndexOrThrow37);
                    String string4 = query.isNull(columnIndexOrThrow38) ? null : query.getString(columnIndexOrThrow38);
                    String string5 = query.isNull(columnIndexOrThrow39) ? null : query.getString(columnIndexOrThrow39);
                    // The status text goes to the DAO's project-status converter even when it is
                    // null, leaving null handling to the converter.
                    ProjectStatus stringToProjectStatus = PunchDaoImpl.getProjectStatusConverter(punchDaoImpl).toProjectStatus(string5);
                    // timeZoneOffset stays a nullable Integer, so NULL becomes null rather than 0.
                    Integer valueOf2 = query.isNull(columnIndexOrThrow40) ? null : Integer.valueOf(query.getInt(columnIndexOrThrow40));
                    String string6 = query.isNull(columnIndexOrThrow41) ? null : query.getString(columnIndexOrThrow41);
                    String string7 = query.isNull(columnIndexOrThrow42) ? null : query.getString(columnIndexOrThrow42);
                    String string8 = query.isNull(columnIndexOrThrow43) ? null : query.getString(columnIndexOrThrow43);
                    String string9 = query.isNull(columnIndexOrThrow44) ? null : query.getString(columnIndexOrThrow44);
                    // isHeadOffice and isSupplier are read as primitives with no null check; 0
                    // means false and any other integer means true.
                    boolean z = query.getInt(columnIndexOrThrow45) != 0;
                    boolean z2 = query.getInt(columnIndexOrThrow46) != 0;
                    Location location;
                    // This inner test covers only the eight location columns, so a project whose
                    // location columns are all NULL gets a null location.
                    if (query.isNull(columnIndexOrThrow47) && query.isNull(columnIndexOrThrow48) && query.isNull(columnIndexOrThrow49) && query.isNull(columnIndexOrThrow50) && query.isNull(columnIndexOrThrow51) && query.isNull(columnIndexOrThrow52) && query.isNull(columnIndexOrThrow53) && query.isNull(columnIndexOrThrow54)) {
                        location = null;
                    } else {
                        // Once any location column is set, latitude and longitude are both filled
                        // from getDouble with no null check. For example, a row with only the city
                        // set still gets primitive coordinates alongside that city.
                        double d = query.getDouble(columnIndexOrThrow47);
                        double d2 = query.getDouble(columnIndexOrThrow48);
                        String string10 = query.isNull(columnIndexOrThrow49) ? null : query.getString(columnIndexOrThrow49);
                        String string11 = query.isNull(columnIndexOrThrow50) ? null : query.getString(columnIndexOrThrow50);
                        String string12 = query.isNull(columnIndexOrThrow51) ? null : query.getString(columnIndexOrThrow51);
                        Integer valueOf = query.isNull(columnIndexOrThrow52) ? null : Integer.valueOf(query.getInt(columnIndexOrThrow52));
                        // NULL stays null, 0 is false, and any other integer such as 1 is true.
                        Boolean bool = valueOf == null ? null : Boolean.valueOf(valueOf.intValue() != 0);
                        String string13 = query.isNull(columnIndexOrThrow53) ? null : query.getString(columnIndexOrThrow53);
                        Float valueOf3 = query.isNull(columnIndexOrThrow54) ? null : Float.valueOf(query.getFloat(columnIndexOrThrow54));
                        location = new Location(d, d2, string10, string11, string12, bool, string13, valueOf3);
                    }
                    // PunchProject takes the location fourth, between createdAt and the name, not
                    // in column order, so these arguments must track its constructor.
                    punchProject = new PunchProject(string, string2, string3, location, string4, stringToProjectStatus, valueOf2, string6, string7, string8, string9, z, z2);
                }
                Location location2;
                // The clock-in location is read the same way from its eight punchClockedIn columns
                // and is null only when all eight are NULL.
                if (query.isNull(columnIndexOrThrow55) && query.isNull(columnIndexOrThrow56) && query.isNull(columnIndexOrThrow57) && query.isNull(columnIndexOrThrow58) && query.isNull(columnIndexOrThrow59) && query.isNull(columnIndexOrThrow60) && query.isNull(columnIndexOrThrow61) && query.isNull(columnIndexOrThrow62)) {
                    location2 = null;
                } else {
                    double d = query.getDouble(columnIndexOrThrow55);
                    double d2 = query.getDouble(columnIndexOrThrow56);
                    String string = query.isNull(columnIndexOrThrow57) ? null : query.getString(columnIndexOrThrow57);
                    String string2 = query.isNull(columnIndexOrThrow58) ? null : query.getString(columnIndexOrThrow58);
                    String string3 = query.isNull(columnIndexOrThrow59) ? null : query.getString(columnIndexOrThrow59);
                    Integer valueOf = query.isNull(columnIndexOrThrow60) ? null : Integer.valueOf(query.getInt(columnIndexOrThrow60));
                    Boolean bool = valueOf == null ? null : Boolean.valueOf(valueOf.intValue() != 0);
                    String string4 = query.isNull(columnIndexOrThrow61) ? null : query.getString(columnIndexOrThrow61);
                    Float valueOf3 = query.isNull(columnIndexOrThrow62) ? null : Float.valueOf(query.getFloat(columnIndexOrThrow62));
                    location2 = new Location(d, d2, string, string2, string3, bool, string4, valueOf3);
                }
                Location location3;
                // The clock-out location mirrors the clock-in one over columns 63 to 70.
                if (query.isNull(columnIndexOrThrow63) && query.isNull(columnIndexOrThrow64) && query.isNull(columnIndexOrThrow65) && query.isNull(columnIndexOrThrow66) && query.isNull(columnIndexOrThrow67) && query.isNull(columnIndexOrThrow68) && query.isNull(columnIndexOrThrow69) && query.isNull(columnIndexOrThrow70)) {
                    location3 = null;
                } else {
                    double d = query.getDouble(columnIndexOrThrow63);
                    double d2 = query.getDouble(columnIndexOrThrow64);
                    String string = query.isNull(columnIndexOrThrow65) ? null : query.getString(columnIndexOrThrow65);
                    String string2 = query.isNull(columnIndexOrThrow66) ? null : query.getString(columnIndexOrThrow66);
                    String string3 = query.isNull(columnIndexOrThrow67) ? null : query.getString(columnIndexOrThrow67);
                    Integer valueOf = query.isNull(columnIndexOrThrow68) ? null : Integer.valueOf(query.getInt(columnIndexOrThrow68));
                    Boolean bool = valueOf == null ? null : Boolean.valueOf(valueOf.intValue() != 0);
                    String string4 = query.isNull(columnIndexOrThrow69) ? null : query.getString(columnIndexOrThrow69);
                    Float valueOf3 = query.isNull(columnIndexOrThrow70) ? null : Float.valueOf(query.getFloat(columnIndexOrThrow70));
                    location3 = new Location(d, d2, string, string2, string3, bool, string4, valueOf3);
                }
                MinimalProject minimalProject;
                // Either column alone is enough: previousProjectid "p1" with a NULL name gives
                // MinimalProject("p1", null).
                if (query.isNull(columnIndexOrThrow71) && query.isNull(columnIndexOrThrow72)) {
                    minimalProject = null;
                } else {
                    minimalProject = new MinimalProject(query.isNull(columnIndexOrThrow71) ? null : query.getString(columnIndexOrThrow71), query.isNull(columnIndexOrThrow72) ? null : query.getString(columnIndexOrThrow72));
                }
                // Punch starts from its no-argument constructor. Each of the 34 punch columns
                // feeds exactly one setter, and the four nested objects are attached last.
                Punch punch = new Punch();
                punch.setId(query.isNull(columnIndexOrThrow) ? null : query.getString(columnIndexOrThrow));
                punch.setCompanyId(query.isNull(columnIndexOrThrow2) ? null : query.getString(columnIndexOrThrow2));
                punch.setUserId(query.isNull(columnIndexOrThrow3) ? null : query.getString(columnIndexOrThrow3));
                punch.setProjectId(query.isNull(columnIndexOrThrow4) ? null : query.getString(columnIndexOrThrow4));
                punch.setEmployeeName(query.isNull(columnIndexOrThrow5) ? null : query.getString(columnIndexOrThrow5));
                // The nullable integer flags keep three states: NULL gives null, 0 false, anything
                // else true. This applies to employeeInApp here and later to isEdited,
                // isEditedOut, isOverlapped, isSplitted and isServerClockOut.
                Integer valueOf5 = query.isNull(columnIndexOrThrow6) ? null : Integer.valueOf(query.getInt(columnIndexOrThrow6));
                punch.setEmployeeInApp(valueOf5 == null ? null : Boolean.valueOf(valueOf5.intValue() != 0));
                punch.setEmployeeHourlyPrice(query.isNull(columnIndexOrThrow7) ? null : query.getString(columnIndexOrThrow7));
                punch.setClockedInAt(query.isNull(columnIndexOrThrow8) ? null : query.getString(columnIndexOrThrow8));
                punch.setClockedInAtOutdated(query.isNull(columnIndexOrThrow9) ? null : query.getString(columnIndexOrThrow9));
                punch.setClockedOutAt(query.isNull(columnIndexOrThrow10) ? null : query.getString(columnIndexOrThrow10));
                punch.setClockedOutAtOutdated(query.isNull(columnIndexOrThrow11) ? null : query.getString(columnIndexOrThrow11));
                Integer valueOf6 = query.isNull(columnIndexOrThrow12) ? null : Integer.valueOf(query.getInt(columnIndexOrThrow12));
                punch.setEdited(valueOf6 == null ? null : Boolean.valueOf(valueOf6.intValue() != 0));
                Integer valueOf7 = query.isNull(columnIndexOrThrow13) ? null : Integer.valueOf(query.getInt(columnIndexOrThrow13));
                punch.setEditedOut(valueOf7 == null ? null : Boolean.valueOf(valueOf7.intValue() != 0));
                // isAdded, isAuto and isAutoOut go to primitive setters with no null check, so
                // they are always true or false, with non-zero meaning true.
                punch.setAdded(query.getInt(columnIndexOrThrow14) != 0);
                // createdAtPunch and updatedAtPunch fill the plain createdAt and updatedAt
                // properties; the suffix only keeps them apart from the project's
                // createdAtPunchProject and updatedAtPunchProject.
                punch.setCreatedAt(query.isNull(columnIndexOrThrow15) ? null : query.getString(columnIndexOrThrow15));
                punch.setUpdatedAt(query.isNull(columnIndexOrThrow16) ? null : query.getString(columnIndexOrThrow16));
                punch.setClockedInAtUtc(query.isNull(columnIndexOrThrow17) ? null : query.getString(columnIndexOrThrow17));
                punch.setClockedOutAtUtc(query.isNull(columnIndexOrThrow18) ? null : query.getString(columnIndexOrThrow18));
                punch.setAuto(query.getInt(columnIndexOrThrow19) != 0);
                punch.setAutoOut(query.getInt(columnIndexOrThrow20) != 0);
                String string14 = query.isNull(columnIndexOrThrow21) ? null : query.getString(columnIndexOrThrow21);
                // The sync-type text, or null for a SQL NULL, is handed to the DAO's sync-type
                // converter, which decides what null becomes.
                punch.setPunchSyncType(PunchDaoImpl.getPunchSyncTypeConverter(punchDaoImpl).toPunchSyncType(string14));
                Integer valueOf8 = query.isNull(columnIndexOrThrow22) ? null : Integer.valueOf(query.getInt(columnIndexOrThrow22));
                punch.setOverlapped(valueOf8 == null ? null : Boolean.valueOf(valueOf8.intValue() != 0));
                // The four clock type columns are null-checked first, so stringToClockInOutType
                // only ever receives text and a NULL column leaves the type null.
                punch.setClockInType(query.isNull(columnIndexOrThrow23) ? null : PunchDaoImpl.stringToClockInOutType(punchDaoImpl, query.getString(columnIndexOrThrow23)));
                punch.setClockOutType(query.isNull(columnIndexOrThrow24) ? null : PunchDaoImpl.stringToClockInOutType(punchDaoImpl, query.getString(columnIndexOrThrow24)));
                punch.setClockInTypeLocal(query.isNull(columnIndexOrThrow25) ? null : PunchDaoImpl.stringToClockInOutType(punchDaoImpl, query.getString(columnIndexOrThrow25)));
                punch.setClockOutTypeLocal(query.isNull(columnIndexOrThrow26) ? null : PunchDaoImpl.stringToClockInOutType(punchDaoImpl, query.getString(columnIndexOrThrow26)));
                // The five by-columns work differently: the text, or null for NULL, is always
                // passed to the project converter's convert. So the value stored for a NULL column
                // is whatever convert returns for null.
                punch.setClockedInBy(PunchDaoImpl.getProjectConverter(punchDaoImpl).convert(query.isNull(columnIndexOrThrow27) ? null : query.getString(columnIndexOrThrow27)));
                punch.setClockedOutBy(PunchDaoImpl.getProjectConverter(punchDaoImpl).convert(query.isNull(columnIndexOrThrow28) ? null : query.getString(columnIndexOrThrow28)));
                punch.setEditedBy(PunchDaoImpl.getProjectConverter(punchDaoImpl).convert(query.isNull(columnIndexOrThrow29) ? null : query.getString(columnIndexOrThrow29)));
                punch.setEditedOutBy(PunchDaoImpl.getProjectConverter(punchDaoImpl).convert(query.isNull(columnIndexOrThrow30) ? null : query.getString(columnIndexOrThrow30)));
                punch.setAddedBy(PunchDaoImpl.getProjectConverter(punchDaoImpl).convert(query.isNull(columnIndexOrThrow31) ? null : query.getString(columnIndexOrThrow31)));
                punch.setSplittedPunch(query.isNull(columnIndexOrThrow32) ? null : query.getString(columnIndexOrThrow32));
                Integer valueOf9 = query.isNull(columnIndexOrThrow33) ? null : Integer.valueOf(query.getInt(columnIndexOrThrow33));
                punch.setSplitted(valueOf9 == null ? null : Boolean.valueOf(valueOf9.intValue() != 0));
                Integer valueOf10 = query.isNull(columnIndexOrThrow34) ? null : Integer.valueOf(query.getInt(columnIndexOrThrow34));
                punch.setServerClockOut(valueOf10 == null ? null : Boolean.valueOf(valueOf10.intValue() != 0));
                // The nested objects built at the top of the loop are attached here; each may be
                // null, as decided by its all-NULL test.
                punch.setProject(punchProject);
                punch.setClockedInLocation(location2);
                punch.setClockedOutLocation(location3);
                punch.setPreviousProject(minimalProject);
                arrayList.add(punch);
            }
            return arrayList;
        } finally {
            // These run whether mapping succeeds or throws. Releasing hands the statement back to
            // Room's pool, so this callable serves a single call.
            query.close();
            roomSQLiteQuery.release();
        }
    }
}
