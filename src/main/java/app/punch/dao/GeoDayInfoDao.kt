/*
 * Declares suspending operations to insert, look up by date string, list and delete GeoDayInfo
 * records.
 */
package app.punch.dao

import com.solrolio.entity.geo.GeoDayInfo

interface GeoDayInfoDao {
    suspend fun insertGeoDayInfo(geoDayInfo: GeoDayInfo)

    suspend fun getGeoDayInfoByDate(date: String): GeoDayInfo?

    suspend fun getAllGeoDayInfo(): List<GeoDayInfo>

    suspend fun deleteAllGeoDayInfo()

    suspend fun deleteGeoDayInfoByDate(date: String)
}
