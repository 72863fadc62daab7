/*
 * Turns the rows of a prepared user query into a list of User entities, one per row, for a caller
 * that runs it as a Callable. call executes the query against the DAO's database and resolves
 * every needed column index once by name. It then walks the cursor and builds each User from its
 * plain columns and from nested permission, emergency and work settings groups. Role, status,
 * crew, punch, working-day and progress values are decoded through helpers and converters the DAO
 * supplies. Any failure while reading a row stops the whole call, and the cursor is closed and the
 * query released in every case, so each instance serves one call.
 */
package app.punch.dao

import androidx.room.RoomSQLiteQuery
import com.solrolio.entity.emergency.Emergency
import com.solrolio.entity.permission.CompanyPermission
import com.solrolio.entity.permission.CrewPermission
import com.solrolio.entity.permission.EmployeePermission
import com.solrolio.entity.permission.Permission
import com.solrolio.entity.permission.ProjectPermission
import com.solrolio.entity.permission.PunchInPermission
import com.solrolio.entity.permission.WorkLogPermission
import com.solrolio.entity.progress.UserProgress
import com.solrolio.entity.user.User
import com.solrolio.entity.workSettings.UnpaidBreakV2
import com.solrolio.entity.workSettings.WorkSettings
import com.solrolio.entity.workSettings.WorkingHours
import com.solrolio.enums.PunchInType
import com.solrolio.enums.UserStatus
import kotlinx.serialization.builtins.ListSerializer
import java.util.concurrent.Callable
import androidx.room.util.getColumnIndexOrThrow
import androidx.room.util.query

/**
 * Holds the DAO, which supplies the database and the value converters, and the query whose result
 * set must expose every column name requested in call, including the bare start, end, value and
 * isEnabled names.
 */
