package app.home

import app.navigation.actions2.ActionHomeHostFragmentToDeleteProjectDialog

/**
 * Asks to confirm deleting the project with [projectId]; the dialog answers under
 * "delete.project.confirmation". [source] tells which screen asked (0: the project list or map).
 */
class DeleteProjectAction(
    private val viewModel: DashboardViewModel,
    private val projectId: String,
    private val source: Int,
) : () -> Unit {
    override fun invoke() {
        viewModel.navigateTo(ActionHomeHostFragmentToDeleteProjectDialog(projectId))
    }
}
