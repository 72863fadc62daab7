/*
 * Click handler that logs the add-project event, then either signals navigateEvent or navigates to
 * project creation, depending on the stored company.
 */
package app.projects

import analytics.AnalyticsEvent
import app.ui.signalAsync
import app.viewmodel2.createProjectNavArgs
import com.solrolio.enums.NavigateTo
import com.solrolio.enums.project.ProjectScreenScenario

class AddProjectOrBlock(private val viewModel: ProjectListViewModel2) : () -> Unit {
    override fun invoke() {
        viewModel.analyticsEngine.logEvent(AnalyticsEvent.PROJECTS_BTN_ADD_PROJECT_CLICKED)
        val user = viewModel.appPreferences.getCompany()
        // Only an explicit true takes the blocked path; a null company or a false flag goes on to
        // creation with ADD_TIME and editTime false.
        if(user?.isContentBlock == true) {
            viewModel.navigateEvent.signalAsync()
        } else {
            viewModel.navigateTo(
                createProjectNavArgs(
                    false,
                    NavigateTo.ADD_TIME,
                    ProjectScreenScenario.CREATE_PROJECT
                )
            )
        }
    }
}
