/*
 * Keeps the Google map in step with a list of projects. When no marker is selected,
 * makeAndPutMarkers queues a camera bounds request covering every project location, running it at
 * once if the map is rendered or leaving it on onMapReady for later. On a background coroutine it
 * then looks the selected project up again in the new list, passes the current project ids to
 * retainMarkers, and has the factory add markers for projects whose stored hash differs. Last, it
 * draws one circle per location on the main thread, and onCleared clears the delegate.
 */
package com.solrolio.viewModel.project

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope

import com.solrolio.entity.project.ProjectAdapterWrapper
import com.solrolio.module.googleMap.state.MapState
import com.google.android.gms.maps.model.LatLng

import core.CoreViewModel

import markers.ProjectMarkerFactory

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

import analytics.AnalyticsTracker

import marker.GoogleMapMarker

import app.preferences.flow.AppPreferences

import googlemap.GoogleMapDelegate

import java.util.LinkedList

class ProjectsMapViewModel(
    private val googleMapDelegate: GoogleMapDelegate,
    private val appPreferences: AppPreferences,
    private val projectMarkerFactory: ProjectMarkerFactory,
    private val analyticsTracker: AnalyticsTracker
) : CoreViewModel() {

    val selectedMarker = MutableLiveData<ProjectAdapterWrapper?>(null)
    val markerClicks = MutableLiveData<ProjectAdapterWrapper>()
    val projectMarkers = arrayListOf<ProjectAdapterWrapper>()

    fun makeAndPutMarkers(projects: List<ProjectAdapterWrapper>) {

        // With a project selected the camera is not reframed, so a refresh leaves the view where
        // the user put it.
        if (selectedMarker.value == null) {

            val renderMarkers: () -> Unit = {
                val latLngList = projects.map {
                    LatLng(
                        it.project.location.latitude,
                        it.project.location.longitude,
                    )
                }
                // queue the bounds of all markers for the camera
                val boundsQueue = googleMapDelegate.boundsQueue
                boundsQueue.pending.push(Triple(LinkedList(latLngList), 240, false))
                if (!boundsQueue.isRunning) {
                    boundsQueue.processNext()
                }
            }

            if (googleMapDelegate.mapState.state == MapState.RENDERED) {
                renderMarkers()
            } else {
                // Assigning the callback replaces any earlier one, so only the latest list's
                // bounds run once the map is ready.
                googleMapDelegate.onMapReady = renderMarkers
            }
        }

        viewModelScope.launch(Dispatchers.Default) {

            selectedMarker.value?.let { marker ->
                val filter = projects.filter { it.project._id == marker.project._id }.firstOrNull()
                selectedMarker.postValue(filter)
            }

            googleMapDelegate.markers.retainMarkers(projects.map { it.project._id })

            projectMarkerFactory.createMarkers(
                projects,
                { googleMapDelegate.markers.addMarker(it) },
                { project ->
                    //marker stale if markers's hash is different than the project's hash
                    val markerMap = googleMapDelegate.markers.markers
                    val found = ArrayList<GoogleMapMarker>()
                    // Matches are collected while holding the map's monitor and checked after it
                    // is released.
                    synchronized(markerMap) {
                        for (marker in markerMap.keys) {
                            if (marker.projectId == project._id) {
                                found.add(marker)
                            }
                        }
                    }
                    val item: GoogleMapMarker? = found.firstOrNull()
                    // A project with no marker gives null, which never equals its hash, so it is
                    // reported stale and gets a marker; an equal hash skips it.
                    val needsUpdating = item?.projectHash != project.hashCode()
                    needsUpdating
                }
            )

            val markers = projects.map { it.project.location }.
                associate { Pair(it.latLng, it.radius?.toDouble() ?: 100.0) }

            // Circles are drawn on the main thread.
            withContext(Dispatchers.Main) {
                googleMapDelegate.drawCircles(markers)
            }
        }
    }

    override fun onCleared() {
        super.onCleared()
        googleMapDelegate.clear()
    }
}
