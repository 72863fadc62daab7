/*
 * When invoked, asks the dashboard view model to navigate to the map screen with null and false
 * first, then NavigateTo.PROJECT_LIST and ProjectScreenScenario.CREATE_HEAD_OFFICE.
 */
package app.home

import app.navigation.actions2.ActionHomeHostFragmentToMapFragment

import com.solrolio.enums.NavigateTo
import com.solrolio.enums.project.ProjectScreenScenario

class CreateHeadOfficeAction(
    private val viewModel: DashboardViewModel,
) : () -> Unit {
    override fun invoke() {
        viewModel.navigateTo(
            ActionHomeHostFragmentToMapFragment(
                null, false, NavigateTo.PROJECT_LIST, ProjectScreenScenario.CREATE_HEAD_OFFICE
            )
        )
    }
}
