/*
 * Every step reads or writes the view model's LiveData fields, in order: the sorted list is set
 * first, then the selection, then the index, so each step sees the values written before it.
 */
package app.clockin5

import android.location.Location
import com.solrolio.entity.clockIn.ProjectSelection
import com.solrolio.entity.project.Project
import com.google.android.gms.maps.model.LatLng
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import app.project.sorting.DistanceComparator
import app.project.sorting.ProjectListSorter
import app.ui.signal

/**
 * Sorts the given projects (by distance when the user location is known), restores the
 * project selection and its index, then runs [createPunchAfter].
 */
class OnProjectsLoadedLambda(
    private val viewModel: ClockInMainViewModel,
    private val projects: List<Project>,
    private val createPunchAfter: (() -> Unit)?,
) {
    suspend operator fun invoke(location: Location?) {
        val projectsLiveData = viewModel.projectsLiveData
        // With a location, projects are sorted by distance to the user on the current dispatcher;
        // without one, ProjectListSorter runs on the IO dispatcher.
        val sortedProjects = if (location != null) {
            val sortContext = viewModel.projectListContext
            val userLocation = LatLng(location.latitude, location.longitude)
            projects.sortedWith(DistanceComparator(sortContext, userLocation))
        } else {
            val sortContext = viewModel.projectListContext
            withContext(Dispatchers.IO) {
                ProjectListSorter(projects, sortContext)()
            }
        }
        projectsLiveData.value = sortedProjects

        val loadedProjects = viewModel.projectsLiveData.value ?: emptyList()
        var selectedProject = loadedProjects.firstOrNull { it._id == viewModel.getSelectedProject()?._id }
        // without a reason to keep the current project, the first one is selected
        if (selectedProject == null || viewModel.keepProjectReason == null) {
            selectedProject = loadedProjects.firstOrNull()
        }
        // The selection carries true only when the user is not clocked in, and keepProjectReason
        // is cleared so it affects one load only.
        viewModel.projectSelectionLiveData.value = ProjectSelection(selectedProject, !viewModel.isClockedIn())
        viewModel.keepProjectReason = null
        viewModel.onSelectedProjectChanged(viewModel.getSelectedProject())

        // With nothing selected an empty id is looked up; a null index skips both the event and
        // setSelectedIndex.
        val index = viewModel.findProjectIndex(viewModel.getSelectedProject()?._id ?: "")
        if (index != null) {
            viewModel.integerEvents.postValue(index)
            viewModel.setSelectedIndex(index)
        }

        // The no-projects signal fires only when the input list was empty and a location was
        // known.
        if (projects.isEmpty() && location != null) {
            viewModel.noProjectsEvent.signal()
        }
        createPunchAfter?.invoke()
        viewModel.hideLoading()
    }
}
