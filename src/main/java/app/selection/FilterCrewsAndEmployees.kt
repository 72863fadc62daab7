/*
 * Applies a search query to crew and employee lists. With a null or empty query, both lists are
 * copied as they are. Otherwise, crews with no case-insensitive exact name match are dropped and
 * the remaining crews keep only their matching members. Standalone employees are filtered the same
 * way.
 */
package app.selection

import com.solrolio.entity.employee.SelectEmployeeItem
import kotlinx.coroutines.ensureActive
import kotlin.coroutines.coroutineContext
import kotlin.jvm.internal.Ref

internal class FilterCrewsAndEmployees(
  private val viewModel: SelectEmployeeWithCrewViewModel
) {
    suspend operator fun invoke(
        crews: Collection<SelectEmployeeItem.Crew>,
        employees: Collection<SelectEmployeeItem.Employee>,
        query: String?
    ): Pair<List<SelectEmployeeItem.Crew>, List<SelectEmployeeItem.Employee>> {
        val transformedCrews = if (query.isNullOrEmpty()) {
            crews.toList()
        } else {
            // The filter step records whether the crew had a match; the map step reads it for the same crew.
            val hasMatchingEmployees = Ref.BooleanRef()
            crews.asSequence()
                .filter(CrewHasMatchingEmployee(hasMatchingEmployees, query))
                .map(FilterCrewEmployees(hasMatchingEmployees, viewModel, query))
                .toList()
        }
        // Cancellation is checked after each pass, so a superseded search stops before producing a
        // result.
        coroutineContext.ensureActive()

        val transformedEmployees = if (query.isNullOrEmpty()) {
            employees.toList()
        } else {
            employees.filter { it.name.equals(query, ignoreCase = true) }
        }
        coroutineContext.ensureActive()

        return Pair(transformedCrews, transformedEmployees)
    }
}
