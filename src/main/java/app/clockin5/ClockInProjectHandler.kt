package app.clockin5

import android.location.Location
import app.progress.ProgressOrCreateProjectLambda
import com.solrolio.entity.project.Project

/**
 * Builds and submits a clock-in request for the current user at the selected project.
 * When the project list is empty, lets a user who may create projects start creating one instead.
 */
class ClockInProjectHandler(
    private val outer: ClockInMainViewModel
) {
    suspend fun handle(currentLocation: Location?) {
        val projects: List<Project>? = outer.projectsLiveData.d()
        when {
            // A null list is not treated as empty; it goes to the clock-in branch.
            projects!=null && projects.isEmpty() -> {
                // No projects available: offer project creation if the user is allowed to.
                val canCreate = outer.appPreferences.getUser()?.canCreateProject() == true
                if (canCreate) {
                    outer.photoMultipartRequestBuilder()
                    outer.runWhenOnline(ProgressOrCreateProjectLambda(outer))
                }
            }
            else -> {
                // Without a selected project or a stored user id, nothing is submitted.
                val selectedProject = outer.getSelectedProject() ?: return
                val userId = outer.appPreferences.getUser()?.id ?: return
                // Only the current user's id is sent, with both the device and project locations.
                val request = outer.buildClockInRequest(selectedProject._id, listOf(userId), currentLocation, selectedProject.location)
                outer.clockInOrClockOutUsers(true, request, selectedProject)
            }
        }
    }
}
