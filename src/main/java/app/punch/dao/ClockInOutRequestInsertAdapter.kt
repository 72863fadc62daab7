/*
 * Saves ClockInOutRequest entities into the `clock_in_out_request` table through Room's
 * EntityInsertionAdapter. Room compiles the SQL from createQuery and then calls bind once per
 * entity to fill its 19 placeholders. The entity's non-null punch is spread across columns 4–19,
 * and its optional location takes columns 12–19. The two list fields become JSON text using
 * converters taken from the dao. INSERT OR REPLACE means a row that clashes on a key is replaced
 * instead of making the insert fail.
 */
package app.punch.dao

import androidx.room.EntityInsertionAdapter
import androidx.sqlite.db.SupportSQLiteStatement
import com.solrolio.datasource.db.AppDatabase_Impl
import com.solrolio.entity.location.Location
import com.solrolio.entity.request.clockInOut.ClockInOutPunch
import com.solrolio.entity.request.clockInOut.ClockInOutRequest
import com.solrolio.entity.request.clockInOut.ClockInOutUser
import com.solrolio.enums.PunchSyncType
import app.punch.room.ClockInOutUserListConverter
import app.punch.room.PunchIdListConverter
import kotlinx.serialization.builtins.ListSerializer
import kotlinx.serialization.builtins.serializer

/**
 * The dao is kept only so bind can get its list converters; the database goes to the superclass,
 * which owns the compiled statement.
 */
class ClockInOutRequestInsertAdapter(
    val dao: ClockInOutRequestDaoImpl,
    database: AppDatabase_Impl,
) : EntityInsertionAdapter<ClockInOutRequest>(database) {

    // A database id of 0 is turned into NULL so SQLite assigns a new row id
    override fun createQuery(): String = "INSERT OR REPLACE INTO `clock_in_out_request` (" +
                "`clockInOutRequestID`," +
                "`dbPunchIdList`," +
                "`punchSyncType`," +
                "`companyId`," +
                "`projectId`," +
                "`users`," +
                "`note`," +
                "`isAuto`," +
                "`isAutoOut`," +
                "`clockedInAt`," +
                "`clockedOutAt`," +
                "`latitude`," +
                "`longitude`," +
                "`stateProvince`," +
                "`city`," +
                "`address`," +
                "`isOutside`," +
                "`timeZone`," +
                "`radius`" +
                ") VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)"

    /**
     * Each bind index must match that column's position in createQuery, so a column added or moved
     * in one place must be changed in the other too.
     */
    override fun bind(statement: SupportSQLiteStatement, entity: ClockInOutRequest) {
        statement.run {
            // A nonzero dbId such as 7 targets row 7, so a stored request with that id is
            // overwritten by OR REPLACE.
            bindLong(1, entity.dbId.toLong())
            val tmpPunchIdList: PunchIdListConverter = ClockInOutRequestDaoImpl.getPunchIdListConverter(dao)
            // The Json instance of the converter encodes the list, so this column always gets text
            // and is never NULL; an empty list is stored as "[]".
            val tmpStringDbPunchIdList: String = tmpPunchIdList.json.encodeToString(ListSerializer(String.serializer()), entity.dbPunchIdList)
            bindString(2, tmpStringDbPunchIdList)
            val tmpPunchSyncType: PunchSyncType? = entity.punchSyncType
            val tmpStringPunchSyncType: String? = tmpPunchSyncType?.name
            // Reading the row back has to map this name to a constant, so renaming a PunchSyncType
            // constant would make rows already stored unreadable.
            if (tmpStringPunchSyncType == null) bindNull(3) else bindString(3, tmpStringPunchSyncType)
            val tmpPunch: ClockInOutPunch = entity.punch
            // The punch is never null, so its fields are always flattened here; only its nullable
            // members fall back to NULL.
            if (tmpPunch.companyId == null) bindNull(4) else bindString(4, tmpPunch.companyId)
            if (tmpPunch.projectId == null) bindNull(5) else bindString(5, tmpPunch.projectId)
            val tmpClockInRequestEntityDao: ClockInOutUserListConverter = ClockInOutRequestDaoImpl.getClockInOutUserListConverter(dao)
            // Users are stored as a JSON array
            val tmpStringUsers: String = tmpClockInRequestEntityDao.json.encodeToString(ListSerializer(ClockInOutUser.serializer()), tmpPunch.users)
            bindString(6, tmpStringUsers)
            if (tmpPunch.note == null) bindNull(7) else bindString(7, tmpPunch.note)
            // The two non-null booleans are stored as the integers 1 or 0 and are never NULL.
            val isAutoValue: Int = if (tmpPunch.isAuto) 1 else 0
            bindLong(8, isAutoValue.toLong())
            val isAutoOutValue: Int = if (tmpPunch.isAutoOut) 1 else 0
            bindLong(9, isAutoOutValue.toLong())
            tmpPunch.clockedInAt.let { if (it == null) bindNull(10) else bindString(10, it) }
            tmpPunch.clockedOutAt.let { if (it == null) bindNull(11) else bindString(11, it) }
            val tmpLocation: Location? = tmpPunch.location
            // With no location, all eight columns 12–19 are NULL; this count must stay equal to
            // the eight columns bound in the else branch.
            if (tmpLocation == null) {
                bindNull(12)
                bindNull(13)
                bindNull(14)
                bindNull(15)
                bindNull(16)
                bindNull(17)
                bindNull(18)
                bindNull(19)
            } else {
                // Latitude and longitude are bound directly, so they are non-NULL whenever a
                // location exists.
                bindDouble(12, tmpLocation.latitude)
                bindDouble(13, tmpLocation.longitude)
                if (tmpLocation.stateProvince == null) bindNull(14) else bindString(14, tmpLocation.stateProvince)
                if (tmpLocation.city == null) bindNull(15) else bindString(15, tmpLocation.city)
                if (tmpLocation.address == null) bindNull(16) else bindString(16, tmpLocation.address)
                // This keeps three states: true binds 1, false binds 0 and null binds NULL.
                val isOutsideValue: Int? = tmpLocation.isOutside?.let { it ->
                    if (it) 1 else 0
                }
                if (isOutsideValue == null) bindNull(17) else bindLong(17, isOutsideValue.toLong())
                tmpLocation.timeZone.let { if (it == null) bindNull(18) else bindString(18, it) }
                // The radius is widened to a double before binding, so a radius of 150 is stored
                // as 150.0.
                tmpLocation.radius.let { if (it == null) bindNull(19) else bindDouble(19, it.toDouble()) }
            }
        }
    }
}
