/*
 * Shows the clock-in map and links the parent clock-in view model with this fragment's map view
 * model. Observers copy projects, selection, zoom and geofence radius from the parent into the map
 * view model. The map view model's outputs then drive camera animations, marker drawing, map type
 * and the location layer on the GoogleMap. Geofence overlay callbacks turn edge drags into camera
 * framing requests and radius changes into parent updates. setupBindings creates the camera
 * animator and asks for the map asynchronously, and onDestroyView cancels marker drawing and
 * clears the overlays and map references.
 */
package com.solrolio.view.fragment.clockIn.clockInMap

import analytics.AnalyticsEvent
import analytics.AnalyticsKey
import androidx.core.content.edit
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.viewModelScope
import app.camera2.MapCameraAnimator
import app.clockin5.ClockInMainViewModel
import com.solrolio.databinding.FragmentOnMapBinding
import com.solrolio.entity.map.CameraAnimationRequest
import com.solrolio.entity.map.markers.MapMarkersState
import com.solrolio.view.fragment.clockIn.ClockInMainFragment
import com.google.android.gms.maps.CameraUpdateFactory
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.SupportMapFragment
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.LatLngBounds
import dagger.hilt.android.AndroidEntryPoint
import app.geofence.GeofenceMapOverlay
import java.lang.ref.WeakReference
import javax.inject.Inject
import kotlinx.coroutines.launch
import app.map3.MapReadyListener
import ui.map2.MapViewModel
import app.map.markers.ProjectMapOverlay

@AndroidEntryPoint
class OnMapFragment : Hilt_OnMapFragment<FragmentOnMapBinding>(FragmentOnMapBinding::inflate) {
  override val viewModel: MapViewModel by viewModels()

  /**
   * Scoped to the nearest ClockInMainFragment ancestor, so it is shared with that screen; the
   * first access throws if no such ancestor exists.
   */
  val clockInViewModel: ClockInMainViewModel by viewModels(ownerProducer = { findClockInMainFragment() })
  lateinit var mapCameraAnimator: MapCameraAnimator
  /**
   * Every use below is null-safe, so updates that arrive before the map is ready or after the view
   * is destroyed do nothing.
   */
  var googleMap: GoogleMap? = null

  @Inject
  lateinit var geofenceAreaHelper: GeofenceMapOverlay

  @Inject
  lateinit var mapMarkersHelper: ProjectMapOverlay

  /**
   * Climbs the parentFragment chain one level at a time and returns the first ClockInMainFragment,
   * however deeply this fragment is nested.
   */
  private fun findClockInMainFragment(): Fragment {
    var parent = parentFragment
    while (parent != null) {
      if (parent is ClockInMainFragment) return parent
      parent = parent.parentFragment
    }
    throw IllegalStateException("No parent fragment of type ClockInMainFragment found")
  }

  override fun setupWindowInsets() {
    super.setupWindowInsets()
    // Set up callback for when radius is committed
    geofenceAreaHelper.let {
      // Frames the dragged edge by building bounds from whichever of the start and end positions
      // are non-null.
      it.onEdgeMoved = { startPos, endPos, _ ->
        viewModel.cameraAnimationRequests.value =
          CameraAnimationRequest.ActiveGeofence(
            LatLngBounds.builder()
              .apply {
                startPos?.let { include(it) }
                endPos?.let { include(it) }
              }
              .build(),
          )
      }
      // The overlay reports the radius as a number that is converted to Float for the parent view
      // model.
      it.onRadiusChanging = { radius ->
        clockInViewModel.updateGeofenceRadius(radius.toFloat())
      }
    }
  }

  override fun observeViewModel() {
    super.observeViewModel()
    with(clockInViewModel) {
      projectsLiveData.observe(viewLifecycleOwner) { projects ->
        viewModel.projects.value = projects
      }

      projectSelectionLiveData.observe(viewLifecycleOwner) {
        viewModel.selectedProject.value = it?.project
      }

      // Every clock state emission starts a new location fetch in the map view model's scope
      // rather than the view's scope.
      clockStateFlow.observe(viewLifecycleOwner) {
        viewModel.viewModelScope.launch {
          ui.map2.FetchUserLocation(viewModel)()
        }
      }

      zoomLiveData.observe(viewLifecycleOwner) {
        viewModel.cameraAnimationRequests.value = CameraAnimationRequest.CameraZoomLevel(it)
      }

      // Toggles the stored map type: NORMAL becomes HYBRID and is logged as "satellite", and any
      // other type becomes NORMAL, logged as "roadmap". Only the preference is written here, and
      // the map itself is not changed.
      refreshEvents.observe(viewLifecycleOwner) {
        val preferences = viewModel.appPreferences
        val isNormal = preferences.mapTypeState.value == GoogleMap.MAP_TYPE_NORMAL
        val style = if (isNormal) "satellite" else "roadmap"
        val type = if (isNormal) GoogleMap.MAP_TYPE_HYBRID else GoogleMap.MAP_TYPE_NORMAL
        viewModel.analyticsEngine.logEventWithProperty(AnalyticsEvent.PROJECTS_MAP_STYLE_SWITCHED, AnalyticsKey.KEY_STYLE, style)
        preferences.sharedPreferences.edit { putInt("google.map.type", type) }
      }

      geofenceRadius.observe(viewLifecycleOwner) {
        // The parent's radius becomes the overlay's maxRadius, converted to Double.
        geofenceAreaHelper.maxRadius = it.toDouble()
      }
    }

    with(viewModel) {
      // Loading state is forwarded with postValue, so the parent can show syncing.
      loadingState.observe(viewLifecycleOwner) { clockInViewModel.isSyncingLiveData.postValue(it) }

      // Camera animation requests
      cameraAnimations.observe(viewLifecycleOwner) { animation ->
        handleCameraAnimation(animation)
      }

      // runCatching keeps a failed location-layer toggle, such as one without location permission,
      // from crashing the observer.
      punchReady.observe(viewLifecycleOwner) { ready ->
        runCatching {
          googleMap?.isMyLocationEnabled = ready
        }
      }

      mapMarkers.observe(viewLifecycleOwner) { markers ->
        updateMapMarkers(markers)
      }

      // A null selection is ignored, so the current highlight stays in place.
      selectedProject.observe(viewLifecycleOwner) { selectedProject ->
        if (selectedProject == null) return@observe
        val helper = mapMarkersHelper
        val previous = helper.selectedProject
        val markers = helper.markersById
        // Restore the icon of the previously selected project before highlighting the new one
        if (previous != null) {
          markers[previous._id]?.setIcon(helper.getBitmapForProjectType(previous.projectType, false))
        }
        helper.selectedProject = selectedProject
        markers[selectedProject._id]?.setIcon(helper.getBitmapForProjectType(selectedProject.projectType, true))
      }

      permissionAndSettings.observe(viewLifecycleOwner) { type ->
        googleMap?.mapType = type
      }

      continentCoordinates.observe(viewLifecycleOwner) { target ->
        googleMap?.moveCamera(CameraUpdateFactory.newLatLng(target as LatLng))
      }
    }
  }

