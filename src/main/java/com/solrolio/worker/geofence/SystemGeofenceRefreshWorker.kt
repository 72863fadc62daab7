/*
 * Rebuilds the device's system geofences around the user's nearest projects as a background
 * WorkManager job. doWork reads the last known location, fetches projects, keeps up to 100 active
 * ones nearest that point, then clears the old geofences before addSystemGeofences registers new
 * ones. The worker fails when location is null, when no project survives filtering, or when
 * clearing or building throws. Whether registration itself succeeds is only reported later to the
 * success and failure handlers and never changes the worker's result.
 */
package com.solrolio.worker.geofence

import android.content.Context
import android.content.pm.PackageManager
import android.util.Log
import androidx.core.content.ContextCompat
import androidx.work.CoroutineWorker
import androidx.work.WorkerParameters
import com.solrolio.datasource.core.DataSourceResult
import com.solrolio.entity.geofence.GeofenceLocation
import com.solrolio.entity.project.BaseProject
import com.google.android.gms.location.Geofence
import com.google.android.gms.location.GeofencingRequest
import com.google.android.gms.maps.model.LatLng
import dagger.assisted.Assisted
import dagger.assisted.AssistedInject
import geo.GeoUtils
import geofence.GeofenceSuccessHandler
import geofence.SystemGeofenceManager
import app.location.LocationProvider
import logging.Logger
import app.geofence.continuations.ActiveProjectPredicate
import app.geofence.continuations.PairDistanceComparator
import app.geofence.continuations.PairProjectExtractor
import app.geofence.continuations.ProjectDistancePairMapper
import app.sync2.FetchProjectsLambda2
import app.sync2.ProjectRepository
import app.sync2.ProjectsResponseLambda
import app.db.util.GeofenceFailureHandler

/**
 * Context and WorkerParameters are supplied per run by the WorkManager factory through assisted
 * injection, while the other dependencies come from the graph.
 */
class SystemGeofenceRefreshWorker @AssistedInject constructor(
    @Assisted context: Context,
    @Assisted workerParameters: WorkerParameters,
    val projectRepository: ProjectRepository,
    val systemGeofenceManager: SystemGeofenceManager,
    val geoHelper: GeoUtils,
    val locationProvider: LocationProvider
) : CoroutineWorker(context, workerParameters) {

    override suspend fun doWork(): Result {
        Logger.instance.info("🔵SystemGeofenceRefreshWorker started.")
        // Get current location
        val currentLocation = locationProvider.awaitLastLocation(true)
        // A missing location ends the run as failure without retry, and the previously registered
        // geofences are left untouched.
        if (currentLocation == null) {
            Logger.instance.error("🔵SystemGeofenceRefreshWorker Current User location is NULL. We can't complete SystemGeofenceRefreshWorker")
            return Result.failure()
        }
        // Repository errors arrive here as an empty list, so a failed fetch ends up in the
        // empty-list failure below rather than its own branch.
        val projects = fetchProjects()
        Log.i("🔵SystemGeofenceRefreshWorker", "user has:${projects.size} projects.")
        // The pipeline pairs each active project with its distance from this point, sorts the
        // pairs with PairDistanceComparator, keeps the first 100 and unwraps them back to
        // projects; Android allows at most 100 active geofences per app.
        val latlng = LatLng(currentLocation.latitude, currentLocation.longitude)
        // Keep the 100 projects closest to the user
        val closestProjects = projects.asSequence()
            .filter(ActiveProjectPredicate)
            .map(ProjectDistancePairMapper(this, latlng))
            .sortedWith(PairDistanceComparator())
            .take(100)
            .map(PairProjectExtractor)
            .toList()
        if (closestProjects.isEmpty()) {
            Logger.instance.error("🔵SystemGeofenceRefreshWorker projectList is EMPTY. Can't create system geofences.")
            return Result.failure()
        }
        // Clearing runs before adding, so if building or registering throws after the clear, the
        // device is left with no geofences. Success is returned before the asynchronous add
        // completes.
        return try {
            Log.i("🔵SystemGeofenceRefreshWorker", "attempt to CLEAR old system geofences.")
            systemGeofenceManager.clearGeofences()
            Log.i("🔵SystemGeofenceRefreshWorker", "ADD new system geofences.")
            addSystemGeofences(closestProjects)
            Result.success()
        } catch (ex: Exception) {
            Logger.instance.error("🔵SystemGeofenceRefreshWorker Failed to clear all geofences due to: ${ex.localizedMessage}")
            Result.failure()
        }
    }

    /**
     * A null payload on success also becomes an empty list.
     */
    suspend fun fetchProjects(): List<BaseProject> {
        return when (val result = projectRepository.fetch({ FetchProjectsLambda2(projectRepository)() }, { ProjectsResponseLambda(projectRepository)() })) {
            is DataSourceResult.Success -> result.data?.projects ?: emptyList()
            is DataSourceResult.Error -> emptyList()
        }
    }

    /**
     * Each region's radius is the project's radius plus a 50 m margin, with 100 m used when none
     * is set: null gives 150 m and 200 gives 250 m.
     */
    fun addSystemGeofences(projectList: List<BaseProject>) {
        val geofenceLocations = projectList.filter { it.isActive() }
            .map {
                GeofenceLocation(
                    referenceId = it._id,
                    latitude = it.location.latitude,
                    longitude = it.location.longitude,
                    radius = (it.location.radius ?: 100f) + 50
                )
            }
        // Regions expire after 7200000 ms (2 hours), and a dwell transition fires after 120000 ms
        // (2 minutes) inside.
        val geofenceList = geofenceLocations.map {
            Geofence.Builder()
                .setRequestId(it.referenceId)
                .setCircularRegion(it.latitude, it.longitude, it.radius)
                .setExpirationDuration(7200000L)
                .setLoiteringDelay(120000)
                .setTransitionTypes(Geofence.GEOFENCE_TRANSITION_ENTER or Geofence.GEOFENCE_TRANSITION_EXIT or Geofence.GEOFENCE_TRANSITION_DWELL)
                .build()
        }
        // An empty list sends no request at all.
        if (geofenceList.isNotEmpty()) {
            val request: GeofencingRequest = GeofencingRequest.Builder()
                .apply {
                    // These initial triggers make devices already inside a region at registration
                    // receive enter and dwell events right away.
                    setInitialTrigger(GeofencingRequest.INITIAL_TRIGGER_DWELL or GeofencingRequest.INITIAL_TRIGGER_ENTER)
                    addGeofences(geofenceList)
                }.build()
            val app = systemGeofenceManager.appContext
            // Both fine and background location must be granted; if either is missing, nothing is
            // registered, yet doWork still reports success.
            if (ContextCompat.checkSelfPermission(app, android.Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED
                || ContextCompat.checkSelfPermission(app, android.Manifest.permission.ACCESS_BACKGROUND_LOCATION) != PackageManager.PERMISSION_GRANTED
            ) {
                Logger.instance.error("📻GeofenceManager Failed to add system geofences. Phone doesn't have location permissions.")
            } else {
                Log.i("📻GeofenceManager", "try to add new system geofenceList size: ${geofenceList.size}.")
                // If the pending intent's value is null, !! throws a NullPointerException, which
                // doWork's catch turns into failure after the geofences were already cleared.
                systemGeofenceManager.geofencingClient.addGeofences(request, systemGeofenceManager.pendingIntent.value!!)
                    .addOnSuccessListener(GeofenceSuccessHandler(geofenceList))
                    .addOnFailureListener(GeofenceFailureHandler())
            }
        }
    }
}
