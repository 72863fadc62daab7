/*
 * When a project is loaded, navigates to its photo list with the project id and refId; with no
 * project, nothing happens.
 */
package app.timeclock

import app.navigation.project.ActionProjectDetailFragmentToPhotoListFragment

internal class ProjectRefIdLambda(val viewModel: ClockInOutViewModel) : Function0<Unit> {
    override operator fun invoke() {
        viewModel.project?.let {
            val bundle = it._id
            val refId = it.refId
            val action = ActionProjectDetailFragmentToPhotoListFragment(bundle, refId)
            viewModel.navigateTo(action)
        }
    }
}
