/*
 * Opens the project screen to create a supplier, or the content-blocked screen when the stored
 * company is blocked. A null company counts as not blocked.
 */
package app.home

import app.navigation.actions2.navigateToProjectScreen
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
            // Passes false as the first argument, where AddProjectClickLambda forwards its own
            // flag.
            viewModel.navigateTo(navigateToProjectScreen(
                false,
                NavigateTo.PROJECT_LIST,
                ProjectScreenScenario.CREATE_SUPPLIER
            ))
        }
    }

}
