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
   * Shared with the nearest ClockInMainFragment ancestor rather than this fragment. The first
   * access throws if there is no such ancestor.
   */
  val clockInViewModel: ClockInMainViewModel by viewModels(ownerProducer = { findClockInMainFragment() })
  lateinit var mapCameraAnimator: MapCameraAnimator
  var googleMap: GoogleMap? = null

  @Inject
  lateinit var geofenceAreaHelper: GeofenceMapOverlay

  @Inject
  lateinit var mapMarkersHelper: ProjectMapOverlay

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
      // At least one of startPos or endPos must be non-null, because LatLngBounds.Builder.build()
      // throws when no point was included.
      it.onRadiusCommitted = { startPos, endPos, withAnimation ->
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
      it.onRadiusChanging = { radius ->
        clockInViewModel.onGeofenceRadiusChanging(radius.toFloat())
      }
    }
  }

  override fun observeViewModel() {
    super.observeViewModel()
    with(clockInViewModel) {
      projectsLiveData.observe(viewLifecycleOwner) { projects ->
        viewModel.updateProjects(projects)
      }

      projectSelectionLiveData.observe(viewLifecycleOwner) {
        viewModel.onProjectSelected(it)
      }

      setUiState.observe(viewLifecycleOwner) {
        // This runs in the ViewModel's scope, so the location fetch is not cancelled when this
        // view is destroyed.
        viewModel.viewModelScope.launch {
          viewModel.fetchUserLocation()
        }
      }

      zoomLiveData.observe(viewLifecycleOwner) {
        viewModel.cameraAnimationRequests.value = CameraAnimationRequest.CameraZoomLevel(it)
      }

      refreshEvents.observe(viewLifecycleOwner) {
        val preferences = viewModel.preferences
        // The style flips: a normal map becomes hybrid and is reported as "satellite". Any other
        // type becomes normal and is reported as "roadmap".
        val isNormal = preferences.mapType == GoogleMap.MAP_TYPE_NORMAL
        val style = if (isNormal) "satellite" else "roadmap"
        val type = if (isNormal) GoogleMap.MAP_TYPE_HYBRID else GoogleMap.MAP_TYPE_NORMAL
        viewModel.analyticsEngine.track(AnalyticsEvent.PROJECTS_MAP_STYLE_SWITCHED, AnalyticsKey.KEY_STYLE, style)
        preferences.sharedPreferences.edit { putInt("google.map.type", type) }
      }

      with(geofenceViewModel) {
        projectsState.observe(viewLifecycleOwner) {
          // Overlays are cleared before the null check, so a null project state removes the
          // geofence that was drawn before.
          geofenceAreaHelper.clearOverlays()
          if (it == null) return@observe
          geofenceAreaHelper.showGeofence(LatLng(it.coordinates.lat, it.coordinates.lon), it.radius, it.geofenceType)
        }

        filteredProjects.observe(viewLifecycleOwner) { radius ->
          geofenceAreaHelper.updateRadius(radius.radius, radius.geofenceType)
        }

        defaultRadius.observe(viewLifecycleOwner) {
          geofenceAreaHelper.minRadius = it
        }

        geofenceRadius.observe(viewLifecycleOwner) {
          geofenceAreaHelper.maxRadius = it
        }
      }
    }

    with(viewModel) {
      isBusy.observe(viewLifecycleOwner) { clockInViewModel.isBusyLiveData.postValue(it) }

      // Camera animation requests
      cameraAnimations.observe(viewLifecycleOwner) { animation ->
        handleCameraAnimation(animation)
      }

      punchReady.observe(viewLifecycleOwner) { ready ->
        runCatching {
          googleMap?.isMyLocationEnabled = ready
        }
      }

      mapMarkers.observe(viewLifecycleOwner) { markers ->
        updateMapMarkers(markers)
      }

      selectedProject.observe(viewLifecycleOwner) { selectedProject ->
        if (selectedProject == null) return@observe
        val helper = mapMarkersHelper
        val previous = helper.selectedProject
        val markers = helper.markers
        // Restore the icon of the previously selected project before highlighting the new one
        if (previous != null) {
          markers[previous._id]?.setIcon(helper.markerIcon(previous.projectType, false))
        }
        helper.selectedProject = selectedProject
        markers[selectedProject._id]?.setIcon(helper.markerIcon(selectedProject.projectType, true))
      }

      mapType.observe(viewLifecycleOwner) { type ->
        googleMap?.mapType = type
      }

      cameraTarget.observe(viewLifecycleOwner) { target ->
        googleMap?.moveCamera(CameraUpdateFactory.newLatLng(target))
      }
    }
  }

  private fun handleCameraAnimation(request: CameraAnimationRequest) {
    when (request) {
      is CameraAnimationRequest.ProjectLocation ->
        mapCameraAnimator.animateTo(
          request.location,
          request.zoom,
          request.animationDuration,
          request.isInitialAnimation,
        )

      is CameraAnimationRequest.UserLocation ->
        mapCameraAnimator.animateTo(
          request.location,
          request.zoom,
          request.animationDuration,
          request.isInitialAnimation,
        )

      is CameraAnimationRequest.CameraZoomLevel -> {
        val animator = mapCameraAnimator
        val map = animator.mapReference.get()
        if (map != null) {
          // Keep the zoom within the supported range and zoom around the current target
          val zoom = request.zoom.coerceIn(2.0f, 20.0f)
          animator.animateTo(map.cameraPosition.target, zoom, request.animationDuration, false)
        }
      }

      is CameraAnimationRequest.ActiveGeofence -> {
        val animator = mapCameraAnimator
        val bounds = request.bounds
        val zoom = request.zoom
        val animationDuration = request.animationDuration
        val padding = request.padding
        animator.scope.launch {
          animator.animateToBounds(bounds, padding, zoom, animationDuration)
        }
      }

      is CameraAnimationRequest.ProjectsGroup -> Unit
    }
  }

  private fun updateMapMarkers(state: MapMarkersState) {
    val helper = mapMarkersHelper
    // Any pending render is cancelled even when nothing changes or the map is gone, so a stale
    // draw cannot land later.
    helper.renderJob?.cancel()
    val map = helper.mapReference.get() ?: return
    val markerData = state.markerData
    val renderedData = helper.renderedMarkerData
    // Redraw only when the set of markers actually changed
    val changed = markerData.size != renderedData.size ||
      markerData.sortedBy { it.project._id } != renderedData.sortedBy { it.project._id }
    if (changed) {
      // Existing markers and circles are removed before the redraw so they are not drawn twice.
      helper.markers.values.forEach { it.remove() }
      helper.markers.clear()
      helper.circles.forEach { it.remove() }
      helper.circles.clear()
      helper.renderJob = helper.scope.launch {
        helper.drawMarkers(state, map)
      }
    }
  }

  override fun setupBindings() {
    // The animator is tied to the view lifecycle, so it is recreated with each new view.
    mapCameraAnimator = MapCameraAnimator(viewLifecycleOwner)
    viewLifecycleOwner.lifecycleScope.launch {
      val mapFragment = childFragmentManager.findFragmentById(binding.fragmentContainer.id)
      (mapFragment as? SupportMapFragment)?.getMapAsync(MapReadyListener(this@OnMapFragment))
    }
  }

  override fun onDestroyView() {
    // clockInViewModel outlives this view, so its loading and permission flags are reset here
    // rather than left in their current state.
    viewModel.hasPermission.value = false
    clockInViewModel.geofenceViewModel.isLoading.value = false
    val helper = mapMarkersHelper
    helper.renderJob?.cancel()
    // The marker helper drops its map reference, so a later updateMapMarkers call returns early
    // instead of drawing on a destroyed map.
    helper.mapReference = WeakReference(null)
    geofenceAreaHelper.clearOverlays()
    geofenceAreaHelper.clearGeofence(false)
    // The map is cleared before super.onDestroyView(), so later calls through googleMap do
    // nothing.
    googleMap = null
    super.onDestroyView()
  }
}
