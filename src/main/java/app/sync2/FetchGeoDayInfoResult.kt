/*
 * Uploads a GeoDayInfo through api.uploadGeoJson and converts the response with
 * toDataSourceResult.
 */
package app.sync2

import app.api.toDataSourceResult
import com.solrolio.entity.geo.GeoDayInfo

internal suspend fun GeoDayInfoRepository.fetchGeoDayInfoResult(geoDayInfo: GeoDayInfo) =
    api.uploadGeoJson(geoDayInfo).toDataSourceResult()
