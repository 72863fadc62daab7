/*
 * Writes one InstantlyAddPunchRequest into the instantly_add_punch_request table as a single flat
 * row. Room's EntityInsertionAdapter calls createQuery to get the SQL, then calls bind for each
 * entity to fill the 22 placeholders in column order. The punch id list and the user list become
 * JSON text through converters reached via the InstantlyPunchRequestDaoImpl passed in. The
 * optional clocked-in and clocked-out locations are each spread over eight columns.
 * InstantlyAddPunchRequestQueryCallable reads the same columns back.
 */
package app.punch.dao

import androidx.room.EntityInsertionAdapter
import androidx.sqlite.db.SupportSQLiteStatement
import com.solrolio.datasource.db.AppDatabase_Impl
import com.solrolio.entity.request.instantly.InstantlyAddPunchRequest
import com.solrolio.entity.request.instantly.InstantlyUser
import kotlinx.serialization.builtins.ListSerializer
import kotlinx.serialization.builtins.serializer
import app.db.util.GeofenceFailureHandler

class InstantlyAddPunchRequestInsertAdapter(
    val __InstantlyAddPunchRequestListConverter: InstantlyPunchRequestDaoImpl,
    database: AppDatabase_Impl
) : EntityInsertionAdapter<InstantlyAddPunchRequest>(database) {
    /**
     * OR REPLACE means an insert whose key clashes with an existing row overwrites that row
     * instead of failing. nullif(?, 0) turns a dbId of 0 into NULL, so 0 is never stored as an id;
     * any other dbId goes in as given.
     */
    public override fun createQuery(): String =
            "INSERT OR REPLACE INTO `instantly_add_punch_request` (`instantlyAddPunchRequestID`,`dbPunchIdList`,`companyId`,`note`,`projectId`,`users`,`instantlyClockedInlatitude`,`instantlyClockedInlongitude`,`instantlyClockedInstateProvince`,`instantlyClockedIncity`,`instantlyClockedInaddress`,`instantlyClockedInisOutside`,`instantlyClockedIntimeZone`,`instantlyClockedInradius`,`instantlyClockedOutlatitude`,`instantlyClockedOutlongitude`,`instantlyClockedOutstateProvince`,`instantlyClockedOutcity`,`instantlyClockedOutaddress`,`instantlyClockedOutisOutside`,`instantlyClockedOuttimeZone`,`instantlyClockedOutradius`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)"

    /**
     * Placeholder indexes are 1-based and must match the column list in createQuery, so adding a
     * column shifts every later index. entity.punch must be non-null, because each punch!! throws
     * a NullPointerException otherwise.
     */
    public override fun bind(statement: SupportSQLiteStatement, entity: InstantlyAddPunchRequest) {
        statement.bindLong(1, entity.dbId.toLong())
        // The id list is always bound as text and never as NULL; for example, a list of two ids
        // becomes one JSON array string that holds both.
        val _tmp_1 = InstantlyPunchRequestDaoImpl.getPunchIdListConverter(__InstantlyAddPunchRequestListConverter).json
            .encodeToString(ListSerializer(String.serializer()), entity.dbPunchIdList)
        statement.bindString(2, _tmp_1)
        // Nullable strings are bound as NULL rather than as an empty string, so companyId, note
        // and projectId keep their null state in the row.
        if (entity.punch!!.companyId == null) {
            statement.bindNull(3)
        } else {
            statement.bindString(3, entity.punch!!.companyId!!)
        }
        if (entity.punch!!.note == null) {
            statement.bindNull(4)
        } else {
            statement.bindString(4, entity.punch!!.note!!)
        }
        if (entity.punch!!.projectId == null) {
            statement.bindNull(5)
        } else {
            statement.bindString(5, entity.punch!!.projectId!!)
        }
        // Users are always encoded, so column 6 holds a JSON array even when the list is empty, in
        // which case it is "[]".
        val _tmp_2 = InstantlyPunchRequestDaoImpl.getInstantlyUserListConverter(__InstantlyAddPunchRequestListConverter).json
            .encodeToString(ListSerializer(InstantlyUser.serializer()), entity.punch!!.users)
        statement.bindString(6, _tmp_2)
        // A present clocked-in location fills columns 7 to 14: latitude and longitude as doubles,
        // and the text fields as strings or NULL.
        if (entity.punch!!.clockedInLocation != null) {
            statement.bindDouble(7, entity.punch!!.clockedInLocation!!.latitude)
            statement.bindDouble(8, entity.punch!!.clockedInLocation!!.longitude)
            if (entity.punch!!.clockedInLocation!!.stateProvince == null) {
                statement.bindNull(9)
            } else {
                statement.bindString(9, entity.punch!!.clockedInLocation!!.stateProvince!!)
            }
            if (entity.punch!!.clockedInLocation!!.city == null) {
                statement.bindNull(10)
            } else {
                statement.bindString(10, entity.punch!!.clockedInLocation!!.city!!)
            }
            if (entity.punch!!.clockedInLocation!!.address == null) {
                statement.bindNull(11)
            } else {
                statement.bindString(11, entity.punch!!.clockedInLocation!!.address!!)
            }
            // isOutside is a nullable Boolean, stored as 1 for true, 0 for false and NULL when
            // unknown, which keeps three distinct states.
            val _tmp: Int? = entity.punch!!.clockedInLocation!!.isOutside?.let {
                    if (it) 1 else 0
                }
            if (_tmp == null) {
                statement.bindNull(12)
            } else {
                statement.bindLong(12, _tmp.toLong())
            }
            if (entity.punch!!.clockedInLocation!!.timeZone == null) {
                statement.bindNull(13)
            } else {
                statement.bindString(13, entity.punch!!.clockedInLocation!!.timeZone!!)
            }
            if (entity.punch!!.clockedInLocation!!.radius == null) {
                statement.bindNull(14)
            } else {
                // Radius is a Float widened to Double for binding; the query callable reads it
                // back as a Float.
                statement.bindDouble(14, entity.punch!!.clockedInLocation!!.radius!!.toDouble())
            }
        } else {
            // Without a clocked-in location, slots 7 to 14 are handed to
            // GeofenceFailureHandler.writeFourInts in two groups of four instead of being bound
            // here.
            GeofenceFailureHandler.writeFourInts(statement, 7, 8, 9, 10)
            GeofenceFailureHandler.writeFourInts(statement, 11, 12, 13, 14)
        }
        // The clocked-out location uses the same layout shifted by eight, into columns 15 to 22.
        if (entity.punch!!.clockedOutLocation != null) {
            statement.bindDouble(15, entity.punch!!.clockedOutLocation!!.latitude)
            statement.bindDouble(16, entity.punch!!.clockedOutLocation!!.longitude)
            if (entity.punch!!.clockedOutLocation!!.stateProvince == null) {
                statement.bindNull(17)
            } else {
                statement.bindString(17, entity.punch!!.clockedOutLocation!!.stateProvince!!)
            }
            if (entity.punch!!.clockedOutLocation!!.city == null) {
                statement.bindNull(18)
            } else {
                statement.bindString(18, entity.punch!!.clockedOutLocation!!.city!!)
            }
            if (entity.punch!!.clockedOutLocation!!.address == null) {
                statement.bindNull(19)
            } else {
                statement.bindString(19, entity.punch!!.clockedOutLocation!!.address!!)
            }
            val _tmp_5: Int? = entity.punch!!.clockedOutLocation!!.isOutside?.let {
                    if (it) 1 else 0
                }
            if (_tmp_5 == null) {
                statement.bindNull(20)
            } else {
                statement.bindLong(20, _tmp_5.toLong())
            }
            if (entity.punch!!.clockedOutLocation!!.timeZone == null) {
                statement.bindNull(21)
            } else {
                statement.bindString(21, entity.punch!!.clockedOutLocation!!.timeZone!!)
            }
            if (entity.punch!!.clockedOutLocation!!.radius == null) {
                statement.bindNull(22)
            } else {
                statement.bindDouble(22, entity.punch!!.clockedOutLocation!!.radius!!.toDouble())
            }
        } else {
            // As with clock-in, a missing clocked-out location hands slots 15 to 22 to
            // GeofenceFailureHandler.writeFourInts, four at a time.
            GeofenceFailureHandler.writeFourInts(statement, 15, 16, 17, 18)
            GeofenceFailureHandler.writeFourInts(statement, 19, 20, 21, 22)
        }
    }
}
