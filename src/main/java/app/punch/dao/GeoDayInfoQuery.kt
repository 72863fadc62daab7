/*
 * Runs a Room query against the repository's database and turns every row into a GeoDayInfo,
 * keeping cursor order. Column positions are looked up by name once. Then each row's id, date and
 * updatedAt are read as nullable strings, and geoJsonObject is decoded from JSON with the
 * repository's converter. The cursor and the query are freed in the finally block whether the
 * mapping succeeds or throws.
 */
package app.punch.dao

import android.database.Cursor
import androidx.room.RoomSQLiteQuery
import com.solrolio.entity.geo.GeoDayInfo
import com.solrolio.entity.geo.GeoJsonObject
import java.util.concurrent.Callable
import androidx.room.util.getColumnIndexOrThrow
import androidx.room.util.query

/**
 * Reads the [GeoDayInfo] rows returned by [query].
 */
public class GeoDayInfoQuery(
    public val `repository`: GeoDayInfoDaoImpl,
    public val `query`: RoomSQLiteQuery,
) : Callable<@JvmSuppressWildcards List<GeoDayInfo>> {

	public override fun call(): List<GeoDayInfo> {
        val _cursor: Cursor = query(repository.database, query, false)
        try {
            // Throws IllegalArgumentException if a column is missing from the result, before any
            // row is read.
            val _cursorIndexOfId: Int = getColumnIndexOrThrow(_cursor, "id")
            val _cursorIndexOfDate: Int = getColumnIndexOrThrow(_cursor, "date")
            val _cursorIndexOfGeoJsonObject: Int = getColumnIndexOrThrow(_cursor,
                "geoJsonObject")
            val _cursorIndexOfUpdatedAt: Int = getColumnIndexOrThrow(_cursor, "updatedAt")
            // Sized to the row count, so adding each mapped row needs no regrowth.
            val _result: MutableList<GeoDayInfo> = ArrayList<GeoDayInfo>(_cursor.getCount())
            while (_cursor.moveToNext()) {
                val _item: GeoDayInfo
                val _tmpId: String?
                if (_cursor.isNull(_cursorIndexOfId)) {
                    _tmpId = null
                } else {
                    _tmpId = _cursor.getString(_cursorIndexOfId)
                }
                val _tmpDate: String?
                if (_cursor.isNull(_cursorIndexOfDate)) {
                    _tmpDate = null
                } else {
                    _tmpDate = _cursor.getString(_cursorIndexOfDate)
                }
                val _tmpGeoJsonObjectStr: String
                // A string that is not valid GeoJsonObject JSON makes decodeFromString throw,
                // which ends the call with no partial list.
                _tmpGeoJsonObjectStr = _cursor.getString(_cursorIndexOfGeoJsonObject)
                val _tmpGeoJsonObject: GeoJsonObject
                _tmpGeoJsonObject = GeoDayInfoDaoImpl.getGeoJsonObjectConverter(repository).json.decodeFromString(GeoJsonObject.serializer(),
                        _tmpGeoJsonObjectStr)
                val _tmpUpdatedAt: String?
                if (_cursor.isNull(_cursorIndexOfUpdatedAt)) {
                    _tmpUpdatedAt = null
                } else {
                    _tmpUpdatedAt = _cursor.getString(_cursorIndexOfUpdatedAt)
                }
                // The !! checks throw NullPointerException when id, date or updatedAt was NULL, so
                // one such row fails the whole call.
                _item = GeoDayInfo(_tmpId!!, _tmpDate!!, _tmpGeoJsonObject, _tmpUpdatedAt!!)
                _result.add(_item)
            }
            return _result
        } finally {
            _cursor.close()
            query.release()
        }
    }
}
