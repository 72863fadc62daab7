/*
 * Picks the edit screen that matches the project's kind and asks the dashboard view model to
 * navigate there, always passing NavigateTo.PROJECT_LIST and the project itself.
 */
package app.home

import app.navigation.actions2.ActionHomeHostFragmentToCreateEditHeadOfficeFragment
import app.navigation.actions2.ActionHomeHostFragmentToCreateEditProjectFragment
import app.navigation.actions2.ActionHomeHostFragmentToCreateEditSupplierFragment

import com.solrolio.entity.project.Project
import com.solrolio.enums.NavigateTo
import com.solrolio.enums.project.ProjectScreenScenario

class EditProjectAction(
    private val project: Project,
    private val viewModel: DashboardViewModel,
) : () -> Unit {
    override fun invoke() {
        // Head office is tested before supplier, so a project flagged as both opens the
        // head-office editor. A project flagged as neither opens the general project editor with
        // UPDATE_PROJECT and a null last argument.
        viewModel.navigateTo(
            if (project.isHeadOffice)
                ActionHomeHostFragmentToCreateEditHeadOfficeFragment(
                    ProjectScreenScenario.EDIT_HEAD_OFFICE,
                    NavigateTo.PROJECT_LIST,
                    project
                )
            else if (project.isSupplier)
                ActionHomeHostFragmentToCreateEditSupplierFragment(
                    ProjectScreenScenario.EDIT_SUPPLIER,
                    NavigateTo.PROJECT_LIST,
                    project
                )
            else
                ActionHomeHostFragmentToCreateEditProjectFragment(
                    ProjectScreenScenario.UPDATE_PROJECT,
                    NavigateTo.PROJECT_LIST,
                    project,
                    null
                )
        )
    }
}
