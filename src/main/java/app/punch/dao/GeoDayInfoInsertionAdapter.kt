package app.punch.dao

import com.solrolio.datasource.db.AppDatabase_Impl
import com.solrolio.entity.geo.GeoDayInfo
import com.solrolio.entity.geo.GeoJsonObject

class GeoDayInfoInsertionAdapter(val dao: GeoDayInfoDaoImpl,
    database: AppDatabase_Impl) : B2.j_2(database) {
  /**
   * A row with a conflicting unique key is replaced. Placeholders 1 to 4 follow the column order.
   */
  public override fun b(): String =
      "INSERT OR REPLACE INTO `geoDayInfo` (`id`,`date`,`geoJsonObject`,`updatedAt`) VALUES (?,?,?,?)"

  public override fun d(statement: H2.f_2, value: Any) {
    value as GeoDayInfo
    if (value.id == null) {
      statement.t0(1)
    } else {
      statement.v(1, value.id)
    }
    if (value.date == null) {
      statement.t0(2)
    } else {
      statement.v(2, value.date)
    }
    // Stored as JSON text, encoded by the json instance of the object returned from
    // getGeoDayInfoEntityDao.
    val _tmp: String = dao.getGeoDayInfoEntityDao().json.b(GeoJsonObject.serializer(), value.geoJsonObject)
    statement.v(3, _tmp)
    if (value.updatedAt == null) {
      statement.t0(4)
    } else {
      statement.v(4, value.updatedAt)
    }
  }
}