  private fun handleCameraAnimation(request: CameraAnimationRequest) {
    when (request) {
      is CameraAnimationRequest.ProjectLocation ->
        mapCameraAnimator.animateToLatLng(
          request.location,
          request.zoom,
          request.animationDuration,
          request.isInitialAnimation,
        )

      is CameraAnimationRequest.UserLocation ->
        mapCameraAnimator.animateToLatLng(
          request.location,
          request.zoom,
          request.animationDuration,
          request.isInitialAnimation,
        )

      is CameraAnimationRequest.CameraZoomLevel -> {
        // The map is read through the animator's weak reference; if it has been cleared, the zoom
        // request is dropped.
        val animator = mapCameraAnimator
        val map = animator.mapRef.get()
        if (map != null) {
          // Keep the zoom within the supported range and zoom around the current target
          val zoom = request.zoom.coerceIn(2.0f, 20.0f)
          // For example, a request for zoom 25 animates to 20 and a request for 1 animates to 2,
          // in both cases around the current camera target.
          animator.animateToLatLng(map.cameraPosition.target, zoom, request.animationDuration, false)
        }
      }

      is CameraAnimationRequest.ActiveGeofence -> {
        val animator = mapCameraAnimator
        val bounds = request.bounds
        val zoom = request.zoom
        val animationDuration = request.animationDuration
        val padding = request.padding
        // The bounds animation is launched in the animator's own scope because animate suspends.
        animator.scope.launch {
          animator.animate(MapCameraAnimator.CameraTarget.Bounds(bounds, padding), zoom, animationDuration)
        }
      }

      is CameraAnimationRequest.ProjectsGroup -> Unit
    }
  }

  /**
   * Any in-flight render is cancelled first, and nothing is drawn once the helper's weak map
   * reference is empty.
   */
  private fun updateMapMarkers(state: MapMarkersState) {
    val helper = mapMarkersHelper
    helper.renderJob?.cancel()
    val map = helper.mapRef.get() ?: return
    val markerData = state.markerData
    val renderedData = helper.renderedMarkerData
    // Redraw only when the set of markers actually changed
    val changed = markerData.size != renderedData.size ||
      markerData.sortedBy { it.id } != renderedData.sortedBy { it.id }
    // Compared by id order, so [A, B] against a rendered [B, A] counts as unchanged and no redraw
    // happens.
    if (changed) {
      // Existing markers and circles are removed and the collections cleared before relaunching,
      // so drawMarkers starts from an empty map.
      helper.markersById.values.forEach { it.remove() }
      helper.markersById.clear()
      helper.circles.forEach { it.remove() }
      helper.circles.clear()
      helper.renderJob = helper.scope.launch {
        helper.drawMarkers(state, map)
      }
    }
  }

  override fun setupBindings() {
    // Created once per view lifecycle, before any camera request arrives, because
    // handleCameraAnimation reads this lateinit field.
    mapCameraAnimator = MapCameraAnimator(viewLifecycleOwner)
    viewLifecycleOwner.lifecycleScope.launch {
      val mapFragment = childFragmentManager.findFragmentById(binding.fragmentContainer.id)
      (mapFragment as? SupportMapFragment)?.getMapAsync(MapReadyListener(this@OnMapFragment))
    }
  }

  override fun onDestroyView() {
    // Teardown resets the permission flag and cancels rendering before releasing map references
    // and overlays, then calls super last.
    viewModel.hasPermission.value = false
    val helper = mapMarkersHelper
    helper.renderJob?.cancel()
    helper.mapRef = WeakReference(null)
    geofenceAreaHelper.clearOverlays()
    geofenceAreaHelper.clearGeofence(false)
    googleMap = null
    super.onDestroyView()
  }
}
