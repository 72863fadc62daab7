/*
 * Stores the given employee and crew tree maps into the view model's keyed holders, employees
 * first; these holders are the ones read when collecting the selected users.
 */
package app.selection

import com.solrolio.entity.employee.SelectEmployeeItem
import java.util.TreeMap

internal class MapStoreLambda(
  private val viewModel: SelectEmployeeWithCrewViewModel,
  private val employees: TreeMap<String, SelectEmployeeItem.Employee>,
  private val crews: TreeMap<String, SelectEmployeeItem.Crew>
) {
    suspend fun storeMaps() {
        viewModel.employeesByKey.value = employees
        viewModel.crewsByKey.value = crews
    }
}
