/*
 * Emits Unit on the event bus's eventFlowC, suspending during the emit.
 */
package app.home

suspend fun syncTriggerCoroutine(viewModel: DashboardViewModel) {
    viewModel.appEventBus.eventFlowC.emit(Unit)
}
