/*
 * Crew predicate that is true when some employee's name equals the query, ignoring case; an empty
 * crew gives false.
 */
package app.selection

import com.solrolio.entity.employee.SelectEmployeeItem
import kotlin.jvm.internal.Ref

internal class CrewHasMatchingEmployee(
  private val matched: Ref.BooleanRef,
  private val query: String
) : (SelectEmployeeItem.Crew) -> Boolean {
    override fun invoke(crew: SelectEmployeeItem.Crew): Boolean {
        val employees = crew.employeesMap
        val found = if (employees.isEmpty()) {
            false
        } else {
            employees.entries.any { entry -> entry.value.name.equals(query, ignoreCase = true) }
        }
        // The flag is written on every call, so it only ever holds the result for the crew just
        // tested.
        matched.element = found
        return found
    }
}
