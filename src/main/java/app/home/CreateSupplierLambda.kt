package app.home

import app.navigation.actions2.NavigationActions
import com.solrolio.enums.NavigateTo
import com.solrolio.enums.project.ProjectScreenScenario

/**
 * Lambda expression for creating supplier
 */
internal class CreateSupplierLambda(private val viewModel: DashboardViewModel) : () -> Unit {
    /**
     * Invokes the lambda
     */
    override fun invoke() {
        val company = viewModel.appPreferences.company
        if (company != null && company.isContentBlock) {
            viewModel.showContentBlocked()
        } else {
            viewModel.navigateTo(NavigationActions.navigateToProjectScreen(
                isUpdatableProject = false,
                navigateToAfterUpdate = NavigateTo.PROJECT_LIST,
                projectScreenScenario = ProjectScreenScenario.CREATE_SUPPLIER
            ))
        }
    }

}
