/*
 * Shows the parent screen's projects as markers on a map, with a card for the selected project.
 * The list view model (scoped to the parent) supplies the projects. They are copied into this map
 * view model and drawn once the map delegate is ready; until then, drawing waits in the delegate's
 * ready callback. Card actions are sent as actions to the list view model or to the activity-wide
 * dashboard view model. A "project.id" result posted on the parent moves the camera to that
 * project and selects it.
 */
package com.solrolio.view.fragment.project

import analytics.AnalyticsEvent
import analytics.AnalyticsKey
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.setFragmentResultListener
import androidx.fragment.app.viewModels
import androidx.lifecycle.viewModelScope
import com.solrolio.R
import com.solrolio.databinding.FragmentProjectsMapBinding
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.model.LatLng
import app.home.DashboardViewModel
import app.home.DeleteProjectAction
import app.home.EditProjectAction
import kotlinx.coroutines.launch
import app.navigation.actions2.ActionHomeHostFragmentToConfirmProjectDialog
import app.navigation.actions2.HomeToSearchProjectsAction
import app.projects.LocationUpdateLambda
import app.projects.ProjectListUpdater
import app.projects.ProjectListViewModel
import app.projects.ProjectMainViewModel
import app.projects.ProjectMapViewModel
import app.projects.ProjectStatusUpdate
import app.ui.replaceAll
import app.ui.setOnSingleClick
import app.ui.setOnSingleClickButton

class ProjectsMapFragment : Hilt_ProjectsMapFragment<FragmentProjectsMapBinding>(FragmentProjectsMapBinding::inflate) {

    // Inject the map ViewModel
    override val viewModel: ProjectMapViewModel by viewModels()
    override val _locationViewModel get() = viewModel

    /**
     * Scoped to the parent fragment, so every fragment that uses the same owner shares the project
     * list, filter and pins.
     */
    val listViewModel: ProjectListViewModel by viewModels(ownerProducer = { requireParentFragment() })

    // Clocked-in texts shown on the card
    private val cardViewModel: ProjectMainViewModel by viewModels(ownerProducer = { requireParentFragment() })

    // Shared with the activity
    private val projectsViewModel: DashboardViewModel by activityViewModels()

    override fun setupWindowInsets() {
        super.setupWindowInsets()

        binding.mapTypeSwitch.setOnSingleClickButton {
            // Switch the map between normal and hybrid
            val mapViewModel = viewModel
            val preferences = mapViewModel.appPreferences
            // Starts as normal and switches to hybrid only when the stored type is normal. Any
            // other stored value therefore switches back to normal.
            var mapType = GoogleMap.MAP_TYPE_NORMAL
            val style: String
            if (preferences.getMapType() == GoogleMap.MAP_TYPE_NORMAL) {
                style = "satellite"
                mapType = GoogleMap.MAP_TYPE_HYBRID
            } else {
                style = "roadmap"
            }
            // The style string is only an analytics label and mirrors the branch above.
            mapViewModel.analyticsEngine.logEventWithProperty(AnalyticsEvent.PROJECTS_MAP_STYLE_SWITCHED, AnalyticsKey.KEY_STYLE, style)
            val mapController = mapViewModel.googleMapDelegate
            mapController.setMapType(mapType)
            // Stores the new type with apply(), which saves in the background without blocking the
            // click.
            val editor = preferences.sharedPreferences.edit()
            editor.putInt("google.map.type", mapType)
            editor.apply()
            mapViewModel.mapType.value = mapType
            // Markers are rebuilt only on a ready map. Both the marker manager and the GoogleMap
            // are cleared before the cached projects are redrawn. On a map that is not ready, only
            // the type, the preference and the LiveData change.
            if (mapController.isMapReady()) {
                val markerManager = mapController.markerManager
                markerManager.clearMarkers()
                markerManager.googleMap.clear()
                mapViewModel.updateProjectMarkers(mapViewModel.projects)
            }
        }

        binding.swipeActions.searchClickArea.setOnSingleClick {
            // Open the project search with the active filter
            projectsViewModel.navigateTo(
                HomeToSearchProjectsAction(
                    activeFilterType = listViewModel.filterType
                )
            )
        }
    }
    override fun setupBindings() {
        val mapViewModel = viewModel
        // The child fragment found under drawer_profile is handed to initMap, together with the
        // stored map type. The coroutine is started in the view model's scope.
        val mapFragment = childFragmentManager.findFragmentById(R.id.drawer_profile)
        mapViewModel.viewModelScope.launch {
            mapViewModel.googleMapDelegate.initMap(mapFragment, mapViewModel.appPreferences.getMapType())
        }

        // Setup UI Binding
        binding.cardView.apply {
            // Each card callback forwards the clicked item to a view model. Pins, status changes
            // and location edits go to the list view model; edit, delete and opening a project go
            // to the dashboard view model.
            pinClick = { projectWrapper ->
                listViewModel.togglePin(projectWrapper)
            }

            editClick = { project ->
                projectsViewModel.dispatch(EditProjectAction(project, projectsViewModel))
            }

            completeOrMoveClick = { project ->
                listViewModel.dispatch(ProjectStatusUpdate(project, listViewModel))
            }

            deleteClick = { project ->
                projectsViewModel.dispatch(
                    DeleteProjectAction(
                        projectsViewModel,
                        project._id,
                        0
                    )
                )
            }

            mapClick = { location ->
                listViewModel.dispatch(LocationUpdateLambda(listViewModel, location))
            }

            // The clicked item is destructured into a project id and a type, which are passed on
            // to navigateToProject.
            itemClick = { (projectId, type) ->
                projectsViewModel.navigateToProject(projectId, type)
            }
        }
    }

