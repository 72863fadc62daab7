/*
 * Holds the map screen's state as LiveData: project markers, the map type setting, whether
 * punching in is possible, continent coordinates and camera requests. Three MediatorLiveData
 * values share one pattern: each source's observer gets a shared two-slot array, its index and an
 * update lambda, and the lambda emits only once both slots are non-null. hasPermission feeds all
 * four derived values, so they stay silent until it has a value. punchAvailable is recomputed by
 * isPunchAllowed on each punch-in event while the collector runs, and once more in onStop.
 */
package ui.map2

import android.location.LocationManager
import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.asLiveData
import androidx.lifecycle.distinctUntilChanged
import androidx.lifecycle.map
import androidx.lifecycle.viewModelScope
import app.analytics.AnalyticsCoordinator
import app.location.LocationProvider
import app.media.capture.ConstantsHolder
import app.onboarding3.BaseViewModel
import app.core.PermissionRequester
import app.preferences.flow.AppPreferences
import app.ui.ArrayAssignLambda
import app.ui.FunctionObserver
import app.ui.FunctionObserverAlt
import app.ui.NonNullSetLambda
import app.ui.isGpsEnabled
import app.ui.unboxBooleanOrFalse
import com.solrolio.entity.map.CameraAnimationRequest
import com.solrolio.entity.map.markers.MapMarkersState
import com.solrolio.entity.map.markers.ProjectMarkerData
import com.solrolio.entity.project.Project
import com.solrolio.enums.Continent
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import app.livedata.SingleLiveEvent

