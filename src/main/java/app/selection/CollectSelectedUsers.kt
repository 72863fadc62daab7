/*
 * Gathers the users of selected items from the view model's crew and employee maps, builds a
 * result bundle through the screen scenario and posts it on the main dispatcher.
 */
package app.selection

import com.solrolio.entity.user.User
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal class CollectSelectedUsers(
  private val viewModel: SelectEmployeeWithCrewViewModel
) {
    suspend operator fun invoke() {
        val selectedUsers = mutableListOf<User>()

        // Crew members are added first, then standalone employees; a null map is skipped, and a
        // user found in both places is added twice.
        viewModel.crewsByKey.value?.forEach { (_, crewItem) ->
            crewItem.employeesMap.forEach { (_, employeeItem) ->
                if (employeeItem.isSelected) {
                    selectedUsers.add(employeeItem.user)
                }
            }
        }

        viewModel.employeesByKey.value?.forEach { (_, employeeItem) ->
            if (employeeItem.isSelected) {
                selectedUsers.add(employeeItem.user)
            }
        }

        val resultBundle = viewModel.screenArgs.screenScenario.buildResultBundle(selectedUsers)
        withContext(Dispatchers.Main) {
            viewModel.postResult(resultBundle, "result.selected.users")
            viewModel.hideLoading()
            viewModel.onRetryClicked()
        }
    }
}
