/*
 * Collects a Unit flow into UnitFlowCollector; any throwable ends the collection and is printed
 * instead of rethrown.
 */
package app.home

import kotlinx.coroutines.flow.Flow

internal class CollectFlowCoroutine(
    private val flow: Flow<Unit>,
    private val viewModel: DashboardViewModel
) {
    suspend operator fun invoke() {
        try {
            flow.collect(UnitFlowCollector(viewModel))
        } catch (e: Throwable) {
            e.printStackTrace()
        }
    }
}
