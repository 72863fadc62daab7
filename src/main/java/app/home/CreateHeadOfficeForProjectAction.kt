/*
 * When invoked, asks the dashboard view model to navigate to the head-office create/edit screen
 * with the CREATE_HEAD_OFFICE scenario, NavigateTo.PROJECT_LIST and the project given at
 * construction.
 */
package app.home

import app.navigation.actions2.ActionHomeHostFragmentToCreateEditHeadOfficeFragment

import com.solrolio.entity.project.Project
import com.solrolio.enums.NavigateTo
import com.solrolio.enums.project.ProjectScreenScenario

class CreateHeadOfficeForProjectAction(
        private val project: Project,
        private val viewModel: DashboardViewModel,
) : () -> Unit {
    override fun invoke() {
        viewModel.navigateTo(
                ActionHomeHostFragmentToCreateEditHeadOfficeFragment(
                        ProjectScreenScenario.CREATE_HEAD_OFFICE,
                        NavigateTo.PROJECT_LIST,
                        project
                )
        )
    }
}
