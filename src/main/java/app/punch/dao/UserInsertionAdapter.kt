/*
 * Binds every column of one User to an insert-or-replace statement over 75 user columns. Each
 * value goes to the position of its column in createQuery, so the column list and the bind calls
 * must change together. Booleans become 1 or 0, and the role becomes its constant name. Lists and
 * the active punch become JSON text through converters fetched lazily from the owning UserDaoImpl.
 * The nested permissions, emergency and work-settings objects are flattened into their own
 * columns, and when the optional crew or work-settings object is null, all of its columns are
 * bound to NULL.
 */
package app.punch.dao

import com.solrolio.datasource.db.AppDatabase_Impl
import com.solrolio.entity.crew.UserCrew
import com.solrolio.entity.emergency.Emergency
import com.solrolio.entity.permission.CompanyPermission
import com.solrolio.entity.permission.CrewPermission
import com.solrolio.entity.permission.EmployeePermission
import com.solrolio.entity.permission.ProjectPermission
import com.solrolio.entity.permission.PunchInPermission
import com.solrolio.entity.permission.WorkLogPermission
import com.solrolio.entity.progress.UserProgress
import com.solrolio.entity.punch.Punch
import com.solrolio.entity.user.User
import com.solrolio.entity.workSettings.UnpaidBreakV2
import com.solrolio.entity.workSettings.WorkSettings
import com.solrolio.entity.workSettings.WorkingHours
import com.solrolio.enums.UserRole
import androidx.room.EntityInsertionAdapter
import androidx.sqlite.db.SupportSQLiteStatement
import kotlinx.serialization.builtins.ListSerializer
import kotlinx.serialization.builtins.serializer

class UserInsertionAdapter(val dao: UserDaoImpl, database: AppDatabase_Impl) : EntityInsertionAdapter<Any>(database) {
  /**
   * A row clashing with an existing unique key is replaced instead of failing. The column order
   * here fixes positions 1 to 75 used in bind, e.g. role is 8th and isEnabled 75th.
   */
  public override fun createQuery(): String =
      "INSERT OR REPLACE INTO `user` (`id`,`name`,`phone`,`companyId`,`companyName`,`photoURL`,`employeeInApp`,`role`,`status`,`punchInType`,`defaultPunchInType`,`progressCheckList`,`hourlyPrice`,`createdAt`,`updatedAt`,`appVersion`,`employeeCode`,`wasLoggedBefore`,`crews`,`isSelected`,`isEditable`,`deleted`,`activePunch`,`payPeriodHoursLogged`,`payPeriodEarnings`,`isPolicyNotified`,`isLocalGeofenceEnabled`,`isAutoClockInEnabled`,`isPushNotificationsEnabled`,`isLocationPermissionEnabled`,`isPhysicalActivityEnabled`,`isBatteryOptimizationEnabled`,`isPreciseLocationEnabled`,`isAlwaysAllowLocationEnabled`,`isForRetargeting`,`isDynamicPendingIntentEnabled`,`createProject`,`editProject`,`deleteProject`,`moveProject`,`viewEmployeeClockedIn`,`clockInOutEmployee`,`addClockInOut`,`editOwnClockTimes`,`editAllClockTimes`,`viewOwnEmployeeInfo`,`viewAllEmployeeInfo`,`createEmployee`,`addEmployee`,`deleteEmployee`,`editEmployee`,`promoteEmployee`,`promoteSupervisor`,`promoteManager`,`viewOwnWorkLog`,`viewAllWorkLog`,`exportOwnWorkLog`,`exportAllWorkLog`,`deleteUnpaidBreak`,`manageSubscription`,`manageUnpaidBreaks`,`manageCompanySettings`,`deleteCompany`,`createCrew`,`editCrew`,`emergencyName`,`emergencyPhone`,`settings_working_days`,`earlyBirdMode`,`afterHoursMode`,`travelTime`,`start`,`end`,`value`,`isEnabled`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)"

