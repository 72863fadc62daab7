/*
 * Keeps the project map in step with a list of projects by framing the camera on them, syncing
 * markers and drawing geofences. updateProjectMarkers moves the camera only when nothing is
 * selected, waiting for the map to render if it has not yet. A background coroutine then refreshes
 * the selection, prunes and adds markers, and hands the geofences to the main thread. Observers
 * registered at construction make the map type live data update both the map delegate and a hybrid
 * flag.
 */
package app.projects

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.analytics.AnalyticsCoordinator
import app.geofence.MapController
import app.media.capture.ProjectMarkerProvider
import app.onboarding3.LocationPermissionViewModel
import app.preferences.flow.AppPreferences
import app.util2.ProjectGeofenceMapper
import com.solrolio.entity.geofence.ProjectGeofence
import com.solrolio.entity.project.ProjectAdapterWrapper
import com.solrolio.module.googleMap.state.MapState
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.model.LatLng
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import java.util.LinkedList

class ProjectMapViewModel(
    val googleMapDelegate: MapController,
    val appPreferences: AppPreferences,
    private val projectsMapMarkerProvider: ProjectMarkerProvider,
    val analyticsEngine: AnalyticsCoordinator,
    private val projectGeofenceMapper: ProjectGeofenceMapper
) : LocationPermissionViewModel() {
    /**
     * Holds the single selected project, where null means none; only a null value lets
     * updateProjectMarkers move the camera.
     */
    val selectedProject: MutableLiveData<ProjectAdapterWrapper?> = MutableLiveData(null)
    val selectedProjects: MutableLiveData<ProjectAdapterWrapper> = MutableLiveData()
    val mapType = MutableLiveData<Int>()
    val isCompletedState = MutableLiveData<Boolean>()

    /**
     * Read by the marker filter in ProjectSelectionRefresher; updateProjectMarkers takes its own
     * list parameter, which shadows this field.
     */
    val projects = arrayListOf<ProjectAdapterWrapper>()

    init {
        mapType.observeForever {
            // True only for hybrid maps, so MAP_TYPE_HYBRID yields true and MAP_TYPE_NORMAL yields
            // false.
            isCompletedState.value = it == GoogleMap.MAP_TYPE_HYBRID
        }
        mapType.observeForever { type ->
            googleMapDelegate.setMapType(type)
        }
    }

    override fun onStop() {
        // Reloading the stored map type runs both init observers, which reapply the type to the
        // map and recompute the hybrid flag.
        mapType.value = appPreferences.getMapType()
    }



    fun updateProjectMarkers(projects: List<ProjectAdapterWrapper>) {
        if (selectedProject.value == null) {
            // If the map has not rendered yet, the same camera move waits in the map-loaded
            // callback, which captures this projects list.
            if (googleMapDelegate.mapStateProvider.state == MapState.RENDERED) {
                val latLngList = projects.map {
                    LatLng(it.project.location.latitude, it.project.location.longitude)
                }
                val latLngToArrayList = LinkedList(latLngList)
                val animator = googleMapDelegate.googleMapCameraAnimator
                // Queue the camera move and start it unless an animation is already running
                animator.pendingBounds.push(Triple(latLngToArrayList, 240, false))
                if (!animator.isAnimating) {
                    animator.startAnimation()
                }
            } else {
                googleMapDelegate.onMapLoadedCallback = {
                    val latLngList = projects.map {
                        LatLng(it.project.location.latitude, it.project.location.longitude)
                    }
                    val latLngToArrayList = LinkedList(latLngList)
                    val animator = googleMapDelegate.googleMapCameraAnimator
                    animator.pendingBounds.push(Triple(latLngToArrayList, 240, false))
                    if (!animator.isAnimating) {
                        animator.startAnimation()
                    }
                }
            }
        }


        // Marker and geofence work runs on the IO dispatcher, and only the geofence drawing
        // switches back to Main.
        viewModelScope.launch(Dispatchers.IO) {
            val selectedProjectObj = selectedProject.value
            if (selectedProjectObj != null) {
                // Looks up the selection by _id in the new list; if the selected project is gone,
                // firstOrNull gives null and the selection clears.
                val filteredProjects =
                    projects.firstOrNull { it.project._id == selectedProjectObj.project._id }
                selectedProject.postValue(filteredProjects)
            }
            val displayedIds = projects.map { it.project._id }

            // Markers whose title is not among the new ids are removed before any markers are
            // added.
            googleMapDelegate.markerManager.removeMarkersNotIn(ArrayList<Any>(displayedIds))

            projectsMapMarkerProvider.updateMarkers(projects, addMarker = {
                googleMapDelegate.markerManager.addMarker(it)
            }, shouldAddMarker = {
                val markers = googleMapDelegate.markerManager.markers
                val existingMarker = synchronized(markers) {
                    // Marker titles hold project ids, and the scan is synchronized on the markers
                    // map itself.
                    markers.keys.firstOrNull { marker -> marker.title == it._id }
                }


                // Recreate the marker if it is missing or the project has changed
                existingMarker == null || existingMarker.priority != it.hashCode()
            })


            val geofences = projects.map { projectWrapper ->
                val projectLocation = projectWrapper.project.location
                // A project with no radius gets a 100.0 radius.
                ProjectGeofence(
                    projectLocation.latLng,
                    projectLocation.radius?.toDouble() ?: 100.0,
                    projectWrapper.project.geofenceType,
                )
            }
            // Geofences are drawn on the main thread
            withContext(Dispatchers.Main) {
                googleMapDelegate.drawProjectGeofences(ArrayList(geofences))
            }
        }
    }

    /**
     * Clears the map through the delegate when the view model is cleared.
     */
    override fun onCleared() {
        super.onCleared()
        googleMapDelegate.clearMap()
    }

}
