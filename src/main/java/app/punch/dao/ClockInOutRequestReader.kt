/*
 * Reads the rows of a prepared Room query into ClockInOutRequest objects, one per row, each
 * holding a ClockInOutPunch built from the same row. The call method looks up every column index
 * once and then walks the cursor. Plain columns are read directly, while encoded columns go
 * through converters reached through the DAO. Location columns are grouped into an optional nested
 * object. The cursor is closed and the statement released on every exit, so one reader instance
 * serves a single call.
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
 * The DAO is held only for its database and its converters; call runs the statement as given and
 * binds nothing itself.
 */
class ClockInOutRequestReader(val dao: ClockInOutRequestDaoImpl, val statement: RoomSQLiteQuery) : Callable<@JvmSuppressWildcards List<ClockInOutRequest>> {
  override fun call(): List<ClockInOutRequest> {
    val _db = dao.database
    val _cursor = query(_db, statement, false)
    try {
      // Each index is looked up by name once, before the loop. getColumnIndexOrThrow throws if the
      // result lacks the column, so the SELECT must return all nineteen of these columns.
      val _cursorIndexOfClockInOutRequestID = getColumnIndexOrThrow(_cursor, "clockInOutRequestID")
      val _cursorIndexOfDbPunchIdList = getColumnIndexOrThrow(_cursor, "dbPunchIdList")
      val _cursorIndexOfPunchSyncType = getColumnIndexOrThrow(_cursor, "punchSyncType")
      val _cursorIndexOfCompanyId = getColumnIndexOrThrow(_cursor, "companyId")
      val _cursorIndexOfProjectId = getColumnIndexOrThrow(_cursor, "projectId")
      val _cursorIndexOfUsers = getColumnIndexOrThrow(_cursor, "users")
      val _cursorIndexOfNote = getColumnIndexOrThrow(_cursor, "note")
      val _cursorIndexOfIsAuto = getColumnIndexOrThrow(_cursor, "isAuto")
      val _cursorIndexOfIsAutoOut = getColumnIndexOrThrow(_cursor, "isAutoOut")
      val _cursorIndexOfClockedInAt = getColumnIndexOrThrow(_cursor, "clockedInAt")
      val _cursorIndexOfClockedOutAt = getColumnIndexOrThrow(_cursor, "clockedOutAt")
      val _cursorIndexOfLatitude = getColumnIndexOrThrow(_cursor, "latitude")
      val _cursorIndexOfLongitude = getColumnIndexOrThrow(_cursor, "longitude")
      val _cursorIndexOfStateProvince = getColumnIndexOrThrow(_cursor, "stateProvince")
      val _cursorIndexOfCity = getColumnIndexOrThrow(_cursor, "city")
      val _cursorIndexOfAddress = getColumnIndexOrThrow(_cursor, "address")
      val _cursorIndexOfIsOutside = getColumnIndexOrThrow(_cursor, "isOutside")
      val _cursorIndexOfTimeZone = getColumnIndexOrThrow(_cursor, "timeZone")
      val _cursorIndexOfRadius = getColumnIndexOrThrow(_cursor, "radius")
      // The list is sized to the row count up front; a query that returns no rows gives an empty
      // list.
      val _result = ArrayList<ClockInOutRequest>(_cursor.getCount())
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
        // The punch id list is stored as one text column that may be NULL; the converter turns it
        // into a mutable list of strings.
        val _tmpDbPunchIdList_1: MutableList<String> = ClockInOutRequestDaoImpl.getPunchIdListConverter(dao).toStringList(_tmpDbPunchIdList)
        val _tmpPunchSyncType: String?
        if (_cursor.isNull(_cursorIndexOfPunchSyncType)) {
          _tmpPunchSyncType = null
        } else {
          _tmpPunchSyncType = _cursor.getString(_cursorIndexOfPunchSyncType)
        }
        // The sync type is stored as text and converted back to the enum, and the result may be
        // null.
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
        // The users column holds JSON decoded with the converter's Json instance. A NULL users
        // column makes the !! throw, and malformed JSON makes decodeFromString throw; either one
        // ends the whole read.
        _tmpUsers = ClockInOutRequestDaoImpl.getClockInOutUserListConverter(dao).json.decodeFromString(ListSerializer(ClockInOutUser.serializer()), _tmp!!)
        val _tmpNote: String?
        if (_cursor.isNull(_cursorIndexOfNote)) {
          _tmpNote = null
        } else {
          _tmpNote = _cursor.getString(_cursorIndexOfNote)
        }
        val _tmpIsAuto: Boolean
        val _tmp_1: Int
        _tmp_1 = _cursor.getInt(_cursorIndexOfIsAuto)
        // SQLite has no boolean type, so 0 reads as false and any other integer, such as 1 or 2,
        // reads as true.
        _tmpIsAuto = _tmp_1 != 0
        val _tmpIsAutoOut: Boolean
        val _tmp_2: Int
        _tmp_2 = _cursor.getInt(_cursorIndexOfIsAutoOut)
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
        if (_cursor.isNull(_cursorIndexOfLatitude) && _cursor.isNull(_cursorIndexOfLongitude) && _cursor.isNull(_cursorIndexOfStateProvince) && _cursor.isNull(_cursorIndexOfCity) && _cursor.isNull(_cursorIndexOfAddress) && _cursor.isNull(_cursorIndexOfIsOutside) && _cursor.isNull(_cursorIndexOfTimeZone) && _cursor.isNull(_cursorIndexOfRadius)) {
          // All eight location columns are NULL here, so the punch gets no Location at all.
          _tmpLocation = null
        } else {
          val _tmpLatitude: Double
          // Latitude and longitude are read without a null check, because this branch runs
          // whenever any single location column is set.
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
          // isOutside keeps three states: NULL stays null, 0 becomes false and any other value
          // becomes true.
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
          // Missing state, city and address become empty strings, while isOutside, timeZone and
          // radius stay nullable. For example, a row with only city set yields that city, empty
          // state and address, and nulls for the other three.
          _tmpLocation = Location(_tmpLatitude, _tmpLongitude, _tmpStateProvince ?: "", _tmpCity ?: "", _tmpAddress ?: "", _tmpIsOutside, _tmpTimeZone, _tmpRadius)
        }
        val _tmpPunch: ClockInOutPunch
        // companyId, projectId and note must be non-null in every row, because a NULL in any of
        // them throws and aborts the read; both clock times may stay null.
        _tmpPunch = ClockInOutPunch(_tmpCompanyId!!, _tmpLocation, _tmpProjectId!!, _tmpUsers, _tmpNote!!, _tmpIsAuto, _tmpIsAutoOut, _tmpClockedInAt, _tmpClockedOutAt)
        _item = ClockInOutRequest(_tmpPunch, _tmpClockInOutRequestID, _tmpDbPunchIdList_1, _tmpPunchSyncType_1)
        _result.add(_item)
      }
      return _result
    } finally {
      // This runs on success and on any exception, including those from the converters and !!
      // checks, so the cursor never outlives the call. Releasing the statement hands it back to
      // Room, so it must not be reused afterwards.
      _cursor.close()
      statement.release()
    }
  }
}