    override fun onPostSetup() {
        // Registered on the parent fragment, so results must be set under this key on the parent's
        // fragment manager. An empty or missing id is ignored, as is an id that matches none of
        // the cached projects. A match moves the camera to that project's latitude and longitude
        // at zoom 15. It is then posted as selected, and the selectedProject observer fills the
        // card.
        requireParentFragment().setFragmentResultListener("project.id") { _, bundle ->
            val mapViewModel = viewModel
            val projectId = bundle.getString("project_id", "")
            if (projectId.isNotEmpty()) {
                val wrapper = mapViewModel.projects.firstOrNull { it.project._id == projectId }
                if (wrapper != null) {
                    val latitude = wrapper.project.location.latitude
                    val longitude = wrapper.project.location.longitude
                    mapViewModel.googleMapDelegate.googleMapCameraAnimator.animateCamera(LatLng(latitude, longitude), true, 15.0f)
                    mapViewModel.selectedProject.postValue(wrapper)
                }
            }
        }
    }

    override fun observeViewModel() {
        super.observeViewModel()
        listViewModel.projectWrappers.observe(viewLifecycleOwner) { list ->
            val mapViewModel = viewModel
            // Replaces the cache first, so the map-type redraw and the project.id lookup both use
            // the newest list.
            mapViewModel.projects.replaceAll(list)
            val mapController = mapViewModel.googleMapDelegate
            if (mapController.isMapReady()) {
                mapViewModel.updateProjectMarkers(list)
            } else {
                // Markers are drawn once the map is ready
                mapController.onReadyCallback = { ProjectListUpdater(mapViewModel, list)() }
            }
        }

        listViewModel.navigateEvent.observe(viewLifecycleOwner) {
            // The event's first value is the project id, and its second is the status question
            // passed to the confirm dialog.
            projectsViewModel.navigateTo(
                ActionHomeHostFragmentToConfirmProjectDialog(
                    projectId = it.first,
                    projectStatusAsking = it.second
                )
            )
        }

        viewModel.selectedProject.observe(viewLifecycleOwner) {
            binding.cardView.setProject(it)
        }

        viewModel.selectedProjects.observe(viewLifecycleOwner) {
            binding.cardView.setUserActiveProject(it)
        }

        viewModel.isCompletedState.observe(viewLifecycleOwner) {
            // The switch is shown unchecked while the completed state is true, and checked
            // otherwise.
            binding.mapTypeSwitch.setChecked(!it)
        }

        cardViewModel.apply {
            // The clocked-in timer and clock-in time come from the parent-scoped main view model.
            // They update only the card's text.
            elapsedText.observe(viewLifecycleOwner) {
                binding.cardView.setClockedInTimerTime(it)
            }

            clockedInText.observe(viewLifecycleOwner) {
                binding.cardView.setClockedInTime(it)
            }
        }
    }
}