class UserQueryCallable(
    val dao: UserDaoImpl,
    val query: RoomSQLiteQuery
) : Callable<List<User>> {

    /**
     * Reads all rows into memory before returning; the list is empty when the query matches
     * nothing. Every exception raised while mapping a row propagates to the caller, and no partial
     * list is returned. Such exceptions come from a missing column, a NULL in a required field, an
     * unknown enum name or bad JSON.
     */
    override fun call(): List<User> {
        // The cursor opened here is owned by this method and is closed in the finally block below,
        // whether the mapping succeeds or throws.
        val cursor = query(dao.database, query, false)
        try {
            // Column indexes are looked up once, before the loop, so each row is read by position.
            // A name absent from the result set makes getColumnIndexOrThrow throw before any row
            // is read, so renaming a column in the query must be mirrored here.
            val idIdx = getColumnIndexOrThrow(cursor, "id")
            val nameIdx = getColumnIndexOrThrow(cursor, "name")
            val phoneIdx = getColumnIndexOrThrow(cursor, "phone")
            val companyIdIdx = getColumnIndexOrThrow(cursor, "companyId")
            val companyNameIdx = getColumnIndexOrThrow(cursor, "companyName")
            val photoUrlIdx = getColumnIndexOrThrow(cursor, "photoURL")
            val employeeInAppIdx = getColumnIndexOrThrow(cursor, "employeeInApp")
            val roleIdx = getColumnIndexOrThrow(cursor, "role")
            val statusIdx = getColumnIndexOrThrow(cursor, "status")
            val punchInTypeIdx = getColumnIndexOrThrow(cursor, "punchInType")
            val defaultPunchInTypeIdx = getColumnIndexOrThrow(cursor, "defaultPunchInType")
            val progressCheckIdx = getColumnIndexOrThrow(cursor, "progressCheckList")
            val hourlyPriceIdx = getColumnIndexOrThrow(cursor, "hourlyPrice")
            val createdAtIdx = getColumnIndexOrThrow(cursor, "createdAt")
            val updatedAtIdx = getColumnIndexOrThrow(cursor, "updatedAt")
            val appVersionIdx = getColumnIndexOrThrow(cursor, "appVersion")
            val employeeCodeIdx = getColumnIndexOrThrow(cursor, "employeeCode")
            val wasLoggedIdx = getColumnIndexOrThrow(cursor, "wasLoggedBefore")
            val crewsIdx = getColumnIndexOrThrow(cursor, "crews")
            val isSelectedIdx = getColumnIndexOrThrow(cursor, "isSelected")
            val isEditableIdx = getColumnIndexOrThrow(cursor, "isEditable")
            val deletedIdx = getColumnIndexOrThrow(cursor, "deleted")
            val punchIdx = getColumnIndexOrThrow(cursor, "activePunch")
            val hoursLoggedIdx = getColumnIndexOrThrow(cursor, "payPeriodHoursLogged")
            val earningsIdx = getColumnIndexOrThrow(cursor, "payPeriodEarnings")
            val policyNotifiedIdx = getColumnIndexOrThrow(cursor, "isPolicyNotified")
            val geofenceIdx = getColumnIndexOrThrow(cursor, "isLocalGeofenceEnabled")
            val autoClockInIdx = getColumnIndexOrThrow(cursor, "isAutoClockInEnabled")
            val pushEnabledIdx = getColumnIndexOrThrow(cursor, "isPushNotificationsEnabled")
            val locPermIdx = getColumnIndexOrThrow(cursor, "isLocationPermissionEnabled")
            val physActIdx = getColumnIndexOrThrow(cursor, "isPhysicalActivityEnabled")
            val batteryIdx = getColumnIndexOrThrow(cursor, "isBatteryOptimizationEnabled")
            val preciseLocIdx = getColumnIndexOrThrow(cursor, "isPreciseLocationEnabled")
            val alwaysAllowIdx = getColumnIndexOrThrow(cursor, "isAlwaysAllowLocationEnabled")
            val isRetargetingIdx = getColumnIndexOrThrow(cursor, "isForRetargeting")
            val dynamicPendingIntentIdx = getColumnIndexOrThrow(cursor, "isDynamicPendingIntentEnabled")

            // The permission columns come flat in the row and are regrouped below into one object
            // per area: project, punch-in, employee, work log, company and crew.
            val pCreateIdx = getColumnIndexOrThrow(cursor, "createProject")
            val pEditIdx = getColumnIndexOrThrow(cursor, "editProject")
            val pDeleteIdx = getColumnIndexOrThrow(cursor, "deleteProject")
            val pMoveIdx = getColumnIndexOrThrow(cursor, "moveProject")

            val piViewIdx = getColumnIndexOrThrow(cursor, "viewEmployeeClockedIn")
            val piClockIdx = getColumnIndexOrThrow(cursor, "clockInOutEmployee")
            val piAddIdx = getColumnIndexOrThrow(cursor, "addClockInOut")
            val piEditOwnIdx = getColumnIndexOrThrow(cursor, "editOwnClockTimes")
            val piEditAllIdx = getColumnIndexOrThrow(cursor, "editAllClockTimes")

            val eViewOwnIdx = getColumnIndexOrThrow(cursor, "viewOwnEmployeeInfo")
            val eViewAllIdx = getColumnIndexOrThrow(cursor, "viewAllEmployeeInfo")
            val eCreateIdx = getColumnIndexOrThrow(cursor, "createEmployee")
            val eAddIdx = getColumnIndexOrThrow(cursor, "addEmployee")
            val eDeleteIdx = getColumnIndexOrThrow(cursor, "deleteEmployee")
            val eEditIdx = getColumnIndexOrThrow(cursor, "editEmployee")
            val ePromoteEmpIdx = getColumnIndexOrThrow(cursor, "promoteEmployee")
            val ePromoteSupIdx = getColumnIndexOrThrow(cursor, "promoteSupervisor")
            val ePromoteManIdx = getColumnIndexOrThrow(cursor, "promoteManager")

            val wlViewOwnIdx = getColumnIndexOrThrow(cursor, "viewOwnWorkLog")
            val wlViewAllIdx = getColumnIndexOrThrow(cursor, "viewAllWorkLog")
            val wlExportOwnIdx = getColumnIndexOrThrow(cursor, "exportOwnWorkLog")
            val wlExportAllIdx = getColumnIndexOrThrow(cursor, "exportAllWorkLog")
            val wlDeleteBreakIdx = getColumnIndexOrThrow(cursor, "deleteUnpaidBreak")

            val cViewSubIdx = getColumnIndexOrThrow(cursor, "manageSubscription")
            val cManageUBIdx = getColumnIndexOrThrow(cursor, "manageUnpaidBreaks")
            val cManageSettingsIdx = getColumnIndexOrThrow(cursor, "manageCompanySettings")
            val cDeleteComIdx = getColumnIndexOrThrow(cursor, "deleteCompany")

            val cCrewCreateIdx = getColumnIndexOrThrow(cursor, "createCrew")
            val cCrewEditIdx = getColumnIndexOrThrow(cursor, "editCrew")

            val emergencyNameIdx = getColumnIndexOrThrow(cursor, "emergencyName")
            val emergencyPhoneIdx = getColumnIndexOrThrow(cursor, "emergencyPhone")

            // These eight columns feed the optional WorkSettings; whether it is built at all
            // depends on whether all of them are NULL together.
            val workingDaysIdx = getColumnIndexOrThrow(cursor, "settings_working_days")
            val earlyBirdIdx = getColumnIndexOrThrow(cursor, "earlyBirdMode")
            val afterHoursIdx = getColumnIndexOrThrow(cursor, "afterHoursMode")
            val travelTimeIdx = getColumnIndexOrThrow(cursor, "travelTime")

            // The working-hours and unpaid-break columns are looked up by the bare names start,
            // end, value and isEnabled, so the query must return them under exactly these names.
            val workingHoursStartIdx = getColumnIndexOrThrow(cursor, "start")
            val workingHoursEndIdx = getColumnIndexOrThrow(cursor, "end")

            val unpaidBreakValueIdx = getColumnIndexOrThrow(cursor, "value")
            val unpaidBreakEnabledIdx = getColumnIndexOrThrow(cursor, "isEnabled")

            // Presized to the cursor's row count so the list does not grow while rows are
            // appended.
            val result = ArrayList<User>(cursor.count)
            while (cursor.moveToNext()) {
                // Text columns are first read into nullable values. The required ones are checked
                // only when the User is built, where a NULL makes the !! throw a
                // NullPointerException and fails the whole call.
                val id = if (cursor.isNull(idIdx)) null else cursor.getString(idIdx)
                val name = if (cursor.isNull(nameIdx)) null else cursor.getString(nameIdx)
                val phone = if (cursor.isNull(phoneIdx)) null else cursor.getString(phoneIdx)
                val companyId = if (cursor.isNull(companyIdIdx)) null else cursor.getString(companyIdIdx)
                val companyName = if (cursor.isNull(companyNameIdx)) null else cursor.getString(companyNameIdx)
                val photoUrl = if (cursor.isNull(photoUrlIdx)) null else cursor.getString(photoUrlIdx)
                // Plain flags are read with getInt and no null check: 0 maps to false and any
                // other integer, such as 1 or 2, maps to true.
                val employeeInApp = cursor.getInt(employeeInAppIdx) != 0
                // The role text is passed to the DAO without a null check, so how a NULL role is
                // handled is left to stringToUserRole.
                val role = dao.stringToUserRole(cursor.getString(roleIdx))
                val statusValue = if (cursor.isNull(statusIdx)) null else cursor.getString(statusIdx)
                // A missing status is not allowed
                val status = dao.getUserStatusConverter().toUserStatus(statusValue!!)
                // The stored text must match a PunchInType name exactly: "NO_GPS" becomes
                // PunchInType.NO_GPS and NULL becomes null. Any other text, including a different
                // case such as "manual", throws IllegalArgumentException.
                val punchInType = if (cursor.isNull(punchInTypeIdx)) null else cursor.getString(punchInTypeIdx).let {
                    when (it) {
                        PunchInType.MANUAL.name -> PunchInType.MANUAL
                        PunchInType.NO_GPS.name -> PunchInType.NO_GPS
                        PunchInType.AUTO.name -> PunchInType.AUTO
                        else -> throw IllegalArgumentException("Can't convert value to enum, unknown value: $it")
                    }
                }
                // Decoded by the same rules as punchInType, so both columns accept the same three
                // names and reject everything else.
                val defaultPunchInType = if (cursor.isNull(defaultPunchInTypeIdx)) null else cursor.getString(defaultPunchInTypeIdx).let {
                    when (it) {
                        PunchInType.MANUAL.name -> PunchInType.MANUAL
                        PunchInType.NO_GPS.name -> PunchInType.NO_GPS
                        PunchInType.AUTO.name -> PunchInType.AUTO
                        else -> throw IllegalArgumentException("Can't convert value to enum, unknown value: $it")
                    }
                }
                val progressJson = if (cursor.isNull(progressCheckIdx)) null else cursor.getString(progressCheckIdx)
                val progressConverter = dao.getUserProgressConverter()
                // The progressCheckList column holds a JSON array of UserProgress, or NULL for none.
                // Malformed JSON makes kotlinx.serialization throw, which fails the whole call.
                val progressCheckList = progressJson?.let {
                    progressConverter.json.decodeFromString(ListSerializer(UserProgress.serializer()), it)
                }
                // Numeric columns keep NULL as null; hourly price is read as Int, while the two
                // pay-period totals below are read as Long.
                val hourlyPrice = if (cursor.isNull(hourlyPriceIdx)) null else cursor.getInt(hourlyPriceIdx)
                val createdAt = if (cursor.isNull(createdAtIdx)) null else cursor.getString(createdAtIdx)
                val updatedAt = if (cursor.isNull(updatedAtIdx)) null else cursor.getString(updatedAtIdx)
                val appVersion = if (cursor.isNull(appVersionIdx)) null else cursor.getString(appVersionIdx)
                val employeeCode = if (cursor.isNull(employeeCodeIdx)) null else cursor.getString(employeeCodeIdx)
                val wasLoggedBefore = cursor.getInt(wasLoggedIdx) != 0
                // The crews text, or null when the column is NULL, is handed to the DAO's crew
                // converter, which decides what a missing value becomes.
                val crews = dao.getUserCrewConverter().toCrews(if (cursor.isNull(crewsIdx)) null else cursor.getString(crewsIdx))
                val isSelected = cursor.getInt(isSelectedIdx) != 0
                val isEditable = cursor.getInt(isEditableIdx) != 0
                val deleted = cursor.getInt(deletedIdx) != 0
                // The active punch is decoded the same way through the punch converter, from its
                // text or from null.
                val activePunch = dao.getPunchConverter().toPunch(if (cursor.isNull(punchIdx)) null else cursor.getString(punchIdx))
                val payPeriodHoursLogged = if (cursor.isNull(hoursLoggedIdx)) null else cursor.getLong(hoursLoggedIdx)
                val payPeriodEarnings = if (cursor.isNull(earningsIdx)) null else cursor.getLong(earningsIdx)
                val isPolicyNotified = cursor.getInt(policyNotifiedIdx) != 0
                val isLocalGeofenceEnabled = cursor.getInt(geofenceIdx) != 0
                // These settings are three-state: NULL stays null, 0 gives false and any nonzero
                // value gives true, so an unknown state is kept apart from an explicit off.
                val isAutoClockInEnabled = if (cursor.isNull(autoClockInIdx)) null else cursor.getInt(autoClockInIdx) != 0
                val isPushNotificationsEnabled = if (cursor.isNull(pushEnabledIdx)) null else cursor.getInt(pushEnabledIdx) != 0
                val isLocationPermissionEnabled = if (cursor.isNull(locPermIdx)) null else cursor.getInt(locPermIdx) != 0
                val isPhysicalActivityEnabled = if (cursor.isNull(physActIdx)) null else cursor.getInt(physActIdx) != 0
                val isBatteryOptimizationEnabled = if (cursor.isNull(batteryIdx)) null else cursor.getInt(batteryIdx) != 0
                val isPreciseLocationEnabled = if (cursor.isNull(preciseLocIdx)) null else cursor.getInt(preciseLocIdx) != 0
                val isAlwaysAllowLocationEnabled = if (cursor.isNull(alwaysAllowIdx)) null else cursor.getInt(alwaysAllowIdx) != 0
                val isForRetargeting = if (cursor.isNull(isRetargetingIdx)) null else cursor.getInt(isRetargetingIdx) != 0
                val isDynamicPendingIntentEnabled = if (cursor.isNull(dynamicPendingIntentIdx)) null else cursor.getInt(dynamicPendingIntentIdx) != 0

                // Project, punch-in, employee and company permissions are always built. Each of
                // their flags is read without a null check, so 0 denies and any nonzero value
                // grants.
                val projectPermission = ProjectPermission(
                    cursor.getInt(pCreateIdx) != 0,
                    cursor.getInt(pEditIdx) != 0,
                    cursor.getInt(pDeleteIdx) != 0,
                    cursor.getInt(pMoveIdx) != 0,
                )
                val punchInPermission = PunchInPermission(
                    cursor.getInt(piViewIdx) != 0,
                    cursor.getInt(piClockIdx) != 0,
                    cursor.getInt(piAddIdx) != 0,
                    cursor.getInt(piEditOwnIdx) != 0,
                    cursor.getInt(piEditAllIdx) != 0,
                )
                val employeePermission = EmployeePermission(
                    cursor.getInt(eViewOwnIdx) != 0,
                    cursor.getInt(eViewAllIdx) != 0,
                    cursor.getInt(eCreateIdx) != 0,
                    cursor.getInt(eAddIdx) != 0,
                    cursor.getInt(eDeleteIdx) != 0,
                    cursor.getInt(eEditIdx) != 0,
                    cursor.getInt(ePromoteEmpIdx) != 0,
                    cursor.getInt(ePromoteSupIdx) != 0,
                    cursor.getInt(ePromoteManIdx) != 0,
                )
                // In the work log group the two view flags are plain booleans, while the export
                // and break-deletion flags keep NULL as null.
                val workLogPermission = WorkLogPermission(
                    cursor.getInt(wlViewOwnIdx) != 0,
                    cursor.getInt(wlViewAllIdx) != 0,
                    if (cursor.isNull(wlExportOwnIdx)) null else cursor.getInt(wlExportOwnIdx) != 0,
                    if (cursor.isNull(wlExportAllIdx)) null else cursor.getInt(wlExportAllIdx) != 0,
                    if (cursor.isNull(wlDeleteBreakIdx)) null else cursor.getInt(wlDeleteBreakIdx) != 0,
                )
                val companyPermission = CompanyPermission(
                    cursor.getInt(cViewSubIdx) != 0,
                    cursor.getInt(cManageUBIdx) != 0,
                    cursor.getInt(cManageSettingsIdx) != 0,
                    cursor.getInt(cDeleteComIdx) != 0,
                )
                // The crew group is null only when both columns are NULL. Otherwise it is built
                // and each NULL column becomes a null flag, so createCrew 1 with editCrew NULL
                // gives CrewPermission(true, null).
                val crewPermission = if (cursor.isNull(cCrewCreateIdx) && cursor.isNull(cCrewEditIdx)) {
                    null
                } else {
                    CrewPermission(
                        if (cursor.isNull(cCrewCreateIdx)) null else cursor.getInt(cCrewCreateIdx) != 0,
                        if (cursor.isNull(cCrewEditIdx)) null else cursor.getInt(cCrewEditIdx) != 0,
                    )
                }
                val permission = Permission(
                    projectPermission = projectPermission,
                    punchIn = punchInPermission,
                    employee = employeePermission,
                    workLog = workLogPermission,
                    company = companyPermission,
                    crew = crewPermission,
                )
                // An Emergency object is always created, even when both name and phone are NULL,
                // in which case both of its fields are null.
                val emergency = Emergency(
                    name = if (cursor.isNull(emergencyNameIdx)) null else cursor.getString(emergencyNameIdx),
                    phone = if (cursor.isNull(emergencyPhoneIdx)) null else cursor.getString(emergencyPhoneIdx),
                )
                // Work settings are dropped only when all eight columns are NULL. A single
                // non-NULL column, such as a travelTime of 0, is enough to build the full object.
                val settings = if (
                    cursor.isNull(workingDaysIdx) &&
                    cursor.isNull(earlyBirdIdx) &&
                    cursor.isNull(afterHoursIdx) &&
                    cursor.isNull(travelTimeIdx) &&
                    cursor.isNull(workingHoursStartIdx) &&
                    cursor.isNull(workingHoursEndIdx) &&
                    cursor.isNull(unpaidBreakValueIdx) &&
                    cursor.isNull(unpaidBreakEnabledIdx)
                ) {
                    null
                } else {
                    // Once built, the mode flags, travel time and break enabled flag are read with
                    // getInt and no null check. Missing working-hour bounds become empty strings,
                    // and a NULL break value stays null. With only travelTime set to 1, travelTime
                    // is true, start and end are empty strings and value is null.
                    WorkSettings(
                        workingDays = dao.getWorkingDaysConverter().toIntList(if (cursor.isNull(workingDaysIdx)) null else cursor.getString(workingDaysIdx)),
                        earlyBirdMode = cursor.getInt(earlyBirdIdx) != 0,
                        afterHoursMode = cursor.getInt(afterHoursIdx) != 0,
                        travelTime = cursor.getInt(travelTimeIdx) != 0,
                        workingHours = WorkingHours(
                            start = if (cursor.isNull(workingHoursStartIdx)) "" else cursor.getString(workingHoursStartIdx),
                            end = if (cursor.isNull(workingHoursEndIdx)) "" else cursor.getString(workingHoursEndIdx),
                        ),
                        unpaidBreak = UnpaidBreakV2(
                            value = if (cursor.isNull(unpaidBreakValueIdx)) null else cursor.getLong(unpaidBreakValueIdx),
                            isEnabled = cursor.getInt(unpaidBreakEnabledIdx) != 0,
                        ),
                    )
                }

                // The !! checks here make id, name, phone, companyId, companyName, photoURL,
                // createdAt, updatedAt and employeeCode required. A NULL in any of them throws
                // NullPointerException and aborts the call, while the remaining fields pass their
                // nullable values through.
                result.add(
                    User(
                        id = id!!,
                        name = name!!,
                        phone = phone!!,
                        companyId = companyId!!,
                        companyName = companyName!!,
                        photoURL = photoUrl!!,
                        employeeInApp = employeeInApp,
                        role = role,
                        status = status,
                        punchInType = punchInType,
                        defaultPunchInType = defaultPunchInType,
                        progressCheckList = progressCheckList,
                        permissions = permission,
                        hourlyPrice = hourlyPrice,
                        createdAt = createdAt!!,
                        updatedAt = updatedAt!!,
                        appVersion = appVersion,
                        employeeCode = employeeCode!!,
                        wasLoggedBefore = wasLoggedBefore,
                        crews = crews,
                        emergency = emergency,
                        isSelected = isSelected,
                        isEditable = isEditable,
                        deleted = deleted,
                        activePunch = activePunch,
                        payPeriodHoursLogged = payPeriodHoursLogged,
                        payPeriodEarnings = payPeriodEarnings,
                        isPolicyNotified = isPolicyNotified,
                        isLocalGeofenceEnabled = isLocalGeofenceEnabled,
                        isAutoClockInEnabled = isAutoClockInEnabled,
                        isPushNotificationsEnabled = isPushNotificationsEnabled,
                        isLocationPermissionEnabled = isLocationPermissionEnabled,
                        isPhysicalActivityEnabled = isPhysicalActivityEnabled,
                        isBatteryOptimizationEnabled = isBatteryOptimizationEnabled,
                        isPreciseLocationEnabled = isPreciseLocationEnabled,
                        isAlwaysAllowLocationEnabled = isAlwaysAllowLocationEnabled,
                        workSettings = settings,
                        isForRetargeting = isForRetargeting,
                        isDynamicPendingIntentEnabled = isDynamicPendingIntentEnabled
                    )
                )
            }
            // Rows appear in the order the cursor returned them, so any ordering comes from the
            // SQL of the query.
            return result
        } finally {
            // Closing here frees the cursor on both normal return and exception.
            cursor.close()
            // Releasing may hand the query back to Room's shared pool, where later queries can
            // reuse it, so this instance must not be called again afterwards.
            query.release()
        }
    }
}
