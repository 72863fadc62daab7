/*
 * Bundles the GeoApi and GeoDayInfoDao that the geo extension functions use, and hands
 * Dispatchers.IO to BaseDataSource.
 */
package app.sync2

import app.api.GeoApi
import app.datasource.BaseDataSource
import app.punch.dao.GeoDayInfoDao
import kotlinx.coroutines.Dispatchers

class GeoDayInfoRepository constructor(
    val api: GeoApi,
    val geoDayInfoDao: GeoDayInfoDao
) : BaseDataSource(Dispatchers.IO)
