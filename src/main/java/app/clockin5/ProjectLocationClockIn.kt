package app.clockin5

import android.location.Location

// Builds a clock-in/out request for the selected project at the given location and submits it
class ProjectLocationClockIn(
    private val viewModel: ClockInMainViewModel,
    private val projectIds: Array<String>,
) : suspend (Location) -> Unit {

    override suspend fun invoke(location: Location) {
        // Null safety: if selected project is null then return
        val selectedProject = viewModel.getSelectedProject() ?: return Unit

        // Every id in projectIds becomes a user id, in array order; an empty array sends an empty
        // list.
        val clockInOutRequest = viewModel.buildClockOutRequest(
            projectId = selectedProject._id,
            userIds = projectIds.toList(),
            location = location,
            projectLocation = selectedProject.location,
        )

        // isCheckedIn is always false here, as in PunchLocationUpdate.
        viewModel.submitClockInOut(
            isCheckedIn = false,
            request = clockInOutRequest,
            project = selectedProject,
        )

        return Unit
    }
}
