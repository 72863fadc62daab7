/*
 * Collects filtered crew and employee pairs and writes each pair into the view model's crew and
 * employee holders as new lists.
 */
package app.selection

import com.solrolio.entity.employee.SelectEmployeeItem
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

internal class FlowPairCollectorLambda(
  private val flow: Flow<Pair<Collection<SelectEmployeeItem.Crew>, Collection<SelectEmployeeItem.Employee>>>,
  private val viewModel: SelectEmployeeWithCrewViewModel
) {
    suspend fun collectPairs() {
        try {
            flow.collect(object : FlowCollector<Pair<Collection<SelectEmployeeItem.Crew>, Collection<SelectEmployeeItem.Employee>>> {
                override suspend fun emit(value: Pair<Collection<SelectEmployeeItem.Crew>, Collection<SelectEmployeeItem.Employee>>) {
                    // Each emission replaces both lists, and toList detaches them from the emitted
                    // collections.
                    viewModel.crews.value = value.component1().toList()
                    viewModel.employees.value = value.component2().toList()
                }
            })
        } catch (cancellation: CancellationException) {
            // Cancellation is rethrown so the coroutine still ends as cancelled instead of being
            // absorbed by the general catch below.
            throw cancellation
        } catch (throwable: Throwable) {
            // Any other failure ends collection here; it is printed and not rethrown.
            throwable.printStackTrace()
        }
    }
}
