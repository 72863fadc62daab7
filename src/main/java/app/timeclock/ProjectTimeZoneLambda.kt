/*
 * When a project is loaded, navigates to its notes list with the project id and its location's
 * time zone; otherwise does nothing.
 */
package app.timeclock

import app.navigation.project.ActionProjectDetailsToNotesList

internal class ProjectTimeZoneLambda(val viewModel: ClockInOutViewModel) : Function0<Unit> {
    override operator fun invoke() {
        viewModel.project?.let {
            val projectId = it._id
            val timeZone = it.location.timeZone
            val action = ActionProjectDetailsToNotesList(projectId, timeZone)
            viewModel.navigateTo(action)
        }
    }
}
