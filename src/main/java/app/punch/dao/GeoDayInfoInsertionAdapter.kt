/*
 * Writes one GeoDayInfo into a four-column insert-or-replace statement for the geoDayInfo table.
 * The geo object is stored as JSON text through a converter obtained via GeoDayInfoDaoImpl for the
 * owning DAO.
 */
package app.punch.dao

import com.solrolio.datasource.db.AppDatabase_Impl
import com.solrolio.entity.geo.GeoDayInfo
import com.solrolio.entity.geo.GeoJsonObject
import androidx.room.EntityInsertionAdapter
import androidx.sqlite.db.SupportSQLiteStatement

class GeoDayInfoInsertionAdapter(val dao: GeoDayInfoDaoImpl,
    database: AppDatabase_Impl) : EntityInsertionAdapter<Any>(database) {
  /**
   * A row that clashes with an existing unique key is replaced, not rejected, so inserting the
   * same record twice does not fail.
   */
  public override fun createQuery(): String =
      "INSERT OR REPLACE INTO `geoDayInfo` (`id`,`date`,`geoJsonObject`,`updatedAt`) VALUES (?,?,?,?)"

  /**
   * Positions 1 to 4 follow the column order in createQuery, and nullable strings become NULL. Any
   * value that is not a GeoDayInfo throws ClassCastException at the cast.
   */
  public override fun bind(statement: SupportSQLiteStatement, value: Any) {
    value as GeoDayInfo
    if (value.id == null) {
      statement.bindNull(1)
    } else {
      statement.bindString(1, value.id)
    }
    if (value.date == null) {
      statement.bindNull(2)
    } else {
      statement.bindString(2, value.date)
    }
    // Stored as JSON text, encoded by the json instance of the object returned from
    // getGeoJsonObjectConverter.
    val _tmp: String = GeoDayInfoDaoImpl.getGeoJsonObjectConverter(dao).json.encodeToString(GeoJsonObject.serializer(), value.geoJsonObject)
    statement.bindString(3, _tmp)
    if (value.updatedAt == null) {
      statement.bindNull(4)
    } else {
      statement.bindString(4, value.updatedAt)
    }
  }
}
