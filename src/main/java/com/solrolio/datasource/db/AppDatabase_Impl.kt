/*
 * Describes a local SQLite schema of seven tables (clock-in/out requests, instant punch requests,
 * punches, projects, base projects, users and per-day geo data) and connects it to Room. Room
 * calls createOpenHelper once to get a helper whose callback builds the tables on a new file,
 * checks them against expected column lists after a migration, and starts change tracking when the
 * file opens. createInvalidationTracker names the same seven tables, so observed queries hear
 * about writes. DAO implementations are built on first request and cached in volatile fields. The
 * seven table names must agree across createAllTables, dropAllTables, the tracker, validation and
 * clearAllTables.
 */
package com.solrolio.datasource.db

import androidx.room.DatabaseConfiguration
import androidx.room.InvalidationTracker
import androidx.room.RoomDatabase
import androidx.room.RoomOpenHelper
import androidx.room.migration.AutoMigrationSpec
import androidx.room.migration.Migration
import androidx.room.util.TableInfo
import androidx.room.util.dropFtsSyncTriggers
import androidx.sqlite.db.SupportSQLiteDatabase
import androidx.sqlite.db.SupportSQLiteOpenHelper
import app.punch.dao.BaseProjectDaoImpl
import app.punch.dao.ClockInOutRequestDao
import app.punch.dao.UserDao
import app.punch.dao.ClockInOutRequestDaoImpl
import app.punch.dao.GeoDayInfoDao
import app.punch.dao.GeoDayInfoDaoImpl
import app.punch.dao.InstantlyPunchRequestDao
import app.punch.dao.InstantlyPunchRequestDaoImpl
import app.punch.dao.BaseProjectDao
import app.punch.dao.ProjectDaoImpl
import app.punch.dao.PunchDao
import app.punch.dao.PunchDaoImpl
import app.punch.dao.ProjectDao
import app.punch.dao.UserDaoImpl
import app.punch.room.ClockInOutUserListConverter
import app.punch.room.GeoJsonObjectConverter
import app.punch.room.ProjectConverter
import app.punch.room.PunchIdListConverter
import app.punch.room.ProjectStatusConverter
import app.punch.room.PunchConverter
import app.punch.room.PunchSyncTypeConverter
import app.punch.room.SyncConverter
import app.punch.room.UserCrewListConverter
import app.punch.room.UserProgressListConverter
import app.punch.room.UserStatusConverter
import app.punch.room.WorkingDaysConverter
import app.punch.room.InstantlyUserListConverter

/**
 * Room reaches this subclass through AppDatabase; every DAO implementation made here gets this
 * instance as its constructor argument. As a result, the DAOs of two separate database instances
 * never share state.
 */
public class AppDatabase_Impl : AppDatabase() {
  @Volatile
  public var _clockInOutRequestDao: app.punch.dao.ClockInOutRequestDaoImpl? = null

  /**
   * The field name follows the table name instantly_add_punch_request, but it is read and written
   * only by instantlyPunchRequestDao().
   */
  @Volatile
  public var _instantlyAddPunchRequestDao: app.punch.dao.InstantlyPunchRequestDaoImpl? = null

  /**
   * Written only inside punchDao() while holding the monitor of this object.
   */
  @Volatile
  public var _punchDao: app.punch.dao.PunchDaoImpl? = null

  /**
   * Written only inside projectDao(). It is separate from _baseProjectDao even though the two
   * tables share the `_id` key layout.
   */
  @Volatile
  public var _projectDao: app.punch.dao.ProjectDaoImpl? = null

  /**
   * Written only inside baseProjectDao(), whose comments describe the lazy pattern that the other
   * six getters follow.
   */
  @Volatile
  public var _baseProjectDao: app.punch.dao.BaseProjectDaoImpl? = null

  /**
   * Written only inside userDao().
   */
  @Volatile
  public var _userDao: app.punch.dao.UserDaoImpl? = null

  /**
   * Written only inside geoDayInfoDao().
   */
  @Volatile
  public var _geoDayInfoDao: app.punch.dao.GeoDayInfoDaoImpl? = null

  /**
   * Room builds the tracker from this list of table names, and queries that a DAO observes are
   * invalidated when any of these names is written. A new entity table that is not added to this
   * list would never trigger observers.
   */
  public override fun createInvalidationTracker(): InvalidationTracker {
    // This map stays empty because the schema has no FTS tables whose content would need to be
    // tracked under a shadow name.
    val _shadowTablesMap: MutableMap<String, String> = HashMap<String, String>(0)
    // Empty because no database views are declared, so no view has to be mapped onto its
    // underlying tables.
    val _viewTables: MutableMap<String, Set<String>> = HashMap<String, Set<String>>(0)
    // These names are the exact SQL table names from createAllTables, including the mixed-case
    // geoDayInfo, and not the entity class names.
    return InvalidationTracker(this, _shadowTablesMap, _viewTables, "clock_in_out_request",
        "instantly_add_punch_request", "punch", "project", "base_project", "user", "geoDayInfo")
  }

