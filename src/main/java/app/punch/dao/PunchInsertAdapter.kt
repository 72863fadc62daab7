/*
 * Writes each Punch as one flat row of the `punch` table, which has 72 columns. Room compiles the
 * SQL from createQuery and calls bind for each entity. Every nested object owns a fixed block of
 * columns: the project takes 35–54, and its own location sits inside that block at 47–54. The
 * clock-in location takes 55–62, the clock-out location takes 63–70, and the previous project
 * takes 71–72. When an object is absent, its whole block is written as NULL. Value conversions go
 * through the dao's clockInOutTypeToString and through converters that PunchDaoImpl returns for
 * the dao. INSERT OR REPLACE overwrites any stored row that clashes on a key.
 */
package app.punch.dao

import androidx.room.EntityInsertionAdapter
import androidx.sqlite.db.SupportSQLiteStatement
import com.solrolio.datasource.db.AppDatabase_Impl
import com.solrolio.entity.location.Location
import com.solrolio.entity.project.MinimalProject
import com.solrolio.entity.punch.Punch
import com.solrolio.entity.punch.PunchProject
import com.solrolio.enums.PunchSyncType

/**
 * The dao gives bind access to the type helper and the converters; the database is handed to the
 * superclass, which manages the compiled statement.
 */
class PunchInsertAdapter(
    val dao: PunchDaoImpl,
    database: AppDatabase_Impl
) : EntityInsertionAdapter<Punch>(database) {

    /**
     * The id is bound exactly as given, with no nullif on it as the request adapter has. The
     * placeholders come in seven rows of ten plus two, 72 in all, one per column, so a new column
     * needs both a name here and one more "?".
     */
    override fun createQuery(): String = "INSERT OR REPLACE INTO `punch` (" +
                "`id`," +
                "`companyId`," +
                "`userId`," +
                "`projectId`," +
                "`employeeName`," +
                "`employeeInApp`," +
                "`employeeHourlyPrice`," +
                "`clockedInAt`," +
                "`clockedInAtOutdated`," +
                "`clockedOutAt`," +
                "`clockedOutAtOutdated`," +
                "`isEdited`," +
                "`isEditedOut`," +
                "`isAdded`," +
                "`createdAtPunch`," +
                "`updatedAtPunch`," +
                "`clockedInAtUtc`," +
                "`clockedOutAtUtc`," +
                "`isAuto`," +
                "`isAutoOut`," +
                "`punchSyncType`," +
                "`isOverlapped`," +
                "`clockInType`," +
                "`clockOutType`," +
                "`clockInTypeLocal`," +
                "`clockOutTypeLocal`," +
                "`clockedInBy`," +
                "`clockedOutBy`," +
                "`editedBy`," +
                "`editedOutBy`," +
                "`addedBy`," +
                "`splittedPunch`," +
                "`isSplitted`," +
                "`isServerClockOut`," +
                "`_id`," +
                "`company`," +
                "`createdAtPunchProject`," +
                "`nameProject`," +
                "`status`," +
                "`timeZoneOffset`," +
                "`updatedAtPunchProject`," +
                "`startedDate`," +
                "`completedDate`," +
                "`archivedDate`," +
                "`isHeadOffice`," +
                "`isSupplier`," +
                "`punchProjectlatitude`," +
                "`punchProjectlongitude`," +
                "`punchProjectstateProvince`," +
                "`punchProjectcity`," +
                "`punchProjectaddress`," +
                "`punchProjectisOutside`," +
                "`punchProjecttimeZone`," +
                "`punchProjectradius`," +
                "`punchClockedInlatitude`," +
                "`punchClockedInlongitude`," +
                "`punchClockedInstateProvince`," +
                "`punchClockedIncity`," +
                "`punchClockedInaddress`," +
                "`punchClockedInisOutside`," +
                "`punchClockedIntimeZone`," +
                "`punchClockedInradius`," +
                "`punchClockedOutlatitude`," +
                "`punchClockedOutlongitude`," +
                "`punchClockedOutstateProvince`," +
                "`punchClockedOutcity`," +
                "`punchClockedOutaddress`," +
                "`punchClockedOutisOutside`," +
                "`punchClockedOuttimeZone`," +
                "`punchClockedOutradius`," +
                "`previousProjectid`," +
                "`previousProjectname`" +
                ") VALUES (?,?,?,?,?,?,?,?,?,?," +
                "?,?,?,?,?,?,?,?,?,?," +
                "?,?,?,?,?,?,?,?,?,?," +
                "?,?,?,?,?,?,?,?,?,?," +
                "?,?,?,?,?,?,?,?,?,?," +
                "?,?,?,?,?,?,?,?,?,?," +
                "?,?,?,?,?,?,?,?,?,?," +
                "?,?)"

    /**
     * Indexes 1–72 are fixed positions in the column list. Each nullable value binds either NULL
     * or its value, and every index is bound on every path, so no slot keeps a value from the
     * previous entity.
     */
    override fun bind(statement: SupportSQLiteStatement, entity: Punch) {
        statement.run {
            entity.id.let { if (it == null) bindNull(1) else bindString(1, it) }
            entity.companyId.let { if (it == null) bindNull(2) else bindString(2, it) }
            entity.userId.let { if (it == null) bindNull(3) else bindString(3, it) }
            entity.projectId.let { if (it == null) bindNull(4) else bindString(4, it) }
            entity.employeeName.let { if (it == null) bindNull(5) else bindString(5, it) }
            // Nullable booleans keep three states: employeeInApp = false binds 0, true binds 1 and
            // null binds NULL. The same pattern is used for isEdited, isEditedOut, isOverlapped,
            // isSplitted, isServerClockOut and every isOutside.
            val employeeInAppValue: Int? = entity.employeeInApp?.let { it ->
                if (it) 1 else 0
            }
            if (employeeInAppValue == null) bindNull(6) else bindLong(6, employeeInAppValue.toLong())
            entity.employeeHourlyPrice.let { if (it == null) bindNull(7) else bindString(7, it) }
            entity.clockedInAt.let { if (it == null) bindNull(8) else bindString(8, it) }
            entity.clockedInAtOutdated.let { if (it == null) bindNull(9) else bindString(9, it) }
            entity.clockedOutAt.let { if (it == null) bindNull(10) else bindString(10, it) }
            entity.clockedOutAtOutdated.let { if (it == null) bindNull(11) else bindString(11, it) }
            val isEditedValue: Int? = entity.isEdited?.let { it ->
                if (it) 1 else 0
            }
            if (isEditedValue == null) bindNull(12) else bindLong(12, isEditedValue.toLong())
            val isEditedOutValue: Int? = entity.isEditedOut?.let { it ->
                if (it) 1 else 0
            }
            if (isEditedOutValue == null) bindNull(13) else bindLong(13, isEditedOutValue.toLong())
            // isAdded, isAuto and isAutoOut are non-null, so their columns always get 0 or 1.
            val isAddedValue: Int = if (entity.isAdded) 1 else 0
            bindLong(14, isAddedValue.toLong())
            // The punch's createdAt and updatedAt go into createdAtPunch and updatedAtPunch. The
            // project's own createdAt and updatedAt share this row at columns 37 and 41, so the
            // column names must differ.
            entity.createdAt.let { if (it == null) bindNull(15) else bindString(15, it) }
            entity.updatedAt.let { if (it == null) bindNull(16) else bindString(16, it) }
            entity.clockedInAtUtc.let { if (it == null) bindNull(17) else bindString(17, it) }
            entity.clockedOutAtUtc.let { if (it == null) bindNull(18) else bindString(18, it) }
            val isAutoValue: Int = if (entity.isAuto) 1 else 0
            bindLong(19, isAutoValue.toLong())
            val isAutoOutValue: Int = if (entity.isAutoOut) 1 else 0
            bindLong(20, isAutoOutValue.toLong())
            val punchSyncType: PunchSyncType? = entity.punchSyncType
            // Stored by enum constant name
            val punchSyncTypeName: String? = punchSyncType?.name
            // Reading the row back maps this name to a constant, so renaming a PunchSyncType
            // constant would make rows already stored unreadable.
            if (punchSyncTypeName == null) bindNull(21) else bindString(21, punchSyncTypeName)
            val isOverlappedValue: Int? = entity.isOverlapped?.let { it ->
                if (it) 1 else 0
            }
            if (isOverlappedValue == null) bindNull(22) else bindLong(22, isOverlappedValue.toLong())
            // Only non-null types are passed to dao.clockInOutTypeToString; a null type binds NULL
            // without calling it.
            entity.clockInType.let { if (it == null) bindNull(23) else bindString(23, dao.clockInOutTypeToString(it)) }
            entity.clockOutType.let { if (it == null) bindNull(24) else bindString(24, dao.clockInOutTypeToString(it)) }
            entity.clockInTypeLocal.let { if (it == null) bindNull(25) else bindString(25, dao.clockInOutTypeToString(it)) }
            entity.clockOutTypeLocal.let { if (it == null) bindNull(26) else bindString(26, dao.clockInOutTypeToString(it)) }
            // The actor fields are stored as JSON; a missing actor is written as NULL.
            PunchDaoImpl.getProjectConverter(dao).toColumnValue(entity.clockedInBy).let { if (it == null) bindNull(27) else bindString(27, it) }
            // Each actor field uses its own index from 27 to 31, in the same order as the column
            // list.
            PunchDaoImpl.getProjectConverter(dao).toColumnValue(entity.clockedOutBy).let { if (it == null) bindNull(28) else bindString(28, it) }
            PunchDaoImpl.getProjectConverter(dao).toColumnValue(entity.editedBy).let { if (it == null) bindNull(29) else bindString(29, it) }
            PunchDaoImpl.getProjectConverter(dao).toColumnValue(entity.editedOutBy).let { if (it == null) bindNull(30) else bindString(30, it) }
            PunchDaoImpl.getProjectConverter(dao).toColumnValue(entity.addedBy).let { if (it == null) bindNull(31) else bindString(31, it) }
            // splittedPunch is stored as plain text.
            entity.splittedPunch.let { if (it == null) bindNull(32) else bindString(32, it) }
            val isSplittedValue: Int? = entity.isSplitted?.let { it ->
                if (it) 1 else 0
            }
            if (isSplittedValue == null) bindNull(33) else bindLong(33, isSplittedValue.toLong())
            val isServerClockOutValue: Int? = entity.isServerClockOut?.let { it ->
                if (it) 1 else 0
            }
            if (isServerClockOutValue == null) bindNull(34) else bindLong(34, isServerClockOutValue.toLong())
            // With no project, all 20 columns 35–54 are NULL, including the eight project-location
            // columns; the count must match the columns bound in the else branch.
            val project: PunchProject? = entity.project
            if (project == null) {
                bindNull(35)
                bindNull(36)
                bindNull(37)
                bindNull(38)
                bindNull(39)
                bindNull(40)
                bindNull(41)
                bindNull(42)
                bindNull(43)
                bindNull(44)
                bindNull(45)
                bindNull(46)
                bindNull(47)
                bindNull(48)
                bindNull(49)
                bindNull(50)
                bindNull(51)
                bindNull(52)
                bindNull(53)
                bindNull(54)
            } else {
                // The project's _id fills the `_id` column, and its name fills `nameProject`.
                project._id.let { if (it == null) bindNull(35) else bindString(35, it) }
                project.company.let { if (it == null) bindNull(36) else bindString(36, it) }
                project.createdAt.let { if (it == null) bindNull(37) else bindString(37, it) }
                project.name.let { if (it == null) bindNull(38) else bindString(38, it) }
                // The status passes through the project-status converter, and any null it returns
                // is written as NULL.
                val status: String? = PunchDaoImpl.getProjectStatusConverter(dao).fromProjectStatus(project.status)
                if (status == null) bindNull(39) else bindString(39, status)
                // The time-zone offset is stored as an integer, so an offset of -5 binds -5.
                project.timeZoneOffset.let { if (it == null) bindNull(40) else bindLong(40, it.toLong()) }
                project.updatedAt.let { if (it == null) bindNull(41) else bindString(41, it) }
                project.startedDate.let { if (it == null) bindNull(42) else bindString(42, it) }
                project.completedDate.let { if (it == null) bindNull(43) else bindString(43, it) }
                project.archivedDate.let { if (it == null) bindNull(44) else bindString(44, it) }
                // When a project exists, isHeadOffice and isSupplier are always 0 or 1; they are
                // NULL only when there is no project.
                val isHeadOfficeValue: Int = if (project.isHeadOffice) 1 else 0
                bindLong(45, isHeadOfficeValue.toLong())
                val isSupplierValue: Int = if (project.isSupplier) 1 else 0
                bindLong(46, isSupplierValue.toLong())
                // The location block is only reached when a project exists. A project without a
                // location fills columns 35–46 and leaves 47–54 NULL.
                val location: Location? = project.location
                if (location == null) {
                    bindNull(47)
                    bindNull(48)
                    bindNull(49)
                    bindNull(50)
                    bindNull(51)
                    bindNull(52)
                    bindNull(53)
                    bindNull(54)
                } else {
                    // The layout matches the other two location blocks: latitude, longitude,
                    // stateProvince, city, address, isOutside, timeZone, radius.
                    bindDouble(47, location.latitude)
                    bindDouble(48, location.longitude)
                    location.stateProvince.let { if (it == null) bindNull(49) else bindString(49, it) }
                    location.city.let { if (it == null) bindNull(50) else bindString(50, it) }
                    location.address.let { if (it == null) bindNull(51) else bindString(51, it) }
                    val locationIsOutside: Int? = location.isOutside?.let { it ->
                        if (it) 1 else 0
                    }
                    if (locationIsOutside == null) bindNull(52) else bindLong(52, locationIsOutside.toLong())
                    location.timeZone.let { if (it == null) bindNull(53) else bindString(53, it) }
                    // The radius is widened to a double, so a radius of 150 is stored as 150.0.
                    location.radius.let { if (it == null) bindNull(54) else bindDouble(54, it.toDouble()) }
                }
            }
            // The clock-in location takes columns 55–62 with the same eight-field layout; when it
            // is null, all eight columns are NULL.
            val clockedInLocation: Location? = entity.clockedInLocation
            if (clockedInLocation == null) {
                bindNull(55)
                bindNull(56)
                bindNull(57)
                bindNull(58)
                bindNull(59)
                bindNull(60)
                bindNull(61)
                bindNull(62)
            } else {
                bindDouble(55, clockedInLocation.latitude)
                bindDouble(56, clockedInLocation.longitude)
                clockedInLocation.stateProvince.let { if (it == null) bindNull(57) else bindString(57, it) }
                clockedInLocation.city.let { if (it == null) bindNull(58) else bindString(58, it) }
                clockedInLocation.address.let { if (it == null) bindNull(59) else bindString(59, it) }
                val clockedInIsOutside: Int? = clockedInLocation.isOutside?.let { it ->
                    if (it) 1 else 0
                }
                if (clockedInIsOutside == null) bindNull(60) else bindLong(60, clockedInIsOutside.toLong())
                clockedInLocation.timeZone.let { if (it == null) bindNull(61) else bindString(61, it) }
                clockedInLocation.radius.let { if (it == null) bindNull(62) else bindDouble(62, it.toDouble()) }
            }
            // The clock-out location takes columns 63–70 with the same layout and the same
            // all-NULL rule.
            val clockedOutLocation: Location? = entity.clockedOutLocation
            if (clockedOutLocation == null) {
                bindNull(63)
                bindNull(64)
                bindNull(65)
                bindNull(66)
                bindNull(67)
                bindNull(68)
                bindNull(69)
                bindNull(70)
            } else {
                bindDouble(63, clockedOutLocation.latitude)
                bindDouble(64, clockedOutLocation.longitude)
                clockedOutLocation.stateProvince.let { if (it == null) bindNull(65) else bindString(65, it) }
                clockedOutLocation.city.let { if (it == null) bindNull(66) else bindString(66, it) }
                clockedOutLocation.address.let { if (it == null) bindNull(67) else bindString(67, it) }
                val clockedOutIsOutside: Int? = clockedOutLocation.isOutside?.let { it ->
                    if (it) 1 else 0
                }
                if (clockedOutIsOutside == null) bindNull(68) else bindLong(68, clockedOutIsOutside.toLong())
                clockedOutLocation.timeZone.let { if (it == null) bindNull(69) else bindString(69, it) }
                clockedOutLocation.radius.let { if (it == null) bindNull(70) else bindDouble(70, it.toDouble()) }
            }
            // A previousProject whose id and name are both null is stored the same way as no
            // previousProject, so a stored row cannot tell the two apart.
            val previousProject: MinimalProject? = entity.previousProject
            if (previousProject == null) {
                bindNull(71)
                bindNull(72)
            } else {
                previousProject.id.let { if (it == null) bindNull(71) else bindString(71, it) }
                previousProject.name.let { if (it == null) bindNull(72) else bindString(72, it) }
            }
        }
    }
}