class MapViewModel(
    val permissionChecker: PermissionRequester,
    val locationProvider: LocationProvider,
    val appPreferences: AppPreferences,
    val analyticsEngine: AnalyticsCoordinator,
    val locationManager: LocationManager,
    val coordinatesProvider: ConstantsHolder,
) : BaseViewModel() {

    val projects = MutableLiveData<List<Project>>(emptyList())

    val selectedProject = MutableLiveData<Project?>(null)

    val hasPermission = MutableLiveData(false)
    private val punchAvailable = MutableLiveData(false)

    /**
     * Holds the collector launched in onStart so that a later onStart can cancel it first.
     */
    private var locationJob: Job? = null

    // Emits once every source has a value, and again on each later change
    val permissionAndSettings: LiveData<Int> = MediatorLiveData<Int>().apply {
        // Slot 0 holds hasPermission and slot 1 holds the map type state, matching the order of
        // the source array below.
        val values = arrayOfNulls<Any>(2)
        val update = {
            val snapshot = values.copyOf()
            val permission = snapshot[0] as Boolean?
            val mapTypeState = snapshot[1] as Int?
            if (permission != null && mapTypeState != null) {
                // Only the map type value is emitted; the permission slot just gates emission.
                value = mapTypeState
            }
        }
        arrayOf<LiveData<*>>(hasPermission, appPreferences.mapTypeState.asLiveData()).forEachIndexed { index, source ->
            addSource(source, FunctionObserver(ArrayAssignLambda(values, index, update)))
        }
    }

    val cameraAnimationRequests = SingleLiveEvent<CameraAnimationRequest>()
    /**
     * This is the same object as cameraAnimationRequests, so a value posted through either one
     * reaches the observers of both.
     */
    val cameraAnimations = cameraAnimationRequests

    val mapMarkers: LiveData<MapMarkersState> = MediatorLiveData<MapMarkersState>().apply {
        val values = arrayOfNulls<Any>(2)
        val update = {
            val snapshot = values.copyOf()
            @Suppress("UNCHECKED_CAST")
            val projectList = snapshot[0] as List<Project>?
            val permission = snapshot[1] as Boolean?
            if (projectList != null && permission != null) {
                // The permission only has to be present; true and false give the same markers. A
                // project with a null radius gets 100.0, so a project at (10, 20) with no radius
                // yields a marker of radius 100.0.
                value = MapMarkersState(
                    markerData = projectList.orEmpty().map { project ->
                        ProjectMarkerData(
                            id = project._id,
                            title = project.name,
                            latitude = project.location.latitude,
                            longitude = project.location.longitude,
                            radius = project.location.radius?.toDouble() ?: 100.0,
                            projectType = project.projectType,
                        )
                    },
                )
            }
        }
        arrayOf<LiveData<*>>(projects, hasPermission).forEachIndexed { index, source ->
            addSource(source, FunctionObserver(ArrayAssignLambda(values, index, update)))
        }
    }

    val punchReady = MediatorLiveData<Boolean>().apply {
        val values = arrayOfNulls<Any>(2)
        val update = {
            val snapshot = values.copyOf()
            val permission = snapshot[0] as Boolean?
            val available = snapshot[1] as Boolean?
            if (permission != null && available != null) {
                // True only when both are true; for example, permission true with available false
                // gives false.
                value = if (permission == true && available == true) true else false
            }
        }
        arrayOf<LiveData<*>>(hasPermission, punchAvailable).forEachIndexed { index, source ->
            addSource(source, FunctionObserver(ArrayAssignLambda(values, index, update)))
        }
    }

    /**
     * Recomputed only when hasPermission changes. The trailing distinctUntilChanged drops a value
     * equal to the previous one.
     */
    val continentCoordinates = hasPermission.map {
        when {
            // Any value other than true, including null, maps to null.
            it != true -> null
            else -> {
                val timezone = appPreferences.company?.timezone
                // The time zone database prefix picks the continent, so "Europe/Paris" gives
                // EUROPE. A null timezone, or a prefix that is not matched such as "Etc/UTC",
                // falls back to NORTH_AMERICA.
                when {
                    timezone == null -> Continent.NORTH_AMERICA // No timezone set
                    timezone.startsWith(prefix = "Africa/") -> Continent.AFRICA
                    timezone.startsWith(prefix = "America/") -> Continent.NORTH_AMERICA
                    timezone.startsWith(prefix = "Antarctica/") -> Continent.ANTARCTICA
                    timezone.startsWith(prefix = "Asia/") -> Continent.ASIA
                    timezone.startsWith(prefix = "Australia/") -> Continent.AUSTRALIA
                    timezone.startsWith(prefix = "Europe/") -> Continent.EUROPE
                    timezone.startsWith(prefix = "Pacific/") -> Continent.PACIFIC
                    timezone.startsWith(prefix = "Indian/") -> Continent.INDIAN
                    else -> { // No support for those timezones, use default
                        Continent.NORTH_AMERICA
                    }
                }.coordinates
            }
        }
    }.let { source ->
        MediatorLiveData<Any?>().apply {
            addSource(source, FunctionObserverAlt(NonNullSetLambda(this)))
        }
    }.distinctUntilChanged()

    override fun onStart() {

        // Cancels any collector left by an earlier onStart, so only one collects punchInFlow at a
        // time.
        locationJob?.cancel()
        val punchTypeStateFlow = appEventBus.punchInFlow
        locationJob = viewModelScope.launch {
            // An exception while collecting is printed and ends collection until the next onStart.
            runCatching {
                punchTypeStateFlow.collect {
                    punchAvailable.value = isPunchAllowed()
                }
            }.onFailure { it.printStackTrace() }
        }
    }

    override fun onStop() {
        // Refreshes punchAvailable without waiting for a punch-in event, so punchReady picks up
        // the current permission and GPS state.
        punchAvailable.value = isPunchAllowed()
    }

    fun isPunchAllowed(): Boolean {
        val hasAutoOrManualPunchType = appPreferences.user?.hasAutoOrManualPunchInType().unboxBooleanOrFalse()
        // All three must hold: location permission is granted, the user's punch-in type check
        // passes, and isGpsEnabled reports GPS on.
        return permissionChecker.isLocationGranted() && hasAutoOrManualPunchType && isGpsEnabled(locationManager)
    }
}
