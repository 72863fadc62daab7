/*
 * Maps every row returned by a prepared Room statement to a ClockInOutRequest that wraps a
 * ClockInOutPunch. call first resolves all column positions, then converts each row in turn. Text
 * and integer columns are copied directly, and the punch id list, sync type and users columns are
 * decoded through converters the DAO supplies. Location fields form a nested object that is left
 * out when none of them are set. Cleanup in finally closes the cursor and releases the statement,
 * which limits each instance to one call.
 */
package app.punch.dao

import androidx.room.RoomSQLiteQuery
import com.solrolio.entity.location.Location
import com.solrolio.entity.request.clockInOut.ClockInOutPunch
import com.solrolio.entity.request.clockInOut.ClockInOutRequest
import com.solrolio.entity.request.clockInOut.ClockInOutUser
import com.solrolio.enums.PunchSyncType
import kotlinx.serialization.builtins.ListSerializer
import java.util.concurrent.Callable
import androidx.room.util.getColumnIndexOrThrow
import androidx.room.util.query

/**
 * Both constructor values are kept for a single call: the DAO provides the database and its
 * converters, and the statement arrives ready to run.
 */
class ClockInOutRequestReaderAlt(
  val dao: ClockInOutRequestDaoImpl,
  val statement: RoomSQLiteQuery
) : Callable<@JvmSuppressWildcards List<ClockInOutRequest>> {
  /**
   * Rows are read in cursor order, so the returned list keeps the order the statement's SQL
   * produces.
   */
  override fun call(): List<ClockInOutRequest> {
    val _db = dao.database
    val _cursor = query(_db, statement, false)
    try {
      // Each column position is resolved by name before any row is read. A missing column throws
      // right away, before any row work starts, so the query must select every column listed here.
      val _cursorIndexOfClockInOutRequestID =
        getColumnIndexOrThrow(_cursor, "clockInOutRequestID")
      val _cursorIndexOfDbPunchIdList =
        getColumnIndexOrThrow(_cursor, "dbPunchIdList")
      val _cursorIndexOfPunchSyncType =
        getColumnIndexOrThrow(_cursor, "punchSyncType")
      val _cursorIndexOfCompanyId = getColumnIndexOrThrow(_cursor, "companyId")
      val _cursorIndexOfProjectId = getColumnIndexOrThrow(_cursor, "projectId")
      val _cursorIndexOfUsers = getColumnIndexOrThrow(_cursor, "users")
      val _cursorIndexOfNote = getColumnIndexOrThrow(_cursor, "note")
      val _cursorIndexOfIsAuto = getColumnIndexOrThrow(_cursor, "isAuto")
      val _cursorIndexOfIsAutoOut = getColumnIndexOrThrow(_cursor, "isAutoOut")
      val _cursorIndexOfClockedInAt =
        getColumnIndexOrThrow(_cursor, "clockedInAt")
      val _cursorIndexOfClockedOutAt =
        getColumnIndexOrThrow(_cursor, "clockedOutAt")
      val _cursorIndexOfLatitude = getColumnIndexOrThrow(_cursor, "latitude")
      val _cursorIndexOfLongitude = getColumnIndexOrThrow(_cursor, "longitude")
      val _cursorIndexOfStateProvince =
        getColumnIndexOrThrow(_cursor, "stateProvince")
      val _cursorIndexOfCity = getColumnIndexOrThrow(_cursor, "city")
      val _cursorIndexOfAddress = getColumnIndexOrThrow(_cursor, "address")
      val _cursorIndexOfIsOutside = getColumnIndexOrThrow(_cursor, "isOutside")
      val _cursorIndexOfTimeZone = getColumnIndexOrThrow(_cursor, "timeZone")
      val _cursorIndexOfRadius = getColumnIndexOrThrow(_cursor, "radius")
      // The capacity matches the cursor's row count; when there are no rows, the loop never runs
      // and an empty list comes back.
      val _result = ArrayList<ClockInOutRequest>(_cursor.count)
      while (_cursor.moveToNext()) {
        val _item: ClockInOutRequest
        val _tmpClockInOutRequestID: Int
        _tmpClockInOutRequestID = _cursor.getInt(_cursorIndexOfClockInOutRequestID)
        val _tmpDbPunchIdList: String?
        if (_cursor.isNull(_cursorIndexOfDbPunchIdList)) {
          _tmpDbPunchIdList = null
        } else {
          _tmpDbPunchIdList = _cursor.getString(_cursorIndexOfDbPunchIdList)
        }
        // A NULL punch id list column still reaches the converter as null, and the code expects a
        // non-null mutable list back.
        val _tmpDbPunchIdList_1: MutableList<String> = ClockInOutRequestDaoImpl.getPunchIdListConverter(dao).toStringList(_tmpDbPunchIdList)
        val _tmpPunchSyncType: String?
        if (_cursor.isNull(_cursorIndexOfPunchSyncType)) {
          _tmpPunchSyncType = null
        } else {
          _tmpPunchSyncType = _cursor.getString(_cursorIndexOfPunchSyncType)
        }
        // The stored text is turned back into a PunchSyncType, which may come back null.
        val _tmpPunchSyncType_1: PunchSyncType? = ClockInOutRequestDaoImpl.getPunchSyncTypeConverter(dao).toPunchSyncType(_tmpPunchSyncType)
        val _tmpCompanyId: String?
        if (_cursor.isNull(_cursorIndexOfCompanyId)) {
          _tmpCompanyId = null
        } else {
          _tmpCompanyId = _cursor.getString(_cursorIndexOfCompanyId)
        }
        val _tmpProjectId: String?
        if (_cursor.isNull(_cursorIndexOfProjectId)) {
          _tmpProjectId = null
        } else {
          _tmpProjectId = _cursor.getString(_cursorIndexOfProjectId)
        }
        val _tmpUsers: List<ClockInOutUser>
        val _tmp: String?
        if (_cursor.isNull(_cursorIndexOfUsers)) {
          _tmp = null
        } else {
          _tmp = _cursor.getString(_cursorIndexOfUsers)
        }
        // The users JSON is decoded into a list with the DAO converter's Json instance. A NULL
        // column throws at the !!, and invalid JSON throws from decodeFromString, so one bad row
        // fails the whole list.
        _tmpUsers =
          ClockInOutRequestDaoImpl.getClockInOutUserListConverter(dao).json.decodeFromString(ListSerializer(ClockInOutUser.serializer()), _tmp!!)
        val _tmpNote: String?
        if (_cursor.isNull(_cursorIndexOfNote)) {
          _tmpNote = null
        } else {
          _tmpNote = _cursor.getString(_cursorIndexOfNote)
        }
        val _tmpIsAuto: Boolean
        val _tmp_1: Int
        _tmp_1 = _cursor.getInt(_cursorIndexOfIsAuto)
        // Integer flags map to booleans by comparing with zero: 0 gives false, while 1 or any
        // other value gives true.
        _tmpIsAuto = _tmp_1 != 0
        val _tmpIsAutoOut: Boolean
        val _tmp_2: Int
        _tmp_2 = _cursor.getInt(_cursorIndexOfIsAutoOut)
        // isAutoOut follows the same rule, and neither flag is checked for NULL before getInt.
        _tmpIsAutoOut = _tmp_2 != 0
        val _tmpClockedInAt: String?
        if (_cursor.isNull(_cursorIndexOfClockedInAt)) {
          _tmpClockedInAt = null
        } else {
          _tmpClockedInAt = _cursor.getString(_cursorIndexOfClockedInAt)
        }
        val _tmpClockedOutAt: String?
        if (_cursor.isNull(_cursorIndexOfClockedOutAt)) {
          _tmpClockedOutAt = null
        } else {
          _tmpClockedOutAt = _cursor.getString(_cursorIndexOfClockedOutAt)
        }
        // The embedded location is only built when at least one of its columns is set
        val _tmpLocation: Location?
        if (
          _cursor.isNull(_cursorIndexOfLatitude) &&
          _cursor.isNull(_cursorIndexOfLongitude) &&
          _cursor.isNull(_cursorIndexOfStateProvince) &&
          _cursor.isNull(_cursorIndexOfCity) &&
          _cursor.isNull(_cursorIndexOfAddress) &&
          _cursor.isNull(_cursorIndexOfIsOutside) &&
          _cursor.isNull(_cursorIndexOfTimeZone) &&
          _cursor.isNull(_cursorIndexOfRadius)
        ) {
          // The punch gets no location when every one of the eight location columns is NULL.
          _tmpLocation = null
        } else {
          val _tmpLatitude: Double
          // This branch is reached when at least one location column holds a value, so latitude
          // and longitude are read even if they are NULL.
          _tmpLatitude = _cursor.getDouble(_cursorIndexOfLatitude)
          val _tmpLongitude: Double
          _tmpLongitude = _cursor.getDouble(_cursorIndexOfLongitude)
          val _tmpStateProvince: String?
          if (_cursor.isNull(_cursorIndexOfStateProvince)) {
            _tmpStateProvince = null
          } else {
            _tmpStateProvince = _cursor.getString(_cursorIndexOfStateProvince)
          }
          val _tmpCity: String?
          if (_cursor.isNull(_cursorIndexOfCity)) {
            _tmpCity = null
          } else {
            _tmpCity = _cursor.getString(_cursorIndexOfCity)
          }
          val _tmpAddress: String?
          if (_cursor.isNull(_cursorIndexOfAddress)) {
            _tmpAddress = null
          } else {
            _tmpAddress = _cursor.getString(_cursorIndexOfAddress)
          }
          val _tmpIsOutside: Boolean?
          val _tmp_3: Int?
          if (_cursor.isNull(_cursorIndexOfIsOutside)) {
            _tmp_3 = null
          } else {
            _tmp_3 = _cursor.getInt(_cursorIndexOfIsOutside)
          }
          // A nullable integer keeps NULL apart from false: NULL stays null, 0 gives false and any
          // other value gives true.
          _tmpIsOutside = _tmp_3?.let { it != 0 }
          val _tmpTimeZone: String?
          if (_cursor.isNull(_cursorIndexOfTimeZone)) {
            _tmpTimeZone = null
          } else {
            _tmpTimeZone = _cursor.getString(_cursorIndexOfTimeZone)
          }
          val _tmpRadius: Float?
          if (_cursor.isNull(_cursorIndexOfRadius)) {
            _tmpRadius = null
          } else {
            _tmpRadius = _cursor.getFloat(_cursorIndexOfRadius)
          }
          // The text parts fall back to empty strings, while the last three stay nullable. For
          // example, a row with only radius set yields empty state, city and address, null
          // isOutside and timeZone, and that radius.
          _tmpLocation = Location(
            _tmpLatitude, _tmpLongitude, _tmpStateProvince ?: "", _tmpCity ?: "",
            _tmpAddress ?: "", _tmpIsOutside, _tmpTimeZone, _tmpRadius
          )
        }
        val _tmpPunch: ClockInOutPunch
        // The !! checks make companyId, projectId and note required in every row, so a NULL in one
        // throws and aborts the read; the clock-in and clock-out times may be null.
        _tmpPunch = ClockInOutPunch(
          _tmpCompanyId!!, _tmpLocation, _tmpProjectId!!, _tmpUsers, _tmpNote!!,
          _tmpIsAuto, _tmpIsAutoOut, _tmpClockedInAt, _tmpClockedOutAt
        )
        // The request id, punch id list and sync type sit on the request next to the punch, not
        // inside it.
        _item = ClockInOutRequest(_tmpPunch, _tmpClockInOutRequestID, _tmpDbPunchIdList_1, _tmpPunchSyncType_1)
        _result.add(_item)
      }
      return _result
    } finally {
      // This runs whether the loop finishes or throws, so the cursor is always closed. release
      // returns the statement to Room, so this reader must not be called again.
      _cursor.close()
      statement.release()
    }
  }
}
