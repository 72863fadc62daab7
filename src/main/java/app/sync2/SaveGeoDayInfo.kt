/*
 * Inserts one GeoDayInfo through geoDayInfoDao.insertGeoDayInfo and returns nothing.
 */
package app.sync2

import com.solrolio.entity.geo.GeoDayInfo

internal suspend fun GeoDayInfoRepository.saveGeoDayInfo(data: GeoDayInfo) {
    geoDayInfoDao.insertGeoDayInfo(data)
}
