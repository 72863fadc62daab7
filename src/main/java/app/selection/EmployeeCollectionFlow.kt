/*
 * Adapts a flow of sorted employee maps into a flow of their values, so each emission gives
 * collectors the employees in key order with the keys dropped.
 */
package app.selection

import com.solrolio.entity.employee.SelectEmployeeItem
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import java.util.SortedMap

internal class EmployeeCollectionFlow(
  private val source: Flow<SortedMap<String, SelectEmployeeItem.Employee>>
) : Flow<Collection<SelectEmployeeItem.Employee>> {
    override suspend fun collect(collector: FlowCollector<Collection<SelectEmployeeItem.Employee>>) {
        source.collect(object : FlowCollector<SortedMap<String, SelectEmployeeItem.Employee>> {
            override suspend fun emit(value: SortedMap<String, SelectEmployeeItem.Employee>) {
                // This emits the map's values view rather than a copied list.
                collector.emit(value.values)
            }
        })
    }
}
