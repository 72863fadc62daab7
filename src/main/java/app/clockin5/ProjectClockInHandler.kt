package app.clockin5

import android.location.Location

/**
 * Builds and submits a clock-in request for explicitly specified users at the selected project.
 */
class ProjectClockInHandler(
    private val outer: ClockInMainViewModel,
    private val userIds: Array<String>
) {
    suspend fun handle(currentLocation: Location?) {
        val selectedProject = outer.getSelectedProject()
        // With no selected project nothing is submitted; otherwise every given user id goes into
        // one request.
        selectedProject?.let { project ->
            val request = outer.buildClockInRequest(project._id, userIds.asList(), currentLocation, project.location)
            outer.clockInOrClockOutUsers(true, request, project)
        }
    }
}
