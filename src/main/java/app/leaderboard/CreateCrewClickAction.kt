/*
 * Handles the create-crew click: it logs an analytics event, clears the current selection, then
 * asks for the crew dialog in create mode.
 */
package app.leaderboard

import analytics.AnalyticsEvent
import com.solrolio.enums.ActionCrewDialogType

class CreateCrewClickAction(private val viewModel: CrewAssignViewModel) : () -> Unit {
    override fun invoke() {
        val analyticsEngine = viewModel.analyticsEngine
        val event = AnalyticsEvent.EMPLOYEES_BTN_CREATE_CREW_CLICKED
        analyticsEngine.logEvent(event)
        viewModel.resetSelection()
        // The third element is null because no crew exists yet, and only users outside every crew
        // are offered.
        viewModel.crewDialogRequest.value = Triple(
            viewModel.getUnassignedUsers().toTypedArray(),
            ActionCrewDialogType.CREATE_CREW,
            null
        )
    }
}
