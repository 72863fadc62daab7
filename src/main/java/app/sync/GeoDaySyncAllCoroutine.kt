package app.sync

import com.solrolio.datasource.core.DataSourceResult
import com.solrolio.entity.geo.GeoDayInfo
import com.solrolio.enums.GeometryType
import com.solrolio.worker.GeoJsonSyncWorker

import java.time.LocalDate

import kotlinx.coroutines.CoroutineScope

import timber.log.Timber

import app.sync2.fetchGeoDayInfoResult
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll

class GeoDaySyncAllCoroutine(private val dayInfos: List<GeoDayInfo>, private val worker: GeoJsonSyncWorker) {

    /**
     * Syncs projects for one day, then fetches day info only when some feature is a multi-point
     * geometry.
     */
    class GeoDaySyncCoroutine(private val worker: GeoJsonSyncWorker, private val info: GeoDayInfo) {
        suspend fun run() {
            worker.geoRepository.apply {
                worker.syncProjectsForGeoDay(info)
                Timber.d("\uD83E\uDD77GEO JSON SYNCING: ${worker.json.encodeToString(GeoDayInfo.serializer(), info)}")
                if (
                    info.geoJsonObject.featureList.any {
                        it.geometry.type == GeometryType.MULTI_POINT
                    }
                ) {
                    // Only a successful fetch can lead to the local query; an error is logged and
                    // nothing else happens.
                    when (val fetched = apiCall { fetchGeoDayInfoResult(info) }) {
                        is DataSourceResult.Success -> {
                            // Only days that are already over are removed from the local store;
                            // today's track keeps growing and is sent again on the next sync.
                            if (worker.dateTimeUtils.parseLocalDate(info.date).isBefore(LocalDate.now())) {
                                localQuery { geoDayInfoDao.deleteGeoDayInfoByDate(info.date) }
                            }
                        }
                        is DataSourceResult.Error -> Timber.e("\uD83E\uDD77GEO JSON SYNCING: API call error: ${fetched.dataSourceError.message}")
                    }
                }
            }
        }
    }

    /**
     * Each day info gets its own GeoDaySyncCoroutine in the given scope, and the resulting list
     * goes to awaitAll.
     */
    suspend fun run(scope: CoroutineScope): Any? {
        val list = dayInfos.map { info ->
            scope.async {
                GeoDaySyncCoroutine(worker, info).run()
            }
        }
        return list.awaitAll()
    }
}
