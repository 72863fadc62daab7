/*
 * Hands every locally stored geo-day record to GeoDaySyncAllCoroutine and supplies the step that
 * attaches project locations to one geo day. doWork returns success when no user is logged in or
 * the local table yields nothing, and failure when offline. Otherwise it passes the whole list,
 * together with the worker itself, to that coroutine on the IO dispatcher. The public members are
 * what that coroutine can reach through the worker. syncProjectsForGeoDay loads the current
 * projects and adds one feature per project to the given geo day via GeoTracker.
 */
package com.solrolio.worker

import android.content.Context
import android.location.Location
import android.location.LocationManager
import androidx.work.CoroutineWorker
import androidx.work.ListenableWorker.Result
import androidx.work.WorkerParameters
import com.solrolio.datasource.core.DataSourceResult
import com.solrolio.entity.geo.GeoDayInfo
import com.solrolio.entity.project.Project
import app.core.DateTimeHelper
import app.geo.GeoTracker
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kotlinx.serialization.json.Json
import logging.Logger
import app.media.capture.NetworkStateMonitor
import app.preferences.flow.AppPreferences
import app.sync2.GeoDayInfoRepository
import app.sync2.ProjectRepository
import app.sync.GeoDaySyncAllCoroutine

class GeoJsonSyncWorker(
    context: Context, workerParams: WorkerParameters,
    val geoRepository: GeoDayInfoRepository,
    private val projectRepository: ProjectRepository,
    val json: Json,
    private val appPreferences: AppPreferences,
    private val networkStateProvider: NetworkStateMonitor,
    val dateTimeUtils: DateTimeHelper,
    private val geoJsonManager: GeoTracker
) : CoroutineWorker(context, workerParams) {


    suspend fun syncProjectsForGeoDay(geoDayInfo: GeoDayInfo) {
        // Only projects with the "current" status are requested. Whether this reaches the network
        // depends on fetchProjectsIfNeeded.
        val statuses = arrayOf("current")
        when (val projectLoad = projectRepository.apiCall {
            projectRepository.fetchProjectsIfNeeded(statuses)
        })
        {
            is DataSourceResult.Success -> {
                // A null project list becomes empty, so no features are attached and nothing is
                // logged.
                val projects = projectLoad.data.projects.orEmpty()
                projects.let { projects ->
                    syncProjectLocations(geoDayInfo, projects)
                }
            }
            is DataSourceResult.Error -> {
                // On error the geo day keeps no project features and nothing is thrown, so the
                // caller cannot tell this apart from an empty project list.
                Logger.w("🥷GEO JSON SYNCING. Can't get all projects")
            }
        }
    }

    private suspend fun syncProjectLocations(geoDayInfo: GeoDayInfo, projects: List<Project>) {
        for (project in projects) {
            // Each project's stored coordinates are wrapped in an Android Location tagged with the
            // GPS provider. Only latitude and longitude are set.
            val projectLocation = Location(LocationManager.GPS_PROVIDER).apply {
                latitude = project.location.latitude
                longitude = project.location.longitude
            }

            geoJsonManager.attachProjectFeature(geoDayInfo, projectLocation, project, false)
        }
    }


    override suspend fun doWork(): Result {
        Logger.i("🥷GEO JSON SYNCING job started. Check if user is logged in")
        if (!appPreferences.isUserLogged()) {
            Logger.i("🥷GEO JSON SYNCING: User isn't logged in")
            return Result.success()
        }

        if (!networkStateProvider.isOnline()) {
            Logger.i("🥷GEO JSON SYNCING: We should sync Geo Json but now no internet connection. So we will try to sync this geoJson with next sync event")
            // This is failure, not retry, so WorkManager does not rerun this request by itself,
            // and the stored days wait until this work is scheduled again.
            return Result.failure()
        } else {
            val localGeoDays = when (val result =
                geoRepository.localQuery { geoRepository.geoDayInfoDao.getAllGeoDayInfo() }) {
                is DataSourceResult.Success -> {
                    result.data
                }

                else -> {
                    // A failed local query is treated like an empty table below and reported as
                    // success.
                    null
                }
            }

            if (localGeoDays.isNullOrEmpty()) {
                Logger.i("🥷GEO JSON SYNCING: No data in the Local DB for syncing")
                return Result.success()
            } else {
                // Attach the project locations to every stored geo day and post each day off the
                // main thread. Projects are loaded again for each geo day, so N days mean N
                // project queries.
                withContext(Dispatchers.IO) {
                    GeoDaySyncAllCoroutine(localGeoDays, this@GeoJsonSyncWorker).run(this)
                }
                return Result.success()
            }

        }

    }
}