  /**
   * Room's adapter calls this for each entity before executing the statement. A value that is not
   * a User throws ClassCastException at the cast.
   */
  public override fun bind(statement: SupportSQLiteStatement, value: Any) {
    value as User
    // Nullable strings are bound as NULL rather than as empty text; the same check repeats for
    // each optional string column.
    if (value.id == null) {
      statement.bindNull(1)
    } else {
      statement.bindString(1, value.id)
    }
    if (value.name == null) {
      statement.bindNull(2)
    } else {
      statement.bindString(2, value.name)
    }
    if (value.phone == null) {
      statement.bindNull(3)
    } else {
      statement.bindString(3, value.phone)
    }
    if (value.companyId == null) {
      statement.bindNull(4)
    } else {
      statement.bindString(4, value.companyId)
    }
    if (value.companyName == null) {
      statement.bindNull(5)
    } else {
      statement.bindString(5, value.companyName)
    }
    if (value.photoURL == null) {
      statement.bindNull(6)
    } else {
      statement.bindString(6, value.photoURL)
    }
    // SQLite has no boolean type, so non-null flags are stored as the integers 1 and 0.
    val _tmp: Int = if (value.employeeInApp) 1 else 0
    statement.bindLong(7, _tmp.toLong())
    // Writes the exact constant name, which stringToUserRole in UserDaoImpl turns back into the
    // enum, so both lists must stay in step. A constant outside these eight throws
    // IllegalArgumentException and aborts the insert.
    val _tmp_1: String = when (value.role) {
      UserRole.OWNER -> "OWNER"
      UserRole.MANAGER -> "MANAGER"
      UserRole.SUPERVISOR -> "SUPERVISOR"
      UserRole.LABOURER -> "LABOURER"
      UserRole.NON_APP_USER -> "NON_APP_USER"
      UserRole.INVITED -> "INVITED"
      UserRole.UNASSIGNED -> "UNASSIGNED"
      UserRole.DEACTIVATED -> "DEACTIVATED"
      else -> throw IllegalArgumentException("Can't convert enum to string, unknown enum value: ${value.role}")
    }
    statement.bindString(8, _tmp_1)
    // The status text comes from UserStatusConverter, and a null result is stored as NULL.
    val _tmp_2: String? = dao.getUserStatusConverter().fromUserStatus(value.status)
    if (_tmp_2 == null) {
      statement.bindNull(9)
    } else {
      statement.bindString(9, _tmp_2)
    }
    // A null type stays NULL. Otherwise punchInTypeToString supplies the name, and it throws for
    // constants other than AUTO, MANUAL and NO_GPS.
    if (value.punchInType == null) {
      statement.bindNull(10)
    } else {
      val _tmp_3: String = dao.punchInTypeToString(value.punchInType)
      statement.bindString(10, _tmp_3)
    }
    if (value.defaultPunchInType == null) {
      statement.bindNull(11)
    } else {
      val _tmp_4: String = dao.punchInTypeToString(value.defaultPunchInType)
      statement.bindString(11, _tmp_4)
    }
    // A non-null list is encoded as a JSON array with the converter's json instance, so an empty
    // list is stored as "[]" while a null list becomes NULL. The two cases stay distinguishable in
    // the column.
    val _tmp_5: String? = value.progressCheckList?.let { dao.getUserProgressConverter().json.encodeToString(ListSerializer(UserProgress.serializer()), it) }
    if (_tmp_5 == null) statement.bindNull(12) else statement.bindString(12, _tmp_5)
    // Numeric values are stored through bindLong after toLong; the !! only repeats the null check
    // just made.
    if (value.hourlyPrice == null) {
      statement.bindNull(13)
    } else {
      statement.bindLong(13, value.hourlyPrice!!.toLong())
    }
    if (value.createdAt == null) {
      statement.bindNull(14)
    } else {
      statement.bindString(14, value.createdAt)
    }
    if (value.updatedAt == null) {
      statement.bindNull(15)
    } else {
      statement.bindString(15, value.updatedAt)
    }
    if (value.appVersion == null) {
      statement.bindNull(16)
    } else {
      statement.bindString(16, value.appVersion)
    }
    if (value.employeeCode == null) {
      statement.bindNull(17)
    } else {
      statement.bindString(17, value.employeeCode)
    }
    val _tmp_6: Int = if (value.wasLoggedBefore) 1 else 0
    statement.bindLong(18, _tmp_6.toLong())
    // Crews follow the same rule as the progress list: JSON array text when present, NULL when the
    // list is null.
    val _tmp_7: String? = value.crews?.let { dao.getUserCrewConverter().json.encodeToString(ListSerializer(UserCrew.serializer()), it) }
    if (_tmp_7 == null) statement.bindNull(19) else statement.bindString(19, _tmp_7)
    val _tmp_8: Int = if (value.isSelected) 1 else 0
    statement.bindLong(20, _tmp_8.toLong())
    val _tmp_9: Int = if (value.isEditable) 1 else 0
    statement.bindLong(21, _tmp_9.toLong())
    val _tmp_10: Int = if (value.deleted) 1 else 0
    statement.bindLong(22, _tmp_10.toLong())
    // The active punch is a single object, not a list, so it is encoded with the Punch serializer
    // alone; no active punch leaves NULL.
    val _tmp_11: String? = value.activePunch?.let { dao.getPunchConverter().json.encodeToString(Punch.serializer(), it) }
    if (_tmp_11 == null) statement.bindNull(23) else statement.bindString(23, _tmp_11)
    // Both pay-period figures become NULL when missing and integers otherwise, via toLong.
    if (value.payPeriodHoursLogged == null) {
      statement.bindNull(24)
    } else {
      statement.bindLong(24, value.payPeriodHoursLogged!!.toLong())
    }
    if (value.payPeriodEarnings == null) {
      statement.bindNull(25)
    } else {
      statement.bindLong(25, value.payPeriodEarnings!!.toLong())
    }
    val _tmp_12: Int = if (value.isPolicyNotified) 1 else 0
    statement.bindLong(26, _tmp_12.toLong())
    val _tmp_13: Int = if (value.isLocalGeofenceEnabled) 1 else 0
    statement.bindLong(27, _tmp_13.toLong())
    // Nullable flags keep three states: null gives NULL, true gives 1 and false gives 0. This
    // pattern repeats for every optional flag through position 36.
    val _tmp_14: Boolean? = value.isAutoClockInEnabled
    val _tmp_15: Int? = if (_tmp_14 == null) null else if (_tmp_14) 1 else 0
    if (_tmp_15 == null) {
      statement.bindNull(28)
    } else {
      statement.bindLong(28, _tmp_15.toLong())
    }
    val _tmp_16: Boolean? = value.isPushNotificationsEnabled
    val _tmp_17: Int? = if (_tmp_16 == null) null else if (_tmp_16) 1 else 0
    if (_tmp_17 == null) {
      statement.bindNull(29)
    } else {
      statement.bindLong(29, _tmp_17.toLong())
    }
    val _tmp_18: Boolean? = value.isLocationPermissionEnabled
    val _tmp_19: Int? = if (_tmp_18 == null) null else if (_tmp_18) 1 else 0
    if (_tmp_19 == null) {
      statement.bindNull(30)
    } else {
      statement.bindLong(30, _tmp_19.toLong())
    }
    val _tmp_20: Boolean? = value.isPhysicalActivityEnabled
    val _tmp_21: Int? = if (_tmp_20 == null) null else if (_tmp_20) 1 else 0
    if (_tmp_21 == null) {
      statement.bindNull(31)
    } else {
      statement.bindLong(31, _tmp_21.toLong())
    }
    val _tmp_22: Boolean? = value.isBatteryOptimizationEnabled
    val _tmp_23: Int? = if (_tmp_22 == null) null else if (_tmp_22) 1 else 0
    if (_tmp_23 == null) {
      statement.bindNull(32)
    } else {
      statement.bindLong(32, _tmp_23.toLong())
    }
    val _tmp_24: Boolean? = value.isPreciseLocationEnabled
    val _tmp_25: Int? = if (_tmp_24 == null) null else if (_tmp_24) 1 else 0
    if (_tmp_25 == null) {
      statement.bindNull(33)
    } else {
      statement.bindLong(33, _tmp_25.toLong())
    }
    val _tmp_26: Boolean? = value.isAlwaysAllowLocationEnabled
    val _tmp_27: Int? = if (_tmp_26 == null) null else if (_tmp_26) 1 else 0
    if (_tmp_27 == null) {
      statement.bindNull(34)
    } else {
      statement.bindLong(34, _tmp_27.toLong())
    }
    val _tmp_28: Boolean? = value.isForRetargeting
    val _tmp_29: Int? = if (_tmp_28 == null) null else if (_tmp_28) 1 else 0
    if (_tmp_29 == null) {
      statement.bindNull(35)
    } else {
      statement.bindLong(35, _tmp_29.toLong())
    }
    val _tmp_30: Boolean? = value.isDynamicPendingIntentEnabled
    val _tmp_31: Int? = if (_tmp_30 == null) null else if (_tmp_30) 1 else 0
    if (_tmp_31 == null) {
      statement.bindNull(36)
    } else {
      statement.bindLong(36, _tmp_31.toLong())
    }
    // Permissions are flattened into columns. The four project flags at positions 37 to 40 are
    // non-null, so they are always 0 or 1.
    val _tmp_32: ProjectPermission = value.permissions.projectPermission
    val _tmp_33: Int = if (_tmp_32.createProject) 1 else 0
    statement.bindLong(37, _tmp_33.toLong())
    val _tmp_34: Int = if (_tmp_32.editProject) 1 else 0
    statement.bindLong(38, _tmp_34.toLong())
    val _tmp_35: Int = if (_tmp_32.deleteProject) 1 else 0
    statement.bindLong(39, _tmp_35.toLong())
    val _tmp_36: Int = if (_tmp_32.moveProject) 1 else 0
    statement.bindLong(40, _tmp_36.toLong())
    // The clock-in permissions occupy positions 41 to 45, all non-null flags.
    val _tmp_37: PunchInPermission = value.permissions.punchIn
    val _tmp_38: Int = if (_tmp_37.viewEmployeeClockedIn) 1 else 0
    statement.bindLong(41, _tmp_38.toLong())
    val _tmp_39: Int = if (_tmp_37.clockInOutEmployee) 1 else 0
    statement.bindLong(42, _tmp_39.toLong())
    val _tmp_40: Int = if (_tmp_37.addClockInOut) 1 else 0
    statement.bindLong(43, _tmp_40.toLong())
    val _tmp_41: Int = if (_tmp_37.editOwnClockTimes) 1 else 0
    statement.bindLong(44, _tmp_41.toLong())
    val _tmp_42: Int = if (_tmp_37.editAllClockTimes) 1 else 0
    statement.bindLong(45, _tmp_42.toLong())
    // The employee permissions occupy positions 46 to 54, all non-null flags.
    val _tmp_43: EmployeePermission = value.permissions.employee
    val _tmp_44: Int = if (_tmp_43.viewOwnEmployeeInfo) 1 else 0
    statement.bindLong(46, _tmp_44.toLong())
    val _tmp_45: Int = if (_tmp_43.viewAllEmployeeInfo) 1 else 0
    statement.bindLong(47, _tmp_45.toLong())
    val _tmp_46: Int = if (_tmp_43.createEmployee) 1 else 0
    statement.bindLong(48, _tmp_46.toLong())
    val _tmp_47: Int = if (_tmp_43.addEmployee) 1 else 0
    statement.bindLong(49, _tmp_47.toLong())
    val _tmp_48: Int = if (_tmp_43.deleteEmployee) 1 else 0
    statement.bindLong(50, _tmp_48.toLong())
    val _tmp_49: Int = if (_tmp_43.editEmployee) 1 else 0
    statement.bindLong(51, _tmp_49.toLong())
    val _tmp_50: Int = if (_tmp_43.promoteEmployee) 1 else 0
    statement.bindLong(52, _tmp_50.toLong())
    val _tmp_51: Int = if (_tmp_43.promoteSupervisor) 1 else 0
    statement.bindLong(53, _tmp_51.toLong())
    val _tmp_52: Int = if (_tmp_43.promoteManager) 1 else 0
    statement.bindLong(54, _tmp_52.toLong())
    // The first two work-log flags are non-null. The export and unpaid-break flags at 57 to 59 are
    // nullable and use the three-state encoding.
    val _tmp_53: WorkLogPermission = value.permissions.workLog
    val _tmp_54: Int = if (_tmp_53.viewOwnWorkLog) 1 else 0
    statement.bindLong(55, _tmp_54.toLong())
    val _tmp_55: Int = if (_tmp_53.viewAllWorkLog) 1 else 0
    statement.bindLong(56, _tmp_55.toLong())
    val _tmp_56: Boolean? = _tmp_53.exportOwnWorkLog
    val _tmp_57: Int? = if (_tmp_56 == null) null else if (_tmp_56) 1 else 0
    if (_tmp_57 == null) {
      statement.bindNull(57)
    } else {
      statement.bindLong(57, _tmp_57.toLong())
    }
    val _tmp_58: Boolean? = _tmp_53.exportAllWorkLog
    val _tmp_59: Int? = if (_tmp_58 == null) null else if (_tmp_58) 1 else 0
    if (_tmp_59 == null) {
      statement.bindNull(58)
    } else {
      statement.bindLong(58, _tmp_59.toLong())
    }
    val _tmp_60: Boolean? = _tmp_53.deleteUnpaidBreak
    val _tmp_61: Int? = if (_tmp_60 == null) null else if (_tmp_60) 1 else 0
    if (_tmp_61 == null) {
      statement.bindNull(59)
    } else {
      statement.bindLong(59, _tmp_61.toLong())
    }
    // The company permissions occupy positions 60 to 63, all non-null flags.
    val _tmp_62: CompanyPermission = value.permissions.company
    val _tmp_63: Int = if (_tmp_62.manageSubscription) 1 else 0
    statement.bindLong(60, _tmp_63.toLong())
    val _tmp_64: Int = if (_tmp_62.manageUnpaidBreaks) 1 else 0
    statement.bindLong(61, _tmp_64.toLong())
    val _tmp_65: Int = if (_tmp_62.manageCompanySettings) 1 else 0
    statement.bindLong(62, _tmp_65.toLong())
    val _tmp_66: Int = if (_tmp_62.deleteCompany) 1 else 0
    statement.bindLong(63, _tmp_66.toLong())
    // The crew permission object itself may be missing. In that case both 64 and 65 become NULL,
    // exactly as when a present object has two null flags, so the stored row cannot tell the two
    // apart.
    val _tmp_67: CrewPermission? = value.permissions.crew
    if (_tmp_67 != null) {
      val _tmp_68: Boolean? = _tmp_67.createCrew
      val _tmp_69: Int? = if (_tmp_68 == null) null else if (_tmp_68) 1 else 0
      if (_tmp_69 == null) {
        statement.bindNull(64)
      } else {
        statement.bindLong(64, _tmp_69.toLong())
      }
      val _tmp_70: Boolean? = _tmp_67.editCrew
      val _tmp_71: Int? = if (_tmp_70 == null) null else if (_tmp_70) 1 else 0
      if (_tmp_71 == null) {
        statement.bindNull(65)
      } else {
        statement.bindLong(65, _tmp_71.toLong())
      }
    } else {
      // Both crew columns must still be bound, because every position in the statement needs a
      // value for this row.
      statement.bindNull(64)
      statement.bindNull(65)
    }
    // Emergency is a non-null object whose optional name and phone go to positions 66 and 67.
    val _tmp_72: Emergency = value.emergency
    if (_tmp_72.name == null) {
      statement.bindNull(66)
    } else {
      statement.bindString(66, _tmp_72.name!!)
    }
    if (_tmp_72.phone == null) {
      statement.bindNull(67)
    } else {
      statement.bindString(67, _tmp_72.phone!!)
    }
    // The work settings fill positions 68 to 75 when present.
    val _tmp_73: WorkSettings? = value.workSettings
    if (_tmp_73 != null) {
      // The working days are stored as JSON text, e.g. a list of 1, 2 and 3 becomes [1,2,3]; this
      // column is never NULL while settings exist.
      val _tmp_74: String = dao.getWorkingDaysConverter().json.encodeToString(ListSerializer(Int.serializer()), _tmp_73.workingDays)
      statement.bindString(68, _tmp_74)
      val _tmp_75: Int = if (_tmp_73.earlyBirdMode) 1 else 0
      statement.bindLong(69, _tmp_75.toLong())
      val _tmp_76: Int = if (_tmp_73.afterHoursMode) 1 else 0
      statement.bindLong(70, _tmp_76.toLong())
      val _tmp_77: Int = if (_tmp_73.travelTime) 1 else 0
      statement.bindLong(71, _tmp_77.toLong())
      // The start and end times of the working hours are nullable strings at positions 72 and 73.
      val _tmp_78: WorkingHours = _tmp_73.workingHours
      if (_tmp_78.start == null) {
        statement.bindNull(72)
      } else {
        statement.bindString(72, _tmp_78.start)
      }
      if (_tmp_78.end == null) {
        statement.bindNull(73)
      } else {
        statement.bindString(73, _tmp_78.end)
      }
      // The break value is a nullable number stored with bindLong, while isEnabled is a plain
      // flag.
      val _tmp_79: UnpaidBreakV2 = _tmp_73.unpaidBreak
      if (_tmp_79.value == null) {
        statement.bindNull(74)
      } else {
        statement.bindLong(74, _tmp_79.value!!.toLong())
      }
      val _tmp_80: Int = if (_tmp_79.isEnabled) 1 else 0
      statement.bindLong(75, _tmp_80.toLong())
    } else {
      // Without settings, all eight columns are NULL, including the flags that are otherwise
      // always 0 or 1.
      statement.bindNull(68)
      statement.bindNull(69)
      statement.bindNull(70)
      statement.bindNull(71)
      statement.bindNull(72)
      statement.bindNull(73)
      statement.bindNull(74)
      statement.bindNull(75)
    }
  }
}
