/*
 * Each emitted Unit launches a new main-thread coroutine that opens the ShowAlertCoroutine
 * destination. emit returns without waiting, so rapid emissions queue several navigations.
 */
package app.home

import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.launch

internal class UnitFlowCollector(private val viewModel: DashboardViewModel) : FlowCollector<Unit> {
    override suspend fun emit(value: Unit) {
        viewModel.viewModelScope.launch(Dispatchers.Main) {
            ShowAlertCoroutine(viewModel)()
        }
    }
}
