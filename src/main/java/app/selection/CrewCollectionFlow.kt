/*
 * Adapts a flow of sorted crew maps into a flow of their values, so collectors get crews in the
 * map's key order without the keys.
 */
package app.selection

import com.solrolio.entity.employee.SelectEmployeeItem
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import java.util.SortedMap

internal class CrewCollectionFlow(
  private val source: Flow<SortedMap<String, SelectEmployeeItem.Crew>>
) : Flow<Collection<SelectEmployeeItem.Crew>> {
    override suspend fun collect(collector: FlowCollector<Collection<SelectEmployeeItem.Crew>>) {
        source.collect(object : FlowCollector<SortedMap<String, SelectEmployeeItem.Crew>> {
            override suspend fun emit(value: SortedMap<String, SelectEmployeeItem.Crew>) {
                // This emits the map's values view rather than a copied list.
                collector.emit(value.values)
            }
        })
    }
}
