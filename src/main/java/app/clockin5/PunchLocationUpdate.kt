package app.clockin5

import android.location.Location

// Builds a clock-in/out request for the active punch's project at the given location and submits it
class PunchLocationUpdate(
    private val viewModel: ClockInMainViewModel,
) : suspend (Location) -> Unit {

    override suspend fun invoke(location: Location) {
        // Null safety: if active punch liveData value is null then return
        val activePunch = viewModel.activePunchLiveData.getValue() ?: return Unit

        // Each missing piece (project, current user or user id) ends the update quietly, with
        // nothing submitted.
        val activePunchProject = activePunch.project ?: return Unit
        val currentUser = viewModel.appPreferences.getCurrentUser() ?: return Unit
        val userId = currentUser.id ?: return Unit

        // Null safety on projects list: if projects list is null then return
        val projectsList = viewModel.projectsLiveData.getValue() ?: return Unit

        // Null safety on first matching project: if no project in projects list matches the active
        // punch project then return
        val matchedProject = projectsList.firstOrNull {
            // Matching by _id means the request uses the entry from the projects list rather than
            // the punch's own copy.
            it._id == activePunchProject._id
        } ?: return Unit

        // Only the current user's id is sent. The project location comes from the active punch's
        // project, not the matched one.
        val clockInOutRequest = viewModel.buildClockOutRequest(
            projectId = matchedProject._id,
            userIds = listOf(userId),
            location = location,
            projectLocation = activePunchProject.location,
        )

        viewModel.submitClockInOut(
            isCheckedIn = false,
            request = clockInOutRequest,
            project = matchedProject,
        )

        return Unit
    }
}
