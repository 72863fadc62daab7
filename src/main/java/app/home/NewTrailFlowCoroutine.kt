/*
 * Emits FROM_HOME_HOST_SCREEN on the event bus's trailFlow, suspending during the emit.
 */
package app.home

import com.solrolio.enums.NewTrailFlowType

suspend fun newTrailFlowCoroutine(viewModel: DashboardViewModel) {
    viewModel.appEventBus.trailFlow.emit(NewTrailFlowType.FROM_HOME_HOST_SCREEN)
}
