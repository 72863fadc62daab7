/*
 * Runs one prepared Room query and turns every row of the instantly_add_punch_request table back
 * into an InstantlyAddPunchRequest, the reverse of InstantlyAddPunchRequestInsertAdapter. call
 * looks up all 22 column indexes by name once, then walks the cursor row by row. For each row it
 * rebuilds the JSON punch id list and user list through converters reached via the
 * InstantlyPunchRequestDaoImpl passed in. It also regroups the eight clocked-in and eight
 * clocked-out columns into optional Location objects. The cursor and the statement are both given
 * up in a finally block, so the statement belongs to this callable and a fresh list is built on
 * each call.
 */
package app.punch.dao

import android.database.Cursor
import androidx.room.RoomSQLiteQuery
import com.solrolio.datasource.db.AppDatabase_Impl
import com.solrolio.entity.location.Location
import com.solrolio.entity.request.instantly.InstantlyAddPunchRequest
import com.solrolio.entity.request.instantly.InstantlyPunch
import com.solrolio.entity.request.instantly.InstantlyUser
import kotlinx.serialization.builtins.ListSerializer
import java.util.concurrent.Callable
import androidx.room.util.getColumnIndexOrThrow
import androidx.room.util.query

class InstantlyAddPunchRequestQueryCallable(
    val __InstantlyAddPunchRequestListConverter: InstantlyPunchRequestDaoImpl,
    val _statement: RoomSQLiteQuery
) : Callable<@JvmSuppressWildcards List<InstantlyAddPunchRequest>> {
    override fun call(): List<InstantlyAddPunchRequest> {
        // The database comes from the DAO implementation, so this callable reads whichever
        // AppDatabase_Impl that DAO was built with.
        val __db: AppDatabase_Impl = __InstantlyAddPunchRequestListConverter.database
        val _cursor: Cursor = query(
            __db,
            _statement,
            false
        )
        // Every index is looked up before the loop, so a missing column fails at once with an
        // exception before any row is read. The loop then reads each column by position.
        try {
            val _cursorIndexOfDbId: Int = getColumnIndexOrThrow(
                _cursor,
                "instantlyAddPunchRequestID"
            )
            val _cursorIndexOfDbPunchIdList: Int =
                    getColumnIndexOrThrow(_cursor, "dbPunchIdList")
            val _cursorIndexOfCompanyId: Int =
                    getColumnIndexOrThrow(_cursor, "companyId")
            val _cursorIndexOfNote: Int = getColumnIndexOrThrow(_cursor, "note")
            val _cursorIndexOfProjectId: Int =
                    getColumnIndexOrThrow(_cursor, "projectId")
            val _cursorIndexOfUsers: Int = getColumnIndexOrThrow(_cursor, "users")
            val _cursorIndexOfClockedInLatitude: Int = getColumnIndexOrThrow(
                _cursor,
                "instantlyClockedInlatitude"
            )
            val _cursorIndexOfClockedInLongitude: Int = getColumnIndexOrThrow(
                _cursor,
                "instantlyClockedInlongitude"
            )
            val _cursorIndexOfClockedInStateProvince: Int = getColumnIndexOrThrow(
                _cursor,
                "instantlyClockedInstateProvince"
            )
            val _cursorIndexOfClockedInCity: Int = getColumnIndexOrThrow(
                _cursor,
                "instantlyClockedIncity"
            )
            val _cursorIndexOfClockedInAddress: Int =
                    getColumnIndexOrThrow(_cursor, "instantlyClockedInaddress")
            val _cursorIndexOfClockedInIsOutside: Int = getColumnIndexOrThrow(
                _cursor,
                "instantlyClockedInisOutside"
            )
            val _cursorIndexOfClockedInTimeZone: Int = getColumnIndexOrThrow(
                _cursor,
                "instantlyClockedIntimeZone"
            )
            val _cursorIndexOfClockedInRadius: Int = getColumnIndexOrThrow(
                _cursor,
                "instantlyClockedInradius"
            )
            val _cursorIndexOfClockedOutLatitude: Int = getColumnIndexOrThrow(
                _cursor,
                "instantlyClockedOutlatitude"
            )
            val _cursorIndexOfClockedOutLongitude: Int = getColumnIndexOrThrow(
                _cursor,
                "instantlyClockedOutlongitude"
            )
            val _cursorIndexOfClockedOutStateProvince: Int = getColumnIndexOrThrow(
                _cursor,
                "instantlyClockedOutstateProvince"
            )
            val _cursorIndexOfClockedOutCity: Int = getColumnIndexOrThrow(
                _cursor,
                "instantlyClockedOutcity"
            )
            val _cursorIndexOfClockedOutAddress: Int = getColumnIndexOrThrow(
                _cursor,
                "instantlyClockedOutaddress"
            )
            val _cursorIndexOfClockedOutIsOutside: Int = getColumnIndexOrThrow(
                _cursor,
                "instantlyClockedOutisOutside"
            )
            val _cursorIndexOfClockedOutTimeZone: Int = getColumnIndexOrThrow(
                _cursor,
                "instantlyClockedOuttimeZone"
            )
            val _cursorIndexOfClockedOutRadius: Int = getColumnIndexOrThrow(
                _cursor,
                "instantlyClockedOutradius"
            )
            // The list is presized to the row count so that adding rows does not regrow it; an
            // empty cursor yields an empty list, not null.
            val _result: MutableList<InstantlyAddPunchRequest> =
                ArrayList(_cursor.getCount())
            while (_cursor.moveToNext()) {
                val _item: InstantlyAddPunchRequest
                val _tmpDbId: Int = _cursor.getInt(_cursorIndexOfDbId)
                val _tmpDbPunchIdList: MutableList<String>
                val _tmp: String?
                if (_cursor.isNull(_cursorIndexOfDbPunchIdList)) {
                    _tmp = null
                } else {
                    _tmp = _cursor.getString(_cursorIndexOfDbPunchIdList)
                }
                // The raw text, or null for a NULL column, goes straight to the converter, and the
                // converter decides what an absent list becomes.
                _tmpDbPunchIdList = InstantlyPunchRequestDaoImpl.getPunchIdListConverter(__InstantlyAddPunchRequestListConverter).toStringList(_tmp)
                val _tmpPunch: InstantlyPunch
                val _tmpCompanyId: String?
                if (_cursor.isNull(_cursorIndexOfCompanyId)) {
                    _tmpCompanyId = null
                } else {
                    _tmpCompanyId = _cursor.getString(_cursorIndexOfCompanyId)
                }
                val _tmpNote: String?
                if (_cursor.isNull(_cursorIndexOfNote)) {
                    _tmpNote = null
                } else {
                    _tmpNote = _cursor.getString(_cursorIndexOfNote)
                }
                val _tmpProjectId: String?
                if (_cursor.isNull(_cursorIndexOfProjectId)) {
                    _tmpProjectId = null
                } else {
                    _tmpProjectId = _cursor.getString(_cursorIndexOfProjectId)
                }
                // A clocked-in location counts as absent only when all eight of its columns are
                // NULL; any one non-NULL column is enough to build a Location.
                val _tmpClockedInLocation: Location?
                if (_cursor.isNull(_cursorIndexOfClockedInLatitude) && _cursor.isNull(
                        _cursorIndexOfClockedInLongitude
                    ) && _cursor.isNull(_cursorIndexOfClockedInStateProvince) && _cursor.isNull(
                        _cursorIndexOfClockedInCity
                    ) && _cursor.isNull(_cursorIndexOfClockedInAddress) && _cursor.isNull(
                        _cursorIndexOfClockedInIsOutside
                    ) && _cursor.isNull(_cursorIndexOfClockedInTimeZone) && _cursor.isNull(
                        _cursorIndexOfClockedInRadius
                    )
                ) {
                    _tmpClockedInLocation = null
                } else {
                    // Latitude and longitude are read without a NULL check, and an SQLite cursor
                    // reads NULL as 0.0. So a row with only the city set gives a Location at 0.0,
                    // 0.0 with that city.
                    val _tmpLatitude: Double
                    _tmpLatitude = _cursor.getDouble(_cursorIndexOfClockedInLatitude)
                    val _tmpLongitude: Double
                    _tmpLongitude = _cursor.getDouble(_cursorIndexOfClockedInLongitude)
                    val _tmpStateProvince: String?
                    if (_cursor.isNull(_cursorIndexOfClockedInStateProvince)) {
                        _tmpStateProvince = null
                    } else {
                        _tmpStateProvince = _cursor.getString(_cursorIndexOfClockedInStateProvince)
                    }
                    val _tmpCity: String?
                    if (_cursor.isNull(_cursorIndexOfClockedInCity)) {
                        _tmpCity = null
                    } else {
                        _tmpCity = _cursor.getString(_cursorIndexOfClockedInCity)
                    }
                    val _tmpAddress: String?
                    if (_cursor.isNull(_cursorIndexOfClockedInAddress)) {
                        _tmpAddress = null
                    } else {
                        _tmpAddress = _cursor.getString(_cursorIndexOfClockedInAddress)
                    }
                    val _tmpIsOutside: Boolean?
                    val _tmp_1: Int?
                    if (_cursor.isNull(_cursorIndexOfClockedInIsOutside)) {
                        _tmp_1 = null
                    } else {
                        _tmp_1 = _cursor.getInt(_cursorIndexOfClockedInIsOutside)
                    }
                    // The stored integer maps back to a Boolean by a non-zero test: 1 gives true,
                    // 0 gives false, and NULL stays null.
                    _tmpIsOutside = _tmp_1?.let { it != 0 }
                    val _tmpTimeZone: String?
                    if (_cursor.isNull(_cursorIndexOfClockedInTimeZone)) {
                        _tmpTimeZone = null
                    } else {
                        _tmpTimeZone = _cursor.getString(_cursorIndexOfClockedInTimeZone)
                    }
                    val _tmpRadius: Float?
                    if (_cursor.isNull(_cursorIndexOfClockedInRadius)) {
                        _tmpRadius = null
                    } else {
                        _tmpRadius = _cursor.getFloat(_cursorIndexOfClockedInRadius)
                    }
                    // Missing stateProvince, city and address become empty strings, while
                    // isOutside, timeZone and radius keep null. A null text field written by the
                    // insert adapter therefore comes back as "".
                    _tmpClockedInLocation = Location(
                        _tmpLatitude,
                        _tmpLongitude,
                        _tmpStateProvince ?: "",
                        _tmpCity ?: "",
                        _tmpAddress ?: "",
                        _tmpIsOutside,
                        _tmpTimeZone,
                        _tmpRadius
                    )
                }
                // This is the clocked-in rule written the other way round: any non-NULL column
                // among the eight builds a clocked-out Location, and otherwise it is null.
                val _tmpClockedOutLocation: Location?
                if (!_cursor.isNull(_cursorIndexOfClockedOutLatitude) || !_cursor.isNull(
                        _cursorIndexOfClockedOutLongitude
                    ) || !_cursor.isNull(_cursorIndexOfClockedOutStateProvince) || !_cursor.isNull(
                        _cursorIndexOfClockedOutCity
                    ) || !_cursor.isNull(_cursorIndexOfClockedOutAddress) || !_cursor.isNull(
                        _cursorIndexOfClockedOutIsOutside
                    ) || !_cursor.isNull(_cursorIndexOfClockedOutTimeZone) || !_cursor.isNull(
                        _cursorIndexOfClockedOutRadius
                    )
                ) {
                    val _tmpLatitude_1: Double
                    _tmpLatitude_1 = _cursor.getDouble(_cursorIndexOfClockedOutLatitude)
                    val _tmpLongitude_1: Double
                    _tmpLongitude_1 = _cursor.getDouble(_cursorIndexOfClockedOutLongitude)
                    val _tmpStateProvince_1: String?
                    if (_cursor.isNull(_cursorIndexOfClockedOutStateProvince)) {
                        _tmpStateProvince_1 = null
                    } else {
                        _tmpStateProvince_1 = _cursor.getString(_cursorIndexOfClockedOutStateProvince)
                    }
                    val _tmpCity_1: String?
                    if (_cursor.isNull(_cursorIndexOfClockedOutCity)) {
                        _tmpCity_1 = null
                    } else {
                        _tmpCity_1 = _cursor.getString(_cursorIndexOfClockedOutCity)
                    }
                    val _tmpAddress_1: String?
                    if (_cursor.isNull(_cursorIndexOfClockedOutAddress)) {
                        _tmpAddress_1 = null
                    } else {
                        _tmpAddress_1 = _cursor.getString(_cursorIndexOfClockedOutAddress)
                    }
                    val _tmpIsOutside_1: Boolean?
                    val _tmp_2: Int?
                    if (_cursor.isNull(_cursorIndexOfClockedOutIsOutside)) {
                        _tmp_2 = null
                    } else {
                        _tmp_2 = _cursor.getInt(_cursorIndexOfClockedOutIsOutside)
                    }
                    _tmpIsOutside_1 = _tmp_2?.let { it != 0 }
                    val _tmpTimeZone_1: String?
                    if (_cursor.isNull(_cursorIndexOfClockedOutTimeZone)) {
                        _tmpTimeZone_1 = null
                    } else {
                        _tmpTimeZone_1 = _cursor.getString(_cursorIndexOfClockedOutTimeZone)
                    }
                    val _tmpRadius_1: Float?
                    if (_cursor.isNull(_cursorIndexOfClockedOutRadius)) {
                        _tmpRadius_1 = null
                    } else {
                        _tmpRadius_1 = _cursor.getFloat(_cursorIndexOfClockedOutRadius)
                    }
                    // The defaults match the clocked-in Location: empty strings for the three text
                    // fields, and nulls kept for the rest.
                    _tmpClockedOutLocation = Location(
                        _tmpLatitude_1,
                        _tmpLongitude_1,
                        _tmpStateProvince_1 ?: "",
                        _tmpCity_1 ?: "",
                        _tmpAddress_1 ?: "",
                        _tmpIsOutside_1,
                        _tmpTimeZone_1,
                        _tmpRadius_1
                    )
                } else {
                    _tmpClockedOutLocation = null
                }
                val _tmpUsers: List<InstantlyUser>
                val _tmp_3: String?
                if (_cursor.isNull(_cursorIndexOfUsers)) {
                    _tmp_3 = null
                } else {
                    _tmp_3 = _cursor.getString(_cursorIndexOfUsers)
                }
                // Unlike the id list, the users column must hold text. If it is NULL, _tmp_3!!
                // throws a NullPointerException and ends the whole call, after the finally block
                // closes the cursor.
                _tmpUsers = InstantlyPunchRequestDaoImpl.getInstantlyUserListConverter(__InstantlyAddPunchRequestListConverter).json
                    .decodeFromString(ListSerializer(InstantlyUser.serializer()), _tmp_3!!)
                // InstantlyPunch takes companyId, note and projectId as non-null values, so each
                // row must hold text in all three columns; a NULL in any of them makes the !!
                // throw and fails the whole call.
                _tmpPunch = InstantlyPunch(
                    _tmpCompanyId!!,
                    _tmpNote!!,
                    _tmpProjectId!!,
                    _tmpClockedInLocation,
                    _tmpClockedOutLocation,
                    _tmpUsers
                )
                // The rebuilt punch goes first, then the row id, then the decoded punch id list.
                _item = InstantlyAddPunchRequest(_tmpPunch, _tmpDbId, _tmpDbPunchIdList)
                _result.add(_item)
            }
            return _result
        } finally {
            // The cursor is closed and the statement released whether the loop finished or threw,
            // so a failed read leaves neither open.
            _cursor.close()
            _statement.release()
        }
    }
}