  /**
   * Returns a helper that has not opened the file yet. RoomOpenHelper's callbacks run on the first
   * readable or writable access, and they choose among create, migrate plus validate, or plain
   * open depending on the stored schema version.
   */
  public override fun createOpenHelper(config: DatabaseConfiguration): SupportSQLiteOpenHelper {
    // The 48 passed to Delegate is the schema version. When a file with a lower version opens,
    // Room runs the migrations from the builder, or falls back to dropAllTables followed by
    // createAllTables if destructive fallback is allowed.
    val _openCallback: RoomOpenHelper = RoomOpenHelper(config, object : RoomOpenHelper.Delegate(48) {
      // Runs on a brand-new file, and again after dropAllTables during a destructive fallback. IF
      // NOT EXISTS keeps a rerun from failing on tables that already exist.
      public override fun createAllTables(db: SupportSQLiteDatabase) {
        // The key is an INTEGER PRIMARY KEY AUTOINCREMENT, so SQLite assigns increasing row ids
        // and never reuses the ids of deleted rows. Most columns after `isAutoOut` accept NULL.
        db.execSQL("CREATE TABLE IF NOT EXISTS `clock_in_out_request` (`clockInOutRequestID` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `dbPunchIdList` TEXT NOT NULL, `punchSyncType` TEXT, `companyId` TEXT NOT NULL, `projectId` TEXT NOT NULL, `users` TEXT NOT NULL, `note` TEXT NOT NULL, `isAuto` INTEGER NOT NULL, `isAutoOut` INTEGER NOT NULL, `clockedInAt` TEXT, `clockedOutAt` TEXT, `latitude` REAL, `longitude` REAL, `stateProvince` TEXT, `city` TEXT, `address` TEXT, `isOutside` INTEGER, `timeZone` TEXT, `radius` REAL)")
        // The same eight location columns (latitude through radius) appear twice, once with the
        // instantlyClockedIn prefix and once with the instantlyClockedOut prefix. That gives 6
        // leading columns plus 16 location columns, 22 in all.
        db.execSQL("CREATE TABLE IF NOT EXISTS `instantly_add_punch_request` (`instantlyAddPunchRequestID` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `dbPunchIdList` TEXT NOT NULL, `companyId` TEXT NOT NULL, `note` TEXT NOT NULL, `projectId` TEXT NOT NULL, `users` TEXT NOT NULL, `instantlyClockedInlatitude` REAL, `instantlyClockedInlongitude` REAL, `instantlyClockedInstateProvince` TEXT, `instantlyClockedIncity` TEXT, `instantlyClockedInaddress` TEXT, `instantlyClockedInisOutside` INTEGER, `instantlyClockedIntimeZone` TEXT, `instantlyClockedInradius` REAL, `instantlyClockedOutlatitude` REAL, `instantlyClockedOutlongitude` REAL, `instantlyClockedOutstateProvince` TEXT, `instantlyClockedOutcity` TEXT, `instantlyClockedOutaddress` TEXT, `instantlyClockedOutisOutside` INTEGER, `instantlyClockedOuttimeZone` TEXT, `instantlyClockedOutradius` REAL)")
        // Uses a TEXT primary key `id`, so rows come from callers with their own ids rather than
        // auto-assigned numbers. The eight location columns repeat under the punchProject,
        // punchClockedIn and punchClockedOut prefixes, which is part of why the table has 72
        // columns.
        db.execSQL("CREATE TABLE IF NOT EXISTS `punch` (`id` TEXT NOT NULL, `companyId` TEXT, `userId` TEXT, `projectId` TEXT, `employeeName` TEXT, `employeeInApp` INTEGER, `employeeHourlyPrice` TEXT, `clockedInAt` TEXT, `clockedInAtOutdated` TEXT, `clockedOutAt` TEXT, `clockedOutAtOutdated` TEXT, `isEdited` INTEGER, `isEditedOut` INTEGER, `isAdded` INTEGER NOT NULL, `createdAtPunch` TEXT, `updatedAtPunch` TEXT, `clockedInAtUtc` TEXT, `clockedOutAtUtc` TEXT, `isAuto` INTEGER NOT NULL, `isAutoOut` INTEGER NOT NULL, `punchSyncType` TEXT, `isOverlapped` INTEGER, `clockInType` TEXT, `clockOutType` TEXT, `clockInTypeLocal` TEXT, `clockOutTypeLocal` TEXT, `clockedInBy` TEXT, `clockedOutBy` TEXT, `editedBy` TEXT, `editedOutBy` TEXT, `addedBy` TEXT, `splittedPunch` TEXT, `isSplitted` INTEGER, `isServerClockOut` INTEGER, `_id` TEXT, `company` TEXT, `createdAtPunchProject` TEXT, `nameProject` TEXT, `status` TEXT, `timeZoneOffset` INTEGER, `updatedAtPunchProject` TEXT, `startedDate` TEXT, `completedDate` TEXT, `archivedDate` TEXT, `isHeadOffice` INTEGER, `isSupplier` INTEGER, `punchProjectlatitude` REAL, `punchProjectlongitude` REAL, `punchProjectstateProvince` TEXT, `punchProjectcity` TEXT, `punchProjectaddress` TEXT, `punchProjectisOutside` INTEGER, `punchProjecttimeZone` TEXT, `punchProjectradius` REAL, `punchClockedInlatitude` REAL, `punchClockedInlongitude` REAL, `punchClockedInstateProvince` TEXT, `punchClockedIncity` TEXT, `punchClockedInaddress` TEXT, `punchClockedInisOutside` INTEGER, `punchClockedIntimeZone` TEXT, `punchClockedInradius` REAL, `punchClockedOutlatitude` REAL, `punchClockedOutlongitude` REAL, `punchClockedOutstateProvince` TEXT, `punchClockedOutcity` TEXT, `punchClockedOutaddress` TEXT, `punchClockedOutisOutside` INTEGER, `punchClockedOuttimeZone` TEXT, `punchClockedOutradius` REAL, `previousProjectid` TEXT, `previousProjectname` TEXT, PRIMARY KEY(`id`))")
        // Three columns hold BLOB values marked NOT NULL (assignedEmployees, activeUsers,
        // availableUsers), and onValidateSchema expects BLOB for each of them. Here latitude
        // through address are NOT NULL, while the same columns in the punch-related tables accept
        // NULL.
        db.execSQL("CREATE TABLE IF NOT EXISTS `project` (`_id` TEXT NOT NULL, `name` TEXT NOT NULL, `status` TEXT NOT NULL, `startedDate` TEXT, `completedDate` TEXT, `archivedDate` TEXT, `createdAt` TEXT NOT NULL, `updatedAt` TEXT NOT NULL, `isExpired` INTEGER, `deleted` INTEGER NOT NULL, `jobCode` TEXT, `assignedEmployees` BLOB NOT NULL, `budgetedHours` INTEGER NOT NULL, `budgetedCost` INTEGER NOT NULL, `totalPunchDuration` INTEGER NOT NULL, `actualCost` REAL NOT NULL, `projectFirstPunchDate` TEXT, `projectLastPunchDate` TEXT, `hasActivePunch` INTEGER NOT NULL, `unpaidBreakDuration` INTEGER NOT NULL, `refId` TEXT, `isHeadOffice` INTEGER NOT NULL, `isSupplier` INTEGER NOT NULL, `isHeadOfficeStartDayClockInEnabled` INTEGER NOT NULL, `isHeadOfficeEndDayClockOutEnabled` INTEGER NOT NULL, `isOnlyAssignedEmployeesClockIn` INTEGER NOT NULL, `isAutoClockInDisabled` INTEGER NOT NULL, `latitude` REAL NOT NULL, `longitude` REAL NOT NULL, `stateProvince` TEXT NOT NULL, `city` TEXT NOT NULL, `address` TEXT NOT NULL, `isOutside` INTEGER, `timeZone` TEXT, `radius` REAL, `activeUsers` BLOB NOT NULL, `availableUsers` BLOB NOT NULL, PRIMARY KEY(`_id`))")
        // Contains the 11 columns that project also has (_id, name, status and the eight location
        // columns), with the same NOT NULL rules. It is still a separate table, and rows are not
        // shared with project.
        db.execSQL("CREATE TABLE IF NOT EXISTS `base_project` (`_id` TEXT NOT NULL, `name` TEXT NOT NULL, `status` TEXT NOT NULL, `latitude` REAL NOT NULL, `longitude` REAL NOT NULL, `stateProvince` TEXT NOT NULL, `city` TEXT NOT NULL, `address` TEXT NOT NULL, `isOutside` INTEGER, `timeZone` TEXT, `radius` REAL, PRIMARY KEY(`_id`))")
        // Most permission flags such as createProject and editProject are INTEGER NOT NULL, so an
        // insert that leaves one of them null fails the constraint. Some later flags, such as
        // exportOwnWorkLog and createCrew, accept NULL.
        db.execSQL("CREATE TABLE IF NOT EXISTS `user` (`id` TEXT NOT NULL, `name` TEXT NOT NULL, `phone` TEXT NOT NULL, `companyId` TEXT NOT NULL, `companyName` TEXT NOT NULL, `photoURL` TEXT NOT NULL, `employeeInApp` INTEGER NOT NULL, `role` TEXT NOT NULL, `status` TEXT NOT NULL, `punchInType` TEXT, `defaultPunchInType` TEXT, `progressCheckList` TEXT, `hourlyPrice` INTEGER, `createdAt` TEXT NOT NULL, `updatedAt` TEXT NOT NULL, `appVersion` TEXT, `employeeCode` TEXT NOT NULL, `wasLoggedBefore` INTEGER NOT NULL, `crews` TEXT, `isSelected` INTEGER NOT NULL, `isEditable` INTEGER NOT NULL, `deleted` INTEGER NOT NULL, `activePunch` TEXT, `payPeriodHoursLogged` INTEGER, `payPeriodEarnings` INTEGER, `isPolicyNotified` INTEGER NOT NULL, `isLocalGeofenceEnabled` INTEGER NOT NULL, `isAutoClockInEnabled` INTEGER, `isPushNotificationsEnabled` INTEGER, `isLocationPermissionEnabled` INTEGER, `isPhysicalActivityEnabled` INTEGER, `isBatteryOptimizationEnabled` INTEGER, `isPreciseLocationEnabled` INTEGER, `isAlwaysAllowLocationEnabled` INTEGER, `isForRetargeting` INTEGER, `isDynamicPendingIntentEnabled` INTEGER, `createProject` INTEGER NOT NULL, `editProject` INTEGER NOT NULL, `deleteProject` INTEGER NOT NULL, `moveProject` INTEGER NOT NULL, `viewEmployeeClockedIn` INTEGER NOT NULL, `clockInOutEmployee` INTEGER NOT NULL, `addClockInOut` INTEGER NOT NULL, `editOwnClockTimes` INTEGER NOT NULL, `editAllClockTimes` INTEGER NOT NULL, `viewOwnEmployeeInfo` INTEGER NOT NULL, `viewAllEmployeeInfo` INTEGER NOT NULL, `createEmployee` INTEGER NOT NULL, `addEmployee` INTEGER NOT NULL, `deleteEmployee` INTEGER NOT NULL, `editEmployee` INTEGER NOT NULL, `promoteEmployee` INTEGER NOT NULL, `promoteSupervisor` INTEGER NOT NULL, `promoteManager` INTEGER NOT NULL, `viewOwnWorkLog` INTEGER NOT NULL, `viewAllWorkLog` INTEGER NOT NULL, `exportOwnWorkLog` INTEGER, `exportAllWorkLog` INTEGER, `deleteUnpaidBreak` INTEGER, `manageSubscription` INTEGER NOT NULL, `manageUnpaidBreaks` INTEGER NOT NULL, `manageCompanySettings` INTEGER NOT NULL, `deleteCompany` INTEGER NOT NULL, `createCrew` INTEGER, `editCrew` INTEGER, `emergencyName` TEXT, `emergencyPhone` TEXT, `settings_working_days` TEXT, `earlyBirdMode` INTEGER, `afterHoursMode` INTEGER, `travelTime` INTEGER, `start` TEXT, `end` TEXT, `value` INTEGER, `isEnabled` INTEGER, PRIMARY KEY(`id`))")
        // Every column is NOT NULL, and `id` is a TEXT key.
        db.execSQL("CREATE TABLE IF NOT EXISTS `geoDayInfo` (`id` TEXT NOT NULL, `date` TEXT NOT NULL, `geoJsonObject` TEXT NOT NULL, `updatedAt` TEXT NOT NULL, PRIMARY KEY(`id`))")
        // Room keeps its own bookkeeping table next to the app tables. It holds one row whose
        // identity hash is compared with the expected hash each time the file opens.
        db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)")
        // INSERT OR REPLACE writes the single row again instead of adding a second one. This hash
        // has to equal the first hash passed to RoomOpenHelper below, or opening the file reports
        // a schema mismatch.
        db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, 'ffc442106aadc02cb1c1a50e7d45a0e3')")
      }

      // Used only on the destructive path, where every app table and its data are dropped before
      // createAllTables rebuilds them. room_master_table is not dropped here.
      public override fun dropAllTables(db: SupportSQLiteDatabase) {
        // The drop list has to name the same seven tables as createAllTables. A table left out
        // would survive the reset, and the CREATE IF NOT EXISTS that follows would leave its old
        // layout in place.
        db.execSQL("DROP TABLE IF EXISTS `clock_in_out_request`")
        db.execSQL("DROP TABLE IF EXISTS `instantly_add_punch_request`")
        db.execSQL("DROP TABLE IF EXISTS `punch`")
        db.execSQL("DROP TABLE IF EXISTS `project`")
        db.execSQL("DROP TABLE IF EXISTS `base_project`")
        db.execSQL("DROP TABLE IF EXISTS `user`")
        db.execSQL("DROP TABLE IF EXISTS `geoDayInfo`")
        // mCallbacks holds the callbacks registered on the builder and is null when none were
        // added, which is why each loop below checks it first.
        val _callbacks: List<RoomDatabase.Callback>? = mCallbacks
        // Callbacks hear about the destructive migration only after all tables are already
        // dropped.
        if (_callbacks != null) {
          for (_callback: RoomDatabase.Callback in _callbacks) {
            _callback.onDestructiveMigration(db)
          }
        }
      }

      // Runs after createAllTables on a new file, so registered callbacks can seed rows into
      // tables that already exist.
      public override fun onCreate(db: SupportSQLiteDatabase) {
        val _callbacks: List<RoomDatabase.Callback>? = mCallbacks
        if (_callbacks != null) {
          for (_callback: RoomDatabase.Callback in _callbacks) {
            _callback.onCreate(db)
          }
        }
      }

      // Runs on every open, after any create or migration has finished.
      public override fun onOpen(db: SupportSQLiteDatabase) {
        // mDatabase is set before tracker initialisation and before the user callbacks run,
        // because both of those can touch the database through this instance.
        mDatabase = db
        // Sets up Room's change-tracking state on this connection. Observers of the tables listed
        // in createInvalidationTracker depend on this step happening before the first write.
        internalInitInvalidationTracker(db)
        // User onOpen callbacks run last, so they see a fully initialised tracker.
        val _callbacks: List<RoomDatabase.Callback>? = mCallbacks
        if (_callbacks != null) {
          for (_callback: RoomDatabase.Callback in _callbacks) {
            _callback.onOpen(db)
          }
        }
      }

      // Runs before migrations are applied to an existing file.
      public override fun onPreMigrate(db: SupportSQLiteDatabase) {
        // Removes any FTS sync triggers so that migrations can alter tables freely. This schema
        // registers no FTS shadow tables in createInvalidationTracker.
        dropFtsSyncTriggers(db)
      }

      // After a migration, compares each table's expected columns with what TableInfo.read finds
      // in the file, in this order: clock_in_out_request, instantly_add_punch_request, punch,
      // project, base_project, user, geoDayInfo. It returns at the first mismatch, so the error
      // names only that table, and later tables go unchecked.
      public override fun onValidateSchema(db: SupportSQLiteDatabase): RoomOpenHelper.ValidationResult {
        // The initial capacity of 19 matches the 19 columns put into the map below. It only sets a
        // starting size, so a wrong number would not change the result.
        val _columnsClockInOutRequest: HashMap<String, TableInfo.Column> = HashMap<String, TableInfo.Column>(19)
        // The Column arguments are name, declared type, notNull, primary-key position (1 for the
        // only key column, 0 for the others), default value (null here) and origin. The type and
        // notNull values have to mirror the CREATE TABLE text in createAllTables.
        _columnsClockInOutRequest.put("clockInOutRequestID", TableInfo.Column("clockInOutRequestID", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY))
        // dbPunchIdList is expected to be NOT NULL here because the CREATE statement declares it
        // NOT NULL. If one of the two changes without the other, validation fails.
        _columnsClockInOutRequest.put("dbPunchIdList", TableInfo.Column("dbPunchIdList", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        // The punchSyncType column in this table accepts NULL, so notNull is false.
        _columnsClockInOutRequest.put("punchSyncType", TableInfo.Column("punchSyncType", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsClockInOutRequest.put("companyId", TableInfo.Column("companyId", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsClockInOutRequest.put("projectId", TableInfo.Column("projectId", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsClockInOutRequest.put("users", TableInfo.Column("users", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsClockInOutRequest.put("note", TableInfo.Column("note", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsClockInOutRequest.put("isAuto", TableInfo.Column("isAuto", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsClockInOutRequest.put("isAutoOut", TableInfo.Column("isAutoOut", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsClockInOutRequest.put("clockedInAt", TableInfo.Column("clockedInAt", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsClockInOutRequest.put("clockedOutAt", TableInfo.Column("clockedOutAt", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsClockInOutRequest.put("latitude", TableInfo.Column("latitude", "REAL", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsClockInOutRequest.put("longitude", TableInfo.Column("longitude", "REAL", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsClockInOutRequest.put("stateProvince", TableInfo.Column("stateProvince", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsClockInOutRequest.put("city", TableInfo.Column("city", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsClockInOutRequest.put("address", TableInfo.Column("address", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsClockInOutRequest.put("isOutside", TableInfo.Column("isOutside", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsClockInOutRequest.put("timeZone", TableInfo.Column("timeZone", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsClockInOutRequest.put("radius", TableInfo.Column("radius", "REAL", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        // No foreign keys are declared, so the expected set is empty. An existing file that had
        // foreign keys on this table would fail the comparison.
        val _foreignKeysClockInOutRequest: HashSet<TableInfo.ForeignKey> = HashSet<TableInfo.ForeignKey>(0)
        // No indices are expected. Adding an @Index to the entity would need a matching entry here
        // and in createAllTables.
        val _indicesClockInOutRequest: HashSet<TableInfo.Index> = HashSet<TableInfo.Index>(0)
        // The expected description is assembled from the three collections built above.
        val _infoClockInOutRequest: TableInfo = TableInfo("clock_in_out_request", _columnsClockInOutRequest, _foreignKeysClockInOutRequest, _indicesClockInOutRequest)
        val _existingClockInOutRequest: TableInfo = TableInfo.read(db, "clock_in_out_request")
        if (!_infoClockInOutRequest.equals(_existingClockInOutRequest)) {
          // A false result makes RoomOpenHelper raise an error that carries this text, with the
          // expected table description followed by the one actually found.
          return RoomOpenHelper.ValidationResult(false, """
              |clock_in_out_request(com.solrolio.entity.request.clockInOut.ClockInOutRequest).
              | Expected:
              |""".trimMargin() + _infoClockInOutRequest + """
              |
              | Found:
              |""".trimMargin() + _existingClockInOutRequest)
        }
        // The capacity of 22 equals the 6 leading columns plus two groups of 8 location columns.
        val _columnsInstantlyAddPunchRequest: HashMap<String, TableInfo.Column> = HashMap<String, TableInfo.Column>(22)
        // The second request table also uses an INTEGER key at position 1, and it is NOT NULL.
        _columnsInstantlyAddPunchRequest.put("instantlyAddPunchRequestID", TableInfo.Column("instantlyAddPunchRequestID", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsInstantlyAddPunchRequest.put("dbPunchIdList", TableInfo.Column("dbPunchIdList", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsInstantlyAddPunchRequest.put("companyId", TableInfo.Column("companyId", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsInstantlyAddPunchRequest.put("note", TableInfo.Column("note", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsInstantlyAddPunchRequest.put("projectId", TableInfo.Column("projectId", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsInstantlyAddPunchRequest.put("users", TableInfo.Column("users", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        // The eight instantlyClockedIn columns that start here all accept NULL, as do the eight
        // instantlyClockedOut columns after them.
        _columnsInstantlyAddPunchRequest.put("instantlyClockedInlatitude", TableInfo.Column("instantlyClockedInlatitude", "REAL", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsInstantlyAddPunchRequest.put("instantlyClockedInlongitude", TableInfo.Column("instantlyClockedInlongitude", "REAL", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsInstantlyAddPunchRequest.put("instantlyClockedInstateProvince", TableInfo.Column("instantlyClockedInstateProvince", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsInstantlyAddPunchRequest.put("instantlyClockedIncity", TableInfo.Column("instantlyClockedIncity", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsInstantlyAddPunchRequest.put("instantlyClockedInaddress", TableInfo.Column("instantlyClockedInaddress", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsInstantlyAddPunchRequest.put("instantlyClockedInisOutside", TableInfo.Column("instantlyClockedInisOutside", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsInstantlyAddPunchRequest.put("instantlyClockedIntimeZone", TableInfo.Column("instantlyClockedIntimeZone", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsInstantlyAddPunchRequest.put("instantlyClockedInradius", TableInfo.Column("instantlyClockedInradius", "REAL", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        // The clocked-out location group starts here, in the same column order as the clocked-in
        // group above.
        _columnsInstantlyAddPunchRequest.put("instantlyClockedOutlatitude", TableInfo.Column("instantlyClockedOutlatitude", "REAL", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsInstantlyAddPunchRequest.put("instantlyClockedOutlongitude", TableInfo.Column("instantlyClockedOutlongitude", "REAL", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsInstantlyAddPunchRequest.put("instantlyClockedOutstateProvince", TableInfo.Column("instantlyClockedOutstateProvince", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsInstantlyAddPunchRequest.put("instantlyClockedOutcity", TableInfo.Column("instantlyClockedOutcity", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsInstantlyAddPunchRequest.put("instantlyClockedOutaddress", TableInfo.Column("instantlyClockedOutaddress", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsInstantlyAddPunchRequest.put("instantlyClockedOutisOutside", TableInfo.Column("instantlyClockedOutisOutside", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsInstantlyAddPunchRequest.put("instantlyClockedOuttimeZone", TableInfo.Column("instantlyClockedOuttimeZone", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsInstantlyAddPunchRequest.put("instantlyClockedOutradius", TableInfo.Column("instantlyClockedOutradius", "REAL", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        val _foreignKeysInstantlyAddPunchRequest: HashSet<TableInfo.ForeignKey> = HashSet<TableInfo.ForeignKey>(0)
        val _indicesInstantlyAddPunchRequest: HashSet<TableInfo.Index> = HashSet<TableInfo.Index>(0)
        // The name string has to match the SQL table name exactly, including underscores.
        val _infoInstantlyAddPunchRequest: TableInfo = TableInfo("instantly_add_punch_request", _columnsInstantlyAddPunchRequest, _foreignKeysInstantlyAddPunchRequest, _indicesInstantlyAddPunchRequest)
        val _existingInstantlyAddPunchRequest: TableInfo = TableInfo.read(db, "instantly_add_punch_request")
        // This check is reached only if clock_in_out_request already matched.
        if (!_infoInstantlyAddPunchRequest.equals(_existingInstantlyAddPunchRequest)) {
          return RoomOpenHelper.ValidationResult(false, """
              |instantly_add_punch_request(com.solrolio.entity.request.instantly.InstantlyAddPunchRequest).
              | Expected:
              |""".trimMargin() + _infoInstantlyAddPunchRequest + """
              |
              | Found:
              |""".trimMargin() + _existingInstantlyAddPunchRequest)
        }
        // The punch table is the widest after user, with a capacity of 72 for 72 columns.
        val _columnsPunch: HashMap<String, TableInfo.Column> = HashMap<String, TableInfo.Column>(72)
        // The TEXT key `id` is the only column at primary-key position 1. The `_id` column further
        // down is an ordinary nullable column in this table.
        _columnsPunch.put("id", TableInfo.Column("id", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsPunch.put("companyId", TableInfo.Column("companyId", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsPunch.put("userId", TableInfo.Column("userId", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsPunch.put("projectId", TableInfo.Column("projectId", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsPunch.put("employeeName", TableInfo.Column("employeeName", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsPunch.put("employeeInApp", TableInfo.Column("employeeInApp", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsPunch.put("employeeHourlyPrice", TableInfo.Column("employeeHourlyPrice", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsPunch.put("clockedInAt", TableInfo.Column("clockedInAt", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsPunch.put("clockedInAtOutdated", TableInfo.Column("clockedInAtOutdated", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsPunch.put("clockedOutAt", TableInfo.Column("clockedOutAt", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsPunch.put("clockedOutAtOutdated", TableInfo.Column("clockedOutAtOutdated", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsPunch.put("isEdited", TableInfo.Column("isEdited", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsPunch.put("isEditedOut", TableInfo.Column("isEditedOut", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        // isAdded, isAuto and isAutoOut are the only NOT NULL columns besides the key, which is
        // consistent with the CREATE statement.
        _columnsPunch.put("isAdded", TableInfo.Column("isAdded", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsPunch.put("createdAtPunch", TableInfo.Column("createdAtPunch", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsPunch.put("updatedAtPunch", TableInfo.Column("updatedAtPunch", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsPunch.put("clockedInAtUtc", TableInfo.Column("clockedInAtUtc", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsPunch.put("clockedOutAtUtc", TableInfo.Column("clockedOutAtUtc", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsPunch.put("isAuto", TableInfo.Column("isAuto", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsPunch.put("isAutoOut", TableInfo.Column("isAutoOut", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsPunch.put("punchSyncType", TableInfo.Column("punchSyncType", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsPunch.put("isOverlapped", TableInfo.Column("isOverlapped", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsPunch.put("clockInType", TableInfo.Column("clockInType", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsPunch.put("clockOutType", TableInfo.Column("clockOutType", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsPunch.put("clockInTypeLocal", TableInfo.Column("clockInTypeLocal", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsPunch.put("clockOutTypeLocal", TableInfo.Column("clockOutTypeLocal", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsPunch.put("clockedInBy", TableInfo.Column("clockedInBy", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsPunch.put("clockedOutBy", TableInfo.Column("clockedOutBy", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsPunch.put("editedBy", TableInfo.Column("editedBy", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsPunch.put("editedOutBy", TableInfo.Column("editedOutBy", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsPunch.put("addedBy", TableInfo.Column("addedBy", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsPunch.put("splittedPunch", TableInfo.Column("splittedPunch", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsPunch.put("isSplitted", TableInfo.Column("isSplitted", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsPunch.put("isServerClockOut", TableInfo.Column("isServerClockOut", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        // From `_id` through isSupplier, these columns reuse names that also appear in the project
        // table, but here every one of them accepts NULL.
        _columnsPunch.put("_id", TableInfo.Column("_id", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsPunch.put("company", TableInfo.Column("company", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsPunch.put("createdAtPunchProject", TableInfo.Column("createdAtPunchProject", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsPunch.put("nameProject", TableInfo.Column("nameProject", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsPunch.put("status", TableInfo.Column("status", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsPunch.put("timeZoneOffset", TableInfo.Column("timeZoneOffset", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsPunch.put("updatedAtPunchProject", TableInfo.Column("updatedAtPunchProject", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsPunch.put("startedDate", TableInfo.Column("startedDate", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsPunch.put("completedDate", TableInfo.Column("completedDate", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsPunch.put("archivedDate", TableInfo.Column("archivedDate", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsPunch.put("isHeadOffice", TableInfo.Column("isHeadOffice", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsPunch.put("isSupplier", TableInfo.Column("isSupplier", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        // The first of three groups of eight location columns. The punchProject prefix marks this
        // group apart from the clocked-in and clocked-out groups that follow.
        _columnsPunch.put("punchProjectlatitude", TableInfo.Column("punchProjectlatitude", "REAL", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsPunch.put("punchProjectlongitude", TableInfo.Column("punchProjectlongitude", "REAL", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsPunch.put("punchProjectstateProvince", TableInfo.Column("punchProjectstateProvince", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsPunch.put("punchProjectcity", TableInfo.Column("punchProjectcity", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsPunch.put("punchProjectaddress", TableInfo.Column("punchProjectaddress", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsPunch.put("punchProjectisOutside", TableInfo.Column("punchProjectisOutside", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsPunch.put("punchProjecttimeZone", TableInfo.Column("punchProjecttimeZone", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsPunch.put("punchProjectradius", TableInfo.Column("punchProjectradius", "REAL", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        // The clocked-in location group, with the same eight fields in the same order.
        _columnsPunch.put("punchClockedInlatitude", TableInfo.Column("punchClockedInlatitude", "REAL", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsPunch.put("punchClockedInlongitude", TableInfo.Column("punchClockedInlongitude", "REAL", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsPunch.put("punchClockedInstateProvince", TableInfo.Column("punchClockedInstateProvince", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsPunch.put("punchClockedIncity", TableInfo.Column("punchClockedIncity", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsPunch.put("punchClockedInaddress", TableInfo.Column("punchClockedInaddress", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsPunch.put("punchClockedInisOutside", TableInfo.Column("punchClockedInisOutside", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsPunch.put("punchClockedIntimeZone", TableInfo.Column("punchClockedIntimeZone", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsPunch.put("punchClockedInradius", TableInfo.Column("punchClockedInradius", "REAL", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        // The clocked-out location group, the last of the three.
        _columnsPunch.put("punchClockedOutlatitude", TableInfo.Column("punchClockedOutlatitude", "REAL", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsPunch.put("punchClockedOutlongitude", TableInfo.Column("punchClockedOutlongitude", "REAL", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsPunch.put("punchClockedOutstateProvince", TableInfo.Column("punchClockedOutstateProvince", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsPunch.put("punchClockedOutcity", TableInfo.Column("punchClockedOutcity", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsPunch.put("punchClockedOutaddress", TableInfo.Column("punchClockedOutaddress", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsPunch.put("punchClockedOutisOutside", TableInfo.Column("punchClockedOutisOutside", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsPunch.put("punchClockedOuttimeZone", TableInfo.Column("punchClockedOuttimeZone", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsPunch.put("punchClockedOutradius", TableInfo.Column("punchClockedOutradius", "REAL", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        // The two previousProject columns close the 72-column list.
        _columnsPunch.put("previousProjectid", TableInfo.Column("previousProjectid", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsPunch.put("previousProjectname", TableInfo.Column("previousProjectname", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        val _foreignKeysPunch: HashSet<TableInfo.ForeignKey> = HashSet<TableInfo.ForeignKey>(0)
        val _indicesPunch: HashSet<TableInfo.Index> = HashSet<TableInfo.Index>(0)
        val _infoPunch: TableInfo = TableInfo("punch", _columnsPunch, _foreignKeysPunch, _indicesPunch)
        val _existingPunch: TableInfo = TableInfo.read(db, "punch")
        // Reached only when both request tables matched.
        if (!_infoPunch.equals(_existingPunch)) {
          return RoomOpenHelper.ValidationResult(false, """
              |punch(com.solrolio.entity.punch.Punch).
              | Expected:
              |""".trimMargin() + _infoPunch + """
              |
              | Found:
              |""".trimMargin() + _existingPunch)
        }
        // The capacity of 37 equals the 37 project columns below.
        val _columnsProject: HashMap<String, TableInfo.Column> = HashMap<String, TableInfo.Column>(37)
        _columnsProject.put("_id", TableInfo.Column("_id", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsProject.put("name", TableInfo.Column("name", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsProject.put("status", TableInfo.Column("status", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsProject.put("startedDate", TableInfo.Column("startedDate", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsProject.put("completedDate", TableInfo.Column("completedDate", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsProject.put("archivedDate", TableInfo.Column("archivedDate", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsProject.put("createdAt", TableInfo.Column("createdAt", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsProject.put("updatedAt", TableInfo.Column("updatedAt", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsProject.put("isExpired", TableInfo.Column("isExpired", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsProject.put("deleted", TableInfo.Column("deleted", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsProject.put("jobCode", TableInfo.Column("jobCode", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        // BLOB is an affinity of its own, so a file that stores this column as TEXT fails
        // validation even if the data could be read.
        _columnsProject.put("assignedEmployees", TableInfo.Column("assignedEmployees", "BLOB", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsProject.put("budgetedHours", TableInfo.Column("budgetedHours", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsProject.put("budgetedCost", TableInfo.Column("budgetedCost", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsProject.put("totalPunchDuration", TableInfo.Column("totalPunchDuration", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        // actualCost is REAL NOT NULL, while budgetedCost above is INTEGER NOT NULL. The two
        // affinities have to stay exactly as declared.
        _columnsProject.put("actualCost", TableInfo.Column("actualCost", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsProject.put("projectFirstPunchDate", TableInfo.Column("projectFirstPunchDate", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsProject.put("projectLastPunchDate", TableInfo.Column("projectLastPunchDate", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        // hasActivePunch and unpaidBreakDuration are both NOT NULL, so a migration that adds them
        // needs a default to fill existing rows.
        _columnsProject.put("hasActivePunch", TableInfo.Column("hasActivePunch", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsProject.put("unpaidBreakDuration", TableInfo.Column("unpaidBreakDuration", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsProject.put("refId", TableInfo.Column("refId", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsProject.put("isHeadOffice", TableInfo.Column("isHeadOffice", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsProject.put("isSupplier", TableInfo.Column("isSupplier", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsProject.put("isHeadOfficeStartDayClockInEnabled", TableInfo.Column("isHeadOfficeStartDayClockInEnabled", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsProject.put("isHeadOfficeEndDayClockOutEnabled", TableInfo.Column("isHeadOfficeEndDayClockOutEnabled", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsProject.put("isOnlyAssignedEmployeesClockIn", TableInfo.Column("isOnlyAssignedEmployeesClockIn", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsProject.put("isAutoClockInDisabled", TableInfo.Column("isAutoClockInDisabled", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsProject.put("latitude", TableInfo.Column("latitude", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsProject.put("longitude", TableInfo.Column("longitude", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsProject.put("stateProvince", TableInfo.Column("stateProvince", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsProject.put("city", TableInfo.Column("city", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsProject.put("address", TableInfo.Column("address", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsProject.put("isOutside", TableInfo.Column("isOutside", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsProject.put("timeZone", TableInfo.Column("timeZone", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsProject.put("radius", TableInfo.Column("radius", "REAL", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        // activeUsers and availableUsers are the last two BLOB NOT NULL columns and close the
        // list.
        _columnsProject.put("activeUsers", TableInfo.Column("activeUsers", "BLOB", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsProject.put("availableUsers", TableInfo.Column("availableUsers", "BLOB", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        val _foreignKeysProject: HashSet<TableInfo.ForeignKey> = HashSet<TableInfo.ForeignKey>(0)
        val _indicesProject: HashSet<TableInfo.Index> = HashSet<TableInfo.Index>(0)
        val _infoProject: TableInfo = TableInfo("project", _columnsProject, _foreignKeysProject, _indicesProject)
        val _existingProject: TableInfo = TableInfo.read(db, "project")
        // A mismatch in project stops validation before base_project, user and geoDayInfo are
        // checked.
        if (!_infoProject.equals(_existingProject)) {
          return RoomOpenHelper.ValidationResult(false, """
              |project(com.solrolio.entity.project.Project).
              | Expected:
              |""".trimMargin() + _infoProject + """
              |
              | Found:
              |""".trimMargin() + _existingProject)
        }
        // The capacity of 11 covers the key, name, status and the eight location columns.
        val _columnsBaseProject: HashMap<String, TableInfo.Column> = HashMap<String, TableInfo.Column>(11)
        _columnsBaseProject.put("_id", TableInfo.Column("_id", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsBaseProject.put("name", TableInfo.Column("name", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsBaseProject.put("status", TableInfo.Column("status", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsBaseProject.put("latitude", TableInfo.Column("latitude", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsBaseProject.put("longitude", TableInfo.Column("longitude", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsBaseProject.put("stateProvince", TableInfo.Column("stateProvince", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsBaseProject.put("city", TableInfo.Column("city", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsBaseProject.put("address", TableInfo.Column("address", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsBaseProject.put("isOutside", TableInfo.Column("isOutside", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsBaseProject.put("timeZone", TableInfo.Column("timeZone", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsBaseProject.put("radius", TableInfo.Column("radius", "REAL", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        val _foreignKeysBaseProject: HashSet<TableInfo.ForeignKey> = HashSet<TableInfo.ForeignKey>(0)
        val _indicesBaseProject: HashSet<TableInfo.Index> = HashSet<TableInfo.Index>(0)
        val _infoBaseProject: TableInfo = TableInfo("base_project", _columnsBaseProject, _foreignKeysBaseProject, _indicesBaseProject)
        val _existingBaseProject: TableInfo = TableInfo.read(db, "base_project")
        // base_project is validated separately from project, so the columns they share have to be
        // kept in step in both entities if the layouts are meant to match.
        if (!_infoBaseProject.equals(_existingBaseProject)) {
          return RoomOpenHelper.ValidationResult(false, """
              |base_project(com.solrolio.entity.project.BaseProject).
              | Expected:
              |""".trimMargin() + _infoBaseProject + """
              |
              | Found:
              |""".trimMargin() + _existingBaseProject)
        }
        // The capacity of 75 equals the 75 user columns, the most of any table here.
        val _columnsUser: HashMap<String, TableInfo.Column> = HashMap<String, TableInfo.Column>(75)
        // The only primary-key column in user is `id`, at position 1.
        _columnsUser.put("id", TableInfo.Column("id", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsUser.put("name", TableInfo.Column("name", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsUser.put("phone", TableInfo.Column("phone", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsUser.put("companyId", TableInfo.Column("companyId", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsUser.put("companyName", TableInfo.Column("companyName", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsUser.put("photoURL", TableInfo.Column("photoURL", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsUser.put("employeeInApp", TableInfo.Column("employeeInApp", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsUser.put("role", TableInfo.Column("role", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsUser.put("status", TableInfo.Column("status", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsUser.put("punchInType", TableInfo.Column("punchInType", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsUser.put("defaultPunchInType", TableInfo.Column("defaultPunchInType", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsUser.put("progressCheckList", TableInfo.Column("progressCheckList", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsUser.put("hourlyPrice", TableInfo.Column("hourlyPrice", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsUser.put("createdAt", TableInfo.Column("createdAt", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsUser.put("updatedAt", TableInfo.Column("updatedAt", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsUser.put("appVersion", TableInfo.Column("appVersion", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsUser.put("employeeCode", TableInfo.Column("employeeCode", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsUser.put("wasLoggedBefore", TableInfo.Column("wasLoggedBefore", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsUser.put("crews", TableInfo.Column("crews", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        // isSelected and isEditable are NOT NULL, so every stored user row needs a value for them.
        _columnsUser.put("isSelected", TableInfo.Column("isSelected", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsUser.put("isEditable", TableInfo.Column("isEditable", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsUser.put("deleted", TableInfo.Column("deleted", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsUser.put("activePunch", TableInfo.Column("activePunch", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsUser.put("payPeriodHoursLogged", TableInfo.Column("payPeriodHoursLogged", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsUser.put("payPeriodEarnings", TableInfo.Column("payPeriodEarnings", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsUser.put("isPolicyNotified", TableInfo.Column("isPolicyNotified", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsUser.put("isLocalGeofenceEnabled", TableInfo.Column("isLocalGeofenceEnabled", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsUser.put("isAutoClockInEnabled", TableInfo.Column("isAutoClockInEnabled", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsUser.put("isPushNotificationsEnabled", TableInfo.Column("isPushNotificationsEnabled", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsUser.put("isLocationPermissionEnabled", TableInfo.Column("isLocationPermissionEnabled", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsUser.put("isPhysicalActivityEnabled", TableInfo.Column("isPhysicalActivityEnabled", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsUser.put("isBatteryOptimizationEnabled", TableInfo.Column("isBatteryOptimizationEnabled", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsUser.put("isPreciseLocationEnabled", TableInfo.Column("isPreciseLocationEnabled", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsUser.put("isAlwaysAllowLocationEnabled", TableInfo.Column("isAlwaysAllowLocationEnabled", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsUser.put("isForRetargeting", TableInfo.Column("isForRetargeting", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsUser.put("isDynamicPendingIntentEnabled", TableInfo.Column("isDynamicPendingIntentEnabled", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        // From createProject through viewAllWorkLog, every flag is INTEGER NOT NULL.
        // exportOwnWorkLog, exportAllWorkLog and deleteUnpaidBreak after them accept NULL.
        _columnsUser.put("createProject", TableInfo.Column("createProject", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsUser.put("editProject", TableInfo.Column("editProject", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsUser.put("deleteProject", TableInfo.Column("deleteProject", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsUser.put("moveProject", TableInfo.Column("moveProject", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsUser.put("viewEmployeeClockedIn", TableInfo.Column("viewEmployeeClockedIn", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsUser.put("clockInOutEmployee", TableInfo.Column("clockInOutEmployee", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsUser.put("addClockInOut", TableInfo.Column("addClockInOut", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsUser.put("editOwnClockTimes", TableInfo.Column("editOwnClockTimes", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsUser.put("editAllClockTimes", TableInfo.Column("editAllClockTimes", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsUser.put("viewOwnEmployeeInfo", TableInfo.Column("viewOwnEmployeeInfo", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsUser.put("viewAllEmployeeInfo", TableInfo.Column("viewAllEmployeeInfo", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsUser.put("createEmployee", TableInfo.Column("createEmployee", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsUser.put("addEmployee", TableInfo.Column("addEmployee", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsUser.put("deleteEmployee", TableInfo.Column("deleteEmployee", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsUser.put("editEmployee", TableInfo.Column("editEmployee", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsUser.put("promoteEmployee", TableInfo.Column("promoteEmployee", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsUser.put("promoteSupervisor", TableInfo.Column("promoteSupervisor", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsUser.put("promoteManager", TableInfo.Column("promoteManager", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsUser.put("viewOwnWorkLog", TableInfo.Column("viewOwnWorkLog", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsUser.put("viewAllWorkLog", TableInfo.Column("viewAllWorkLog", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsUser.put("exportOwnWorkLog", TableInfo.Column("exportOwnWorkLog", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsUser.put("exportAllWorkLog", TableInfo.Column("exportAllWorkLog", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsUser.put("deleteUnpaidBreak", TableInfo.Column("deleteUnpaidBreak", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsUser.put("manageSubscription", TableInfo.Column("manageSubscription", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsUser.put("manageUnpaidBreaks", TableInfo.Column("manageUnpaidBreaks", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsUser.put("manageCompanySettings", TableInfo.Column("manageCompanySettings", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsUser.put("deleteCompany", TableInfo.Column("deleteCompany", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsUser.put("createCrew", TableInfo.Column("createCrew", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsUser.put("editCrew", TableInfo.Column("editCrew", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsUser.put("emergencyName", TableInfo.Column("emergencyName", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsUser.put("emergencyPhone", TableInfo.Column("emergencyPhone", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsUser.put("settings_working_days", TableInfo.Column("settings_working_days", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsUser.put("earlyBirdMode", TableInfo.Column("earlyBirdMode", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsUser.put("afterHoursMode", TableInfo.Column("afterHoursMode", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsUser.put("travelTime", TableInfo.Column("travelTime", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        // The trailing columns start, end, value and isEnabled carry no prefix, so their names
        // cannot be reused elsewhere in this table without a conflict.
        _columnsUser.put("start", TableInfo.Column("start", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsUser.put("end", TableInfo.Column("end", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsUser.put("value", TableInfo.Column("value", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsUser.put("isEnabled", TableInfo.Column("isEnabled", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        val _foreignKeysUser: HashSet<TableInfo.ForeignKey> = HashSet<TableInfo.ForeignKey>(0)
        val _indicesUser: HashSet<TableInfo.Index> = HashSet<TableInfo.Index>(0)
        val _infoUser: TableInfo = TableInfo("user", _columnsUser, _foreignKeysUser, _indicesUser)
        val _existingUser: TableInfo = TableInfo.read(db, "user")
        // Reached only when the five tables before it matched.
        if (!_infoUser.equals(_existingUser)) {
          return RoomOpenHelper.ValidationResult(false, """
              |user(com.solrolio.entity.user.User).
              | Expected:
              |""".trimMargin() + _infoUser + """
              |
              | Found:
              |""".trimMargin() + _existingUser)
        }
        // The capacity of 4 matches the four columns of geoDayInfo, all of them NOT NULL.
        val _columnsGeoDayInfo: HashMap<String, TableInfo.Column> = HashMap<String, TableInfo.Column>(4)
        _columnsGeoDayInfo.put("id", TableInfo.Column("id", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsGeoDayInfo.put("date", TableInfo.Column("date", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsGeoDayInfo.put("geoJsonObject", TableInfo.Column("geoJsonObject", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsGeoDayInfo.put("updatedAt", TableInfo.Column("updatedAt", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        val _foreignKeysGeoDayInfo: HashSet<TableInfo.ForeignKey> = HashSet<TableInfo.ForeignKey>(0)
        val _indicesGeoDayInfo: HashSet<TableInfo.Index> = HashSet<TableInfo.Index>(0)
        val _infoGeoDayInfo: TableInfo = TableInfo("geoDayInfo", _columnsGeoDayInfo, _foreignKeysGeoDayInfo, _indicesGeoDayInfo)
        val _existingGeoDayInfo: TableInfo = TableInfo.read(db, "geoDayInfo")
        // geoDayInfo is the last check, so a pass here means all seven tables matched.
        if (!_infoGeoDayInfo.equals(_existingGeoDayInfo)) {
          return RoomOpenHelper.ValidationResult(false, """
              |geoDayInfo(com.solrolio.entity.geo.GeoDayInfo).
              | Expected:
              |""".trimMargin() + _infoGeoDayInfo + """
              |
              | Found:
              |""".trimMargin() + _existingGeoDayInfo)
        }
        // Reached only when all seven comparisons succeeded. A null message is allowed for a valid
        // result.
        return RoomOpenHelper.ValidationResult(true, null)
      }
    }, "ffc442106aadc02cb1c1a50e7d45a0e3", "9e1e995797fe1052383ab763b0e0fe71")
    // Passes the context and file name from the Room configuration. If the name is null, the
    // SQLite helper opens an in-memory database instead of a file.
    val _sqliteConfig: SupportSQLiteOpenHelper.Configuration = SupportSQLiteOpenHelper.Configuration.builder(config.context).name(config.name).callback(_openCallback).build()
    // The factory comes from the builder's configuration, so a custom SQLite helper factory
    // supplied there is used here without any changes to this class.
    val _helper: SupportSQLiteOpenHelper = config.sqliteOpenHelperFactory.create(_sqliteConfig)
    return _helper
  }

  /**
   * Returns an empty list, so no automatic migrations are registered. Upgrades depend entirely on
   * the migrations supplied through the builder, or on destructive fallback.
   */
  public override fun getAutoMigrations(autoMigrationSpecs: Map<Class<out AutoMigrationSpec>, AutoMigrationSpec>):
      List<Migration> {
    // A new empty list is returned on each call, and the incoming spec map is ignored.
    val _autoMigrations: MutableList<Migration> = ArrayList<Migration>()
    return _autoMigrations
  }

  /**
   * Returns an empty set, so the builder is not required to supply any AutoMigrationSpec
   * instances.
   */
  public override fun getRequiredAutoMigrationSpecs(): Set<Class<out AutoMigrationSpec>> {
    val _autoMigrationSpecsSet: MutableSet<Class<out AutoMigrationSpec>> = HashSet<Class<out AutoMigrationSpec>>()
    return _autoMigrationSpecsSet
  }

  /**
   * Maps each DAO interface to the converter classes its implementation needs. While initialising,
   * Room matches each listed class against converter instances given to the builder and fails if
   * one is missing.
   */
  public override fun getRequiredTypeConverters(): Map<Class<*>, List<Class<*>>> {
    val _typeConvertersMap: MutableMap<Class<*>, List<Class<*>>> = HashMap<Class<*>, List<Class<*>>>()
    // PunchIdListConverter is listed here and again under ClockInOutRequestDao. A single supplied
    // instance of that class covers both DAOs.
    _typeConvertersMap.put(InstantlyPunchRequestDao::class.java, listOf(PunchIdListConverter::class.java,
        InstantlyUserListConverter::class.java))
    // ClockInOutRequestDao needs three converters, one of which (PunchSyncTypeConverter) it shares
    // with PunchDao.
    _typeConvertersMap.put(ClockInOutRequestDao::class.java, listOf(PunchIdListConverter::class.java,
        PunchSyncTypeConverter::class.java, ClockInOutUserListConverter::class.java))
    // ProjectStatusConverter is required by three DAOs (PunchDao, ProjectDao and BaseProjectDao).
    _typeConvertersMap.put(PunchDao::class.java, listOf(PunchSyncTypeConverter::class.java,
        ProjectConverter::class.java, ProjectStatusConverter::class.java))
    _typeConvertersMap.put(ProjectDao::class.java, listOf(ProjectStatusConverter::class.java,
        SyncConverter::class.java))
    // BaseProjectDao needs only ProjectStatusConverter.
    _typeConvertersMap.put(BaseProjectDao::class.java, listOf(ProjectStatusConverter::class.java))
    // UserDao lists five converters, more than any other DAO, and all five must be supplied for
    // initialisation to succeed.
    _typeConvertersMap.put(UserDao::class.java, listOf(UserStatusConverter::class.java,
        UserProgressListConverter::class.java, UserCrewListConverter::class.java,
        PunchConverter::class.java, WorkingDaysConverter::class.java))
    // GeoDayInfoDao relies on a single converter. The map ends up with seven entries, one for each
    // DAO getter.
    _typeConvertersMap.put(GeoDayInfoDao::class.java, listOf(GeoJsonObjectConverter::class.java))
    return _typeConvertersMap
  }

  /**
   * Returns the same BaseProjectDaoImpl on every call after the first. The cache lives as long as
   * this database instance.
   */
  public override fun baseProjectDao(): BaseProjectDao {
    // Lock-free fast path: once the field is set, a call returns without synchronising.
    if (_baseProjectDao != null) {
      return _baseProjectDao!!
    } else {
      // All seven DAO getters lock the same monitor (this object), so first-time creations of
      // different DAOs also wait for one another.
      synchronized(this) {
        // The second check under the lock makes sure that when two threads race past the first
        // check, only one of them builds the Impl, and the other returns that same instance.
        if(_baseProjectDao == null) {
          _baseProjectDao = BaseProjectDaoImpl(this)
        }
        // Re-reads the field inside the lock, so a thread that lost the race returns the winner's
        // instance.
        return _baseProjectDao!!
      }
    }
  }

  /**
   * Deletes every row from all seven tables while keeping the tables themselves. Since this goes
   * through Room's own transaction methods, observers of these tables are notified afterwards.
   */
  public override fun clearAllTables() {
    // Fails when called on the main thread, unless main-thread queries were allowed on the
    // builder.
    super.assertNotMainThread()
    // Opens the writable database if needed, which can trigger the create or migrate callbacks on
    // first access.
    val _db: SupportSQLiteDatabase = super.openHelper.writableDatabase
    // The try/finally makes sure endTransaction runs even if a DELETE throws. Without
    // setTransactionSuccessful, the rows deleted so far are rolled back.
    try {
      // super.beginTransaction also brings the invalidation tracker in line, which a raw
      // transaction on _db would skip.
      super.beginTransaction()
      // The seven deletes run in one transaction, so either all tables end up empty or none
      // change. room_master_table is left alone, so the identity hash survives.
      _db.execSQL("DELETE FROM `clock_in_out_request`")
      _db.execSQL("DELETE FROM `instantly_add_punch_request`")
      _db.execSQL("DELETE FROM `punch`")
      _db.execSQL("DELETE FROM `project`")
      _db.execSQL("DELETE FROM `base_project`")
      _db.execSQL("DELETE FROM `user`")
      _db.execSQL("DELETE FROM `geoDayInfo`")
      // Marks the transaction for commit. This line is reached only if all seven deletes
      // succeeded.
      super.setTransactionSuccessful()
    } finally {
      // Commits, or rolls back if the success flag was not set. If the caller was already inside a
      // transaction, this only ends the nested level.
      super.endTransaction()
      // Checkpoint the WAL and reclaim space once no transaction is open.
      _db.query("PRAGMA wal_checkpoint(FULL)").close()
      // VACUUM cannot run inside a transaction. For example, if clearAllTables is called within an
      // outer transaction, the outer one is still open here, so VACUUM is skipped and the freed
      // space stays in the file.
      if (!_db.inTransaction()) {
        _db.execSQL("VACUUM")
      }
    }
  }

  /**
   * This uses the same lazy creation as baseProjectDao. It is backed by _clockInOutRequestDao,
   * which holds a ClockInOutRequestDaoImpl.
   */
  public override fun clockInOutRequestDao(): ClockInOutRequestDao {
    // Same fast path as baseProjectDao. A non-null field returns at once without locking.
    if (_clockInOutRequestDao != null) {
      return _clockInOutRequestDao!!
    } else {
      synchronized(this) {
        if(_clockInOutRequestDao == null) {
          _clockInOutRequestDao = ClockInOutRequestDaoImpl(this)
        }
        return _clockInOutRequestDao!!
      }
    }
  }

  /**
   * This uses the same lazy creation as baseProjectDao. It is backed by _geoDayInfoDao, which holds a
   * GeoDayInfoDaoImpl.
   */
  public override fun geoDayInfoDao(): GeoDayInfoDao {
    // A non-null field skips the shared monitor entirely.
    if (_geoDayInfoDao != null) {
      return _geoDayInfoDao!!
    } else {
      synchronized(this) {
        if(_geoDayInfoDao == null) {
          _geoDayInfoDao = GeoDayInfoDaoImpl(this)
        }
        return _geoDayInfoDao!!
      }
    }
  }

  /**
   * This uses the same lazy creation as baseProjectDao. It is backed by
   * _instantlyAddPunchRequestDao, which holds an InstantlyPunchRequestDaoImpl.
   */
  public override fun instantlyPunchRequestDao(): InstantlyPunchRequestDao {
    // The getter name and the field name differ, but this is the only place that writes the field.
    if (_instantlyAddPunchRequestDao != null) {
      return _instantlyAddPunchRequestDao!!
    } else {
      synchronized(this) {
        if(_instantlyAddPunchRequestDao == null) {
          _instantlyAddPunchRequestDao = InstantlyPunchRequestDaoImpl(this)
        }
        return _instantlyAddPunchRequestDao!!
      }
    }
  }

  /**
   * This uses the same lazy creation as baseProjectDao. It is backed by _projectDao, which holds a
   * ProjectDaoImpl.
   */
  public override fun projectDao(): ProjectDao {
    // ProjectDaoImpl is built only on the first call that finds the field null, both outside and
    // inside the lock.
    if (_projectDao != null) {
      return _projectDao!!
    } else {
      synchronized(this) {
        if(_projectDao == null) {
          _projectDao = ProjectDaoImpl(this)
        }
        return _projectDao!!
      }
    }
  }

  /**
   * This uses the same lazy creation as baseProjectDao. It is backed by _punchDao, which holds a
   * PunchDaoImpl.
   */
  public override fun punchDao(): PunchDao {
    // Concurrent first calls from several threads still end up with a single PunchDaoImpl.
    if (_punchDao != null) {
      return _punchDao!!
    } else {
      synchronized(this) {
        if(_punchDao == null) {
          _punchDao = PunchDaoImpl(this)
        }
        return _punchDao!!
      }
    }
  }

  /**
   * This uses the same lazy creation as baseProjectDao. It is backed by _userDao, which holds a
   * UserDaoImpl.
   */
  public override fun userDao(): UserDao {
    // The last of the seven getters. Like the others, it shares its lock with DAO creation and not
    // with any queries.
    if (_userDao != null) {
      return _userDao!!
    } else {
      synchronized(this) {
        if(_userDao == null) {
          _userDao = UserDaoImpl(this)
        }
        return _userDao!!
      }
    }
  }
}
