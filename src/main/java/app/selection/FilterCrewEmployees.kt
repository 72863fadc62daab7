/*
 * Maps a crew to a copy whose employees are narrowed to names equal to the query, with its match
 * flag taken from the shared flag.
 */
package app.selection

import com.solrolio.entity.employee.SelectEmployeeItem
import java.util.TreeMap
import kotlin.jvm.internal.Ref

internal class FilterCrewEmployees(
  private val matched: Ref.BooleanRef,
  private val viewModel: SelectEmployeeWithCrewViewModel,
  private val query: String
) : (SelectEmployeeItem.Crew) -> SelectEmployeeItem.Crew {
    override fun invoke(crew: SelectEmployeeItem.Crew): SelectEmployeeItem.Crew {
        val matchedResult = matched.element
        // The result is rebuilt as a TreeMap ordered by the view model's name comparator.
        val filteredEmployees = TreeMap<String, SelectEmployeeItem.Employee>(viewModel.nameComparator)
        val employees = crew.employeesMap
        var sequence = employees.entries.asSequence()
        // When the flag is false, all employees pass through; when it is true, the query "ann"
        // keeps "Ann" and "ANN" but drops "Anna".
        if (matched.element) {
            sequence = sequence.filter(EmployeeNameMatcher(query))
        }
        for (entry in sequence) {
            filteredEmployees[entry.key] = entry.value
        }
        return crew.copy(
            employeesMap = filteredEmployees,
            hasMatches = matchedResult
        )
    }
}
