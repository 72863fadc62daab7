/*
 * Entry predicate that keeps an employee whose name equals the query, ignoring case; the map key
 * is not consulted.
 */
package app.selection

import com.solrolio.entity.employee.SelectEmployeeItem

internal class EmployeeNameMatcher(
  private val query: String
) : (Map.Entry<String, SelectEmployeeItem.Employee>) -> Boolean {
    override fun invoke(entry: Map.Entry<String, SelectEmployeeItem.Employee>): Boolean {
        return entry.value.name.equals(query, ignoreCase = true)
    }
}
