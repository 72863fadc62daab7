/*
 * Builds no-argument UI callbacks: one submits the precise-location checklist item, the other
 * picks where the add-project action navigates. That choice depends on the cached company. A
 * content-blocked company gets a fixed action-id direction; otherwise the click is logged and a
 * create-first-project destination is built with createPunchNavArgs.
 */
package app.progress

import analytics.AnalyticsEvent
import androidx.navigation.ActionOnlyNavDirections
import app.clockin5.ClockInMainViewModel
import app.ui.toNavigationCommand
import app.viewmodel2.createPunchNavArgs
import com.solrolio.enums.NavigateTo
import com.solrolio.enums.ProgressType
import com.solrolio.enums.project.ProjectScreenScenario

fun preciseLocationProgressAction(viewModel: ProgressChecklistViewModel): () -> Unit = {
    viewModel.submitProgressChecklist(ProgressType.ENABLE_PRECISE_LOCATION_SHARING)
}

fun addProjectAction(viewModel: ClockInMainViewModel): () -> Unit = {
    val company = viewModel.appPreferences.getCompany()
    val navigationEvent = viewModel.navigationEvent
    if (company != null && company.isContentBlock) {
        // navigation action id
        navigationEvent.j(toNavigationCommand(ActionOnlyNavDirections(2131361855)))
    } else {
        // Only the unblocked path is logged, so blocked taps are not counted as add-project
        // clicks.
        viewModel.analyticsManager.logEvent(AnalyticsEvent.PROJECTS_BTN_ADD_PROJECT_CLICKED)
        val scenario = ProjectScreenScenario.CREATE_FIRST_PROJECT
        navigationEvent.j(toNavigationCommand(createPunchNavArgs(true, NavigateTo.DEFAULT, scenario, 1)))
    }
}
