/*
 * Click handler for adding a project: it logs the add-project analytics event, then navigates
 * using create-project arguments built from editTime, the EDIT_TIME target and the CREATE_PROJECT
 * scenario.
 */
package app.projects

import analytics.AnalyticsEvent
import app.viewmodel2.createProjectNavArgs
import com.solrolio.enums.NavigateTo
import com.solrolio.enums.project.ProjectScreenScenario

class AddProjectClick(private val viewModel: ProjectsViewModel, private val editTime: Boolean) : () -> Unit {
    override fun invoke() {
        viewModel.analyticsEngine.logEvent(AnalyticsEvent.PROJECTS_BTN_ADD_PROJECT_CLICKED)

        viewModel.navigateTo(createProjectNavArgs(
            editTime,
            NavigateTo.EDIT_TIME,
            ProjectScreenScenario.CREATE_PROJECT
        ))
    }
}
