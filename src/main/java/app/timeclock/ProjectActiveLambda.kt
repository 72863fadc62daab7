/*
 * When a project is loaded, navigates to its task list, passing the project id and its active
 * flag; with no project, nothing happens.
 */
package app.timeclock

import app.navigation.project.ActionProjectDetailFragmentToTaskListFragment

internal class ProjectActiveLambda(val viewModel: ClockInOutViewModel) : Function0<Unit> {
    override operator fun invoke() {
        viewModel.project?.let {
            val bundle = it._id
            val isActive = it.isActive
            val action = ActionProjectDetailFragmentToTaskListFragment(bundle, isActive)
            viewModel.navigateTo(action)
        }
    }
}
